/*
 * Lets the component obtain the Context binding in two ways: lazily through get(), or directly
 * through the static provideContext when a ThisApp is already at hand. The factory keeps no cached
 * result, and create is just a static constructor.
 */
package cards.davno.di.module;

import android.content.Context;

import cards.davno.app.ThisApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the "AppContext" Context, taken from the ThisApp application object.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<ThisApp> appProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<ThisApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // Each call asks appProvider again and calls the module again.
    return provideContext(module, appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<ThisApp> appProvider) {
    return new AppModule_ProvideContextFactory(module, appProvider);
  }

  public static Context provideContext(AppModule instance, ThisApp app) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
