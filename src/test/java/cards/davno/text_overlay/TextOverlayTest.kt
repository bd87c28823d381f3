/*
 * Drives the text overlay on a card page on Robolectric with native graphics. The test opens the
 * first card by navigation and checks the overlay's starting options, scaled from the card's 120
 * px width to the view. It taps the text to enter new text through the dialog, then drags the text
 * with one finger and turns and spreads it with two. Finally it checks that the next card shows
 * the same text. touch builds raw MotionEvents and sends them straight to the view.
 */
package cards.davno.text_overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.ui.postcard_list.PostcardListFragmentDirections
import cards.davno.ui.text_overlay.TextOverlayView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // the card fills the page's width
class TextOverlayTest {

    /** Sends one touch event whose pointers (ids 0, 1) are at the given points. */
    private fun TextOverlayView.touch(action: Int, vararg points: Pair<Float, Float>) {
        // Pointer ids follow the order of the points, so the first point is id 0.
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        // The times, meta and button state, device, edge flags, source and flags are all 0, and
        // the precision is 1.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun textShowsInItsFontTypedTextStaysOnNextCardAndGesturesTransformIt() {
        val activity = AppTestSupport.startApp()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        navHost.findNavController().navigate(PostcardListFragmentDirections.toSinglePostcardFragment(0)) // Red roses
        AppTestSupport.waitUntil { navHost.childFragmentManager.primaryNavigationFragment?.view != null }
        val pager = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<ViewPager2>(R.id.imageViewPager)
        // Looked up afresh each time, because the holder at the current item changes with the
        // page.
        fun overlay() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
            ?.itemView?.findViewById<TextOverlayView>(R.id.textOverlayView)
        AppTestSupport.waitUntil { overlay()?.getDrawingOptions() != null }
        val view = overlay()!!
        val options = view.getDrawingOptions()!!
        // Liar Script, size 18, white, at 12,120 of the 120 px wide card, scaled to the view.
        val multiplier = view.width / 120f
        assertEquals(ResourcesCompat.getFont(activity, R.font.liar_script), options.textTypeface)
        assertEquals(Color.WHITE, options.textColor)
        assertEquals(activity.getString(R.string.overlay_text_hint), options.text.toString())
        assertEquals(listOf(multiplier, 18 * multiplier, 12 * multiplier, 120 * multiplier),
            listOf(options.canvasMultiplier, options.textSize, options.xPos, options.yPos))

        // What the screen shows (the text's place is known once drawn); a tap on the text asks for the user's text.
        val screen = activity.window.decorView
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        // A point 5 px right of the text's x and a third of its size below its y; the tap there
        // opens the text dialog.
        val (x, y) = options.xPos + 5 to options.yPos + options.textSize / 3
        view.touch(MotionEvent.ACTION_DOWN, x to y)
        view.touch(MotionEvent.ACTION_UP, x to y)
        // The last dialog still showing that has the text field.
        fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<EditText>(R.id.etUserText) != null }
        AppTestSupport.waitUntil { dialog() != null }
        dialog()!!.findViewById<EditText>(R.id.etUserText).setText("Happy day")
        dialog()!!.findViewById<Button>(R.id.btnDone).performClick()
        // options is the object read before the dialog, so the view updates it in place.
        AppTestSupport.waitUntil { options.text == "Happy day" }

        // One finger drags; two fingers turn by 90 degrees and spread from 100 to 200 px apart.
        view.touch(MotionEvent.ACTION_DOWN, x to y)
        view.touch(MotionEvent.ACTION_MOVE, x + 250 to y + 20)
        view.touch(MotionEvent.ACTION_UP, x + 250 to y + 20)
        // The drag moves the text by exactly the finger's 250,20 px, in view pixels.
        assertEquals(listOf(12 * multiplier + 250, 120 * multiplier + 20), listOf(options.xPos, options.yPos))
        view.touch(MotionEvent.ACTION_DOWN, x - 50 to y)
        view.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 50 to y, x + 50 to y)
        // The fingers go from 100 px apart across to 200 px apart down, a 90 degree turn and a
        // doubling of the distance.
        view.touch(MotionEvent.ACTION_MOVE, x to y - 100, x to y + 100)
        assertEquals(90f, options.rotation, 0.01f)
        assertEquals(2f, options.scale, 0.01f)

        // false jumps to the page without smooth scrolling.
        pager.setCurrentItem(pager.currentItem + 1, false) // Green garden takes text too
        AppTestSupport.waitUntil { overlay()?.getDrawingOptions()?.text == "Happy day" }
    }
}
