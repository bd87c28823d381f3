/*
 * Shows a progress dialog that cannot be cancelled with the Back button; tapping its Cancel text
 * view is the way to close it from the UI. The dialog is created once in the constructor, so
 * showDialog and hideDialog can be called repeatedly on the same instance.
 */
package cards.davno.ui.single_postcard.component

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import cards.davno.R
import cards.davno.databinding.ViewDialogOverlayingProgressBinding

class OverlayingProgressDialogManger(val context: Context) {

    private val layout: ViewDialogOverlayingProgressBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_dialog_overlaying_progress, null, false)

    private val dialog: AlertDialog

    init {
        val dialogBuilder = AlertDialog.Builder(context).apply {
            setCancelable(false) // prevent cancel by Back button
            setView(layout.root)
        }
        dialog = dialogBuilder.create()

        layout.tvCancel.setOnClickListener { onCancelClick() }
    }

    var onCancelClickListener: (() -> Unit)? = null

    private fun onCancelClick() {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        hideDialog()
        onCancelClickListener?.invoke()
    }

    fun showDialog() = dialog.show()

    fun hideDialog() = dialog.dismiss()
}
