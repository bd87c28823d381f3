/*
 * Callbacks for opening the store, showing ads, and the disable-ads and rate popups.
 */
package cards.davno.controller

interface AdsListener {
    fun openStore()
    fun showAds()
    fun showDisableAdsPopup()
    fun showRateAppPopup()
}
