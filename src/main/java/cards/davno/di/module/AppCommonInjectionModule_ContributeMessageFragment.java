package cards.davno.di.module;

import cards.davno.ui.message.MessageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeMessageFragment(): the subcomponent that injects
 * one MessageFragment. DaggerAppComponent implements it and maps MessageFragment.class to its
 * factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeMessageFragment {
  private AppCommonInjectionModule_ContributeMessageFragment() {}

  @Subcomponent
  public interface MessageFragmentSubcomponent extends AndroidInjector<MessageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageFragment> {}
  }
}
