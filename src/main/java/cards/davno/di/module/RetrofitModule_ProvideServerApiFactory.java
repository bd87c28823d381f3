/*
 * Supplies the ServerApi to Dagger by resolving an OkHttpClient.Builder from the stored provider
 * and passing it to RetrofitModule.provideServerApi. The static helper turns a null result into an
 * exception. The MainRepository factory depends on this binding through its ServerApi provider.
 */
package cards.davno.di.module;

import cards.davno.data.api.ServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideServerApiFactory implements Factory<ServerApi> {
    private final RetrofitModule module;

    private final Provider<OkHttpClient.Builder> clientBuilderProvider;

    public RetrofitModule_ProvideServerApiFactory(RetrofitModule module,
                                                  Provider<OkHttpClient.Builder> clientBuilderProvider) {
        this.module = module;
        this.clientBuilderProvider = clientBuilderProvider;
    }

    /**
     * The builder is fetched on every call; whether each call gets a fresh builder depends on how
     * that provider is bound.
     */
    @Override
    public ServerApi get() {
        return provideServerApi(module, clientBuilderProvider.get());
    }

    public static RetrofitModule_ProvideServerApiFactory create(RetrofitModule module,
                                                                Provider<OkHttpClient.Builder> clientBuilderProvider) {
        return new RetrofitModule_ProvideServerApiFactory(module, clientBuilderProvider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static ServerApi provideServerApi(RetrofitModule instance, OkHttpClient.Builder clientBuilder) {
        return Preconditions.checkNotNullFromProvides(instance.provideServerApi(clientBuilder));
    }
}
