/*
 * Supplies VisualConfig on each get. It fetches a MainRepository from its provider and passes it
 * to the module's provideVisualConfig.
 */
package cards.davno.di.module;

import cards.davno.data.repository.MainRepository;
import cards.davno.domain.model.VisualConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVisualConfigFactory implements Factory<VisualConfig> {
  private final AppModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  public AppModule_ProvideVisualConfigFactory(AppModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public VisualConfig get() {
    // The repository provider is queried on every call, so each get may receive a new repository
    // unless that provider returns a shared one.
    return provideVisualConfig(module, mainRepositoryProvider.get());
  }

  public static AppModule_ProvideVisualConfigFactory create(AppModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new AppModule_ProvideVisualConfigFactory(module, mainRepositoryProvider);
  }

  public static VisualConfig provideVisualConfig(AppModule instance,
      MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVisualConfig(mainRepository));
  }
}
