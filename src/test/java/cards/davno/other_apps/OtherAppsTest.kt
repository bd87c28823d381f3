/*
 * Tests the other-apps screen reached from the toolbar menu: it lists the catalogue's two apps,
 * opens a store link for each, shows a toast when nothing can open the link, and the choose-card
 * item leads back to the card list. The select and destination helpers pick menu items and read
 * the current navigation destination.
 */
package cards.davno.other_apps

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtherAppsTest {

    /**
     * The item is handed to onMenuItemSelected directly, with no tap on the toolbar.
     */
    private fun MainActivity.select(id: Int) =
        onMenuItemSelected(0, findViewById<Toolbar>(R.id.toolbar).menu.findItem(id))
    private fun MainActivity.destination() =
        Navigation.findNavController(this, R.id.navHostFragment).currentDestination?.id

    @Test
    fun listsTheCatalogueAppsAndOpensTheirLinks() {
        val activity = AppTestSupport.startApp()
        activity.select(R.id.action_apps)
        AppTestSupport.waitUntil { activity.destination() == R.id.otherAppsFragment }
        val list = activity.findViewById<RecyclerView>(R.id.rvOtherApps)
        // Two children means both catalogue entries are laid out.
        AppTestSupport.waitUntil { list.childCount == 2 }
        assertEquals("Wedding Cards", list.getChildAt(0).findViewById<TextView>(R.id.textView).text)
        assertEquals("New Year Cards", list.getChildAt(1).findViewById<TextView>(R.id.textView).text)

        // Nothing handles the link: a toast instead.
        shadowOf(activity.application).checkActivities(true)
        list.getChildAt(0).performClick()
        assertEquals(activity.getString(R.string.activity_not_fount_toast), ShadowToast.getTextOfLatestToast())

        // A registered activity with a VIEW filter for the market scheme lets the second link
        // resolve, so its intent is recorded.
        val store = ComponentName("com.android.vending", "Store")
        shadowOf(activity.packageManager).addActivityIfNotPresent(store)
        shadowOf(activity.packageManager).addIntentFilterForActivity(store,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        list.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=cards.davno.newyear", intent.dataString)

        // The choose-card item is waited for because it may not be in the menu straight away on
        // this screen.
        AppTestSupport.waitUntil { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_choose_card) != null }
        activity.select(R.id.action_choose_card)
        AppTestSupport.waitUntil { activity.destination() == R.id.postcardListFragment }
    }
}
