/*
 * Holds one SharedPreferences provider; when injectMembers runs, it asks the provider for a value
 * and writes it into the receiver's field through injectSharedPreferences.
 * DeviceBootReciever.onReceive reads that field right after AndroidInjection.inject, so the field
 * has to be set by then.
 */
package cards.davno.service;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of DeviceBootReciever, which Android creates, not Dagger.
 */
public final class DeviceBootReciever_MembersInjector implements MembersInjector<DeviceBootReciever> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceBootReciever_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<DeviceBootReciever> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceBootReciever_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DeviceBootReciever instance) {
    // The provider is asked on every injection, so each receiver instance gets whatever the
    // provider returns at that moment.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * A static setter, so a caller can hand in a SharedPreferences directly without any provider; it
   * overwrites any earlier value.
   */
  public static void injectSharedPreferences(DeviceBootReciever instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
