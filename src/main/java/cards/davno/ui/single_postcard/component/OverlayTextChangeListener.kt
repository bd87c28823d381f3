package cards.davno.ui.single_postcard.component

interface OverlayTextChangeListener {
    /**
     * The text entered in the dialog, or null when it was left blank.
     */
    fun onOverlayTextChanged(text: String?)
}
