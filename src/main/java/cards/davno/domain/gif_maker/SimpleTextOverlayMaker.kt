package cards.davno.domain.gif_maker

import android.content.Context

import cards.davno.domain.model.Postcard
import cards.davno.ui.text_overlay.DrawingOptions

import io.reactivex.Observable

import java.io.File
import java.io.FileNotFoundException

/*
* Overlay method implementation with minimum effort
* Just returns the cached full card file without overlaying text
* */
class SimpleTextOverlayMaker(val context: Context) : TextOverlayMaker {

    /**
     * Ignores text and drawingOptions and emits the cached full card file once, as is, or an
     * error while the card is not downloaded.
     */
    override fun overlayText(postcard: Postcard, text: String, drawingOptions: DrawingOptions): Observable<File> {
        return Observable.fromCallable {
            postcard.getCacheFullCardFile(context)
                ?: throw FileNotFoundException("The card ${postcard.id} is not downloaded")
        }
    }
}
