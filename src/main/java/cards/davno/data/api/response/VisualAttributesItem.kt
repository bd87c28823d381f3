package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Colour as "#RRGGBB" or "#AARRGGBB", padding as dp such as "8dp".
 */
class VisualAttributesItem(
    @SerializedName("actionBarColor") val actionBarColor: String? = null,
    @SerializedName("padding") val padding: String? = null
)
