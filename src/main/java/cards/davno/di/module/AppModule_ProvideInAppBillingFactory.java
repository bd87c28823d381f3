/*
 * Creates InAppBilling on each get. It fetches a Context and then a LocalConfig from their
 * providers and passes both to the module's provideInAppBilling. create only stores the providers
 * and does not resolve them.
 */
package cards.davno.di.module;

import android.content.Context;

import cards.davno.data.InAppBilling;
import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInAppBillingFactory implements Factory<InAppBilling> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalConfig> localConfigProvider;

  public AppModule_ProvideInAppBillingFactory(AppModule module, Provider<Context> contextProvider,
      Provider<LocalConfig> localConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localConfigProvider = localConfigProvider;
  }

  @Override
  public InAppBilling get() {
    // Both providers are queried on every call; repeated gets share a Context or LocalConfig only
    // if those providers do.
    return provideInAppBilling(module, contextProvider.get(), localConfigProvider.get());
  }

  public static AppModule_ProvideInAppBillingFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<LocalConfig> localConfigProvider) {
    return new AppModule_ProvideInAppBillingFactory(module, contextProvider, localConfigProvider);
  }

  public static InAppBilling provideInAppBilling(AppModule instance, Context context,
      LocalConfig localConfig) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppBilling(context, localConfig));
  }
}
