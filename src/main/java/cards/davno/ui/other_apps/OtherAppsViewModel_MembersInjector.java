/*
 * Sets the one dependency OtherAppsViewModel receives this way, its OtherAppsRepository, by asking
 * the provider once per injectMembers call.
 */
package cards.davno.ui.other_apps;

import cards.davno.data.repository.OtherAppsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of OtherAppsViewModel, which ViewModelProvider creates, not Dagger.
 */
public final class OtherAppsViewModel_MembersInjector implements MembersInjector<OtherAppsViewModel> {
  private final Provider<OtherAppsRepository> otherAppsRepositoryProvider;

  public OtherAppsViewModel_MembersInjector(Provider<OtherAppsRepository> otherAppsRepositoryProvider) {
    this.otherAppsRepositoryProvider = otherAppsRepositoryProvider;
  }

  public static MembersInjector<OtherAppsViewModel> create(Provider<OtherAppsRepository> otherAppsRepositoryProvider) {
    return new OtherAppsViewModel_MembersInjector(otherAppsRepositoryProvider);
  }

  @Override
  public void injectMembers(OtherAppsViewModel instance) {
    // The get call waits until here, so the repository is obtained only when a view model is
    // actually injected.
    injectOtherAppsRepository(instance, otherAppsRepositoryProvider.get());
  }

  /**
   * A plain field assignment through a static method, also usable with a repository obtained some
   * other way.
   */
  public static void injectOtherAppsRepository(OtherAppsViewModel instance, OtherAppsRepository otherAppsRepository) {
    instance.otherAppsRepository = otherAppsRepository;
  }
}
