/*
 * Shows a non-cancelable star-rating dialog whose five star views set the rate held by a
 * RateSwitcher, which also repaints them. The rate button dismisses and passes a non-zero rate to
 * the listener, and the not-now link reports a deferral. onStart clears the selection, so each
 * time the dialog becomes visible it starts with no stars picked.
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
import cards.davno.databinding.ViewDialogAppRateBinding

class RateDialog : DialogFragment() {
    private lateinit var dialog: AlertDialog
    private lateinit var layout: ViewDialogAppRateBinding
    private lateinit var rateSwitcher: RateSwitcher

    var rateListener: RateListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        layout = DataBindingUtil.inflate(inflater, R.layout.view_dialog_app_rate, null, false)

        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(layout.root)
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        // Created here because onStart, which runs after onCreateDialog, resets it through this
        // lateinit field.
        rateSwitcher = RateSwitcher(layout)

        layout.tvNotNowRate.setOnClickListener { onNotNowClick() }
        layout.ivStar1.setOnClickListener { onSwitchRate(1) }
        layout.ivStar2.setOnClickListener { onSwitchRate(2) }
        layout.ivStar3.setOnClickListener { onSwitchRate(3) }
        layout.ivStar4.setOnClickListener { onSwitchRate(4) }
        layout.ivStar5.setOnClickListener { onSwitchRate(5) }
        layout.btnRateApp.setOnClickListener { onRateClick() }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        resetDialog()
    }

    private fun onNotNowClick() {
        // The deferral is reported before dismissing, while the rate path dismisses first.
        rateListener?.onRateDeferred()
        dismiss()
    }

    private fun onSwitchRate(rate: Int) {
        rateSwitcher.rate = rate
    }

    private fun onRateClick() {
        val rate = rateSwitcher.rate
        // Zero means no star was picked since the last reset; the dialog then stays open and shows
        // a hint.
        if (rate == 0) {
            Toast.makeText(context, R.string.please_select_rating, Toast.LENGTH_SHORT).show()
            return
        }

        dismiss()
        rateListener?.onRate(rate)
    }

    private fun resetDialog() {
        rateSwitcher.reset()
    }
}
