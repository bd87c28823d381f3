/*
 * Fills ShopFragment's view model, premium controller and visual config from three javax.inject
 * providers. The constructor or create only keeps the providers. Each injectMembers call then asks
 * every provider for a value and hands it to the matching static method, which writes it straight
 * into the fragment's field. Because of that, those fields must not be private.
 */
package cards.davno.ui.shop;

import cards.davno.controller.PremiumController;
import cards.davno.domain.model.VisualConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ShopFragment, which Android creates, not Dagger.
 */
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopViewModel> viewModelProvider;

  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  public ShopFragment_MembersInjector(Provider<ShopViewModel> viewModelProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<VisualConfig> visualConfigProvider) {
    this.viewModelProvider = viewModelProvider;
    this.premiumControllerProvider = premiumControllerProvider;
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<ShopViewModel> viewModelProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<VisualConfig> visualConfigProvider) {
    return new ShopFragment_MembersInjector(viewModelProvider, premiumControllerProvider, visualConfigProvider);
  }

  /**
   * All three providers are read again on every call, so one injector can fill each new fragment
   * instance the platform creates.
   */
  @Override
  public void injectMembers(ShopFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPremiumController(instance, premiumControllerProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set this field without building the
   * injector.
   */
  public static void injectViewModel(ShopFragment instance, ShopViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPremiumController(ShopFragment instance, PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  public static void injectVisualConfig(ShopFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
