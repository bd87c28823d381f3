/*
 * Builds an AdsDisplayManager on each get call. It first pulls a ConfigRepository, a LocalConfig
 * and an AdsController from their providers, in that order, then passes them to the module's
 * provideAdsDisplayer. create only wraps the module and the providers and resolves nothing. The
 * static provideAdsDisplayer lets a caller that already holds the three dependencies skip the
 * providers.
 */
package cards.davno.di.module;

import cards.davno.controller.AdsController;
import cards.davno.data.repository.ConfigRepository;
import cards.davno.domain.contract.LocalConfig;
import cards.davno.ui.ads.AdsDisplayManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideAdsDisplayerFactory implements Factory<AdsDisplayManager> {
  private final AdsModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<AdsController> adsControllerProvider;

  public AdsModule_ProvideAdsDisplayerFactory(AdsModule module,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<AdsController> adsControllerProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.localConfigProvider = localConfigProvider;
    this.adsControllerProvider = adsControllerProvider;
  }

  @Override
  public AdsDisplayManager get() {
    // Each provider is queried again on every get, so whether these dependencies are shared or new
    // each time depends on how those providers are bound.
    return provideAdsDisplayer(module, configRepositoryProvider.get(), localConfigProvider.get(), adsControllerProvider.get());
  }

  public static AdsModule_ProvideAdsDisplayerFactory create(AdsModule module,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<AdsController> adsControllerProvider) {
    return new AdsModule_ProvideAdsDisplayerFactory(module, configRepositoryProvider, localConfigProvider, adsControllerProvider);
  }

  public static AdsDisplayManager provideAdsDisplayer(AdsModule instance,
      ConfigRepository configRepository, LocalConfig localConfig, AdsController adsController) {
    // If the module returns null, this throws a NullPointerException instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsDisplayer(configRepository, localConfig, adsController));
  }
}
