/*
 * Follows the app's start on Robolectric through a network failure, a reload and a cached second
 * start. cards.server.url first names a port that nothing listens on, so the load fails. A
 * CatalogueServer then serves stubs/catalogue on that port, and Reload brings up the list with the
 * catalogue's colour and padding. After a recreate, a fresh app graph with the server stopped
 * opens the list from the cache, while the failing update stays hidden.
 */
package cards.davno.start

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.app.ThisApp
import cards.davno.ui.main.MainActivity
import catalogue.CatalogueServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun pointBack() {
        // Points later tests back at the shared server, because this test changed the property.
        System.setProperty("cards.server.url", AppTestSupport.server.url())
    }

    private fun MainActivity.showsList() =
        Navigation.findNavController(this, R.id.navHostFragment).currentDestination?.id == R.id.postcardListFragment

    @Test
    fun loadsWithProgressShowsErrorReloadsAndStartsAgainFromTheCache() {
        // Nothing listens on the port yet: the load fails and the error group offers Reload.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("cards.server.url", "http://localhost:$port/")
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        AppTestSupport.waitUntil { activity.layout.errorGroup.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.layout.progressBar.visibility)

        // Uses the same port as the URL already set, so the open activity reaches the server on
        // Reload without a restart.
        val server = CatalogueServer.start(port, File("stubs/catalogue"))
        try {
            activity.layout.reload.performClick()
            assertEquals(View.VISIBLE, activity.layout.progressBar.visibility)
            assertEquals(View.GONE, activity.layout.errorGroup.visibility)
            AppTestSupport.waitUntil { activity.showsList() }
            assertEquals(View.GONE, activity.layout.progressBar.visibility)
        } finally {
            // Stopped here, even when an assertion fails, so the second start below finds no
            // server.
            server.stop()
        }
        // The catalogue's visual attributes: actionBarColor #C2185B, padding 4dp (half around the list).
        val color = Color.parseColor("#C2185B")
        assertEquals(color, activity.window.statusBarColor)
        assertEquals(color, (activity.findViewById<View>(R.id.appBar).background as ColorDrawable).color)
        val list = activity.findViewById<RecyclerView>(R.id.rvCards)
        // The 4dp padding in pixels, halved with integer division: at density 2 that is 8 px, so
        // the top padding is 4 px.
        assertEquals((4 * activity.resources.displayMetrics.density).toInt() / 2, list.paddingTop)
        first.recreate() // the screen turns: the loaded list shows without the progress bar
        assertEquals(View.GONE, first.get().layout.progressBar.visibility)
        first.pause().stop().destroy()

        // A new start of the app (new graph, same files) with the server gone opens from the cache.
        val app = activity.application as ThisApp
        // Cleared by reflection so that the second onCreate starts without the object the first
        // one left in this field.
        ThisApp::class.java.getDeclaredField("viewModelInjection").apply { isAccessible = true }.set(app, null)
        app.onCreate()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.waitUntil { second.showsList() }
        val cards = second.findViewById<RecyclerView>(R.id.rvCards)
        AppTestSupport.waitUntil { cards.adapter!!.itemCount == 8 } // header, 6 cards, footer
        assertEquals(View.GONE, second.layout.progressBar.visibility)
        AppTestSupport.waitUntil { second.viewModel.error().value != null } // the update fails behind it
        // An error value alone does not bring up the error group while the cached list shows.
        assertEquals(View.GONE, second.layout.errorGroup.visibility)
    }
}
