/*
 * Takes two providers, one for GDPRResultViewModel and one for VisualConfig. On injectMembers it
 * fetches one value from each and stores it on the fragment, view model first. Neither setter
 * reads the other field, so that order does not change the result.
 */
package cards.davno.ui.gdpr.fragment;

import cards.davno.domain.model.VisualConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of GDPRResultFragment, which Android creates, not Dagger.
 */
public final class GDPRResultFragment_MembersInjector implements MembersInjector<GDPRResultFragment> {
  private final Provider<GDPRResultViewModel> viewModelProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  public GDPRResultFragment_MembersInjector(Provider<GDPRResultViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    this.viewModelProvider = viewModelProvider;
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<GDPRResultFragment> create(Provider<GDPRResultViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    return new GDPRResultFragment_MembersInjector(viewModelProvider, visualConfigProvider);
  }

  @Override
  public void injectMembers(GDPRResultFragment instance) {
    // The view model is taken from a Provider like any other dependency, and the binding behind it
    // decides which instance this is.
    injectViewModel(instance, viewModelProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  /**
   * A static setter, usable with a view model in hand and no provider.
   */
  public static void injectViewModel(GDPRResultFragment instance, GDPRResultViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVisualConfig(GDPRResultFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
