/*
 * Single callback, invoked when the rate dialog should be shown.
 */
package cards.davno.controller

interface ShowRateDialogListener {
    fun showRateDialog()
}
