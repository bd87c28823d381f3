package cards.davno.di.module;

import cards.davno.ui.single_postcard.SinglePostcardFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeSinglePostcardFragment(): the subcomponent that
 * injects one SinglePostcardFragment. DaggerAppComponent implements it and maps
 * SinglePostcardFragment.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeSinglePostcardFragment {
  private AppCommonInjectionModule_ContributeSinglePostcardFragment() {}

  @Subcomponent
  public interface SinglePostcardFragmentSubcomponent extends AndroidInjector<SinglePostcardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SinglePostcardFragment> {}
  }
}
