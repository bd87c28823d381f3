/*
 * Two callbacks for the choice between turning ads off and continuing with ads.
 */
package cards.davno.ui.disable_ads

interface DisableAdsClickListener {

    fun onDisableAdsClick()

    fun onContinueWithAds()
}
