package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The whole catalogue; every section may be absent, and MainRepository handles each one apart.
 */
class DownloadConfigsResponse(
    @SerializedName("admobConfig") val adsConfig: AdsConfigItem? = null,
    @SerializedName("appodealId") val appodealId: String? = null,
    @SerializedName("is_covered_gdpr") val isCoveredGDPR: Boolean? = null,
    @SerializedName("visualAttributes") val visualAttributes: VisualAttributesItem? = null,
    @SerializedName("greetingCards") val greetingCards: Array<GreetingCardItem>? = null,
    @SerializedName("stickers") val stickers: StickersItem? = null,
    @SerializedName("tagsMap") val tagsMap: Map<String, String>? = null,
    @SerializedName("otherApps") val otherApps: Array<OtherAppItem>? = null,
    @SerializedName("appInfo") val appInfo: AppInfoItem? = null
)
