package cards.davno.ui.disable_ads

import android.view.View

interface LinkClickListener {

    /**
     * The view holding the tapped link and the link's URL.
     */
    fun onLinkClicked(view: View, url: String)
}
