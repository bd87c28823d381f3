package cards.davno.ui.single_postcard.extension

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Lets a build add to the single postcard screen's views. By default nothing changes.
 */
interface UIExtension {
    fun extend(view: View, fragment: Fragment) {}
}
