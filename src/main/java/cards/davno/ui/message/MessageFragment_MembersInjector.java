/*
 * Copies a MessageViewModel and an AdsDisplayManager into MessageFragment's viewModel and
 * adsDisplayer fields. injectMembers gets one value from each provider, view model first, and
 * passes it to the matching static setter.
 */
package cards.davno.ui.message;

import cards.davno.ui.ads.AdsDisplayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MessageFragment, which Android creates, not Dagger.
 */
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  /**
   * Both providers are only stored until injectMembers asks them for values.
   */
  private final Provider<MessageViewModel> viewModelProvider;

  private final Provider<AdsDisplayManager> adsDisplayerProvider;

  public MessageFragment_MembersInjector(Provider<MessageViewModel> viewModelProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adsDisplayerProvider = adsDisplayerProvider;
  }

  public static MembersInjector<MessageFragment> create(Provider<MessageViewModel> viewModelProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider) {
    return new MessageFragment_MembersInjector(viewModelProvider, adsDisplayerProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // Both fields are set in one call, so once injectMembers returns, the fragment can use either.
    injectViewModel(instance, viewModelProvider.get());
    injectAdsDisplayer(instance, adsDisplayerProvider.get());
  }

  public static void injectViewModel(MessageFragment instance, MessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * A static setter, so a caller holding an AdsDisplayManager can set the field without any
   * provider; it replaces any earlier value.
   */
  public static void injectAdsDisplayer(MessageFragment instance, AdsDisplayManager adsDisplayer) {
    instance.adsDisplayer = adsDisplayer;
  }
}
