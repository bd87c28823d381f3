package cards.davno

import android.os.Looper
import androidx.navigation.Navigation
import catalogue.CatalogueServer
import cards.davno.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the app as it is joined, against the catalogue stand-in on this machine. */
object AppTestSupport {

    /** The catalogue stand-in; the app is pointed at it through cards.server.url. */
    val server: CatalogueServer by lazy {
        CatalogueServer.start(0, File("stubs/catalogue")).also {
            System.setProperty("cards.server.url", it.url())
        }
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** Starts MainActivity and waits until the given destination shows. */
    fun startApp(destination: Int = R.id.postcardListFragment): MainActivity {
        server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { Navigation.findNavController(activity, R.id.navHostFragment).currentDestination?.id == destination }
        return activity
    }
}
