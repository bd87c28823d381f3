/*
 * Supplies a ConfigRepository to Dagger by resolving a MainRepository from the stored provider and
 * passing it to RepositoryModule.provideConfigRepository. The static helper converts a null result
 * into an exception. Nothing is cached, so each get() calls both the MainRepository provider and
 * the module method again.
 */
package cards.davno.di.module;

import cards.davno.data.repository.ConfigRepository;
import cards.davno.data.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
    private final RepositoryModule module;

    private final Provider<MainRepository> mainRepositoryProvider;

    public RepositoryModule_ProvideConfigRepositoryFactory(RepositoryModule module,
                                                           Provider<MainRepository> mainRepositoryProvider) {
        this.module = module;
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    /**
     * Whether the same MainRepository comes back on each call depends on how its provider is
     * bound; this factory just forwards whatever it receives.
     */
    @Override
    public ConfigRepository get() {
        return provideConfigRepository(module, mainRepositoryProvider.get());
    }

    public static RepositoryModule_ProvideConfigRepositoryFactory create(RepositoryModule module,
                                                                         Provider<MainRepository> mainRepositoryProvider) {
        return new RepositoryModule_ProvideConfigRepositoryFactory(module, mainRepositoryProvider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static ConfigRepository provideConfigRepository(RepositoryModule instance,
                                                           MainRepository mainRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(mainRepository));
    }
}
