package cards.davno.domain.gif_maker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas

import cards.davno.domain.model.Postcard
import cards.davno.ui.text_overlay.DrawingOptions

import com.pritezo.gifencoder.GifMakerManager
import com.pritezo.gifencoder.model.MakeResult
import com.pritezo.gifencoder.template.text_overlay.TextOverlayTemplate

import io.reactivex.Observable

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/*
* Overlay method implementation that draws the user's text on the card
* GIF cards go through the gifencoder library, still cards are drawn on their bitmap
* */
class GifEncoderTextOverlayMaker(val context: Context) : TextOverlayMaker {

    /**
     * Emits a file in the app's cache, named like the card, with the text where the screen shows
     * it. The drawing options are in view pixels; canvasMultiplier brings them back to card pixels.
     */
    override fun overlayText(postcard: Postcard, text: String, drawingOptions: DrawingOptions): Observable<File> {
        return Observable.fromCallable {
            val cardFile = postcard.getCacheFullCardFile(context)
                ?: throw FileNotFoundException("The card ${postcard.id} is not downloaded")
            val card = BitmapFactory.decodeFile(cardFile.absolutePath)
                ?: throw IOException("Cannot decode ${cardFile.name}")
            val multiplier = drawingOptions.canvasMultiplier
            val textImage = OverlayTextImage(context).apply {
                setImageSize(card.width, card.height)
                setDrawingOptions(drawingOptions.copy(
                    text = text,
                    textSize = drawingOptions.textSize / multiplier,
                    xPos = drawingOptions.xPos / multiplier,
                    yPos = drawingOptions.yPos / multiplier
                ))
            }
            if (postcard.isGif) {
                // GifMaker adds ".gif" to an output name that lacks it in lowercase, so the name has it.
                File(context.cacheDir, "${cardFile.nameWithoutExtension}.gif").also { overlayGif(cardFile, it, textImage) }
            } else {
                File(context.cacheDir, cardFile.name).also { overlayStill(card, it, textImage) }
            }
        }
    }

    private fun overlayGif(cardFile: File, outputFile: File, textImage: OverlayTextImage) {
        val result = GifMakerManager.getInstance(context).newGifMaker().apply {
            setInputGif(cardFile.absolutePath)
            setOutputGif(outputFile.absolutePath)
            template = TextOverlayTemplate(textImage)
        }.make()
        if (result.state != MakeResult.State.SUCCESS) {
            throw IOException("Making the GIF ended with code ${result.resultCode}")
        }
    }

    /**
     * Written as the card cache is written: JPEG at full quality.
     */
    private fun overlayStill(card: Bitmap, outputFile: File, textImage: OverlayTextImage) {
        val bitmap = card.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(bitmap).drawBitmap(textImage.createTextImage(), 0f, 0f, null)
        outputFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
