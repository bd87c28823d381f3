package com.pritezo.gifencoder.text

import android.graphics.Bitmap

/**
 * Makes the image that a template puts over the GIF's frames.
 */
interface TextImageMaker {

    fun createTextImage(): Bitmap
}
