/*
 * injectMembers asks the provider for an Analytics on every call and stores it in the receiver's
 * analytics field. The static injectAnalytics performs only the store, for callers that already
 * hold an Analytics. A direct field write like this needs the field to be non-private.
 */
package cards.davno.service;

import cards.davno.data.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of BirthdayReminderActionReceiver, which Android creates, not Dagger.
 */
public final class BirthdayReminderActionReceiver_MembersInjector implements MembersInjector<BirthdayReminderActionReceiver> {
  private final Provider<Analytics> analyticsProvider;

  public BirthdayReminderActionReceiver_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BirthdayReminderActionReceiver> create(Provider<Analytics> analyticsProvider) {
    return new BirthdayReminderActionReceiver_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BirthdayReminderActionReceiver instance) {
    // Whether a new Analytics is made per call depends on the provider given to create.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BirthdayReminderActionReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
