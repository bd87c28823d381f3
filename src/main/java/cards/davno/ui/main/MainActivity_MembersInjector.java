/*
 * Copies two dependencies into MainActivity: an AdsDisplayManager into adsDisplayer and a
 * MainViewModel into viewModel. injectMembers gets one value from each provider and hands it to
 * the matching static setter, ads first.
 */
package cards.davno.ui.main;

import cards.davno.ui.ads.AdsDisplayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MainActivity, which Android creates, not Dagger.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The name follows the activity's field adsDisplayer rather than the type AdsDisplayManager.
   */
  private final Provider<AdsDisplayManager> adsDisplayerProvider;

  private final Provider<MainViewModel> viewModelProvider;

  public MainActivity_MembersInjector(Provider<AdsDisplayManager> adsDisplayerProvider,
      Provider<MainViewModel> viewModelProvider) {
    this.adsDisplayerProvider = adsDisplayerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AdsDisplayManager> adsDisplayerProvider,
      Provider<MainViewModel> viewModelProvider) {
    return new MainActivity_MembersInjector(adsDisplayerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // These are the only get calls, made once per injection; calling injectMembers again replaces
    // both fields with fresh results from the providers.
    injectAdsDisplayer(instance, adsDisplayerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAdsDisplayer(MainActivity instance, AdsDisplayManager adsDisplayer) {
    instance.adsDisplayer = adsDisplayer;
  }

  /**
   * The view model comes from its provider like the ads manager; which instance that is depends on
   * the binding.
   */
  public static void injectViewModel(MainActivity instance, MainViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
