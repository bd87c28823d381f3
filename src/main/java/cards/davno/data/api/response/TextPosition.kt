package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * In pixels of the original image.
 */
class TextPosition(
    @SerializedName("x") val x: Int = 0,
    @SerializedName("y") val y: Int = 0
)
