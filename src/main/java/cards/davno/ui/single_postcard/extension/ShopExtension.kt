package cards.davno.ui.single_postcard.extension

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * Lets a build replace the shop screen. By default the app's own shop is used.
 */
interface ShopExtension {
    fun isOverrideShop(): Boolean = false

    fun navigateToShop(fragment: Fragment) {}

    fun navigateToShop(navController: NavController) {}
}
