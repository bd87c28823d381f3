/*
 * Fills ShopViewModel's premium controller and local config from two javax.inject providers.
 * create and the constructor only keep the providers. injectMembers reads both and assigns them
 * through the static setters, premium controller first.
 */
package cards.davno.ui.shop;

import cards.davno.controller.PremiumController;
import cards.davno.domain.contract.LocalConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ShopViewModel, which ViewModelProvider creates, not Dagger.
 */
public final class ShopViewModel_MembersInjector implements MembersInjector<ShopViewModel> {
  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<LocalConfig> localConfigProvider;

  public ShopViewModel_MembersInjector(Provider<PremiumController> premiumControllerProvider,
      Provider<LocalConfig> localConfigProvider) {
    this.premiumControllerProvider = premiumControllerProvider;
    this.localConfigProvider = localConfigProvider;
  }

  public static MembersInjector<ShopViewModel> create(Provider<PremiumController> premiumControllerProvider,
      Provider<LocalConfig> localConfigProvider) {
    return new ShopViewModel_MembersInjector(premiumControllerProvider, localConfigProvider);
  }

  /**
   * Nothing is checked for null; whatever the providers return is written into the fields as it
   * is.
   */
  @Override
  public void injectMembers(ShopViewModel instance) {
    injectPremiumController(instance, premiumControllerProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
  }

  /**
   * Can also be called on its own to set this one field to a known value.
   */
  public static void injectPremiumController(ShopViewModel instance, PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  public static void injectLocalConfig(ShopViewModel instance, LocalConfig localConfig) {
    instance.localConfig = localConfig;
  }
}
