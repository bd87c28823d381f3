/*
 * Builds, once in the constructor, a progress AlertDialog with a fullscreen style that cannot be
 * cancelled with the Back button. The caller opens and closes it with showDialog and hideDialog.
 */
package cards.davno.ui.single_postcard.component

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import cards.davno.R
import cards.davno.databinding.ViewDialogProgressBinding

class ProgressDialogManager(
        val context: Context
) {
    private val layout: ViewDialogProgressBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_dialog_progress, null, false)

    private val dialog: AlertDialog

    init {
        val dialogBuilder = AlertDialog.Builder(context, R.style.myFullscreenAlertDialogStyle).apply {
            setCancelable(false) // prevent cancel by Back button
            setView(layout.root)
        }
        dialog = dialogBuilder.create()
    }

    var onCancelClickListener: (() -> Unit)? = null

    fun showDialog() = dialog.show()

    /**
     * Calling this while the dialog is not showing has no effect.
     */
    fun hideDialog() = dialog.dismiss()
}
