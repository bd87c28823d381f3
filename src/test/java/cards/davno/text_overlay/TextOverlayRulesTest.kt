/*
 * Checks overlay rules one object at a time on Robolectric. They cover hit testing of a rotated,
 * scaled box in TransformationHelper, LimitedLinesWatcher undoing an edit past its line limit, and
 * ClickDetector's limits of movement and hold time. The last test checks that
 * GifEncoderTextOverlayMaker fails on a cached card that is not a GIF.
 */
package cards.davno.text_overlay

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.widget.EditText
import cards.davno.domain.gif_maker.GifEncoderTextOverlayMaker
import cards.davno.domain.model.Postcard
import cards.davno.ui.text_overlay.DrawingOptions
import cards.davno.ui.text_overlay.click.ClickDetector
import cards.davno.ui.text_overlay.model.ViewLocation
import cards.davno.ui.text_overlay.utils.TransformationHelper
import cards.davno.utils.LimitedLinesWatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class TextOverlayRulesTest {

    @Test
    fun pointIsFoundInTheBoxAsDrawnRotatedAndScaled() {
        // A 100x20 box at 50,50, turned 45 degrees and doubled about its centre 100,60.
        val location = ViewLocation().apply {
            bounds = Rect(0, 0, 100, 20); xPos = 50f; yPos = 50f
            rotation = 45f; scale = 2f; transformCenter = PointF(100f, 60f)
        }
        // d is about 63.64, so both test points lie exactly 90 px from the centre; at 45 degrees
        // the long axis runs along +x,+y.
        val d = 90f * Math.sqrt(0.5).toFloat() // 90 px from the centre along each diagonal
        val helper = TransformationHelper()
        // Along the turned long side, within its doubled half-length of 100.
        assertTrue(helper.isContainsPoint(location, 100f + d, 60f + d))
        // Across it, 90 px off an axis only 20 px wide.
        assertFalse(helper.isContainsPoint(location, 100f + d, 60f - d))
    }

    @Test
    fun anEditOverTheLineLimitIsTakenBack() {
        val editText = EditText(RuntimeEnvironment.getApplication())
        editText.addTextChangedListener(LimitedLinesWatcher(editText, 3))
        editText.setText("a\nb\nc")
        assertEquals("a\nb\nc", editText.text.toString())
        // The insert gives ax, y, b and c, four lines against the limit of 3, so the text goes
        // back to its state before the insert and the cursor goes back to the insertion point.
        editText.text.insert(1, "x\ny")
        assertEquals("a\nb\nc", editText.text.toString())
        assertEquals(1, editText.selectionStart)
    }

    @Test
    fun tapLongTapDragAndOverlongPress() {
        val detector = ClickDetector()
        fun press(heldMs: Long, dx: Float, dy: Float): Pair<Boolean, Boolean> {
            detector.onActionDown(10f, 10f)
            Thread.sleep(heldMs) // ClickDetector reads the wall clock
            detector.onActionUp(10f + dx, 10f + dy)
            return detector.isClick to detector.isLongClick
        }
        // 200 px of movement still counts as a tap and 201 px does not; held 800 ms the press is a
        // long tap, and held 1300 ms it is neither.
        assertEquals(true to false, press(0, 200f, 0f))
        assertEquals(false to false, press(0, 0f, 201f))
        assertEquals(false to true, press(800, 0f, 0f))
        assertEquals(false to false, press(1300, 0f, 0f))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCardThatCannotBeReadGivesAnErrorNotAFile() {
        val context = RuntimeEnvironment.getApplication()
        val postcard = Postcard(9, "Broken", "http://host/p9.png", "http://host/card9.gif", false, true,
            emptyList(), null, null, null)
        // The cached full card holds bytes that do not form a GIF, so reading it must fail.
        postcard.saveCacheFullCard(context, "not a GIF".toByteArray())
        // test() subscribes an RxJava TestObserver, which checks that no result came out and that
        // the stream ended in an IOException.
        GifEncoderTextOverlayMaker(context)
            .overlayText(postcard, "Hi", DrawingOptions(2f, "", Color.WHITE, 32f, null, 20f, 40f))
            .test().assertNoValues().assertError(IOException::class.java)
    }
}
