/*
 * Shows a birthday reminder dialog whose activation needs the contacts-reading permission.
 * Pressing OK checks that permission. If it is missing, the dialog requests it, and once it is
 * granted the OK click is replayed, so the same path reaches confirmDialog. confirmDialog reports
 * true to the activation listener and closes the dialog. Cancel reports true to the decline
 * listener and closes the dialog. Both listeners are optional and are set by the host after
 * construction.
 */
package cards.davno.ui.single_postcard.dialog

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cards.davno.R
import cards.davno.databinding.ViewDialogBirthdayReminderBinding
import cards.davno.utils.PermissionsUtils

class BirthdayReminderDialog : DialogFragment() {

    companion object {
        var TAG = "BirthdayReminderDialog"
    }

    /**
     * Set in onCreateDialog; the click handlers and the permission result read it, so they rely on
     * the dialog having been created first.
     */
    private lateinit var layout: ViewDialogBirthdayReminderBinding

    var onDialogDeclinedListener: ((Boolean) -> Unit)? = null
    var onReminderActivationListener: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        layout = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.view_dialog_birthday_reminder,
            null,
            false
        )

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(layout.root)

        val dialog = builder.create()

        setClickListeners()

        // Lets links in the content text be tapped.
        layout.tvContent.movementMethod = LinkMovementMethod.getInstance()
        return dialog
    }

    private fun setClickListeners() {

        layout.btnCancel.setOnClickListener {
            onDialogDeclinedListener?.invoke(true)
            dismiss()
        }

        layout.btnOk.setOnClickListener {
            checkPermissionsAndActivationReminder()
        }
    }

    private fun checkPermissionsAndActivationReminder() {
        val permissionsForCheck = PermissionsUtils.checkPermissions(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        )

        // The returned list is what gets requested; when it is empty the reminder is confirmed at
        // once.
        if (permissionsForCheck.isNotEmpty()) {
            requestPermissions(permissionsForCheck.toTypedArray(), 1647)
        } else confirmDialog()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        PermissionsUtils.checkRequest(permissions, grantResults, object :
            PermissionsUtils.CheckRequestListener {
            override fun permissionsGranted() {
                //Обрабатываем клик, как нажатие на "ОК"
                layout.btnOk.performClick()
            }

            // On denial a toast is shown and the dialog stays open, so the user can press OK
            // again.
            override fun permissionsNotGranted(permissions: List<String>) {
                Toast.makeText(
                    context,
                    R.string.need_permissions_for_read_contacts,
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    private fun confirmDialog() {

        //Отдаем состояние слушателю и закрываем диалоговое окно
        onReminderActivationListener?.invoke(true)
        dismiss()
    }
}
