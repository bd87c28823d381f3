/*
 * Plain fragment base whose delegate sets up the options menu and toolbar through lifecycle
 * callbacks, and which exposes navigation and error toasts.
 */
package cards.davno.ui.base

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

abstract class BaseFragment : Fragment(), ToolbarOwner {

  private val fragmentDelegate = BaseFragmentDelegate(this)

  protected fun navController(): NavController = fragmentDelegate.navController()

  protected fun showError(throwable: Throwable) {
    fragmentDelegate.showError(throwable)
  }
}
