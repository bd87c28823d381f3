/*
 * Puts an OtherAppsViewModel and a VisualConfig into OtherAppsFragment's viewModel and
 * visualConfig fields. injectMembers gets one value from each provider, view model first, and
 * passes each to its own static setter.
 */
package cards.davno.ui.other_apps;

import cards.davno.domain.model.VisualConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of OtherAppsFragment, which Android creates, not Dagger.
 */
public final class OtherAppsFragment_MembersInjector implements MembersInjector<OtherAppsFragment> {
  /**
   * Kept until injection, so no view model is requested while the injector is only being built.
   */
  private final Provider<OtherAppsViewModel> viewModelProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  public OtherAppsFragment_MembersInjector(Provider<OtherAppsViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    this.viewModelProvider = viewModelProvider;
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<OtherAppsFragment> create(Provider<OtherAppsViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    return new OtherAppsFragment_MembersInjector(viewModelProvider, visualConfigProvider);
  }

  @Override
  public void injectMembers(OtherAppsFragment instance) {
    // The two setters are independent, so swapping these lines would leave the fragment in the
    // same state.
    injectViewModel(instance, viewModelProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  public static void injectViewModel(OtherAppsFragment instance, OtherAppsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * A static setter that can also be called directly with a VisualConfig; it overwrites whatever
   * the field held.
   */
  public static void injectVisualConfig(OtherAppsFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
