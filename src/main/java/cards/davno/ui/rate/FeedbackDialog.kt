/*
 * Shows a non-cancelable dialog that collects a feedback message for a rating given earlier
 * through setRate. It then hands the rating and text to the listener, or reports a cancel. The
 * rating travels through the fragment arguments so that onCreate can read it back when the
 * fragment is recreated. Both buttons dismiss before calling the listener.
 */
package cards.davno.ui.rate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cards.davno.R
import cards.davno.databinding.ViewDialogMsgToDevelopersBinding

class FeedbackDialog : DialogFragment() {
    private var selectedRate: Int = 0
    private lateinit var dialog: AlertDialog
    private lateinit var layout: ViewDialogMsgToDevelopersBinding

    var feedbackListener: FeedbackListener? = null

    /**
     * Call before the dialog is shown: the value is written to the arguments under the key
     * onCreate reads, and also set directly for the current instance.
     */
    fun setRate(rate: Int) {
        if (arguments == null) {
            arguments = Bundle()
        }

        requireArguments().putInt("selectedRate", rate)
        selectedRate = rate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Stays 0 when the key was never written, since getInt falls back to 0.
            selectedRate = it.getInt("selectedRate")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        layout = DataBindingUtil.inflate(inflater, R.layout.view_dialog_msg_to_developers, null, false)

        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(layout.root)
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        layout.btnCancel.setOnClickListener { onCancelClick() }
        layout.btnSend.setOnClickListener { onSendClick() }
        // Each new dialog starts empty; typed text stays while the app is left and resumed.
        resetDialog()

        return dialog
    }

    private fun onCancelClick() {
        dismiss()
        feedbackListener?.onFeedbackCanceled()
    }

    private fun onSendClick() {
        val message = layout.etMsg.text.toString()
        // Five characters or fewer is rejected with a hint and the dialog stays open, so "hello"
        // is refused while "hello!" is sent.
        if (message.length <= 5) {
            Toast.makeText(context, R.string.enter_your_message, Toast.LENGTH_SHORT).show()
            return
        }

        dismiss()
        feedbackListener?.onFeedbackMessage(selectedRate, message)
    }

    private fun resetDialog() {
        layout.etMsg.setText("")
    }
}
