/*
 * Builds the data layer as singletons. MainRepository is created from the server API, the
 * preferences, the "AppContext" Context and LocalConfig. The config, postcard and other-apps
 * repositories each wrap that same MainRepository instance, so any state it holds is shared by all
 * three.
 */
package cards.davno.di.module

import android.content.Context
import android.content.SharedPreferences

import cards.davno.data.api.ServerApi
import cards.davno.data.repository.ConfigRepository
import cards.davno.data.repository.MainRepository
import cards.davno.data.repository.OtherAppsRepository
import cards.davno.data.repository.PostcardRepository
import cards.davno.domain.contract.LocalConfig

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideMainRepository(serverApi: ServerApi, preferences: SharedPreferences,
                              @Named("AppContext") context: Context, localConfig: LocalConfig): MainRepository {
        return MainRepository(serverApi, preferences, context, localConfig)
    }

    @Provides
    @Singleton
    fun provideConfigRepository(mainRepository: MainRepository): ConfigRepository = ConfigRepository(mainRepository)

    @Provides
    @Singleton
    fun providePostcardRepository(mainRepository: MainRepository): PostcardRepository = PostcardRepository(mainRepository)

    @Provides
    @Singleton
    fun provideOtherAppsRepository(mainRepository: MainRepository): OtherAppsRepository = OtherAppsRepository(mainRepository)
}
