/*
 * One otherApps entry: name, image URI and link, each null when absent.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class OtherAppItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("imgURI") val imgURI: String? = null,
    @SerializedName("link") val link: String? = null
)
