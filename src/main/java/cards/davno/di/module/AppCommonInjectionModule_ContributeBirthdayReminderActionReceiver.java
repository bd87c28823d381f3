/*
 * On each injection the Factory creates a fresh subcomponent for the given receiver instance, and
 * that subcomponent sets the receiver's @Inject fields from the parent graph.
 */
package cards.davno.di.module;

import cards.davno.service.BirthdayReminderActionReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeBirthdayReminderActionReceiver(): the
 * subcomponent that injects one BirthdayReminderActionReceiver. DaggerAppComponent implements it
 * and maps BirthdayReminderActionReceiver.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver {
  /**
   * Private, because the class only carries annotations and is never instantiated.
   */
  private AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver() {}

  @Subcomponent
  public interface BirthdayReminderActionReceiverSubcomponent extends AndroidInjector<BirthdayReminderActionReceiver> {
    /**
     * create takes the receiver instance and returns the subcomponent whose inject fills it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BirthdayReminderActionReceiver> {}
  }
}
