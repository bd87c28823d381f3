/*
 * Decides when to request interstitial ads and the offer to disable them, and reports each
 * decision through adsListener. Each postcard shown counts toward a random threshold. Once the
 * threshold is reached, ads are requested, and the caller must report onInterstitialAdsShown to
 * reset the count and draw a new threshold.
 */
package cards.davno.controller

import kotlin.random.Random
import timber.log.Timber

class AdsController {

    var adsListener: AdsListener? = null

    private var n: Int

    private var counter = 0

    private fun generateN(): Int {
        // Returns 4 to 8 inclusive, because nextInt(0, 5) yields 0 through 4.
        return Random.nextInt(0, 5) + 4
    }

    private var bannerCounter = 0

    init {
        n = generateN()
    }

    fun onPostcardShown() {
        counter++
        checkCounter()
    }

    fun onInterstitialAdsShown() {
        counter = 0
        n = generateN()
        bannerCounter++
        checkBannerCounter()
    }

    private fun checkCounter() {
        Timber.tag("AdsTag").d("counter: $counter, n: $n ")
        // Uses >=, so ads are requested again on every later postcard until onInterstitialAdsShown
        // resets counter.
        if (counter >= n) {
            showAds()
        }
    }

    private fun showAds() {
        adsListener?.showAds()
    }

    private fun checkBannerCounter() {
        Timber.tag("AdsTag").d("bannerCounter: $bannerCounter")
        // The popup appears after the 2nd, 8th, 16th and 24th interstitial, and so on.
        if (bannerCounter == 2 || bannerCounter % 8 == 0) {
            showDisableAdsPopup()
        }
    }

    private fun showDisableAdsPopup() {
        adsListener?.showDisableAdsPopup()
    }

    fun onDisableAdsPopupResult(isYesClicked: Boolean) {
        if (isYesClicked) {
            adsListener?.openStore()
        } else {
            adsListener?.showRateAppPopup()
        }
    }
}
