package cards.davno.domain.gif_maker

import cards.davno.domain.model.Postcard
import cards.davno.ui.text_overlay.DrawingOptions

import io.reactivex.Observable

import java.io.File

interface TextOverlayMaker {
    /**
     * Emits the file of the postcard with the text drawn as drawingOptions say.
     */
    fun overlayText(postcard: Postcard, text: String, drawingOptions: DrawingOptions): Observable<File>
}
