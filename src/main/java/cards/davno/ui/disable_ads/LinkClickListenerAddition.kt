/*
 * Turns the link spans of a text into click callbacks. addListeners builds a plain SpannableString
 * copy of the text. For each URLSpan in the source, it lays a new ClickableSpan over the same
 * range, and that span passes the link's url to LinkClickListener.onLinkClicked. The class holds
 * no state, so getInstance creates one shared instance on first use and returns it to every
 * caller.
 */
package cards.davno.ui.disable_ads

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class LinkClickListenerAddition private constructor() {

    /**
     * Copies the text and replaces every URL span with a span that reports
     * clicks to [listener] instead of opening the link.
     */
    fun addListeners(
        text: CharSequence,
        listener: LinkClickListener
    ): SpannableString {
        val string = SpannableString(text.toString())
        // Only a SpannableString source is scanned, and any other CharSequence comes back as an
        // unstyled copy with no links. Spans other than URLSpan are not carried over either.
        if (text is SpannableString) {
            val urls = text
                .getSpans(0, text.length, ClickableSpan::class.java)
            for (span in urls) {
                if (span is URLSpan) {
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    val url = span.url
                    string.setSpan(
                        createSpan(listener, url),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return string
    }

    private fun createSpan(
        listener: LinkClickListener,
        url: String
    ): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onLinkClicked(widget, url)
            }
        }
    }

    companion object {
        private var instance: LinkClickListenerAddition? = null

        @JvmStatic
        fun getInstance(): LinkClickListenerAddition {
            if (instance == null) {
                instance = LinkClickListenerAddition()
            }
            return instance!!
        }
    }
}
