/*
 * Builds the form parts for a config download request as a four-entry map keyed "app", "lang", "p"
 * and "api".
 */
package cards.davno.data.api.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class DownloadConfigsRequest (
    appId: String,
    lang: String,
    appPassword: String,
    apiVersion: String
) : HashMap<String, RequestBody>(4) {
    /**
     * Wraps each string as a text/plain RequestBody so the map can be sent as multipart parts.
     */
    private fun put(key: String, value: String){
        put(key, RequestBody.create("text/plain".toMediaTypeOrNull(), value))
    }

    init {
        put("app", appId)
        put("lang", lang)
        put("p", appPassword)
        put("api", apiVersion)
    }
}
