/*
 * Contract for a GIF-making step. GifMaker calls init with a filled Workplace, then makeGif, and
 * returns its result; release is not called there.
 */
package com.pritezo.gifencoder.template

import com.pritezo.gifencoder.exception.TemplateException
import com.pritezo.gifencoder.model.MakeResult
import com.pritezo.gifencoder.model.Workplace
import java.io.IOException

interface Template {

    fun init(workplace: Workplace)

    @Throws(TemplateException::class, IOException::class)
    fun makeGif(): MakeResult

    fun release()
}
