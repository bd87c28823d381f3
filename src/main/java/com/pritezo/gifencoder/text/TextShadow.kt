package com.pritezo.gifencoder.text

/**
 * The text's shadow layer, as TextView.setShadowLayer takes it.
 */
class TextShadow(
        val radius: Float,
        val dx: Float,
        val dy: Float,
        val color: Int)
