/*
 * Fills SinglePostcardFragment's analytics, view model, visual config and ads displayer from four
 * javax.inject providers. The providers are kept from construction. Each injectMembers call reads
 * each of the four once and passes the value to its static setter, which assigns the fragment's
 * field directly. The view model is taken from a provider rather than built here, so the fragment
 * gets whichever SinglePostcardViewModel that binding supplies.
 */
package cards.davno.ui.single_postcard;

import cards.davno.data.Analytics;
import cards.davno.domain.model.VisualConfig;
import cards.davno.ui.ads.AdsDisplayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SinglePostcardFragment, which Android creates, not Dagger.
 */
public final class SinglePostcardFragment_MembersInjector implements MembersInjector<SinglePostcardFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SinglePostcardViewModel> viewModelProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  private final Provider<AdsDisplayManager> adsDisplayerProvider;

  /**
   * The argument order matches create and the order in which injectMembers sets the fields.
   */
  public SinglePostcardFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SinglePostcardViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
    this.visualConfigProvider = visualConfigProvider;
    this.adsDisplayerProvider = adsDisplayerProvider;
  }

  public static MembersInjector<SinglePostcardFragment> create(Provider<Analytics> analyticsProvider,
      Provider<SinglePostcardViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider) {
    return new SinglePostcardFragment_MembersInjector(analyticsProvider, viewModelProvider, visualConfigProvider, adsDisplayerProvider);
  }

  /**
   * Runs in a fixed order: analytics, view model, visual config, ads displayer. Every field is set
   * before the call returns, so the fragment can use any of them afterwards.
   */
  @Override
  public void injectMembers(SinglePostcardFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
    injectAdsDisplayer(instance, adsDisplayerProvider.get());
  }

  public static void injectAnalytics(SinglePostcardFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModel(SinglePostcardFragment instance, SinglePostcardViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVisualConfig(SinglePostcardFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }

  public static void injectAdsDisplayer(SinglePostcardFragment instance, AdsDisplayManager adsDisplayer) {
    instance.adsDisplayer = adsDisplayer;
  }
}
