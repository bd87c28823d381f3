/*
 * Writes three dependencies into an existing PostcardListViewModel: the postcard repository, the
 * premium controller and the GDPR controller. injectMembers gets one value from each provider in
 * that order and hands it to the matching static setter, and no setter reads another field.
 */
package cards.davno.ui.postcard_list;

import cards.davno.controller.GDPRController;
import cards.davno.controller.PremiumController;
import cards.davno.data.repository.PostcardRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of PostcardListViewModel, which ViewModelProvider creates, not Dagger.
 */
public final class PostcardListViewModel_MembersInjector implements MembersInjector<PostcardListViewModel> {
  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<GDPRController> gdprControllerProvider;

  /**
   * Only keeps the three providers; nothing is requested from them until injectMembers runs.
   */
  public PostcardListViewModel_MembersInjector(Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<GDPRController> gdprControllerProvider) {
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.premiumControllerProvider = premiumControllerProvider;
    this.gdprControllerProvider = gdprControllerProvider;
  }

  public static MembersInjector<PostcardListViewModel> create(Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<GDPRController> gdprControllerProvider) {
    return new PostcardListViewModel_MembersInjector(postcardRepositoryProvider, premiumControllerProvider, gdprControllerProvider);
  }

  @Override
  public void injectMembers(PostcardListViewModel instance) {
    // Each get happens once per call, so injecting the same view model again replaces all three
    // fields.
    injectPostcardRepository(instance, postcardRepositoryProvider.get());
    injectPremiumController(instance, premiumControllerProvider.get());
    injectGdprController(instance, gdprControllerProvider.get());
  }

  public static void injectPostcardRepository(PostcardListViewModel instance, PostcardRepository postcardRepository) {
    instance.postcardRepository = postcardRepository;
  }

  public static void injectPremiumController(PostcardListViewModel instance, PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  /**
   * GDPRResultViewModel and MainViewModel also receive a GDPRController; whether they share one
   * instance depends on the binding scope.
   */
  public static void injectGdprController(PostcardListViewModel instance, GDPRController gdprController) {
    instance.gdprController = gdprController;
  }
}
