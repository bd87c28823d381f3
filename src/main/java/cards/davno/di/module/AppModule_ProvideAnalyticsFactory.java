/*
 * Creates Analytics on each get by fetching a Context from its provider and passing it to the
 * module's provideAnalytics.
 */
package cards.davno.di.module;

import android.content.Context;

import cards.davno.data.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, contextProvider);
  }

  public static Analytics provideAnalytics(AppModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context));
  }
}
