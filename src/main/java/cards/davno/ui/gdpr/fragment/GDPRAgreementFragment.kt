/*
 * Shows the consent request screen, colored from the injected VisualConfig. prepareViews fills the
 * main text with the app's name and turns the localized "learn more" phrase into a privacy-policy
 * link. It also wires the yes and no controls to consentResult, which navigates to the result
 * screen and carries the chosen boolean.
 */
package cards.davno.ui.gdpr.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import cards.davno.R
import cards.davno.databinding.FragmentGdprAgreementBinding
import cards.davno.domain.model.VisualConfig

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

class GDPRAgreementFragment : Fragment() {

    private lateinit var layout: FragmentGdprAgreementBinding

    @Inject
    lateinit var visualConfig: VisualConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here because visualConfig is lateinit and onCreateView reads it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gdpr_agreement,
            container, false
        )

        colorizeViews(visualConfig)
        prepareViews()

        return layout.root
    }

    private fun colorizeViews(visualConfig: VisualConfig?) {
        if (visualConfig == null) return

        layout.imageView.setBackgroundColor(visualConfig.actionBarColor)
        layout.tvYes.setBackgroundColor(visualConfig.actionBarColor)
    }

    private fun prepareViews() {
        val text = getString(R.string.gdpr_main_text, getApplicationName())
        // The link text depends on the localization (English or Spanish)
        val link = if (text.indexOf("Learn more.") != -1) "Learn more." else "Aprende más."
        // The span covers the link phrase only: "Learn more." has length 11, so if it starts at
        // index 40 the span runs from 40 up to 51, end exclusive.
        val textStart = text.indexOf(link)
        val textEndIndex = textStart + link.length
        val contentString = SpannableString(text)
        contentString.setSpan(
            URLSpan("https://www.appodeal.com/privacy-policy"),
            textStart,
            textEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        layout.tvText.movementMethod = LinkMovementMethod.getInstance()
        layout.tvText.text = contentString
        layout.tvYes.setOnClickListener { consentResult(true) }
        // Locale.ROOT keeps the uppercasing independent of the device locale's case rules, such as
        // Turkish dotted and dotless i.
        var conString = SpannableString(getString(R.string.gdpr_disagree).uppercase(Locale.ROOT))
        conString.setSpan(
            UnderlineSpan(),
            0,
            conString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        layout.tvNo.setText(conString, TextView.BufferType.SPANNABLE)
        layout.tvNo.setOnClickListener { consentResult(false) }
        conString = SpannableString(getString(R.string.gdpr_close).uppercase(Locale.ROOT))
        conString.setSpan(
            UnderlineSpan(),
            0,
            conString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun getApplicationName(): String {
        val context = requireContext()
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // labelRes is 0 when the manifest label is a literal string rather than a resource, so
        // nonLocalizedLabel supplies the name instead.
        return if (stringId == 0)
            applicationInfo.nonLocalizedLabel.toString()
        else
            context.getString(stringId)
    }

    private fun consentResult(result: Boolean) {
        // navigate throws when the current destination has no such action, for example on a second
        // quick tap after navigation has already happened. The exception is only logged, so that
        // tap has no effect.
        try {
            val action = GDPRAgreementFragmentDirections.toGdprResultFragment(result)
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
