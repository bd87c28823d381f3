package cards.davno.ui.base

import androidx.appcompat.widget.Toolbar

/**
 * A screen with its own toolbar hands it out here; BaseFragmentDelegate makes it the action bar on
 * resume. The defaults mean no toolbar and no up arrow.
 */
interface ToolbarOwner {

    fun getToolbar(): Toolbar? = null

    fun homeAsUpEnabled(): Boolean = false
}
