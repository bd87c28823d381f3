/*
 * Draws the overlay text onto a blank ARGB_8888 bitmap to satisfy the GIF encoder's TextImageMaker
 * contract. Callers must set a positive size and the drawing options before createTextImage; the
 * size starts at 0 by 0, so calling it first throws IllegalArgumentException.
 */
package cards.davno.domain.gif_maker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import cards.davno.ui.text_overlay.DrawingOptions
import cards.davno.ui.text_overlay.TextDrawer

import com.pritezo.gifencoder.text.TextImageMaker

class OverlayTextImage(context: Context) : TextImageMaker {

    /**
     * Holds the application context rather than the one passed in, and underlining is turned off
     * for every image.
     */
    private val textDrawer = TextDrawer(context.applicationContext).apply {
        isUnderlineEnabled = false
    }
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    fun setImageSize(width: Int, height: Int) {
        checkCorrectImageSize(width, height)

        this.imageWidth = width
        this.imageHeight = height
    }

    fun setDrawingOptions(drawingOptions: DrawingOptions) {
        textDrawer.setDrawingOptions(drawingOptions)
    }

    override fun createTextImage(): Bitmap {
        // Each call allocates a new bitmap, four bytes per pixel: width 200 and height 100 take
        // 200 × 100 × 4 = 80,000 bytes.
        return createImageBitmap().also { Canvas(it).run { textDrawer.draw(this) } }
    }

    private fun createImageBitmap(): Bitmap {
        checkCorrectImageSize(imageWidth, imageHeight)

        return Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
    }

    private fun checkCorrectImageSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) throw IllegalArgumentException("Image width and height must be greater than 0")
    }
}
