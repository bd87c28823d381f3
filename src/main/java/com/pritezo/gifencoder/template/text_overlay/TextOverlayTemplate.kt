/*
 * Renders the text bitmap to a PNG file and burns it onto the input clip in one FFmpeg run that
 * writes a GIF to the workplace output file. init must run first, because it sets the workplace
 * and file paths that makeGif and release read through lateinit fields. makeGif writes the
 * overlay, builds the argument array, runs FFmpeg, adds XMP to the output and maps the return code
 * to a MakeResult.
 */
package com.pritezo.gifencoder.template.text_overlay

import android.graphics.Bitmap
import com.arthenica.mobileffmpeg.FFmpeg
import com.pritezo.gifencoder.exception.TemplateException
import com.pritezo.gifencoder.model.MakeResult
import com.pritezo.gifencoder.model.Workplace
import com.pritezo.gifencoder.template.Template
import com.pritezo.gifencoder.text.TextImageMaker
import com.pritezo.gifencoder.utils.MakeResultFactory
import com.pritezo.gifencoder.utils.xmp.addXMPtoFile
import java.io.File
import java.io.IOException

class TextOverlayTemplate(
    val textImage: TextImageMaker
) : Template {

    private lateinit var workplace: Workplace
    private lateinit var paletteFile: File

    /**
     * Pixel offset of the overlay's top-left corner in the frame, written into the overlay filter;
     * 0,0 is the frame's top-left corner.
     */
    private var xPos: Int = 0
    private var yPos: Int = 0
    private lateinit var overlayTextFile: File

    fun setPosition(x: Int, y: Int) {
        xPos = x
        yPos = y
    }

    override fun init(workplace: Workplace) {
        this.workplace = workplace
        paletteFile = File(workplace.tempDir, "palette.png")
        // The millisecond suffix gives each init its own overlay file name in the temp directory.
        overlayTextFile = File(workplace.tempDir, "text_image_${System.currentTimeMillis()}")
    }

    @Throws(TemplateException::class, IOException::class)
    override fun makeGif(): MakeResult {
        // A failure writing the overlay PNG is rethrown as TemplateException, so FFmpeg is never
        // started without its second input.
        try {
            prepareOverlays()
        } catch (e: IOException) {
            throw TemplateException(e)
        }
        val returnCode: Int = FFmpeg.execute(makeFFmpegCommand())
        addXMPtoFile(workplace.outputFile)
        return MakeResultFactory.fromFFmpegReturnCode(returnCode)
    }

    @Throws(IOException::class)
    private fun prepareOverlays() {
        val textImage = textImage.createTextImage()
        overlayTextFile.outputStream().use {
            textImage.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private fun makeFFmpegCommand(): Array<String> {
        val commands = mutableListOf<String>()
        commands.add("-i"); commands.add(workplace.inputFile.absolutePath)
        commands.add("-i"); commands.add(overlayTextFile.absolutePath)

        val filter = StringBuilder()
        makeFilters(filter)
        commands.add("-filter_complex"); commands.add(filter.toString())
        commands.add("-r"); commands.add("10")
        commands.add("-f"); commands.add("gif")

        commands.add(workplace.outputFile.absolutePath)
        return commands.toTypedArray()
    }

    /**
     * Input 0 is resampled to 15 fps and the text image (input 1) is drawn on it. The result is
     * split so that one copy builds a palette from frame differences and the other is mapped
     * through it. new=1 lets each frame get its own palette.
     */
    private fun makeFilters(filters: StringBuilder) {
        filters.append("[0]fps=15[gif];")
        filters.append("[gif][1]overlay=x=$xPos:y=$yPos:format=rgb[over];")
        filters.append("[over]split[over_1][over_2];")
        filters.append("[over_1]palettegen=stats_mode=diff[p];")
        filters.append("[over_2][p]paletteuse=new=1")
    }

    override fun release() {
        if(overlayTextFile.exists()) overlayTextFile.delete()
    }
}
