/*
 * Each injection goes through the Factory, which builds a new subcomponent tied to the given
 * receiver. That subcomponent then writes the receiver's @Inject fields from bindings in the
 * parent graph.
 */
package cards.davno.di.module;

import cards.davno.service.BirthdayReminderBroadcastReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeBirthdayReminderBroadcastReceiver(): the
 * subcomponent that injects one BirthdayReminderBroadcastReceiver. DaggerAppComponent implements it
 * and maps BirthdayReminderBroadcastReceiver.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver {
  /**
   * Never instantiated; the class exists only to hold the annotations.
   */
  private AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver() {}

  @Subcomponent
  public interface BirthdayReminderBroadcastReceiverSubcomponent extends AndroidInjector<BirthdayReminderBroadcastReceiver> {
    /**
     * create receives the receiver to inject and returns the subcomponent that fills it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BirthdayReminderBroadcastReceiver> {}
  }
}
