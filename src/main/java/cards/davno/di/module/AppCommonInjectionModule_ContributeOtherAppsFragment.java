package cards.davno.di.module;

import cards.davno.ui.other_apps.OtherAppsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeOtherAppsFragment(): the subcomponent that
 * injects one OtherAppsFragment. DaggerAppComponent implements it and maps OtherAppsFragment.class
 * to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeOtherAppsFragment {
  private AppCommonInjectionModule_ContributeOtherAppsFragment() {}

  @Subcomponent
  public interface OtherAppsFragmentSubcomponent extends AndroidInjector<OtherAppsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherAppsFragment> {}
  }
}
