/*
 * Writes five dependencies into an existing MessageViewModel: Analytics, the application Context,
 * the postcard and config repositories, and the rate dialog controller. The providers come in
 * through create or the constructor in a fixed order. injectMembers asks each for one value in
 * that same order and hands it to its own static setter. Nothing is fetched before injectMembers
 * runs.
 */
package cards.davno.ui.message;

import android.content.Context;

import cards.davno.controller.RateDialogController;
import cards.davno.data.Analytics;
import cards.davno.data.repository.ConfigRepository;
import cards.davno.data.repository.PostcardRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of MessageViewModel, which ViewModelProvider creates, not Dagger.
 */
public final class MessageViewModel_MembersInjector implements MembersInjector<MessageViewModel> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Provides the Context qualified as "AppContext", the name that injectContext carries.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RateDialogController> rateDialogControllerProvider;

  /**
   * Only stores the five providers; building the injector requests no dependency.
   */
  public MessageViewModel_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RateDialogController> rateDialogControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rateDialogControllerProvider = rateDialogControllerProvider;
  }

  public static MembersInjector<MessageViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RateDialogController> rateDialogControllerProvider) {
    return new MessageViewModel_MembersInjector(analyticsProvider, contextProvider, postcardRepositoryProvider, configRepositoryProvider, rateDialogControllerProvider);
  }

  @Override
  public void injectMembers(MessageViewModel instance) {
    // Each get runs once per injectMembers call; a second injection asks every provider again and
    // overwrites the fields.
    injectAnalytics(instance, analyticsProvider.get());
    injectContext(instance, contextProvider.get());
    injectPostcardRepository(instance, postcardRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectRateDialogController(instance, rateDialogControllerProvider.get());
  }

  public static void injectAnalytics(MessageViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @Named("AppContext")
  public static void injectContext(MessageViewModel instance, Context context) {
    instance.context = context;
  }

  /**
   * The repositories are set independently; each setter is a plain assignment and stores whatever
   * it is given.
   */
  public static void injectPostcardRepository(MessageViewModel instance, PostcardRepository postcardRepository) {
    instance.postcardRepository = postcardRepository;
  }

  public static void injectConfigRepository(MessageViewModel instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Last of the five; no earlier setter relies on the controller being set.
   */
  public static void injectRateDialogController(MessageViewModel instance, RateDialogController rateDialogController) {
    instance.rateDialogController = rateDialogController;
  }
}
