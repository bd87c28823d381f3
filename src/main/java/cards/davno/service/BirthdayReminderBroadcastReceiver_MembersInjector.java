/*
 * Only one member is filled, analytics. injectMembers takes a value from the provider each time
 * and hands it to the static injectAnalytics, which performs the bare field store. No value is
 * kept in this class between calls.
 */
package cards.davno.service;

import cards.davno.data.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of BirthdayReminderBroadcastReceiver, which Android creates, not Dagger.
 */
public final class BirthdayReminderBroadcastReceiver_MembersInjector implements MembersInjector<BirthdayReminderBroadcastReceiver> {
  private final Provider<Analytics> analyticsProvider;

  public BirthdayReminderBroadcastReceiver_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BirthdayReminderBroadcastReceiver> create(Provider<Analytics> analyticsProvider) {
    return new BirthdayReminderBroadcastReceiver_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BirthdayReminderBroadcastReceiver instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BirthdayReminderBroadcastReceiver instance, Analytics analytics) {
    // A plain store from the same package, so the receiver's field must not be private.
    instance.analytics = analytics;
  }
}
