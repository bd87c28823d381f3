/*
 * Keeps a VisualConfig provider and copies one value from it into the fragment's visualConfig
 * field each time injectMembers runs. Injection has to happen before the fragment reads that
 * field.
 */
package cards.davno.ui.gdpr.fragment;

import cards.davno.domain.model.VisualConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of GDPRAgreementFragment, which Android creates, not Dagger.
 */
public final class GDPRAgreementFragment_MembersInjector implements MembersInjector<GDPRAgreementFragment> {
  private final Provider<VisualConfig> visualConfigProvider;

  public GDPRAgreementFragment_MembersInjector(Provider<VisualConfig> visualConfigProvider) {
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<GDPRAgreementFragment> create(Provider<VisualConfig> visualConfigProvider) {
    return new GDPRAgreementFragment_MembersInjector(visualConfigProvider);
  }

  @Override
  public void injectMembers(GDPRAgreementFragment instance) {
    // Calls get on every injection; whether that returns a shared VisualConfig depends on the
    // provider's binding.
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  /**
   * This is a plain assignment, so a value passed here replaces whatever the field held.
   */
  public static void injectVisualConfig(GDPRAgreementFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
