/*
 * Exposes config values held by MainRepository, reading them on each access rather than keeping
 * copies.
 */
package cards.davno.data.repository

import cards.davno.domain.model.AdsConfig
import cards.davno.domain.model.PostcardAttributes

import timber.log.Timber

class ConfigRepository (
    val mainRepository: MainRepository
){
    val postcardAttributes: PostcardAttributes get() = mainRepository.postcardAttributes

    fun getAdsConfig(): AdsConfig {
        Timber.tag("ThreadTag").d("thread4: ${Thread.currentThread()}")

        Timber.tag("TestTag").d("getAdsConfig() = ${mainRepository.adsConfig}")
        // Throws NullPointerException if MainRepository has no ads config yet.
        return mainRepository.adsConfig!!
    }
}
