/*
 * Adapts Appodeal interstitial callbacks, logging each event and running two hooks. onShown runs
 * on every show, and singleOnClosed runs on a single close. AdsDisplayManager sets onShown to
 * notify AdsController and sets singleOnClosed just before showing the pre-send interstitial.
 */
package cards.davno.ui.ads

import com.appodeal.ads.InterstitialCallbacks
import timber.log.Timber

class SimpleInterstitialCallback : InterstitialCallbacks {

    //run after an interstitial ad is shown
    var onShown: Runnable? = null

    //listener on close single time run after next ads shown
    var singleOnClosed: Runnable? = null

    override fun onInterstitialLoaded(isPrecache: Boolean) {
        Timber.tag("AdsTag").d("onInterstitialLoaded()")
    }

    override fun onInterstitialFailedToLoad() {
        Timber.tag("AdsTag").d("onInterstitialFailedToLoad()")
    }

    override fun onInterstitialShown() {
        Timber.tag("AdsTag").d("onInterstitialShown()")
        onShown?.run()
    }

    override fun onInterstitialShowFailed() {
        Timber.tag("AdsTag").d("onInterstitialShowFailed()")
    }

    override fun onInterstitialClicked() {
        Timber.tag("AdsTag").d("onInterstitialClicked()")
    }

    /**
     * The close hook is cleared after it runs, so it fires for one close only. If a show fails,
     * the hook stays set and runs on the next interstitial close.
     */
    override fun onInterstitialClosed() {
        Timber.tag("AdsTag").d("onInterstitialClosed()")
        singleOnClosed?.run()
        singleOnClosed = null
    }

    override fun onInterstitialExpired() {
        Timber.tag("AdsTag").d("onInterstitialExpired()")
    }
}
