package cards.davno.di.module;

import cards.davno.ui.gdpr.fragment.GDPRAgreementFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeGDPRAgreementFragment(): the subcomponent that
 * injects one GDPRAgreementFragment. DaggerAppComponent implements it and maps
 * GDPRAgreementFragment.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeGDPRAgreementFragment {
  private AppCommonInjectionModule_ContributeGDPRAgreementFragment() {}

  @Subcomponent
  public interface GDPRAgreementFragmentSubcomponent extends AndroidInjector<GDPRAgreementFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GDPRAgreementFragment> {}
  }
}
