/*
 * Adapts Appodeal banner callbacks, logging each event under the AdsTag tag. It runs optional
 * Runnables when a banner is shown or loaded. AdsDisplayManager sets the loaded hook so that
 * queued banner requests are processed.
 */
package cards.davno.ui.ads

import com.appodeal.ads.BannerCallbacks
import timber.log.Timber

class SimpleBannerCallback : BannerCallbacks {
    private var onShown: Runnable? = null
    private var onLoaded: Runnable? = null

    override fun onBannerShowFailed() {
        Timber.tag("AdsTag").d("onBannerShowFailed()")
    }

    override fun onBannerShown() {
        Timber.tag("AdsTag").d("onBannerShown()")
        onShown?.run()
    }

    /**
     * Runs on every load, not only the first, so the loaded Runnable can run many times. Height
     * and isPrecache are ignored.
     */
    override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
        Timber.tag("AdsTag").d("onBannerLoaded()")
        onLoaded?.run()
    }

    override fun onBannerExpired() {
        Timber.tag("AdsTag").d("onBannerExpired()")
    }

    override fun onBannerClicked() {
        Timber.tag("AdsTag").d("onBannerClicked()")
    }

    override fun onBannerFailedToLoad() {
        Timber.tag("AdsTag").d("onBannerFailedToLoad()")
    }

    /**
     * Each setter replaces any earlier Runnable, and passing null turns the hook off.
     */
    fun setOnShownCallback(onShown: Runnable?) {
        this.onShown = onShown
    }

    fun setOnBannerLoaded(onLoaded: Runnable?) {
        this.onLoaded = onLoaded
    }


}
