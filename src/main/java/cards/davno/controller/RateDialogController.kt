package cards.davno.controller

/**
 * Asks for the rate dialog on every second sent postcard while the condition allows it. The count
 * restarts when the dialog is asked for, so after "not now" it comes back after two more sends.
 * Whether the app was already rated is checked by the listener.
 */
class RateDialogController(private val condition: () -> Boolean) {

    private var showRateDialogListener: ShowRateDialogListener? = null

    private var cardSendingCount = 0

    fun setShowRateDialogListener(listener: ShowRateDialogListener) {
        showRateDialogListener = listener
    }

    fun onPostcardSent() {
        if (!condition()) return
        cardSendingCount++
        if (cardSendingCount < 2) return
        cardSendingCount = 0
        showRateDialogListener?.showRateDialog()
    }
}
