/*
 * Checks the single-card screen on Robolectric, reached from the card list. The first test filters
 * the list by a header tag and opens a card. It then swipes three times to see the tag's cards
 * come round in a circle and the ads counter rise, and finally taps a tag on the card to get a
 * newly filtered list. The second test opens a card's download action and checks that the shop
 * gets its id. The helpers look up the shown screen anew on each call, so they follow every
 * navigation.
 */
package cards.davno.single_postcard

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.controller.AdsController
import cards.davno.ui.main.MainActivity
import cards.davno.ui.single_postcard.SinglePostcardFragment
import cards.davno.ui.tags.TagView
import com.google.android.flexbox.FlexboxLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SinglePostcardTest {

    private lateinit var activity: MainActivity
    /**
     * The nav host's primary navigation fragment is the screen now shown; !! throws until one
     * exists.
     */
    private val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment!!
    private val destination get() = screen.findNavController().currentDestination!!.id
    /**
     * Searches only the shown screen, so ids used on both screens, such as rvCards and tagBox,
     * find the current one.
     */
    private fun <T : View> find(id: Int): T = screen.requireView().findViewById<T>(id)
    private fun title() = find<TextView>(R.id.header).text.toString()

    /**
     * first throws if no tag in the box carries the title.
     */
    private fun clickTag(box: FlexboxLayout, title: String) =
        (0 until box.childCount).map { box.getChildAt(it) as TagView }.first { it.text == title }.performClick()

    /** Clicks the list item at the adapter position (0 is the tag header) and waits for its card. */
    private fun openCard(position: Int, title: String) {
        val list = find<RecyclerView>(R.id.rvCards)
        AppTestSupport.waitUntil { list.adapter!!.itemCount > position }
        list.scrollToPosition(position)
        AppTestSupport.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The title check makes sure the card that loaded is the one asked for, not just that the
        // card screen is up.
        AppTestSupport.waitUntil { destination == R.id.singlePostcardFragment && title() == title }
    }

    private val looper = shadowOf(Looper.getMainLooper())

    private fun counted(ads: AdsController) = AdsController::class.java.getDeclaredField("counter")
        .apply { isAccessible = true }.getInt(ads)

    @Test
    fun opensAmongTagCardsSwipesInCircleAndTagTapFiltersList() {
        activity = AppTestSupport.startApp()
        val list = find<RecyclerView>(R.id.rvCards)
        AppTestSupport.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        clickTag(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tagBox), "For her")
        // Position 1 is Red roses and 2 is Blue sky, as 0 is the header.
        openCard(2, "Blue sky") // "For her": Red roses, Blue sky, Purple velvet

        val viewModel = (screen as SinglePostcardFragment).viewModel
        val titles = mutableListOf<String>()
        // Records only changes of title, so a title sent twice in a row counts once.
        viewModel.events.title().observeForever { if (titles.lastOrNull() != it) titles += it }
        AdsController::class.java.getDeclaredField("n").apply { isAccessible = true }.setInt(viewModel.adsController, 100)
        val pager = find<ViewPager2>(R.id.imageViewPager)
        // Child 0 of a ViewPager2 is its inner RecyclerView; the swipes start only once the
        // current page has its image.
        AppTestSupport.waitUntil {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
                ?.itemView?.findViewById<ImageView>(R.id.imageView)?.drawable != null
        }
        repeat(3) { // a user's swipe to the left
            pager.beginFakeDrag()
            // Six steps of a tenth of the width drag 60% of a page to the left, with the main
            // looper advanced 10 ms after each step.
            repeat(6) { pager.fakeDragBy(-pager.width / 10f); looper.idleFor(Duration.ofMillis(10)) }
            pager.endFakeDrag()
            // scrollState 0 is SCROLL_STATE_IDLE; a swipe counts as done only when the pager has
            // settled on an item from 1 to 3.
            AppTestSupport.waitUntil { looper.idleFor(Duration.ofMillis(16)); pager.scrollState == 0 && pager.currentItem in 1..3 }
        }
        // Purple velvet is the last of the tag's cards, so the next swipe wraps round to Red
        // roses.
        assertEquals(listOf("Blue sky", "Purple velvet", "Red roses", "Blue sky"), titles)
        assertEquals(4, counted(viewModel.adsController))

        clickTag(find(R.id.tagBox), "For him")
        AppTestSupport.waitUntil { destination == R.id.postcardListFragment }
        // Four items: the header, the two cards and the footer.
        AppTestSupport.waitUntil { find<RecyclerView>(R.id.rvCards).adapter!!.itemCount == 4 } // Green garden, Blue sky
        openCard(2, "Blue sky")
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil { destination == R.id.postcardListFragment }
    }

    @Test
    fun premiumCardActionsOpenShopWithItsId() {
        activity = AppTestSupport.startApp()
        openCard(5, "Purple velvet")
        find<TextView>(R.id.tvDownload).performClick()
        AppTestSupport.waitUntil { destination == R.id.shopFragment }
        assertEquals(5, screen.requireArguments().getInt("postcard_id"))
    }
}
