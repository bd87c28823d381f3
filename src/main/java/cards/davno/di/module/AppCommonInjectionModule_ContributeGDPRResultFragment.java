package cards.davno.di.module;

import cards.davno.ui.gdpr.fragment.GDPRResultFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeGDPRResultFragment(): the subcomponent that
 * injects one GDPRResultFragment. DaggerAppComponent implements it and maps
 * GDPRResultFragment.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeGDPRResultFragment {
  private AppCommonInjectionModule_ContributeGDPRResultFragment() {}

  @Subcomponent
  public interface GDPRResultFragmentSubcomponent extends AndroidInjector<GDPRResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GDPRResultFragment> {}
  }
}
