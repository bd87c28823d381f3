/*
 * Produces a PremiumController on each get. It resolves InAppBilling, LocalConfig and
 * SharedPreferences from their providers in that order and passes them to the module's
 * providePremiumController. create stores the providers without calling any of them, so nothing is
 * resolved until the first get. The static method serves callers that already hold all three
 * values.
 */
package cards.davno.di.module;

import android.content.SharedPreferences;

import cards.davno.controller.PremiumController;
import cards.davno.data.InAppBilling;
import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvidePremiumControllerFactory implements Factory<PremiumController> {
  private final AdsModule module;

  private final Provider<InAppBilling> inAppBillingProvider;

  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdsModule_ProvidePremiumControllerFactory(AdsModule module,
      Provider<InAppBilling> inAppBillingProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.inAppBillingProvider = inAppBillingProvider;
    this.localConfigProvider = localConfigProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PremiumController get() {
    // Each get queries all three providers again, so repeated calls may build separate controllers
    // unless those providers return shared instances.
    return providePremiumController(module, inAppBillingProvider.get(), localConfigProvider.get(), sharedPreferencesProvider.get());
  }

  public static AdsModule_ProvidePremiumControllerFactory create(AdsModule module,
      Provider<InAppBilling> inAppBillingProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdsModule_ProvidePremiumControllerFactory(module, inAppBillingProvider, localConfigProvider, sharedPreferencesProvider);
  }

  public static PremiumController providePremiumController(AdsModule instance,
      InAppBilling inAppBilling, LocalConfig localConfig, SharedPreferences sharedPreferences) {
    // A null returned by the module method causes a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumController(inAppBilling, localConfig, sharedPreferences));
  }
}
