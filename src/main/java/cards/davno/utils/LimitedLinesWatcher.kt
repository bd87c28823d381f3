package cards.davno.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the text of editText to maxLines lines (split at line breaks, as the overlay draws them):
 * an edit that would make more is taken back. A maxLines below 1 sets no limit.
 */
class LimitedLinesWatcher(private val editText: EditText, private val maxLines: Int) : TextWatcher {

    private var editStart = 0
    private var editCount = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editStart = start
        editCount = count
    }

    override fun afterTextChanged(s: Editable) {
        if (maxLines < 1) return
        if (s.count { it == '\n' } < maxLines) return
        val start = editStart
        // Deleting calls this watcher again, with a text that is within the limit.
        s.delete(start, start + editCount)
        editText.setSelection(start)
    }
}
