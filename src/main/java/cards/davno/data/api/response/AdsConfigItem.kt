package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * An absent banner flag reads as false.
 */
class AdsConfigItem(
    @SerializedName("adAppId") val adAppId: String? = null,
    @SerializedName("ListBottomBanner") val listBottomBanner: Boolean = false,
    @SerializedName("ListBottomBannerId") val listBottomBannerId: String? = null,
    @SerializedName("CardBottomBanner") val cardBottomBanner: Boolean = false,
    @SerializedName("CardBottomBannerId") val cardBottomBannerId: String? = null,
    @SerializedName("afterShowBanner") val afterShowBanner: Boolean = false,
    @SerializedName("afterShowBannerId") val afterShowBannerId: String? = null,
    @SerializedName("afterSendBanner") val afterSendBanner: Boolean = false,
    @SerializedName("afterSendBannerId") val afterSendBannerId: String? = null
)
