/*
 * Fills the ten @Inject fields of SinglePostcardViewModel from ten javax.inject providers. The
 * view model's init block uses context and premiumController right after
 * viewModelInjection.inject(this): it builds its Facebook and Messenger sharing delegates and
 * subscribes to premium status. So whatever runs there must have set those fields by then.
 * injectMembers sets all ten before it returns, reading each provider once and assigning the value
 * through the matching static setter. Kotlin lateinit properties expose their backing fields,
 * which is what lets these setters write instance.field directly.
 */
package cards.davno.ui.single_postcard;

import android.content.Context;

import cards.davno.controller.AdsController;
import cards.davno.controller.BirthdayReminderController;
import cards.davno.controller.PremiumController;
import cards.davno.controller.RateDialogController;
import cards.davno.data.Analytics;
import cards.davno.data.repository.PostcardRepository;
import cards.davno.domain.contract.LocalConfig;
import cards.davno.domain.gif_maker.TextOverlayMaker;
import cards.davno.domain.model.UserTextKeeper;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of SinglePostcardViewModel, which ViewModelProvider creates, not Dagger.
 */
public final class SinglePostcardViewModel_MembersInjector implements MembersInjector<SinglePostcardViewModel> {
  /**
   * There is one provider per field, in the same order as the view model declares its fields.
   */
  private final Provider<TextOverlayMaker> textOverlayMakerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the Context that the view model keeps under the AppContext name. The view model hands
   * it to both sharing delegates and to getCacheFullCardPath.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<RateDialogController> rateDialogControllerProvider;

  private final Provider<BirthdayReminderController> birthdayReminderControllerProvider;

  private final Provider<UserTextKeeper> userTextKeeperProvider;

  private final Provider<LocalConfig> localConfigProvider;

  /**
   * All ten provider types differ, so an argument put in the wrong place fails to compile rather
   * than filling the wrong field.
   */
  public SinglePostcardViewModel_MembersInjector(Provider<TextOverlayMaker> textOverlayMakerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<RateDialogController> rateDialogControllerProvider,
      Provider<BirthdayReminderController> birthdayReminderControllerProvider,
      Provider<UserTextKeeper> userTextKeeperProvider,
      Provider<LocalConfig> localConfigProvider) {
    this.textOverlayMakerProvider = textOverlayMakerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.premiumControllerProvider = premiumControllerProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.rateDialogControllerProvider = rateDialogControllerProvider;
    this.birthdayReminderControllerProvider = birthdayReminderControllerProvider;
    this.userTextKeeperProvider = userTextKeeperProvider;
    this.localConfigProvider = localConfigProvider;
  }

  /**
   * Does the same as the constructor, but static, so a component can build the injector from
   * providers alone.
   */
  public static MembersInjector<SinglePostcardViewModel> create(Provider<TextOverlayMaker> textOverlayMakerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<RateDialogController> rateDialogControllerProvider,
      Provider<BirthdayReminderController> birthdayReminderControllerProvider,
      Provider<UserTextKeeper> userTextKeeperProvider,
      Provider<LocalConfig> localConfigProvider) {
    return new SinglePostcardViewModel_MembersInjector(textOverlayMakerProvider, analyticsProvider, contextProvider, postcardRepositoryProvider, premiumControllerProvider, adsControllerProvider, rateDialogControllerProvider, birthdayReminderControllerProvider, userTextKeeperProvider, localConfigProvider);
  }

  /**
   * Reads each provider exactly once per call, in declaration order. Nothing is checked for null.
   * If a provider returns null, the lateinit field stays unset, and the view model's first read of
   * it throws UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(SinglePostcardViewModel instance) {
    injectTextOverlayMaker(instance, textOverlayMakerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectContext(instance, contextProvider.get());
    injectPostcardRepository(instance, postcardRepositoryProvider.get());
    injectPremiumController(instance, premiumControllerProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
    // The view model tells rateDialogController about each Facebook or Messenger send, in
    // onFacebookOrMessengerShared.
    injectRateDialogController(instance, rateDialogControllerProvider.get());
    injectBirthdayReminderController(instance, birthdayReminderControllerProvider.get());
    // userTextKeeper decides whether a share first asks for text (isNotContainsText), and it
    // supplies the text to overlay (requireText).
    injectUserTextKeeper(instance, userTextKeeperProvider.get());
    // localConfig gates both the premium check (hasStore) and the birthday reminder offer
    // (hasBirthdayContactsReminder).
    injectLocalConfig(instance, localConfigProvider.get());
  }

  public static void injectTextOverlayMaker(SinglePostcardViewModel instance, TextOverlayMaker textOverlayMaker) {
    instance.textOverlayMaker = textOverlayMaker;
  }

  public static void injectAnalytics(SinglePostcardViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Carries the same AppContext qualifier as the view model's context field.
   */
  @Named("AppContext")
  public static void injectContext(SinglePostcardViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectPostcardRepository(SinglePostcardViewModel instance, PostcardRepository postcardRepository) {
    instance.postcardRepository = postcardRepository;
  }

  public static void injectPremiumController(SinglePostcardViewModel instance, PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  public static void injectAdsController(SinglePostcardViewModel instance, AdsController adsController) {
    instance.adsController = adsController;
  }

  public static void injectRateDialogController(SinglePostcardViewModel instance, RateDialogController rateDialogController) {
    instance.rateDialogController = rateDialogController;
  }

  public static void injectBirthdayReminderController(SinglePostcardViewModel instance, BirthdayReminderController birthdayReminderController) {
    instance.birthdayReminderController = birthdayReminderController;
  }

  public static void injectUserTextKeeper(SinglePostcardViewModel instance, UserTextKeeper userTextKeeper) {
    instance.userTextKeeper = userTextKeeper;
  }

  public static void injectLocalConfig(SinglePostcardViewModel instance, LocalConfig localConfig) {
    instance.localConfig = localConfig;
  }
}
