/*
 * RecyclerView header row that switches between a box of all tags and a title naming the selected
 * tag. Tag views are built once by TagBoxHelper, and their clicks are passed straight to
 * onTagClickListener.
 */
package cards.davno.ui.tags

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cards.davno.R
import cards.davno.domain.model.Tag

import com.google.android.flexbox.FlexboxLayout

class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val root: ViewGroup = itemView.findViewById(R.id.root)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tagBox: FlexboxLayout = itemView.findViewById(R.id.tagBox)
    private val tagBoxHelper = TagBoxHelper(tagBox).apply { tagClickListener = { tag -> onTagClick(tag) } }
    var onTagClickListener: ((Tag) -> Unit)? = null

    fun showTags(tags: Collection<Tag>) {

        // Filled only on the first call and without a back tag. The given tags are ignored once
        // the box has children.
        if (tagBox.childCount == 0) tagBoxHelper.fillTagBox(tags)

        tvTitle.visibility = View.GONE
        tagBox.visibility = View.VISIBLE
    }

    fun showTagTitle(selectedTag: Tag?) {

        // With no selected tag or no title nothing changes, so the tag box stays shown.
        selectedTag?.title?.let { title ->

            tvTitle.text = title
            tagBox.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
        }
    }

    private fun onTagClick(tag: Tag) {

        onTagClickListener?.invoke(tag)
    }
}
