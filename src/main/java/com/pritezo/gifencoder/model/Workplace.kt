/*
 * Holds the context, temp directory and files a Template works with. GifMaker.make sets both files
 * before calling init.
 */
package com.pritezo.gifencoder.model

import android.content.Context
import java.io.File

class Workplace(
        val context: Context,
        val tempDir: File) {

    lateinit var inputFile: File
    lateinit var outputFile: File
}
