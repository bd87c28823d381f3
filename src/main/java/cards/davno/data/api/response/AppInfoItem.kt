/*
 * Holds the response's appInfo section; a key missing from the JSON stays null.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class AppInfoItem(
    @SerializedName("celebrationName") val celebrationName: String? = null,
    @SerializedName("AppSignature") val appSignature: String? = null
)
