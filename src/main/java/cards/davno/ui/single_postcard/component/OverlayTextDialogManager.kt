/*
 * Wraps an AlertDialog around a text-entry layout that is inflated once in the constructor and
 * reused for every show. showDialog loads the current text into the field and opens the dialog.
 * Done closes it and hands the entered text to overlayTextChangeListener, passing null when the
 * text is blank. Cancel closes the dialog without calling the listener.
 */
package cards.davno.ui.single_postcard.component

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import cards.davno.R
import cards.davno.databinding.ViewDialogUserOverlayTextBinding
import cards.davno.utils.KeyboardHelper
import cards.davno.utils.LimitedLinesWatcher

class OverlayTextDialogManager(val context: Context) {

    private val layout: ViewDialogUserOverlayTextBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_dialog_user_overlay_text, null, false)

    private val dialog: AlertDialog

    init {
        val dialogBuilder = AlertDialog.Builder(context).apply {
            setView(layout.root)
            setOnDismissListener { onDismiss() }
        }
        dialog = dialogBuilder.create()

        // Limit user text to the maxLines of the edit text
        layout.etUserText.run {
            addTextChangedListener(LimitedLinesWatcher(this, maxLines)) // pick maxLines
        }

        layout.btnCancel.setOnClickListener { onCancelClick() }
        layout.btnDone.setOnClickListener { onDoneClick() }
    }

    /**
     * Assigned after construction; while it is null, Done still closes the dialog but the text is
     * dropped.
     */
    var overlayTextChangeListener: OverlayTextChangeListener? = null

    private fun onDismiss() {
    }

    private fun onCancelClick() = hideDialog()

    private fun onDoneClick() {
        // Text - send String, in other case - null
        val overlayText: String? = layout.etUserText.text.toString().takeIf { !it.isBlank() }
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        hideDialog()

        // Callback for our overlaying text manager
        overlayTextChangeListener?.onOverlayTextChanged(overlayText)
    }

    fun showDialog(currentText: String?) {
        // This always replaces the previous entry; a null currentText leaves the field empty.
        layout.etUserText.setText(currentText)
        dialog.show()
        // Posting to the field's queue runs the focus request after show() has returned rather
        // than during it.
        layout.etUserText.post {
            // Focus the text field once the dialog is shown
            KeyboardHelper.requestFocus(layout.etUserText)
        }
    }

    fun hideDialog() = dialog.dismiss()

}
