/*
 * Fills ThisApp's androidInjector field. injectMembers pulls a value from the provider on each
 * call and hands it to the static injectAndroidInjector, which writes the field directly, so that
 * field cannot be private.
 */
package cards.davno.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ThisApp, which Android creates, not Dagger.
 */
public final class ThisApp_MembersInjector implements MembersInjector<ThisApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ThisApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ThisApp> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ThisApp_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ThisApp instance) {
    // Provider.get runs on every injectMembers call; whether the same injector comes back depends
    // on the provider.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(ThisApp instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
