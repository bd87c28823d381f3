/*
 * Fills four fields of PostcardListFragment: analytics, adsDisplayer, viewModel and visualConfig.
 * The providers arrive through create or the constructor in that order, and injectMembers asks
 * each for one value in the same order and hands it to the matching static setter. The setters
 * only assign, so none depends on another having run.
 */
package cards.davno.ui.postcard_list;

import cards.davno.data.Analytics;
import cards.davno.domain.model.VisualConfig;
import cards.davno.ui.ads.AdsDisplayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of PostcardListFragment, which Android creates, not Dagger.
 */
public final class PostcardListFragment_MembersInjector implements MembersInjector<PostcardListFragment> {
  /**
   * Like the other three, this provider is only asked for a value inside injectMembers.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdsDisplayManager> adsDisplayerProvider;

  private final Provider<PostcardListViewModel> viewModelProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  public PostcardListFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider,
      Provider<PostcardListViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adsDisplayerProvider = adsDisplayerProvider;
    this.viewModelProvider = viewModelProvider;
    this.visualConfigProvider = visualConfigProvider;
  }

  /**
   * A static factory that forwards the four providers unchanged, keeping their order.
   */
  public static MembersInjector<PostcardListFragment> create(Provider<Analytics> analyticsProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider,
      Provider<PostcardListViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    return new PostcardListFragment_MembersInjector(analyticsProvider, adsDisplayerProvider, viewModelProvider, visualConfigProvider);
  }

  @Override
  public void injectMembers(PostcardListFragment instance) {
    // A second injectMembers call asks all four providers again and replaces every field.
    injectAnalytics(instance, analyticsProvider.get());
    injectAdsDisplayer(instance, adsDisplayerProvider.get());
    // The view model comes from its provider like the other three values; which instance that is
    // depends on the binding.
    injectViewModel(instance, viewModelProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  public static void injectAnalytics(PostcardListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdsDisplayer(PostcardListFragment instance, AdsDisplayManager adsDisplayer) {
    instance.adsDisplayer = adsDisplayer;
  }

  public static void injectViewModel(PostcardListFragment instance, PostcardListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The last setter; calling it directly with a VisualConfig needs no provider.
   */
  public static void injectVisualConfig(PostcardListFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
