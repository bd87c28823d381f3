package cards.davno.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import cards.davno.data.api.ServerApi;
import cards.davno.data.repository.MainRepository;
import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a MainRepository to Dagger, the dependency that the config, other-apps and postcard
 * repository factories take through their providers. It holds four providers: ServerApi,
 * SharedPreferences, Context and LocalConfig. Each get() resolves all four in that order and
 * forwards them with the module to RepositoryModule.provideMainRepository through a static helper
 * that rejects a null result. The factory keeps no instance, so unless the binding that wraps it
 * caches the result, every get() builds through the module again.
 */
public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
    private final RepositoryModule module;

    /**
     * Resolving this provider can in turn run the RetrofitModule factories that build the
     * ServerApi.
     */
    private final Provider<ServerApi> serverApiProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Context> contextProvider;

    private final Provider<LocalConfig> localConfigProvider;

    public RepositoryModule_ProvideMainRepositoryFactory(RepositoryModule module,
                                                         Provider<ServerApi> serverApiProvider,
                                                         Provider<SharedPreferences> preferencesProvider,
                                                         Provider<Context> contextProvider,
                                                         Provider<LocalConfig> localConfigProvider) {
        this.module = module;
        this.serverApiProvider = serverApiProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
        this.localConfigProvider = localConfigProvider;
    }

    /**
     * Java evaluates arguments left to right, so every call resolves the ServerApi first, then the
     * preferences, context and config; a failure in an earlier provider stops the later ones from
     * being called.
     */
    @Override
    public MainRepository get() {
        return provideMainRepository(module, serverApiProvider.get(), preferencesProvider.get(),
                contextProvider.get(), localConfigProvider.get());
    }

    /**
     * Records the module and the four providers without calling any of them; the parameter order
     * here must match the constructor's.
     */
    public static RepositoryModule_ProvideMainRepositoryFactory create(RepositoryModule module,
                                                                       Provider<ServerApi> serverApiProvider,
                                                                       Provider<SharedPreferences> preferencesProvider,
                                                                       Provider<Context> contextProvider,
                                                                       Provider<LocalConfig> localConfigProvider) {
        return new RepositoryModule_ProvideMainRepositoryFactory(module, serverApiProvider, preferencesProvider,
                contextProvider, localConfigProvider);
    }

    /**
     * The parameter order is fixed by the module method it calls; throws NullPointerException if
     * that method returns null.
     */
    public static MainRepository provideMainRepository(RepositoryModule instance, ServerApi serverApi,
                                                       SharedPreferences preferences, Context context,
                                                       LocalConfig localConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(serverApi, preferences, context, localConfig));
    }
}
