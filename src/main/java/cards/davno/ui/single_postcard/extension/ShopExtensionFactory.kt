/*
 * Hands every caller the same ShopExtension, an anonymous object that overrides nothing.
 */
package cards.davno.ui.single_postcard.extension

object ShopExtensionFactory {

    private val shopExtension: ShopExtension = object : ShopExtension {}
    fun get(): ShopExtension = shopExtension
}
