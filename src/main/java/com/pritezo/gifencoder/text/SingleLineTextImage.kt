/*
 * Turns the shared text attributes into a one-line bitmap. Line breaks become spaces, the TextView
 * is laid out to that line's width and font height, and its drawing cache is returned, rotated
 * when rotationDegrees is non-zero. maxWidth and maxHeight are not read here.
 */
package com.pritezo.gifencoder.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Bitmap text generator
 * Its only generates single-line image, and doesn't respect restrictions on image width
 */
open class SingleLineTextImage(context: Context): TextImageAttributes(),
    TextImageMaker {
    private val context: Context = context.applicationContext

    override fun createTextImage(): Bitmap {
        // Each \r\n, \r or \n becomes one space, so "a\r\nb" yields "a b". A null text stays null
        // and is rejected on the next line.
        val singleLineText = text?.replace("(\\r\\n|\\r|\\n)".toRegex(), " ")
        if(singleLineText.isNullOrBlank()) throw IllegalStateException("Text cannot be empty")

        val tv = createTextView(context)
        // The view draws the same one line that is measured below.
        tv.text = singleLineText
        val paint = tv.paint
        val textSize = TextUtils.calculateTextBounds(paint, singleLineText)

        tv.layout(0, 0, textSize.width(), textSize.height())
        tv.isDrawingCacheEnabled = true
        var bitmap = tv.getDrawingCache()

        if(rotationDegrees != 0) bitmap = rotateBitmap(bitmap, rotationDegrees)

        return bitmap
    }

    /**
     * Rotates into a new filtered bitmap sized to the rotated bounds and recycles the source,
     * which must not be used afterwards.
     */
    private fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        bitmap.recycle()

        return rotatedBitmap
    }

}
