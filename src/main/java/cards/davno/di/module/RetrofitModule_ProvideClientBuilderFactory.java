/*
 * Supplies an OkHttpClient.Builder to Dagger by calling RetrofitModule.provideClientBuilder, which
 * needs no other dependency; the static helper rejects a null result.
 */
package cards.davno.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final RetrofitModule module;

    public RetrofitModule_ProvideClientBuilderFactory(RetrofitModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideClientBuilder(module);
    }

    public static RetrofitModule_ProvideClientBuilderFactory create(RetrofitModule module) {
        return new RetrofitModule_ProvideClientBuilderFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null; nothing is cached, so each call
     * reaches the module.
     */
    public static OkHttpClient.Builder provideClientBuilder(RetrofitModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideClientBuilder());
    }
}
