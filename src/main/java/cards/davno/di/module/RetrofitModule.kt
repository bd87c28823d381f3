/*
 * Dagger module that builds the ServerApi through Retrofit: responses are parsed by Gson, calls
 * are returned as RxJava 2 types, and requests run on an OkHttp client made from the builder
 * provider.
 */
package cards.davno.di.module

import cards.davno.data.api.ServerApi

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {

    /**
     * Unscoped, so each injection gets a new builder and changes made by one consumer do not reach
     * another.
     */
    @Provides
    fun provideClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().also {
            // Connect, write and read each wait up to 60 seconds, so a stalled request may take
            // well over a minute before failing.
            it.connectTimeout(60, TimeUnit.SECONDS)
            it.writeTimeout(60, TimeUnit.SECONDS)
            it.readTimeout(60, TimeUnit.SECONDS)
        }
    }

    @Provides
    @Singleton
    fun provideServerApi(clientBuilder: OkHttpClient.Builder): ServerApi {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // The system property cards.server.url points the app at another server.
                .baseUrl(System.getProperty("cards.server.url", "https://cards-api.example/"))
                .client(clientBuilder.build())
                .build()
                .create(ServerApi::class.java)
    }
}
