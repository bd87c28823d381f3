/*
 * Builds a multi-line text bitmap. The text is broken at line breaks and at maxWidth, and the
 * TextView is laid out to the widest line by the summed line heights, each clamped to maxWidth and
 * maxHeight. Its drawing cache is returned, rotated when rotationDegrees is non-zero.
 */
package com.pritezo.gifencoder.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Bitmap text generator
 */
open class TextImage(context: Context): TextImageAttributes(),
    TextImageMaker {
    private val context: Context = context.applicationContext

    override fun createTextImage(): Bitmap {
        if(text.isNullOrBlank()) throw IllegalStateException("Text cannot be empty")

        val tv = createTextView(context)
        val paint = tv.paint
        val textSize = TextUtils.calculateTextBounds(paint, text!!, maxWidth, maxHeight)

        tv.layout(0, 0, textSize.width(), textSize.height())
        tv.isDrawingCacheEnabled = true
        var bitmap = tv.getDrawingCache()

        if(rotationDegrees != 0) bitmap = rotateBitmap(bitmap, rotationDegrees)

        return bitmap
    }

    /**
     * Recycles the source bitmap, so only the returned rotated copy may be used.
     */
    private fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        bitmap.recycle()

        return rotatedBitmap
    }

}
