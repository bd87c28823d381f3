/*
 * Writes the GDPRController field of GDPRResultViewModel from one provider each time injectMembers
 * runs. It creates no view model and only sets the field on an instance it is given.
 */
package cards.davno.ui.gdpr.fragment;

import cards.davno.controller.GDPRController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of GDPRResultViewModel, which ViewModelProvider creates, not Dagger.
 */
public final class GDPRResultViewModel_MembersInjector implements MembersInjector<GDPRResultViewModel> {
  private final Provider<GDPRController> gdprControllerProvider;

  public GDPRResultViewModel_MembersInjector(Provider<GDPRController> gdprControllerProvider) {
    this.gdprControllerProvider = gdprControllerProvider;
  }

  public static MembersInjector<GDPRResultViewModel> create(Provider<GDPRController> gdprControllerProvider) {
    return new GDPRResultViewModel_MembersInjector(gdprControllerProvider);
  }

  @Override
  public void injectMembers(GDPRResultViewModel instance) {
    // The controller is requested only here, once per injectMembers call.
    injectGdprController(instance, gdprControllerProvider.get());
  }

  /**
   * A static setter, usable with a controller in hand and no provider; a second call replaces the
   * first value.
   */
  public static void injectGdprController(GDPRResultViewModel instance, GDPRController gdprController) {
    instance.gdprController = gdprController;
  }
}
