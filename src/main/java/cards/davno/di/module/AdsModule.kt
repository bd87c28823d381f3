/*
 * Supplies the app-wide ads, premium and consent controllers, each created once per component
 * because of @Singleton. AdsController is built with no inputs and then shared. The premium and
 * GDPR controllers both receive the SharedPreferences that AppModule binds, so they read and write
 * the same store.
 */
package cards.davno.di.module

import android.content.SharedPreferences

import cards.davno.controller.AdsController
import cards.davno.controller.GDPRController
import cards.davno.controller.PremiumController
import cards.davno.data.InAppBilling
import cards.davno.data.repository.ConfigRepository
import cards.davno.data.repository.MainRepository
import cards.davno.domain.contract.LocalConfig
import cards.davno.ui.ads.AdsDisplayManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AdsModule {

    @Provides
    @Singleton
    fun provideAdsController(): AdsController = AdsController()

    @Provides
    @Singleton
    fun provideAdsDisplayer(configRepository: ConfigRepository, localConfig: LocalConfig, adsController: AdsController): AdsDisplayManager {
        return AdsDisplayManager(configRepository, localConfig, adsController)
    }

    @Provides
    @Singleton
    fun providePremiumController(inAppBilling: InAppBilling, localConfig: LocalConfig, sharedPreferences: SharedPreferences): PremiumController {
        return PremiumController(inAppBilling, localConfig, sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideGDPRController(mainRepository: MainRepository, sPref: SharedPreferences): GDPRController {
        return GDPRController(mainRepository, sPref)
    }
}
