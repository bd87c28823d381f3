package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The text properties (font, size, color, textPosition) make an overlay only when all four are
 * present.
 */
class GreetingCardItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("prevURI") val prevURI: String? = null,
    @SerializedName("imgURI") val imgURI: String? = null,
    @SerializedName("IsPremium") val isPremium: Boolean = false,
    @SerializedName("IsAnimated") val isAnimated: String? = null,
    @SerializedName("Sticker") val sticker: String? = null,
    @SerializedName("tags") val tags: Array<Int>? = null,
    @SerializedName("font") val font: String? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("textPosition") val textPosition: TextPosition? = null
)
