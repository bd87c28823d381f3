package cards.davno.data.api

import cards.davno.data.api.request.DownloadConfigsRequest
import cards.davno.data.api.response.DownloadConfigsResponse

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface ServerApi {
    /**
     * Posts the four form fields (app, lang, p, api) and returns the whole catalogue.
     */
    @Multipart
    @POST("cards/Update")
    fun downloadConfigs(@PartMap request: DownloadConfigsRequest): Call<DownloadConfigsResponse>
}
