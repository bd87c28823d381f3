/*
 * Shows the second consent screen: it records the user's answer, shows the matching agree or
 * disagree text, and closes the activity from the close row or Back. onCreate injects, copies
 * args.consent and reports it to GDPRResultViewModel. onCreateView then colors and fills the views
 * and installs the Back handler.
 */
package cards.davno.ui.gdpr.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import cards.davno.R
import cards.davno.databinding.FragmentGdprResultBinding
import cards.davno.domain.model.VisualConfig

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

class GDPRResultFragment : Fragment() {
    private val args: GDPRResultFragmentArgs by navArgs()

    @Inject
    lateinit var viewModel: GDPRResultViewModel

    @Inject
    lateinit var visualConfig: VisualConfig

    private lateinit var layout: FragmentGdprResultBinding

    private var consent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // This must be set here, before prepareViews reads it in onCreateView.
        consent = args.consent
        // onCreate runs again whenever the fragment is recreated, so the controller can receive
        // the same answer more than once.
        viewModel.onConsentResult(args.consent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gdpr_result,
            container, false
        )

        colorizeViews(visualConfig)
        prepareViews()
        dismissBack()

        return layout.root
    }

    private fun colorizeViews(visualConfig: VisualConfig?) {
        if (visualConfig == null) return

        layout.imageView.setBackgroundColor(visualConfig.actionBarColor)
    }

    private fun prepareViews() {
        layout.tvText.movementMethod = LinkMovementMethod.getInstance()
        if (consent) {
            layout.tvText.setText(getString(R.string.gdpr_agree_text))
        } else {
            layout.tvText.setText(getString(R.string.gdpr_disagree_text))
        }
        val conString = SpannableString(getString(R.string.gdpr_close).uppercase(Locale.ROOT))
        conString.setSpan(
            UnderlineSpan(),
            0,
            conString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        layout.tvClose.text = conString
        // The whole close row is the tap target, not just its label, and finishing the activity
        // ends the consent flow.
        layout.layClose.setOnClickListener {
            activity?.finish()
        }
    }

    private fun dismissBack() {
        // The callback is enabled from the start and bound to viewLifecycleOwner, so it is removed
        // when this view is destroyed. Back finishes the activity instead of returning to the
        // agreement screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
