/*
 * Makes one GIF by handing an input file, an output file and a private temp directory to a
 * Template. Callers set the input, output and template, then call make. make fills a Workplace and
 * then runs the template's init and makeGif, in that order.
 */
package com.pritezo.gifencoder

import android.content.Context
import com.pritezo.gifencoder.exception.TemplateException
import com.pritezo.gifencoder.model.MakeResult
import com.pritezo.gifencoder.model.Workplace
import com.pritezo.gifencoder.template.Template
import java.io.File
import java.io.IOException

class GifMaker(private val context: Context) {

    /**
     * The creation time in milliseconds also names this maker's temp directory, which
     * GifMakerManager compares against when it decides which entries to keep.
     */
    internal val id = System.currentTimeMillis()
    /**
     * Being lazy, the directory is created only when make first touches the workplace.
     */
    private val workplace by lazy {
        Workplace(context, File(GifMakerManager.getTempDirPath(context), id.toString())
                .also { it.mkdirs() })
    }

    private var inputFile: File? = null
    private var outputFile: File? = null

    var template: Template? = null

    fun setInputGif(inputPath: String) {
        this.inputFile = File(inputPath)
    }

    fun setOutputGif(outputPath: String) {
        // Appends the extension when it is missing, so "out" becomes "out.gif" while "out.gif"
        // stays as it is. The check is case-sensitive.
        this.outputFile = if (outputPath.endsWith(".gif")) {
            File(outputPath)
        } else {
            File("$outputPath.gif")
        }
    }

    @Throws(IllegalStateException::class, IOException::class, TemplateException::class)
    fun make(): MakeResult {
        workplace.inputFile = inputFile ?: throw IllegalStateException("Input file cannot be empty")
        workplace.outputFile = outputFile ?: throw IllegalStateException("Output file cannot be empty")
        val template: Template = template ?: throw IllegalStateException("A template cannot be null")
        // Any existing output file is removed before the template runs.
        if (workplace.outputFile.exists()) {
            workplace.outputFile.delete()
        }
        template.init(workplace)
        return template.makeGif()
    }

}
