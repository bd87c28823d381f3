package cards.davno.di.module;

import cards.davno.ui.main.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeMainActivity(): the subcomponent that injects
 * one MainActivity. DaggerAppComponent implements it and maps MainActivity.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeMainActivity {
  private AppCommonInjectionModule_ContributeMainActivity() {}

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
