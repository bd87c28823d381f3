/*
 * Holds advertising settings: two optional app ids and, for each of four banner placements, an
 * on/off switch and an optional banner id.
 */
package cards.davno.domain.model

data class AdsConfig(
    val appodealId: String?,
    val adAppId: String?,
    val isListBottomBannerEnabled: Boolean,
    val isCardBottomBannerEnabled: Boolean,
    val isOnOpenMessageScreenBannerEnabled: Boolean,
    val isAfterSendPostcardBannerEnabled: Boolean,
    val listBottomBannerId: String?,
    val cardBottomBannerId: String?,
    val onOpenMessageScreenBannerId: String?,
    val afterSendPostcardBannerId: String?,
) {
    companion object {
        /**
         * A config with all banners off and all ids null.
         */
        fun empty() = AdsConfig(null, null, false, false, false, false, null, null, null, null)
    }
}
