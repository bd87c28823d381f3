/*
 * Runs the whole app under Robolectric and checks the postcard grid from start to end. It checks
 * that the catalogue's cards and images appear and that a tag tapped in the header filters the
 * grid. It checks that the footer tag and Back undo the filter, that menu items reach their
 * screens and that the GDPR item follows the catalogue's flag. Last, it checks that a card tap
 * opens the single-card screen with the right arguments. The helpers read the RecyclerView's
 * laid-out children through `activity`, so they work only after `startApp` has assigned it.
 */
package cards.davno.postcard_list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.ui.gdpr.GDPRActivity
import cards.davno.ui.main.MainActivity
import cards.davno.ui.single_postcard.SinglePostcardFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // tall enough for every card and the footer
class PostcardListTest {

    /**
     * The test sets the covered-GDPR flag on the shared `AppTestSupport.server`; resetting it
     * after each test keeps that value from reaching later tests.
     */
    @After
    fun reset() = AppTestSupport.server.setCoveredGdpr(null)

    /**
     * Must be assigned before any helper below is used, since they all read it when called.
     */
    private lateinit var activity: MainActivity
    private val nav get() = Navigation.findNavController(activity, R.id.navHostFragment)
    private val list get() = activity.findViewById<RecyclerView>(R.id.rvCards)
    private fun item(id: Int) = activity.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(id)
    /**
     * Reads only laid-out children, not the adapter, so only on-screen items count; the header and
     * footer have no `textView1` and drop out, leaving card titles in screen order.
     */
    private fun titles() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.textView1)?.text?.toString() }
    /**
     * List equality, so the order must match too, not only the set of titles.
     */
    private fun showsTitles(vararg titles: String) = titles() == titles.toList()
    /**
     * `single` fails if no child, or more than one, shows that title.
     */
    private fun image(title: String, id: Int) = (0 until list.childCount).map { list.getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.textView1)?.text == title }.findViewById<ImageView>(id)
    /**
     * The item at that adapter position must be bound or `!!` throws; exactly one view inside it
     * may carry the tag text.
     */
    private fun tap(position: Int, tag: String) = ArrayList<View>().also {
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewsWithText(it, tag, View.FIND_VIEWS_WITH_TEXT)
    }.single().performClick()

    /**
     * Waits for the toolbar menu to be inflated, opens the item and waits for the screen. It then
     * pops back to the list, so each call starts from the list.
     */
    private fun openFromMenu(id: Int, destination: Int) {
        AppTestSupport.waitUntil { item(id) != null }
        activity.onMenuItemSelected(0, item(id)!!)
        AppTestSupport.waitUntil { nav.currentDestination?.id == destination }
        nav.popBackStack()
        AppTestSupport.waitUntil { nav.currentDestination?.id == R.id.postcardListFragment }
    }

    @Test
    fun tagsFilterTheGridACardOpensAndTheMenuLeadsToItsScreens() {
        activity = AppTestSupport.startApp()
        val all = arrayOf("Red roses", "Green garden", "Blue sky", "Orange sunset", "Purple velvet", "Dancing square")
        AppTestSupport.waitUntil { showsTitles(*all) }
        // Glide brings the previews, the sticker and the animated icon from the catalogue's URLs.
        AppTestSupport.waitUntil { all.all { image(it, R.id.imageView1).drawable != null } }
        AppTestSupport.waitUntil { image("Purple velvet", R.id.ivSticker).drawable != null }
        AppTestSupport.waitUntil { image("Dancing square", R.id.ivAnimatedIcon).drawable != null }
        // Red roses has neither a sticker nor an animated icon, unlike Purple velvet and Dancing
        // square.
        assertEquals(null, image("Red roses", R.id.ivSticker).drawable)
        assertEquals(View.GONE, image("Red roses", R.id.ivAnimatedIcon).visibility)

        // The header is adapter position 0. With "Funny" three cards remain at 1 to 3, so the
        // footer sits at position 4.
        tap(0, "Funny") // header
        AppTestSupport.waitUntil { showsTitles("Green garden", "Orange sunset", "Dancing square") }
        tap(4, activity.getString(R.string.back_tag)) // footer
        AppTestSupport.waitUntil { showsTitles(*all) }
        tap(0, "For her")
        AppTestSupport.waitUntil { showsTitles("Red roses", "Blue sky", "Purple velvet") }
        // With a tag set, Back clears it instead of leaving.
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil { showsTitles(*all) }
        activity.onBackPressedDispatcher.onBackPressed() // no tag left: Back leaves the app
        assertTrue(activity.isFinishing)

        openFromMenu(R.id.action_apps, R.id.otherAppsFragment)
        openFromMenu(R.id.action_remove_ads, R.id.shopFragment)
        openFromMenu(R.id.action_subscription, R.id.shopFragment)
        // GDPR consent only for users the catalogue says are covered; from the menu, back is enabled.
        AppTestSupport.waitUntil { item(R.id.action_gdpr_consent) != null }
        // The item is hidden while the catalogue gives no covered flag.
        assertTrue(!item(R.id.action_gdpr_consent)!!.isVisible)
        AppTestSupport.server.setCoveredGdpr(true)
        // Reloading fetches the catalogue again so the new flag reaches the menu.
        activity.viewModel.reloadData()
        AppTestSupport.waitUntil { item(R.id.action_gdpr_consent)?.isVisible == true }
        activity.onMenuItemSelected(0, item(R.id.action_gdpr_consent)!!)
        // `nextStartedActivity` gives null once none are left, which ends the sequence. `single`
        // then demands exactly one started activity with `back_enabled` true.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.single { it.getBooleanExtra("back_enabled", false) }
        assertEquals(GDPRActivity::class.java.name, started.component!!.className)

        // A tap opens that card at its place in the filtered list, with the tag; Analytics logs it.
        tap(0, "Funny")
        AppTestSupport.waitUntil { showsTitles("Green garden", "Orange sunset", "Dancing square") }
        // Adapter position 2 is Orange sunset, the second filtered card, and the expected
        // `postcardPosition` of 1 is its index in the filtered card list.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppTestSupport.waitUntil { nav.currentDestination?.id == R.id.singlePostcardFragment }
        val args = SinglePostcardFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(1, args.postcardPosition)
        assertEquals("Funny", args.postcardTag!!.title)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "card_click {postcard_id=4}" })
    }
}
