/*
 * Assembles the application's object graph and hands its parts to activities, fragments, broadcast
 * receivers and view models. A builder takes the ThisApp instance, creates one instance of each
 * module and passes them to AppComponentImpl. Its initialize method wires one provider per
 * dependency, most of them memoized, so the whole app shares one object per type. inject(ThisApp)
 * gives the application a dispatching injector that maps each registered Android class to a
 * factory, and that factory opens a small subcomponent per object to fill its fields from the
 * shared providers. viewModelComponent() returns a separate injector through which view models
 * receive the same shared objects.
 */
package cards.davno.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import cards.davno.app.ThisApp;
import cards.davno.app.ThisApp_MembersInjector;
import cards.davno.controller.AdsController;
import cards.davno.controller.BirthdayReminderController;
import cards.davno.controller.GDPRController;
import cards.davno.controller.PremiumController;
import cards.davno.controller.RateDialogController;
import cards.davno.data.Analytics;
import cards.davno.data.InAppBilling;
import cards.davno.data.api.ServerApi;
import cards.davno.data.repository.ConfigRepository;
import cards.davno.data.repository.MainRepository;
import cards.davno.data.repository.OtherAppsRepository;
import cards.davno.data.repository.PostcardRepository;
import cards.davno.di.module.AdsModule;
import cards.davno.di.module.AdsModule_ProvideAdsControllerFactory;
import cards.davno.di.module.AdsModule_ProvideAdsDisplayerFactory;
import cards.davno.di.module.AdsModule_ProvideGDPRControllerFactory;
import cards.davno.di.module.AdsModule_ProvidePremiumControllerFactory;
import cards.davno.di.module.AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver;
import cards.davno.di.module.AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver;
import cards.davno.di.module.AppCommonInjectionModule_ContributeDeviceBootReceiver;
import cards.davno.di.module.AppCommonInjectionModule_ContributeGDPRAgreementFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeGDPRResultFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeMainActivity;
import cards.davno.di.module.AppCommonInjectionModule_ContributeMessageFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeOtherAppsFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributePostcardListFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributePostcardPageFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeShopFragment;
import cards.davno.di.module.AppCommonInjectionModule_ContributeSinglePostcardFragment;
import cards.davno.di.module.AppModule;
import cards.davno.di.module.AppModule_ProvideAnalyticsFactory;
import cards.davno.di.module.AppModule_ProvideContextFactory;
import cards.davno.di.module.AppModule_ProvideInAppBillingFactory;
import cards.davno.di.module.AppModule_ProvideLocalConfigFactory;
import cards.davno.di.module.AppModule_ProvideSharedPreferencesFactory;
import cards.davno.di.module.AppModule_ProvideUserTextKeeperFactory;
import cards.davno.di.module.AppModule_ProvideViewModelComponentFactory;
import cards.davno.di.module.AppModule_ProvideVisualConfigFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideGDPRResultViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideMainViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideMessageViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideOtherAppsViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvidePostcardListViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideShopViewModelFactory;
import cards.davno.di.module.CommonViewModelModule_ProvideSinglePostcardViewModelFactory;
import cards.davno.di.module.RateAppModule;
import cards.davno.di.module.RateAppModule_ProvideRateDialogControllerFactory;
import cards.davno.di.module.ReminderModule;
import cards.davno.di.module.ReminderModule_ProvideReminderControllerFactory;
import cards.davno.di.module.RepositoryModule;
import cards.davno.di.module.RepositoryModule_ProvideConfigRepositoryFactory;
import cards.davno.di.module.RepositoryModule_ProvideMainRepositoryFactory;
import cards.davno.di.module.RepositoryModule_ProvideOtherAppsRepositoryFactory;
import cards.davno.di.module.RepositoryModule_ProvidePostcardRepositoryFactory;
import cards.davno.di.module.RetrofitModule;
import cards.davno.di.module.RetrofitModule_ProvideClientBuilderFactory;
import cards.davno.di.module.RetrofitModule_ProvideServerApiFactory;
import cards.davno.di.module.TextOverlayModule;
import cards.davno.di.module.TextOverlayModule_ProvideTextOverlayMakerFactory;
import cards.davno.di.module.ViewModelModule;
import cards.davno.domain.contract.LocalConfig;
import cards.davno.domain.gif_maker.TextOverlayMaker;
import cards.davno.domain.model.UserTextKeeper;
import cards.davno.domain.model.VisualConfig;
import cards.davno.service.BirthdayReminderActionReceiver;
import cards.davno.service.BirthdayReminderActionReceiver_MembersInjector;
import cards.davno.service.BirthdayReminderBroadcastReceiver;
import cards.davno.service.BirthdayReminderBroadcastReceiver_MembersInjector;
import cards.davno.service.DeviceBootReciever;
import cards.davno.service.DeviceBootReciever_MembersInjector;
import cards.davno.ui.ads.AdsDisplayManager;
import cards.davno.ui.gdpr.fragment.GDPRAgreementFragment;
import cards.davno.ui.gdpr.fragment.GDPRAgreementFragment_MembersInjector;
import cards.davno.ui.gdpr.fragment.GDPRResultFragment;
import cards.davno.ui.gdpr.fragment.GDPRResultFragment_MembersInjector;
import cards.davno.ui.gdpr.fragment.GDPRResultViewModel;
import cards.davno.ui.gdpr.fragment.GDPRResultViewModel_MembersInjector;
import cards.davno.ui.main.MainActivity;
import cards.davno.ui.main.MainActivity_MembersInjector;
import cards.davno.ui.main.MainViewModel;
import cards.davno.ui.main.MainViewModel_MembersInjector;
import cards.davno.ui.message.MessageFragment;
import cards.davno.ui.message.MessageFragment_MembersInjector;
import cards.davno.ui.message.MessageViewModel;
import cards.davno.ui.message.MessageViewModel_MembersInjector;
import cards.davno.ui.other_apps.OtherAppsFragment;
import cards.davno.ui.other_apps.OtherAppsFragment_MembersInjector;
import cards.davno.ui.other_apps.OtherAppsViewModel;
import cards.davno.ui.other_apps.OtherAppsViewModel_MembersInjector;
import cards.davno.ui.postcard_list.PostcardListFragment;
import cards.davno.ui.postcard_list.PostcardListFragment_MembersInjector;
import cards.davno.ui.postcard_list.PostcardListViewModel;
import cards.davno.ui.postcard_list.PostcardListViewModel_MembersInjector;
import cards.davno.ui.shop.ShopFragment;
import cards.davno.ui.shop.ShopFragment_MembersInjector;
import cards.davno.ui.shop.ShopViewModel;
import cards.davno.ui.shop.ShopViewModel_MembersInjector;
import cards.davno.ui.single_postcard.SinglePostcardFragment;
import cards.davno.ui.single_postcard.SinglePostcardFragment_MembersInjector;
import cards.davno.ui.single_postcard.SinglePostcardViewModel;
import cards.davno.ui.single_postcard.SinglePostcardViewModel_MembersInjector;
import cards.davno.ui.single_postcard.adapter.PostcardPageFragment;
import cards.davno.ui.single_postcard.adapter.PostcardPageFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds no state of its own. Every piece of the graph lives in the nested classes, which are
 * reached only through builder().
 */
public final class DaggerAppComponent {

  /**
   * Private so the type cannot be instantiated; callers always start from builder().
   */
  private DaggerAppComponent() {}

  /**
   * Returns a new Builder on each call. Each builder's build() yields an independent graph, so two
   * components built this way never share their memoized objects.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, the application, before the graph can be created.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called, and build() refuses to run while it is null.
     */
    private ThisApp application;

    @Override
    public Builder application(ThisApp application) {
      // Preconditions.checkNotNull throws NullPointerException at once on a null argument, so a
      // bad value fails here rather than later inside build().
      this.application = Preconditions.checkNotNull(application);
      // Returning this lets the caller chain build() directly after setting the application.
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming ThisApp when application(...) was never called, so the
      // graph is never built without its root object.
      Preconditions.checkBuilderRequirement(application, ThisApp.class);
      // Every module is created here with its no-argument constructor, so none can be supplied
      // from outside. The application, passed last, is the only externally given instance in the
      // graph.
      return new AppComponentImpl(new AppModule(),
          new RetrofitModule(),
          new RepositoryModule(),
          new AdsModule(),
          new TextOverlayModule(),
          new ViewModelModule(),
          new RateAppModule(),
          new ReminderModule(),
          application);
    }
  }

  /**
   * Root component. It owns all app-wide providers, and every subcomponent and the view model
   * injector read its fields directly through the reference they hold.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Alias of this for the anonymous Provider classes in initialize, because inside them this
     * refers to the Provider itself rather than to the component.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the application handed to the builder. It feeds the context and view model injection
     * providers.
     */
    private Provider<ThisApp> applicationProvider;

    /**
     * The twelve fields from here down to the birthday action receiver each return a factory that
     * opens a subcomponent for a single instance of one Android class. All twelve are collected
     * into the class-keyed map built by mapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
     */
    private Provider<AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.Factory> postcardListFragmentSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.Factory> otherAppsFragmentSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.Factory> messageFragmentSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory> shopFragmentSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.Factory> singlePostcardFragmentSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.Factory> gDPRAgreementFragmentSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.Factory> gDPRResultFragmentSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.Factory> postcardPageFragmentSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.Factory> deviceBootRecieverSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.Factory> birthdayReminderBroadcastReceiverSubcomponentFactoryProvider;

    private Provider<AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.Factory> birthdayReminderActionReceiverSubcomponentFactoryProvider;

    /**
     * Memoized. It is built from the OkHttp client builder provider on the first get and then
     * reused by the main repository, which is its only consumer here.
     */
    private Provider<ServerApi> provideServerApiProvider;

    /**
     * Not memoized: the module method runs on each get. The only consumer wired here is the server
     * API provider, which itself resolves only once.
     */
    private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

    /**
     * Shared preferences derived from the context. They are read by the main repository, the
     * premium, GDPR and reminder controllers, the boot receiver and MainViewModel.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Produced by AppModule from the application provider alone, with no activity or fragment
     * involved. Preferences, analytics, billing, the text overlay maker and three view models
     * capture it.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Created by AppModule with no dependencies, so it can be resolved before anything else that
     * needs it.
     */
    private Provider<LocalConfig> provideLocalConfigProvider;

    /**
     * Central repository. The config, postcard and other-apps repositories and the GDPR controller
     * are all built from it, and visualConfig() reads it on every call.
     */
    private Provider<MainRepository> provideMainRepositoryProvider;

    private Provider<ConfigRepository> provideConfigRepositoryProvider;

    private Provider<AdsController> provideAdsControllerProvider;

    private Provider<AdsDisplayManager> provideAdsDisplayerProvider;

    /**
     * Memoized ViewModelInjection obtained through AppModule from the application; it is not the
     * object returned by viewModelComponent(). Every view model factory call in the subcomponents
     * receives this one instance.
     */
    private Provider<ViewModelInjection> provideViewModelComponentProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<InAppBilling> provideInAppBillingProvider;

    /**
     * Premium controller built from billing, local config and preferences. It is shared by
     * MainViewModel, the list, single postcard and shop view models, and the shop fragment.
     */
    private Provider<PremiumController> providePremiumControllerProvider;

    /**
     * Memoized, so the page fragment and SinglePostcardViewModel end up holding the same keeper
     * object.
     */
    private Provider<UserTextKeeper> provideUserTextKeeperProvider;

    private Provider<GDPRController> provideGDPRControllerProvider;

    private Provider<RateDialogController> provideRateDialogControllerProvider;

    /**
     * Built from shared preferences only, and handed to MainViewModel and SinglePostcardViewModel.
     */
    private Provider<BirthdayReminderController> provideReminderControllerProvider;

    private Provider<PostcardRepository> providePostcardRepositoryProvider;

    private Provider<OtherAppsRepository> provideOtherAppsRepositoryProvider;

    /**
     * Built from the context alone. Only SinglePostcardViewModel receives it.
     */
    private Provider<TextOverlayMaker> provideTextOverlayMakerProvider;

    /**
     * Kept as a field, unlike most modules, because the subcomponents pass it to the view model
     * factory methods long after initialize has returned.
     */
    private final ViewModelModule viewModelModule;

    /**
     * Kept for visualConfig(), which calls into AppModule again on every injection that needs a
     * VisualConfig.
     */
    private final AppModule appModule;

    private AppComponentImpl(AppModule appModuleParam,
        RetrofitModule retrofitModuleParam, RepositoryModule repositoryModuleParam,
        AdsModule adsModuleParam, TextOverlayModule textOverlayModuleParam,
        ViewModelModule viewModelModuleParam, RateAppModule rateAppModuleParam,
        ReminderModule reminderModuleParam, ThisApp applicationParam) {
      this.viewModelModule = viewModelModuleParam;
      this.appModule = appModuleParam;
      // Runs after both module fields are set. initialize itself reads only its parameters, so the
      // remaining modules stay alive only inside the factories it creates.
      initialize(appModuleParam, retrofitModuleParam, repositoryModuleParam, adsModuleParam, textOverlayModuleParam, viewModelModuleParam, rateAppModuleParam, reminderModuleParam, applicationParam);

    }

    /**
     * Builds the class-to-factory map that lets one injector serve every registered Android type.
     * Worked case: when a MessageFragment is injected, the map yields
     * messageFragmentSubcomponentFactoryProvider, whose get returns a new
     * MessageFragmentSubcomponentFactory, and that factory opens a
     * MessageFragmentSubcomponentImpl. A class missing from this map cannot be injected through
     * the dispatcher at all.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The capacity of 12 matches the twelve entries. The raw Provider casts are needed because a
      // provider of one specific subcomponent factory type is not assignable to
      // Provider<AndroidInjector.Factory<?>> under Java generics. Lookup is by the object's exact
      // class, so a subclass of a listed type needs its own entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(PostcardListFragment.class, (Provider) postcardListFragmentSubcomponentFactoryProvider).put(OtherAppsFragment.class, (Provider) otherAppsFragmentSubcomponentFactoryProvider).put(MessageFragment.class, (Provider) messageFragmentSubcomponentFactoryProvider).put(ShopFragment.class, (Provider) shopFragmentSubcomponentFactoryProvider).put(SinglePostcardFragment.class, (Provider) singlePostcardFragmentSubcomponentFactoryProvider).put(GDPRAgreementFragment.class, (Provider) gDPRAgreementFragmentSubcomponentFactoryProvider).put(GDPRResultFragment.class, (Provider) gDPRResultFragmentSubcomponentFactoryProvider).put(PostcardPageFragment.class, (Provider) postcardPageFragmentSubcomponentFactoryProvider).put(DeviceBootReciever.class, (Provider) deviceBootRecieverSubcomponentFactoryProvider).put(BirthdayReminderBroadcastReceiver.class, (Provider) birthdayReminderBroadcastReceiverSubcomponentFactoryProvider).put(BirthdayReminderActionReceiver.class, (Provider) birthdayReminderActionReceiverSubcomponentFactoryProvider).build();
    }

    /**
     * Creates a new map and a new dispatcher on every call. The second map, for entries keyed by
     * class name, is empty, so only the class-keyed entries above exist. Injecting an object whose
     * class has no entry makes the dispatcher throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Not memoized: AppModule runs once per injected fragment, always against the same memoized
     * main repository. If nothing has needed that repository yet, this call creates it along with
     * its server API, preferences, context and local config.
     */
    private VisualConfig visualConfig() {
      return AppModule_ProvideVisualConfigFactory.provideVisualConfig(appModule, provideMainRepositoryProvider.get());
    }

    /**
     * Wires every provider, and the order here is the rule to keep when editing. Each create(...)
     * call captures field values as they are at that moment, so a provider must be assigned before
     * any line that passes it on. For example, if the server API line ran before the client
     * builder line, its factory would hold null and fail on its first get. Only wrappers are made
     * here; real objects appear lazily on the first get.
     */
    private void initialize(final AppModule appModuleParam,
        final RetrofitModule retrofitModuleParam, final RepositoryModule repositoryModuleParam,
        final AdsModule adsModuleParam, final TextOverlayModule textOverlayModuleParam,
        final ViewModelModule viewModelModuleParam, final RateAppModule rateAppModuleParam,
        final ReminderModule reminderModuleParam, final ThisApp applicationParam) {
      // The twelve subcomponent factory providers come first because they need nothing but
      // appComponentImpl. Each get returns a new factory holding only the root reference, and that
      // factory opens a new subcomponent for every instance it is asked about.
      this.mainActivitySubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Factory get(
            ) {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Same pattern for the postcard list fragment. Every list fragment instance gets its own
      // subcomponent and therefore its own view model factory call.
      this.postcardListFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.Factory get(
            ) {
          return new PostcardListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.otherAppsFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.Factory get(
            ) {
          return new OtherAppsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.messageFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.Factory get(
            ) {
          return new MessageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.shopFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory get(
            ) {
          return new ShopFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Single postcard fragments are handled the same way. They gain the widest fragment
      // injection: analytics, view model, VisualConfig and ads displayer.
      this.singlePostcardFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.Factory get(
            ) {
          return new SinglePostcardFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.gDPRAgreementFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.Factory get(
            ) {
          return new GDPRAgreementFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.gDPRResultFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.Factory get(
            ) {
          return new GDPRResultFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The page fragment factory is registered separately from the single postcard fragment, so
      // page fragments are injected on their own rather than through their parent.
      this.postcardPageFragmentSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.Factory get(
            ) {
          return new PostcardPageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Broadcast receivers sit in the same map as activities and fragments, so the dispatcher
      // serves them through the same lookup path.
      this.deviceBootRecieverSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.Factory get(
            ) {
          return new DeviceBootRecieverSubcomponentFactory(appComponentImpl);
        }
      };
      this.birthdayReminderBroadcastReceiverSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.Factory get(
            ) {
          return new BirthdayReminderBroadcastReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      this.birthdayReminderActionReceiverSubcomponentFactoryProvider = new Provider<AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.Factory>() {
        @Override
        public AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.Factory get(
            ) {
          return new BirthdayReminderActionReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // Plain provider, as noted on its field. It must precede the server API line, which captures
      // it.
      this.provideClientBuilderProvider = RetrofitModule_ProvideClientBuilderFactory.create(retrofitModuleParam);
      // DoubleCheck.provider wraps a factory so that the first get runs it under a lock and caches
      // the result. Every later get returns that same object, from any thread.
      this.provideServerApiProvider = DoubleCheck.provider(RetrofitModule_ProvideServerApiFactory.create(retrofitModuleParam, provideClientBuilderProvider));
      // InstanceFactory returns the given object on each get; no memoizing is needed because the
      // instance already exists.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Must be wired before preferences, analytics, billing and the text overlay maker, which all
      // capture this provider.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, provideContextProvider));
      // Needs no other provider. Its only ordering rule is to come before the main repository, ads
      // displayer, billing, premium and rate dialog lines that take it.
      this.provideLocalConfigProvider = DoubleCheck.provider(AppModule_ProvideLocalConfigFactory.create(appModuleParam));
      // All four dependencies are already assigned above. The first get resolves server API,
      // preferences, context and local config, creating any that are still missing.
      this.provideMainRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMainRepositoryFactory.create(repositoryModuleParam, provideServerApiProvider, provideSharedPreferencesProvider, provideContextProvider, provideLocalConfigProvider));
      // Built from the main repository only. It feeds the ads displayer and MessageViewModel.
      this.provideConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideConfigRepositoryFactory.create(repositoryModuleParam, provideMainRepositoryProvider));
      // AdsModule needs nothing else to make the ads controller, so this line only has to precede
      // the ads displayer.
      this.provideAdsControllerProvider = DoubleCheck.provider(AdsModule_ProvideAdsControllerFactory.create(adsModuleParam));
      // Shows how lazy creation works. Unless something asked earlier, the first MainActivity
      // injection calls this provider, which needs the config repository and, through it, the main
      // repository, server API, client builder, preferences and context. That whole chain is then
      // built at that moment instead of at startup.
      this.provideAdsDisplayerProvider = DoubleCheck.provider(AdsModule_ProvideAdsDisplayerFactory.create(adsModuleParam, provideConfigRepositoryProvider, provideLocalConfigProvider, provideAdsControllerProvider));
      // Depends on the application provider directly rather than on the context provider.
      this.provideViewModelComponentProvider = DoubleCheck.provider(AppModule_ProvideViewModelComponentFactory.create(appModuleParam, applicationProvider));
      this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModuleParam, provideContextProvider));
      // Billing is built from the context and local config. It is not injected anywhere here
      // except into the premium controller.
      this.provideInAppBillingProvider = DoubleCheck.provider(AppModule_ProvideInAppBillingFactory.create(appModuleParam, provideContextProvider, provideLocalConfigProvider));
      // Must follow the billing line, because it captures provideInAppBillingProvider.
      this.providePremiumControllerProvider = DoubleCheck.provider(AdsModule_ProvidePremiumControllerFactory.create(adsModuleParam, provideInAppBillingProvider, provideLocalConfigProvider, provideSharedPreferencesProvider));
      // Has no dependencies, and one memoized keeper serves the whole app.
      this.provideUserTextKeeperProvider = DoubleCheck.provider(AppModule_ProvideUserTextKeeperFactory.create(appModuleParam));
      // GDPR controller built from the main repository and preferences. It is shared by
      // MainViewModel, PostcardListViewModel and GDPRResultViewModel.
      this.provideGDPRControllerProvider = DoubleCheck.provider(AdsModule_ProvideGDPRControllerFactory.create(adsModuleParam, provideMainRepositoryProvider, provideSharedPreferencesProvider));
      // Needs only local config. It reaches the main, single postcard and message view models.
      this.provideRateDialogControllerProvider = DoubleCheck.provider(RateAppModule_ProvideRateDialogControllerFactory.create(rateAppModuleParam, provideLocalConfigProvider));
      this.provideReminderControllerProvider = DoubleCheck.provider(ReminderModule_ProvideReminderControllerFactory.create(reminderModuleParam, provideSharedPreferencesProvider));
      // The postcard and other-apps repositories both read through the main repository, so they
      // share its single instance.
      this.providePostcardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostcardRepositoryFactory.create(repositoryModuleParam, provideMainRepositoryProvider));
      this.provideOtherAppsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOtherAppsRepositoryFactory.create(repositoryModuleParam, provideMainRepositoryProvider));
      // Last line, since the text overlay maker depends only on the context, which was wired
      // earlier.
      this.provideTextOverlayMakerProvider = DoubleCheck.provider(TextOverlayModule_ProvideTextOverlayMakerFactory.create(textOverlayModuleParam, provideContextProvider));
    }

    /**
     * Gives the application its dispatching injector. No other provider is touched, so this call
     * creates nothing app-wide.
     */
    @Override
    public void inject(ThisApp app) {
      injectThisApp(app);
    }

    @Override
    public ViewModelInjection viewModelComponent() {
      // Returns a new injector object on every call. All of them read this component's memoized
      // providers, so view models injected through any of them share the same dependencies.
      return new ViewModelInjectionImpl(appComponentImpl);
    }

    private ThisApp injectThisApp(ThisApp instance) {
      // The dispatcher is built here, when the application itself is injected, and stays with the
      // app. Activities, fragments and receivers reach their factories through it later.
      ThisApp_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Factory the dispatcher uses for MainActivity. It keeps only the root component, so each
   * subcomponent it creates can read the shared providers. The eleven factories that follow have
   * the same shape for their own types.
   */
  private static final class MainActivitySubcomponentFactory implements AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity instance) {
      // Rejects a null activity with NullPointerException before any subcomponent is made for it.
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PostcardListFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PostcardListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent create(
        PostcardListFragment instance) {
      // Same null check as the other factories, followed by a subcomponent tied to this one
      // fragment.
      Preconditions.checkNotNull(instance);
      return new PostcardListFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class OtherAppsFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OtherAppsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent create(
        OtherAppsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OtherAppsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class MessageFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent create(
        MessageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MessageFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class ShopFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShopFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent create(
        ShopFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ShopFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class SinglePostcardFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SinglePostcardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent create(
        SinglePostcardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SinglePostcardFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class GDPRAgreementFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GDPRAgreementFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent create(
        GDPRAgreementFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GDPRAgreementFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class GDPRResultFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GDPRResultFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent create(
        GDPRResultFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GDPRResultFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PostcardPageFragmentSubcomponentFactory implements AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PostcardPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent create(
        PostcardPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PostcardPageFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Same pattern for the boot receiver. Its subcomponent ends up needing only shared preferences.
   */
  private static final class DeviceBootRecieverSubcomponentFactory implements AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeviceBootRecieverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent create(
        DeviceBootReciever instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceBootRecieverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class BirthdayReminderBroadcastReceiverSubcomponentFactory implements AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BirthdayReminderBroadcastReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent create(
        BirthdayReminderBroadcastReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new BirthdayReminderBroadcastReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class BirthdayReminderActionReceiverSubcomponentFactory implements AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BirthdayReminderActionReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent create(
        BirthdayReminderActionReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new BirthdayReminderActionReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Per-activity subcomponent. It lives for one MainActivity injection and keeps the activity so
   * the view model can be created for it.
   */
  private static final class MainActivitySubcomponentImpl implements AppCommonInjectionModule_ContributeMainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivity activity;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity activityParam) {
      this.appComponentImpl = appComponentImpl;
      // Stored because mainViewModel() needs it after construction; the dispatcher passes the same
      // object to create and then to inject.
      this.activity = activityParam;

    }

    /**
     * Not cached. Each call asks ViewModelModule again, passing this activity and the shared
     * ViewModelInjection.
     */
    private MainViewModel mainViewModel() {
      return CommonViewModelModule_ProvideMainViewModelFactory.provideMainViewModel(appComponentImpl.viewModelModule, activity, appComponentImpl.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Ads displayer is set before the view model. The first get here may build the config and
      // main repositories as a side effect.
      MainActivity_MembersInjector.injectAdsDisplayer(instance, appComponentImpl.provideAdsDisplayerProvider.get());
      MainActivity_MembersInjector.injectViewModel(instance, mainViewModel());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for the postcard list. Like the activity one, it keeps the fragment
   * so its view model can be created for it.
   */
  private static final class PostcardListFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributePostcardListFragment.PostcardListFragmentSubcomponent {
    private final PostcardListFragmentSubcomponentImpl postcardListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PostcardListFragment fragment;

    private PostcardListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PostcardListFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.fragment = fragmentParam;

    }

    /**
     * Asks ViewModelModule anew with this fragment and the shared ViewModelInjection each time it
     * is called.
     */
    private PostcardListViewModel postcardListViewModel() {
      return CommonViewModelModule_ProvidePostcardListViewModelFactory.providePostcardListViewModel(appComponentImpl.viewModelModule, fragment, appComponentImpl.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(PostcardListFragment fragment) {
      injectPostcardListFragment(fragment);
    }

    /**
     * Sets four fields. Analytics and ads displayer come from memoized providers, while the view
     * model and the VisualConfig are produced for this fragment alone.
     */
    private PostcardListFragment injectPostcardListFragment(PostcardListFragment instance) {
      PostcardListFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      PostcardListFragment_MembersInjector.injectAdsDisplayer(instance, appComponentImpl.provideAdsDisplayerProvider.get());
      PostcardListFragment_MembersInjector.injectViewModel(instance, postcardListViewModel());
      PostcardListFragment_MembersInjector.injectVisualConfig(instance, appComponentImpl.visualConfig());
      return instance;
    }
  }

  /**
   * The other-apps fragment subcomponent injects only a view model and a new VisualConfig. No
   * analytics, ads or premium objects reach this fragment.
   */
  private static final class OtherAppsFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeOtherAppsFragment.OtherAppsFragmentSubcomponent {
    private final OtherAppsFragmentSubcomponentImpl otherAppsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final OtherAppsFragment fragment;

    private OtherAppsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OtherAppsFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.fragment = fragmentParam;

    }

    private OtherAppsViewModel otherAppsViewModel() {
      return CommonViewModelModule_ProvideOtherAppsViewModelFactory.provideOtherAppsViewModel(appComponentImpl.viewModelModule, fragment, appComponentImpl.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(OtherAppsFragment fragment) {
      injectOtherAppsFragment(fragment);
    }

    /**
     * Both values are produced at this injection; neither comes from a memoized provider of the
     * root.
     */
    private OtherAppsFragment injectOtherAppsFragment(OtherAppsFragment instance) {
      OtherAppsFragment_MembersInjector.injectViewModel(instance, otherAppsViewModel());
      OtherAppsFragment_MembersInjector.injectVisualConfig(instance, appComponentImpl.visualConfig());
      return instance;
    }
  }

  /**
   * Message fragment subcomponent. It keeps the fragment for the view model and hands over the
   * shared ads displayer.
   */
  private static final class MessageFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeMessageFragment.MessageFragmentSubcomponent {
    private final MessageFragmentSubcomponentImpl messageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MessageFragment fragment;

    private MessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MessageFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.fragment = fragmentParam;

    }

    private MessageViewModel messageViewModel() {
      return CommonViewModelModule_ProvideMessageViewModelFactory.provideMessageViewModel(appComponentImpl.viewModelModule, fragment, appComponentImpl.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(MessageFragment fragment) {
      injectMessageFragment(fragment);
    }

    /**
     * Sets the view model, then the ads displayer. Neither depends on the other, so swapping them
     * only changes which provider chain is resolved first.
     */
    private MessageFragment injectMessageFragment(MessageFragment instance) {
      MessageFragment_MembersInjector.injectViewModel(instance, messageViewModel());
      MessageFragment_MembersInjector.injectAdsDisplayer(instance, appComponentImpl.provideAdsDisplayerProvider.get());
      return instance;
    }
  }

  /**
   * Shop fragment subcomponent. It keeps the fragment for its view model and also passes the
   * premium controller directly.
   */
  private static final class ShopFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent {
    private final ShopFragmentSubcomponentImpl shopFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ShopFragment fragment;

    private ShopFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ShopFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.fragment = fragmentParam;

    }

    private ShopViewModel shopViewModel() {
      return CommonViewModelModule_ProvideShopViewModelFactory.provideShopViewModel(appComponentImpl.viewModelModule, fragment, appComponentImpl.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(ShopFragment fragment) {
      injectShopFragment(fragment);
    }

    private ShopFragment injectShopFragment(ShopFragment instance) {
      ShopFragment_MembersInjector.injectViewModel(instance, shopViewModel());
      // Same memoized premium controller that injectShopViewModel hands to ShopViewModel, so the
      // fragment and its view model hold one object.
      ShopFragment_MembersInjector.injectPremiumController(instance, appComponentImpl.providePremiumControllerProvider.get());
      ShopFragment_MembersInjector.injectVisualConfig(instance, appComponentImpl.visualConfig());
      return instance;
    }
  }

  /**
   * Single postcard fragment subcomponent. It keeps the fragment for its view model.
   */
  private static final class SinglePostcardFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeSinglePostcardFragment.SinglePostcardFragmentSubcomponent {
    private final SinglePostcardFragmentSubcomponentImpl singlePostcardFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SinglePostcardFragment fragment;

    private SinglePostcardFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SinglePostcardFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.fragment = fragmentParam;

    }

    private SinglePostcardViewModel singlePostcardViewModel() {
      return CommonViewModelModule_ProvideSinglePostcardViewModelFactory.provideSinglePostcardViewModel(appComponentImpl.viewModelModule, fragment, appComponentImpl.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(SinglePostcardFragment fragment) {
      injectSinglePostcardFragment(fragment);
    }

    /**
     * Analytics and ads displayer come from memoized providers. The view model and the
     * VisualConfig are produced anew for this fragment.
     */
    private SinglePostcardFragment injectSinglePostcardFragment(SinglePostcardFragment instance) {
      SinglePostcardFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      SinglePostcardFragment_MembersInjector.injectViewModel(instance, singlePostcardViewModel());
      SinglePostcardFragment_MembersInjector.injectVisualConfig(instance, appComponentImpl.visualConfig());
      SinglePostcardFragment_MembersInjector.injectAdsDisplayer(instance, appComponentImpl.provideAdsDisplayerProvider.get());
      return instance;
    }
  }

  /**
   * GDPR agreement subcomponent. The constructor drops the fragment argument because this
   * injection only needs a VisualConfig, which does not depend on the fragment.
   */
  private static final class GDPRAgreementFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeGDPRAgreementFragment.GDPRAgreementFragmentSubcomponent {
    private final GDPRAgreementFragmentSubcomponentImpl gDPRAgreementFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GDPRAgreementFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GDPRAgreementFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GDPRAgreementFragment fragment) {
      injectGDPRAgreementFragment(fragment);
    }

    private GDPRAgreementFragment injectGDPRAgreementFragment(GDPRAgreementFragment instance) {
      GDPRAgreementFragment_MembersInjector.injectVisualConfig(instance, appComponentImpl.visualConfig());
      return instance;
    }
  }

  /**
   * GDPR result subcomponent. It keeps the fragment, since its view model is created for that
   * fragment.
   */
  private static final class GDPRResultFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributeGDPRResultFragment.GDPRResultFragmentSubcomponent {
    private final GDPRResultFragmentSubcomponentImpl gDPRResultFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final GDPRResultFragment fragment;

    private GDPRResultFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GDPRResultFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.fragment = fragmentParam;

    }

    private GDPRResultViewModel gDPRResultViewModel() {
      return CommonViewModelModule_ProvideGDPRResultViewModelFactory.provideGDPRResultViewModel(appComponentImpl.viewModelModule, fragment, appComponentImpl.provideViewModelComponentProvider.get());
    }

    @Override
    public void inject(GDPRResultFragment fragment) {
      injectGDPRResultFragment(fragment);
    }

    /**
     * The view model comes first, then a VisualConfig built by visualConfig() for this fragment.
     */
    private GDPRResultFragment injectGDPRResultFragment(GDPRResultFragment instance) {
      GDPRResultFragment_MembersInjector.injectViewModel(instance, gDPRResultViewModel());
      GDPRResultFragment_MembersInjector.injectVisualConfig(instance, appComponentImpl.visualConfig());
      return instance;
    }
  }

  /**
   * Page fragment subcomponent. It also ignores the fragment and only hands over the app-wide
   * UserTextKeeper, the same object SinglePostcardViewModel receives.
   */
  private static final class PostcardPageFragmentSubcomponentImpl implements AppCommonInjectionModule_ContributePostcardPageFragment.PostcardPageFragmentSubcomponent {
    private final PostcardPageFragmentSubcomponentImpl postcardPageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PostcardPageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PostcardPageFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PostcardPageFragment fragment) {
      injectPostcardPageFragment(fragment);
    }

    private PostcardPageFragment injectPostcardPageFragment(PostcardPageFragment instance) {
      PostcardPageFragment_MembersInjector.injectUserTextKeeper(instance, appComponentImpl.provideUserTextKeeperProvider.get());
      return instance;
    }
  }

  /**
   * Receivers get no view model. This one is given shared preferences only.
   */
  private static final class DeviceBootRecieverSubcomponentImpl implements AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent {
    private final DeviceBootRecieverSubcomponentImpl deviceBootRecieverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DeviceBootRecieverSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeviceBootReciever deviceBootRecieverParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DeviceBootReciever deviceBootReciever) {
      injectDeviceBootReciever(deviceBootReciever);
    }

    private DeviceBootReciever injectDeviceBootReciever(DeviceBootReciever instance) {
      DeviceBootReciever_MembersInjector.injectSharedPreferences(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Birthday broadcast receiver subcomponent. It supplies only the shared analytics object.
   */
  private static final class BirthdayReminderBroadcastReceiverSubcomponentImpl implements AppCommonInjectionModule_ContributeBirthdayReminderBroadcastReceiver.BirthdayReminderBroadcastReceiverSubcomponent {
    private final BirthdayReminderBroadcastReceiverSubcomponentImpl birthdayReminderBroadcastReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BirthdayReminderBroadcastReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        BirthdayReminderBroadcastReceiver birthdayReminderBroadcastReceiverParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(BirthdayReminderBroadcastReceiver birthdayReminderBroadcastReceiver) {
      injectBirthdayReminderBroadcastReceiver(birthdayReminderBroadcastReceiver);
    }

    private BirthdayReminderBroadcastReceiver injectBirthdayReminderBroadcastReceiver(
        BirthdayReminderBroadcastReceiver instance) {
      BirthdayReminderBroadcastReceiver_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Birthday action receiver subcomponent. It mirrors the broadcast one and also supplies only
   * analytics, through its own entry in the dispatcher map.
   */
  private static final class BirthdayReminderActionReceiverSubcomponentImpl implements AppCommonInjectionModule_ContributeBirthdayReminderActionReceiver.BirthdayReminderActionReceiverSubcomponent {
    private final BirthdayReminderActionReceiverSubcomponentImpl birthdayReminderActionReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BirthdayReminderActionReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        BirthdayReminderActionReceiver birthdayReminderActionReceiverParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(BirthdayReminderActionReceiver birthdayReminderActionReceiver) {
      injectBirthdayReminderActionReceiver(birthdayReminderActionReceiver);
    }

    private BirthdayReminderActionReceiver injectBirthdayReminderActionReceiver(
        BirthdayReminderActionReceiver instance) {
      BirthdayReminderActionReceiver_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Field injector for view models, which have no entry in the dispatcher map. Each inject
   * overload is chosen by the argument's static type at compile time, and every value comes from
   * the root component's memoized providers.
   */
  private static final class ViewModelInjectionImpl implements ViewModelInjection {
    private final ViewModelInjectionImpl viewModelInjectionImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ViewModelInjectionImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Seven overloads follow, one per view model type. Each forwards to a private method that sets
     * that type's fields.
     */
    @Override
    public void inject(MainViewModel viewModel) {
      injectMainViewModel(viewModel);
    }

    @Override
    public void inject(PostcardListViewModel viewModel) {
      injectPostcardListViewModel(viewModel);
    }

    @Override
    public void inject(OtherAppsViewModel viewModel) {
      injectOtherAppsViewModel(viewModel);
    }

    @Override
    public void inject(SinglePostcardViewModel viewModel) {
      injectSinglePostcardViewModel(viewModel);
    }

    @Override
    public void inject(ShopViewModel viewModel) {
      injectShopViewModel(viewModel);
    }

    @Override
    public void inject(MessageViewModel viewModel) {
      injectMessageViewModel(viewModel);
    }

    @Override
    public void inject(GDPRResultViewModel viewModel) {
      injectGDPRResultViewModel(viewModel);
    }

    /**
     * MainViewModel receives the widest set, ten shared objects including both the ads and premium
     * controllers. A get on a provider not used before builds that object and its dependencies at
     * this point.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      MainViewModel_MembersInjector.injectMainRepository(instance, appComponentImpl.provideMainRepositoryProvider.get());
      MainViewModel_MembersInjector.injectContext(instance, appComponentImpl.provideContextProvider.get());
      MainViewModel_MembersInjector.injectAdsController(instance, appComponentImpl.provideAdsControllerProvider.get());
      MainViewModel_MembersInjector.injectGdprController(instance, appComponentImpl.provideGDPRControllerProvider.get());
      MainViewModel_MembersInjector.injectPremiumController(instance, appComponentImpl.providePremiumControllerProvider.get());
      MainViewModel_MembersInjector.injectSharedPreferences(instance, appComponentImpl.provideSharedPreferencesProvider.get());
      MainViewModel_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      MainViewModel_MembersInjector.injectLocalConfig(instance, appComponentImpl.provideLocalConfigProvider.get());
      MainViewModel_MembersInjector.injectRateDialogController(instance, appComponentImpl.provideRateDialogControllerProvider.get());
      MainViewModel_MembersInjector.injectBirthdayReminderController(instance, appComponentImpl.provideReminderControllerProvider.get());
      return instance;
    }

    /**
     * Gets three shared objects. Its postcard repository is the same instance handed to the single
     * postcard and message view models.
     */
    private PostcardListViewModel injectPostcardListViewModel(PostcardListViewModel instance) {
      PostcardListViewModel_MembersInjector.injectPostcardRepository(instance, appComponentImpl.providePostcardRepositoryProvider.get());
      PostcardListViewModel_MembersInjector.injectPremiumController(instance, appComponentImpl.providePremiumControllerProvider.get());
      PostcardListViewModel_MembersInjector.injectGdprController(instance, appComponentImpl.provideGDPRControllerProvider.get());
      return instance;
    }

    /**
     * Only the other-apps repository, which is built on the main repository, is needed here.
     */
    private OtherAppsViewModel injectOtherAppsViewModel(OtherAppsViewModel instance) {
      OtherAppsViewModel_MembersInjector.injectOtherAppsRepository(instance, appComponentImpl.provideOtherAppsRepositoryProvider.get());
      return instance;
    }

    /**
     * Ten members are set. Every provider used here is memoized, so the order of these calls only
     * decides which objects are created first.
     */
    private SinglePostcardViewModel injectSinglePostcardViewModel(SinglePostcardViewModel instance) {
      SinglePostcardViewModel_MembersInjector.injectTextOverlayMaker(instance, appComponentImpl.provideTextOverlayMakerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      SinglePostcardViewModel_MembersInjector.injectContext(instance, appComponentImpl.provideContextProvider.get());
      SinglePostcardViewModel_MembersInjector.injectPostcardRepository(instance, appComponentImpl.providePostcardRepositoryProvider.get());
      SinglePostcardViewModel_MembersInjector.injectPremiumController(instance, appComponentImpl.providePremiumControllerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectAdsController(instance, appComponentImpl.provideAdsControllerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectRateDialogController(instance, appComponentImpl.provideRateDialogControllerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectBirthdayReminderController(instance, appComponentImpl.provideReminderControllerProvider.get());
      SinglePostcardViewModel_MembersInjector.injectUserTextKeeper(instance, appComponentImpl.provideUserTextKeeperProvider.get());
      SinglePostcardViewModel_MembersInjector.injectLocalConfig(instance, appComponentImpl.provideLocalConfigProvider.get());
      return instance;
    }

    /**
     * Receives the premium controller and local config, both shared with MainViewModel.
     */
    private ShopViewModel injectShopViewModel(ShopViewModel instance) {
      ShopViewModel_MembersInjector.injectPremiumController(instance, appComponentImpl.providePremiumControllerProvider.get());
      ShopViewModel_MembersInjector.injectLocalConfig(instance, appComponentImpl.provideLocalConfigProvider.get());
      return instance;
    }

    /**
     * Five members. Of all the view models, only MessageViewModel is given the config repository.
     */
    private MessageViewModel injectMessageViewModel(MessageViewModel instance) {
      MessageViewModel_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      MessageViewModel_MembersInjector.injectContext(instance, appComponentImpl.provideContextProvider.get());
      MessageViewModel_MembersInjector.injectPostcardRepository(instance, appComponentImpl.providePostcardRepositoryProvider.get());
      MessageViewModel_MembersInjector.injectConfigRepository(instance, appComponentImpl.provideConfigRepositoryProvider.get());
      MessageViewModel_MembersInjector.injectRateDialogController(instance, appComponentImpl.provideRateDialogControllerProvider.get());
      return instance;
    }

    /**
     * Only the GDPR controller is injected, and it is the same instance MainViewModel and
     * PostcardListViewModel receive.
     */
    private GDPRResultViewModel injectGDPRResultViewModel(GDPRResultViewModel instance) {
      GDPRResultViewModel_MembersInjector.injectGdprController(instance, appComponentImpl.provideGDPRControllerProvider.get());
      return instance;
    }
  }
}
