/*
 * Supplies a PostcardRepository to Dagger by resolving a MainRepository from the stored provider
 * and passing it to RepositoryModule.providePostcardRepository. The static helper rejects a null
 * result, and since the factory keeps nothing, every get() reaches both the provider and the
 * module method.
 */
package cards.davno.di.module;

import cards.davno.data.repository.MainRepository;
import cards.davno.data.repository.PostcardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePostcardRepositoryFactory implements Factory<PostcardRepository> {
    private final RepositoryModule module;

    private final Provider<MainRepository> mainRepositoryProvider;

    public RepositoryModule_ProvidePostcardRepositoryFactory(RepositoryModule module,
                                                             Provider<MainRepository> mainRepositoryProvider) {
        this.module = module;
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    /**
     * Resolving the MainRepository provider may run the MainRepository factory and, through it,
     * the whole chain from the ServerApi onward.
     */
    @Override
    public PostcardRepository get() {
        return providePostcardRepository(module, mainRepositoryProvider.get());
    }

    public static RepositoryModule_ProvidePostcardRepositoryFactory create(RepositoryModule module,
                                                                           Provider<MainRepository> mainRepositoryProvider) {
        return new RepositoryModule_ProvidePostcardRepositoryFactory(module, mainRepositoryProvider);
    }

    /**
     * Throws NullPointerException when the module returns null.
     */
    public static PostcardRepository providePostcardRepository(RepositoryModule instance,
                                                               MainRepository mainRepository) {
        return Preconditions.checkNotNullFromProvides(instance.providePostcardRepository(mainRepository));
    }
}
