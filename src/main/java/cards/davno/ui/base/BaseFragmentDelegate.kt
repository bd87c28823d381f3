/*
 * Lifecycle observer shared by the base fragments: it registers itself on construction, enables
 * the options menu on create, and on each resume installs the fragment's toolbar as the activity's
 * support action bar. Storing the resulting action bar in the toolbar's tag lets a later resume
 * see that the toolbar is already installed and skip the work. It also offers a view-based
 * NavController lookup and long toasts for errors.
 */
package cards.davno.ui.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.Navigation
import cards.davno.app.AppToast

class BaseFragmentDelegate<T>(private val fragment: T) : LifecycleObserver where T : Fragment, T : ToolbarOwner {
  init {
    fragment.lifecycle.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  private fun onFragmentCreate() {
    fragment.setHasOptionsMenu(true)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private fun onFragmentResume() {
    checkCurrentActionBar()
  }

  private fun checkCurrentActionBar() {
    val toolbar = fragment.getToolbar() ?: return
    val activity = fragment.activity ?: return

    if (activity is AppCompatActivity) {
      // The toolbar's tag holds the action bar made from it, so one already in place is kept.
      activity.supportActionBar?.let { if (it === toolbar.tag) return }

      activity.setSupportActionBar(toolbar)
      toolbar.tag = activity.supportActionBar

      if (fragment.homeAsUpEnabled()) {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
      }
    }
  }

  /**
   * Needs the fragment's view, so calling this before the view exists or after it is destroyed
   * throws.
   */
  internal fun navController(): NavController = Navigation.findNavController(fragment.view!!)

  internal fun showError(throwable: Throwable) {
    AppToast.show(throwable.localizedMessage ?: throwable.toString(), Toast.LENGTH_LONG)
  }
}
