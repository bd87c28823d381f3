package cards.davno.ui.ads

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import cards.davno.R
import cards.davno.controller.AdsController
import cards.davno.data.repository.ConfigRepository
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.model.AdsConfig
import com.appodeal.ads.Appodeal
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.consent.ConsentManager
import timber.log.Timber

/**
 * Decides whether banners and interstitials are shown, based on premium state and the ads config.
 * Banner requests made before initialization are queued and replayed on the next banner load.
 */
class AdsDisplayManager(val configRepository: ConfigRepository,
                        val localConfig: LocalConfig,
                        val adsController: AdsController) {

    private val interstitialListener = SimpleInterstitialCallback()

    /**
     * Stays null until initialize runs. The `== true` checks treat null as not premium.
     */
    private var isPremiumActive: Boolean? = null

    //banners requested before the manager was initialized
    private val pendingBanners = mutableSetOf<PendingBanner>()

    private var isManagerInitialized = false

    /**
     * Set once the SDK itself is initialized; premium alone does not set it.
     */
    private var isSdkInitialized = false

    /**
     * Assigned on each initialize that reaches the SDK, so ads show on the current activity.
     */
    private lateinit var activity: Activity

    /**
     * Callbacks are registered at construction, before initialize, so the first banner load can
     * already flush the queue.
     */
    init {
        //interstitial listener
        interstitialListener.onShown = Runnable { adsController.onInterstitialAdsShown() }
        Appodeal.setInterstitialCallbacks(interstitialListener)

        //show pending banners once a banner is loaded
        val bannerCallbacks = SimpleBannerCallback()
        bannerCallbacks.setOnBannerLoaded(Runnable {
            checkPendingBanners()
        })
        Appodeal.setBannerCallbacks(bannerCallbacks)
    }

    fun initialize(activity: Activity, isPremiumActive: Boolean, gdprConsent: Boolean) {
        Timber.tag("AdsTag").d("initialize, isPremiumActive: $isPremiumActive  gdprConsent: $gdprConsent")

        // Stored before the early returns, so decide calls see the latest premium state on every
        // path.
        this.isPremiumActive = isPremiumActive

        // With the scheme disabled the manager never becomes initialized. Every decide call then
        // returns false and banner requests stay queued while their screens live.
        if (!localConfig.isAdsSchemeEnabled) {
            return
        }

        // Premium counts as initialized without touching the SDK. Queued and later banner
        // requests then hide their views.
        if (isPremiumActive) {
            isManagerInitialized = true
            checkPendingBanners()
            return
        }

        this.activity = activity

        // Repeat calls after the SDK is set up only refresh consent. The value comes from
        // ConsentManager, and gdprConsent is used only for logging.
        if (isSdkInitialized) {
            Timber.tag("AdsTag").d("updateConsent ${gdprConsent}")
            Appodeal.updateConsent(ConsentManager.getConsent())
            return
        }

        val adsConfig = configRepository.getAdsConfig()

        val appodealId = adsConfig.appodealId
        // A null id leaves the manager uninitialized.
        if (appodealId != null) {
            if (needBannersEnabled(adsConfig)) {
                // Banners and interstitials are initialized separately, each only when needed.
                Appodeal.initialize(activity, appodealId,
                        Appodeal.BANNER,
                        object : ApdInitializationCallback {
                            override fun onInitializationFinished(error: List<ApdInitializationError>?) {

                            }
                        })
            }
            if (needInterstitialEnabled(adsConfig)) {
                Appodeal.initialize(activity, appodealId,
                        Appodeal.INTERSTITIAL,
                        object : ApdInitializationCallback {
                            override fun onInitializationFinished(error: List<ApdInitializationError>?) {

                            }
                        })
            }

            //disable if set in local config
            localConfig.appodealNetworksForDisabling.forEach { netName ->
                Appodeal.disableNetwork(netName)
            }

            isManagerInitialized = true
            isSdkInitialized = true
        }
    }

    private fun needBannersEnabled(adsConfig: AdsConfig): Boolean {
        return adsConfig.isListBottomBannerEnabled
                || adsConfig.isCardBottomBannerEnabled
    }

    /**
     * Only called from initialize, after isAdsSchemeEnabled was checked, so it always returns true
     * there.
     */
    private fun needInterstitialEnabled(adsConfig: AdsConfig): Boolean {
        return adsConfig.isAfterSendPostcardBannerEnabled
                || adsConfig.isOnOpenMessageScreenBannerEnabled
                || localConfig.isAdsSchemeEnabled
    }

    /**
     * Runs on every banner load. Each queued request is removed after it is handled, so it is
     * replayed at most once.
     */
    private fun checkPendingBanners() {
        if (pendingBanners.size == 0) {
            return
        }

        val iterator = pendingBanners.iterator()
        while (iterator.hasNext()) {
            val banner = iterator.next()
            handlePendingBanner(banner)
            iterator.remove()
        }
    }

    private fun handlePendingBanner(banner: PendingBanner) {
        //show only actual banners
        if (banner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            when (banner.bannerType) {
                PendingBanner.TYPE_LIST_BOTTOM -> decideShowListBottomBanner(banner.lifecycle, banner.bannerView)
                PendingBanner.TYPE_SINGLE_BOTTOM -> decideShowPostcardBottomBanner(banner.lifecycle, banner.bannerView)
            }
        }
    }

    /**
     * Because this is a set, a request equal to one already queued (same type, lifecycle and view)
     * is stored once. Requests of destroyed screens are dropped, so they do not pile up.
     */
    private fun addPendingBanner(banner: PendingBanner) {
        pendingBanners.removeAll { !it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
        pendingBanners.add(banner)
    }

    //decide to show banner at the bottom of the postcard list
    fun decideShowListBottomBanner(lifecycle: Lifecycle, bannerView: View): Boolean {
        // Returns false now. The request is replayed when a banner loads.
        if (!isManagerInitialized) {
            addPendingBanner(PendingBanner(PendingBanner.TYPE_LIST_BOTTOM, lifecycle, bannerView))
            return false
        }

        if (isPremiumActive == true) {
            hideBannerView(bannerView)
            return false
        }

        if (configRepository.getAdsConfig().isListBottomBannerEnabled) {
            showBannerView(bannerView)
            // The view id has to be set before show, so the ad goes into this layout's container.
            Appodeal.setBannerViewId(R.id.listBannerView)
            return Appodeal.show(activity, Appodeal.BANNER_VIEW)
        } else {
            hideBannerView(bannerView)
            return false
        }
    }

    //decide to show banner at the bottom of a single postcard
    fun decideShowPostcardBottomBanner(lifecycle: Lifecycle, bannerView: View): Boolean {
        if (!isManagerInitialized) {
            addPendingBanner(PendingBanner(PendingBanner.TYPE_SINGLE_BOTTOM, lifecycle, bannerView))
            return false
        }

        if (isPremiumActive == true) {
            hideBannerView(bannerView)
            return false
        }

        if (configRepository.getAdsConfig().isCardBottomBannerEnabled) {
            showBannerView(bannerView)
            Appodeal.setBannerViewId(R.id.singleCardBannerView)
            return Appodeal.show(activity, Appodeal.BANNER_VIEW)
        } else {
            hideBannerView(bannerView)
            return false
        }
    }

    /**
     * Reflects only the open-message-screen flag and whether an interstitial is loaded.
     */
    fun isInterstitialEnabled(): Boolean {
        return if (isManagerInitialized) {
            if (isPremiumActive == true) {
                return false
            }
            configRepository.getAdsConfig().isOnOpenMessageScreenBannerEnabled && Appodeal.isLoaded(Appodeal.INTERSTITIAL)
        } else {
            false
        }
    }

    //decide to show interstical ad when message editing
    fun decideShowBeforeSendMessageInterstitial(onCloseRunnable: Runnable? = null): Boolean {
        Timber.tag("AdsTag").d("decideShowOnOpenMessageInterstitial, isManagerInitialized: $isManagerInitialized")
        if (!isManagerInitialized) {
            return false
        }

        if (isPremiumActive == true) {
            return false
        }

        val adsConfig = configRepository.getAdsConfig()
        Timber.tag("AdsTag").d("isOnOpenMessageScreenBannerEnabled: ${adsConfig.isOnOpenMessageScreenBannerEnabled}")
        if (adsConfig.isOnOpenMessageScreenBannerEnabled && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            // Replaces any earlier runnable. It runs once, on the next close.
            interstitialListener.singleOnClosed = onCloseRunnable
            return Appodeal.show(activity, Appodeal.INTERSTITIAL)
        } else {
            return false
        }
    }

    //decide to show interstical ad after send
    fun decideShowAfterSendMessageInterstitial(): Boolean {
        Timber.tag("AdsTag").d("decideShowAfterSendMessageInterstitial, isManagerInitialized: $isManagerInitialized")
        if (!isManagerInitialized) {
            return false
        }

        if (isPremiumActive == true) {
            return false
        }

        val adsConfig = configRepository.getAdsConfig()
        Timber.tag("AdsTag").d("isAfterSendPostcardBannerEnabled: ${adsConfig.isAfterSendPostcardBannerEnabled}")
        if (adsConfig.isAfterSendPostcardBannerEnabled && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            return Appodeal.show(activity, Appodeal.INTERSTITIAL)
        } else {
            return false
        }
    }

    /**
     * Unlike the decide methods, this consults no ads config flag.
     */
    fun showInterstitial(): Boolean {

        Timber.tag("AdsTag").d("showInterstitial, isManagerInitialized: $isManagerInitialized")
        if (!isManagerInitialized) {
            return false
        }

        Timber.tag("AdsTag").d("showInterstitial, isLoaded: ${Appodeal.isLoaded(Appodeal.INTERSTITIAL)}")
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            return Appodeal.show(activity, Appodeal.INTERSTITIAL)
        } else {
            return false
        }
    }


    private fun hideBannerView(bannerView: View) {
        bannerView.visibility = View.GONE
    }

    private fun showBannerView(bannerView: View) {
        bannerView.visibility = View.VISIBLE
    }


}
