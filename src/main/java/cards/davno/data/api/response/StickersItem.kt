/*
 * The stickers section; animatedIcon stays null when the key is missing.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class StickersItem(
    @SerializedName("animatedIcon") val animatedIcon: String? = null
)
