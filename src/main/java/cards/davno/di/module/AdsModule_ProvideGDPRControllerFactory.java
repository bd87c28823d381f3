/*
 * Produces a GDPRController on each get by resolving a MainRepository and then SharedPreferences
 * from their providers and handing both to the module's provideGDPRController. The static
 * provideGDPRController performs the same call for callers that already have both values.
 */
package cards.davno.di.module;

import android.content.SharedPreferences;

import cards.davno.controller.GDPRController;
import cards.davno.data.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideGDPRControllerFactory implements Factory<GDPRController> {
  private final AdsModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdsModule_ProvideGDPRControllerFactory(AdsModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GDPRController get() {
    // Both providers are queried on every call, so any caching depends entirely on how they are
    // bound.
    return provideGDPRController(module, mainRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static AdsModule_ProvideGDPRControllerFactory create(AdsModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdsModule_ProvideGDPRControllerFactory(module, mainRepositoryProvider, sharedPreferencesProvider);
  }

  public static GDPRController provideGDPRController(AdsModule instance,
      MainRepository mainRepository, SharedPreferences sPref) {
    // A null result from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGDPRController(mainRepository, sPref));
  }
}
