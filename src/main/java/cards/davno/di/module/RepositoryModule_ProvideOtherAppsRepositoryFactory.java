/*
 * Supplies an OtherAppsRepository to Dagger by resolving a MainRepository from the stored provider
 * and passing it to RepositoryModule.provideOtherAppsRepository. The static helper throws on a
 * null result, and nothing is cached, so each get() goes through the MainRepository provider and
 * the module method again.
 */
package cards.davno.di.module;

import cards.davno.data.repository.MainRepository;
import cards.davno.data.repository.OtherAppsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOtherAppsRepositoryFactory implements Factory<OtherAppsRepository> {
    private final RepositoryModule module;

    private final Provider<MainRepository> mainRepositoryProvider;

    public RepositoryModule_ProvideOtherAppsRepositoryFactory(RepositoryModule module,
                                                              Provider<MainRepository> mainRepositoryProvider) {
        this.module = module;
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    /**
     * The MainRepository is obtained at call time, so it is built or fetched only when an
     * OtherAppsRepository is actually requested.
     */
    @Override
    public OtherAppsRepository get() {
        return provideOtherAppsRepository(module, mainRepositoryProvider.get());
    }

    public static RepositoryModule_ProvideOtherAppsRepositoryFactory create(RepositoryModule module,
                                                                            Provider<MainRepository> mainRepositoryProvider) {
        return new RepositoryModule_ProvideOtherAppsRepositoryFactory(module, mainRepositoryProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static OtherAppsRepository provideOtherAppsRepository(RepositoryModule instance,
                                                                 MainRepository mainRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideOtherAppsRepository(mainRepository));
    }
}
