package cards.davno.di.module;

import cards.davno.ui.postcard_list.PostcardListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributePostcardListFragment(): the subcomponent that
 * injects one PostcardListFragment. DaggerAppComponent implements it and maps
 * PostcardListFragment.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributePostcardListFragment {
  private AppCommonInjectionModule_ContributePostcardListFragment() {}

  @Subcomponent
  public interface PostcardListFragmentSubcomponent extends AndroidInjector<PostcardListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostcardListFragment> {}
  }
}
