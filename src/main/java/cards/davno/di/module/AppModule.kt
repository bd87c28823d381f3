/*
 * Dagger module that supplies app-wide objects built from the ThisApp instance: its application
 * context under the name AppContext, from which shared preferences, analytics and billing are
 * derived, plus the view-model injection object, the local config and a text keeper. Every
 * provider here is a singleton except the visual config, which is unscoped, so each injection
 * reads the repository's current value again.
 */
package cards.davno.di.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import cards.davno.app.AppLocalConfig
import cards.davno.app.ThisApp
import cards.davno.data.Analytics
import cards.davno.data.InAppBilling
import cards.davno.data.repository.MainRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.model.UserTextKeeper
import cards.davno.domain.model.VisualConfig

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    @Named("AppContext")
    fun provideContext(app: ThisApp): Context = app.applicationContext

    @Provides
    @Singleton
    fun provideViewModelComponent(app: ThisApp): ViewModelInjection = app.getViewModelInjection()

    @Provides
    @Singleton
    fun provideSharedPreferences(@Named("AppContext") context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun provideLocalConfig(): LocalConfig {
        return AppLocalConfig()
    }

    @Provides
    fun provideVisualConfig(mainRepository: MainRepository): VisualConfig {
        return mainRepository.visualConfig
    }

    @Provides
    @Singleton
    fun provideAnalytics(@Named("AppContext") context: Context): Analytics {
        return Analytics.with(context)
    }

    @Provides
    @Singleton
    fun provideInAppBilling(@Named("AppContext") context: Context, localConfig: LocalConfig): InAppBilling {
        return InAppBilling(context, localConfig)
    }

    @Provides
    @Singleton
    fun provideUserTextKeeper() = UserTextKeeper()
}
