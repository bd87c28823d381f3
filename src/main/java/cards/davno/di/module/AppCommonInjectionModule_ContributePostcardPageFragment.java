package cards.davno.di.module;

import cards.davno.ui.single_postcard.adapter.PostcardPageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributePostcardPageFragment(): the subcomponent that
 * injects one PostcardPageFragment. DaggerAppComponent implements it and maps
 * PostcardPageFragment.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributePostcardPageFragment {
  private AppCommonInjectionModule_ContributePostcardPageFragment() {}

  @Subcomponent
  public interface PostcardPageFragmentSubcomponent extends AndroidInjector<PostcardPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostcardPageFragment> {}
  }
}
