/*
 * Writes ten dependencies into an existing MainViewModel: a repository, the application Context,
 * five controllers (ads, GDPR, premium, rate dialog, birthday reminder), SharedPreferences,
 * Analytics and LocalConfig. The constructor and create take the ten providers in one fixed order.
 * injectMembers walks them in that same order, asking each provider for one value and passing it
 * to the matching static setter. No setter reads another field, so the order only decides which
 * provider is asked first.
 */
package cards.davno.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

import cards.davno.controller.AdsController;
import cards.davno.controller.BirthdayReminderController;
import cards.davno.controller.GDPRController;
import cards.davno.controller.PremiumController;
import cards.davno.controller.RateDialogController;
import cards.davno.data.Analytics;
import cards.davno.data.repository.MainRepository;
import cards.davno.domain.contract.LocalConfig;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of MainViewModel, which ViewModelProvider creates, not Dagger.
 */
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<GDPRController> gdprControllerProvider;

  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<RateDialogController> rateDialogControllerProvider;

  private final Provider<BirthdayReminderController> birthdayReminderControllerProvider;

  /**
   * Every argument is a Provider, so building this injector fetches nothing. The parameter order
   * must match the order in which create passes them.
   */
  public MainViewModel_MembersInjector(Provider<MainRepository> mainRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<GDPRController> gdprControllerProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<RateDialogController> rateDialogControllerProvider,
      Provider<BirthdayReminderController> birthdayReminderControllerProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.contextProvider = contextProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.gdprControllerProvider = gdprControllerProvider;
    this.premiumControllerProvider = premiumControllerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.localConfigProvider = localConfigProvider;
    this.rateDialogControllerProvider = rateDialogControllerProvider;
    this.birthdayReminderControllerProvider = birthdayReminderControllerProvider;
  }

  /**
   * A static factory that forwards the ten providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<MainViewModel> create(Provider<MainRepository> mainRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<GDPRController> gdprControllerProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<RateDialogController> rateDialogControllerProvider,
      Provider<BirthdayReminderController> birthdayReminderControllerProvider) {
    return new MainViewModel_MembersInjector(mainRepositoryProvider, contextProvider, adsControllerProvider, gdprControllerProvider, premiumControllerProvider, sharedPreferencesProvider, analyticsProvider, localConfigProvider, rateDialogControllerProvider, birthdayReminderControllerProvider);
  }

  /**
   * Runs on an already built view model. Each get here may build or return a dependency, so
   * injecting twice asks every provider twice and overwrites all ten fields.
   */
  @Override
  public void injectMembers(MainViewModel instance) {
    injectMainRepository(instance, mainRepositoryProvider.get());
    // The context provider yields the Context bound under "AppContext", matching the qualifier on
    // injectContext.
    injectContext(instance, contextProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
    injectGdprController(instance, gdprControllerProvider.get());
    injectPremiumController(instance, premiumControllerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
    injectRateDialogController(instance, rateDialogControllerProvider.get());
    // The birthday reminder controller goes in last, and no setter before it needs it to be
    // present.
    injectBirthdayReminderController(instance, birthdayReminderControllerProvider.get());
  }

  /**
   * A plain assignment; a value passed here, null included, is stored as it is.
   */
  public static void injectMainRepository(MainViewModel instance, MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  @Named("AppContext")
  public static void injectContext(MainViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectAdsController(MainViewModel instance, AdsController adsController) {
    instance.adsController = adsController;
  }

  public static void injectGdprController(MainViewModel instance, GDPRController gdprController) {
    instance.gdprController = gdprController;
  }

  public static void injectPremiumController(MainViewModel instance, PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  /**
   * SharedPreferences is the same type that DeviceBootReciever receives; whether both get one
   * instance depends on the binding.
   */
  public static void injectSharedPreferences(MainViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalytics(MainViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocalConfig(MainViewModel instance, LocalConfig localConfig) {
    instance.localConfig = localConfig;
  }

  /**
   * Like every setter here, it is static and can be called directly with a controller and no
   * provider.
   */
  public static void injectRateDialogController(MainViewModel instance, RateDialogController rateDialogController) {
    instance.rateDialogController = rateDialogController;
  }

  public static void injectBirthdayReminderController(MainViewModel instance, BirthdayReminderController birthdayReminderController) {
    instance.birthdayReminderController = birthdayReminderController;
  }
}
