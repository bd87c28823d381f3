/*
 * Shows a dialog that can only be closed by its two buttons or a link, and reports the choice to
 * an optional DisableAdsClickListener after dismissing itself. onCreateDialog inflates the
 * binding, builds the AlertDialog, then wires the buttons and rewrites the message so its links
 * call onLinkClicked instead of opening. The remove-ads button and any link both lead to
 * onDisableAdsClick.
 */
package cards.davno.ui.disable_ads

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cards.davno.R
import cards.davno.databinding.ViewDialogDisableAdsBinding

class DisableAdsDialog : DialogFragment(), LinkClickListener {
    private lateinit var layout: ViewDialogDisableAdsBinding

    private lateinit var dialog: AlertDialog

    var disableAdsClickListener: DisableAdsClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        layout = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_dialog_disable_ads,
            null,
            false
        )
        val builder = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(layout.root)
        // The fragment's own flag decides whether Back closes the dialog.
        isCancelable = false
        dialog = builder.create()
        // Together with the builder and fragment flags, this leaves the buttons or a link as the
        // only ways to close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        setupDialogButtons(layout)
        setupDialogLinks(layout)
        return dialog
    }

    private fun setupDialogButtons(binding: ViewDialogDisableAdsBinding) {
        binding.btnRemoveAds.setOnClickListener {
            dismiss()
            disableAdsClickListener?.onDisableAdsClick()
        }
        binding.btnContinueWithAds.setOnClickListener {
            dismiss()
            disableAdsClickListener?.onContinueWithAds()
        }
    }

    private fun setupDialogLinks(
        binding: ViewDialogDisableAdsBinding
    ) {
        // LinkMovementMethod lets the TextView pass taps to the clickable spans, and the
        // transparent highlight hides the tint shown on tap.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage.highlightColor = Color.TRANSPARENT
        val instance = LinkClickListenerAddition.getInstance()
        if (binding.tvMessage.text != null) {
            binding.tvMessage.text =
                instance.addListeners(binding.tvMessage.text, this)
        }
    }

    /**
     * The url is ignored, so every link in the message counts as a request to remove ads.
     */
    override fun onLinkClicked(view: View, url: String) {
        dialog.dismiss()
        disableAdsClickListener?.onDisableAdsClick()
    }
}
