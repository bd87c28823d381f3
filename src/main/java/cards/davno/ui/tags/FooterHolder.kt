/*
 * RecyclerView footer row that shows a wrap of tags led by a back tag, or collapses to zero height
 * when hidden. TagBoxHelper builds the tag views once and routes their clicks to onTagClick. The
 * back tag clears every selection and fires onBackTagClickListener, while any other tag goes to
 * onTagClickListener.
 */
package cards.davno.ui.tags

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import cards.davno.R
import cards.davno.domain.model.Tag

import com.google.android.flexbox.FlexboxLayout

import timber.log.Timber

class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val root: ViewGroup = itemView.findViewById(R.id.root)
    private val tagBox: FlexboxLayout = itemView.findViewById(R.id.tagBox)

    private val tagBoxHelper = TagBoxHelper(tagBox).apply { tagClickListener = { tag -> onTagClick(tag) } }
    var onBackTagClickListener: (() -> Unit)? = null
    var onTagClickListener: ((Tag) -> Unit)? = null

    fun showTags(tags: Collection<Tag>, selectedTag: Tag?) {

        // Views are built only on the first bind. Later binds with a different tag list keep the
        // old views and only update which one is checked.
        if (tagBox.childCount == 0) tagBoxHelper.fillTagBox(tags, true)
        tagBoxHelper.makeTagSelected(selectedTag)

        // Restores wrap-content height, undoing the zero height that hideTags sets.
        root.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        Timber.tag("TagAdapter").d("onBindFooterView showTags")
    }

    fun hideTags() {

        // The row stays bound but takes no vertical space.
        root.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0)
        Timber.tag("TagAdapter").d("onBindFooterView hideTags")
    }

    private fun onTagClick(tag: Tag) {

        when {
            // The back tag is recognised by its reserved id, not by object identity.
            tagBoxHelper.isBackTag(tag) -> {

                tagBoxHelper.clearSelectedTags()
                onBackTagClickListener?.invoke()
            }
            else -> onTagClickListener?.invoke(tag)
        }
    }
}
