/*
 * Hands every caller the same UIExtension, an anonymous object that overrides nothing.
 */
package cards.davno.ui.single_postcard.extension

object UIExtensionFactory {

    private val uiExtension: UIExtension = object : UIExtension {}
    fun get(): UIExtension = uiExtension
}
