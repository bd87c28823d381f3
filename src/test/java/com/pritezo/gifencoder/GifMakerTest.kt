/*
 * Runs the GIF maker on Robolectric with native graphics. The first test lets TextOverlayTemplate
 * place an OverlayTextImage on each frame of a sample GIF. It reads the output back with
 * javax.imageio to check that each frame changed only inside the image's box, and finds the XMP
 * block before its closing run. The second test checks that a missing input fails with IOException
 * and no output, and that addXMPtoFile refuses a non-GIF file and leaves it unchanged.
 */
package com.pritezo.gifencoder

import android.graphics.Color
import cards.davno.domain.gif_maker.OverlayTextImage
import cards.davno.ui.text_overlay.DrawingOptions
import com.pritezo.gifencoder.model.MakeResult
import com.pritezo.gifencoder.template.text_overlay.TextOverlayTemplate
import com.pritezo.gifencoder.utils.xmp.addXMPtoFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifMakerTest {

    @Test
    fun overlaysTextOnEveryFrameAndAddsXmp() {
        val context = RuntimeEnvironment.getApplication()
        // sample.gif: 160x120, four solid-colour frames, 20/100 s each.
        val input = File(context.cacheDir, "sample.gif")
        // The maker takes file paths, so the resource is copied into the cache folder first.
        javaClass.getResourceAsStream("/gifencoder/sample.gif")!!.use { gif -> input.outputStream().use { gif.copyTo(it) } }
        val output = File(context.cacheDir, "with_text.gif")

        val textImage = OverlayTextImage(context).apply {
            setImageSize(100, 40)
            setDrawingOptions(DrawingOptions(1f, "Hi!", Color.WHITE, 30f, null, 0f, 0f))
        }
        val result = GifMakerManager.getInstance(context).newGifMaker().apply {
            setInputGif(input.path)
            setOutputGif(output.path)
            // The 100x40 image placed at 30,50 covers x 30 to 129 and y 50 to 89, the box checked
            // below.
            template = TextOverlayTemplate(textImage).apply { setPosition(30, 50) }
        }.make()

        assertEquals(MakeResult.State.SUCCESS, result.state)
        val reader = ImageIO.getImageReadersByFormatName("gif").next()
        reader.input = ImageIO.createImageInputStream(output)
        assertEquals(4, reader.getNumImages(true))
        for (i in 0 until 4) {
            val frame = reader.read(i)
            // Pixel 0,0 lies outside the box and gives the frame's solid colour.
            val background = frame.getRGB(0, 0)
            // Shifts of 0, 8 and 16 take the blue, green and red bytes; each must exceed 0xE0.
            val white = { rgb: Int -> (0..16 step 8).all { (rgb shr it and 0xFF) > 0xE0 } }
            // The text is inside the image's box at 30,50, and the rest of the frame is untouched.
            assertTrue((30 until 130).any { x -> (50 until 90).any { y -> white(frame.getRGB(x, y)) } })
            assertTrue((0 until 160).all { x -> (0 until 120).all { y ->
                (x in 30 until 130 && y in 50 until 90) || frame.getRGB(x, y) == background } })
        }
        // ISO-8859-1 turns each byte into one char, so string indexes equal byte offsets.
        val bytes = String(output.readBytes(), Charsets.ISO_8859_1)
        // 258 bytes: 1, then 255 down to 0, then a final 0.
        val trailer = String(byteArrayOf(1) + ByteArray(256) { (255 - it).toByte() } + 0, Charsets.ISO_8859_1)
        // 0x21, 0xFF, 11 open a GIF application extension whose 11-byte name is XMP DataXMP. 13 is
        // past the 6-byte header and the 7-byte screen descriptor, and a missing block gives -1,
        // which is outside the range.
        assertTrue(bytes.indexOf("\u0021\u00FF\u000BXMP DataXMP<x:xmpmeta") in 13 until bytes.indexOf(trailer))
    }

    @Test
    fun missingInputGifFailsWithoutOutputAndNonGifIsRejected() {
        val context = RuntimeEnvironment.getApplication()
        val output = File(context.cacheDir, "none.gif")
        val textImage = OverlayTextImage(context).apply {
            setImageSize(10, 10)
            setDrawingOptions(DrawingOptions(1f, "Hi", Color.WHITE, 8f, null, 0f, 0f))
        }
        val maker = GifMakerManager.getInstance(context).newGifMaker().apply {
            setInputGif(File(context.cacheDir, "missing.gif").path)
            setOutputGif(output.path)
            template = TextOverlayTemplate(textImage)
        }
        // FFmpeg fails and writes nothing, so adding XMP to the output fails as make() declares.
        val failed = try { maker.make(); false } catch (e: IOException) { true }
        assertTrue(failed)
        assertFalse(output.exists())

        // XMP goes only into a GIF: a PNG is refused and keeps its bytes, and no temp copy stays.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()) + ByteArray(9)
        val file = File(context.cacheDir, "card.png").apply { writeBytes(png) }
        val refused = try { addXMPtoFile(file); false } catch (e: IOException) { true }
        assertTrue(refused)
        assertArrayEquals(png, file.readBytes())
        assertFalse(File(context.cacheDir, "temp").exists())
    }
}
