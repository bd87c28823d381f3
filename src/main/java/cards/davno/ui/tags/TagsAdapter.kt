/*
 * An abstract RecyclerView adapter that wraps a subclass's items with a header at position 0 and a
 * footer at the last position. It remaps the subclass's positions and view types around these two
 * rows. Header and footer share one selected tag. The header shows either every tag or just the
 * selected title, and the footer shows the tags only while one is selected. Clicks in the header
 * or footer go to selectTag or clearSelectedTag, and each of those calls a subclass hook and then
 * onSelectedTagChangeListener.
 */
package cards.davno.ui.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cards.davno.R
import cards.davno.domain.model.Tag
import timber.log.Timber

/**
 * T is the subclass's item holder; every non-header, non-footer holder is cast unchecked to T, so
 * onCreateBasicItemViewHolder must create it.
 */
abstract class TagsAdapter<T : ViewHolder> : Adapter<ViewHolder>() {

    private var tags: Collection<Tag> = emptyList()
    protected var selectedTag: Tag? = null
        private set
    /**
     * Until setTags is first called, header and footer both count as enabled even though tags is
     * empty.
     */
    private var isHeaderEnabled = true
    private var isFooterEnabled = true

    var onSelectedTagChangeListener: ((tag: Tag?) -> Unit)? = null

    companion object {

        /**
         * Subclass types are shifted up by this amount in getItemViewType and shifted back in
         * onCreateViewHolder. For example, basic type 3 is stored as 5, and the subclass sees 3
         * again.
         */
        private const val TYPE_ADAPTER_OFFSET = 2

        /**
         * Int.MIN_VALUE and the value just above it are reserved for header and footer.
         */
        const val TYPE_HEADER = Integer.MIN_VALUE
        const val TYPE_FOOTER = TYPE_HEADER + 1
    }

    /**
     * Neither header nor footer is shown for an empty collection. The adapter is not notified
     * here, so the caller must refresh it after the item count changes.
     */
    fun setTags(tags: Collection<Tag>) {
        this.tags = tags
        isHeaderEnabled = tags.isNotEmpty()
        isFooterEnabled = tags.isNotEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            TYPE_HEADER -> {
                return onCreateHeaderViewHolder(parent, viewType)
            }
            TYPE_FOOTER -> {
                return onCreateFooterViewHolder(parent, viewType)
            }
            else -> {
                return onCreateBasicItemViewHolder(parent, viewType - TYPE_ADAPTER_OFFSET)
            }
        }
    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.view_tags_header, parent, false)

        val holder = HeaderHolder(view)
        holder.onTagClickListener = { tag ->
            selectTag(tag)
        }

        return holder
    }

    private fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): FooterHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.view_tags_footer, parent, false)

        val holder = FooterHolder(view)
        holder.onTagClickListener = { tag ->
            selectTag(tag)
        }
        holder.onBackTagClickListener = {
            clearSelectedTag()
        }

        return holder
    }

    abstract fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): T

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                onBindHeaderView(holder, position)
            }
            TYPE_FOOTER -> {
                onBindFooterView(holder, position)
            }
            else -> {
                // With a header, adapter position 3 becomes basic position 2; without one, the
                // position passes through unchanged.
                if (isHeaderEnabled) {
                    onBindBasicItemView(holder as T, position - 1)
                } else {
                    onBindBasicItemView(holder as T, position)
                }
            }
        }
    }

    private fun onBindHeaderView(holder: ViewHolder, position: Int) {
        val header = holder as HeaderHolder

        // A selection collapses the header to the selected tag's title; otherwise it lists all
        // tags.
        if (isTagSelected()) {
            header.showTagTitle(selectedTag)
        } else {
            header.showTags(tags)
        }
    }

    private fun onBindFooterView(holder: ViewHolder, position: Int) {
        Timber.tag("TagAdapter").d("onBindFooterView")
        val footer = holder as FooterHolder

        // The footer lists the tags with the selected one passed along only while a tag is
        // selected; otherwise it hides them.
        if (isTagSelected()) {
            footer.showTags(tags, selectedTag)
        } else {
            footer.hideTags()
        }
    }

    abstract fun onBindBasicItemView(holder: T, position: Int)

    abstract fun getBasicItemCount(): Int

    /**
     * For example, 5 basic items with a non-empty tag list give 7 rows, while an empty tag list
     * gives just 5.
     */
    override fun getItemCount(): Int {
        var count = getBasicItemCount()

        if (isHeaderEnabled)
            ++count
        if (isFooterEnabled)
            ++count

        return count
    }

    override fun getItemViewType(position: Int): Int {
        if (isHeaderEnabled) {
            if (position == 0) {
                return TYPE_HEADER
            }
        }

        if (isFooterEnabled) {
            // itemCount calls getItemCount, so with 7 rows position 6 is the footer.
            if (position == itemCount - 1) {
                return TYPE_FOOTER
            }
        }

        // Basic positions move down by one behind the header, as in onBindViewHolder.
        val basicPosition = if (isHeaderEnabled) position - 1 else position

        // This rejects types from Int.MAX_VALUE - 2 upward. For example, Int.MAX_VALUE - 1 plus 2
        // would wrap to Int.MIN_VALUE, which is TYPE_HEADER.
        if (getBasicItemType(basicPosition) >= Int.MAX_VALUE - TYPE_ADAPTER_OFFSET) {
            throw IllegalStateException("TagsAdapter offsets your BasicItemType by $TYPE_ADAPTER_OFFSET.")
        }

        return getBasicItemType(basicPosition) + TYPE_ADAPTER_OFFSET
    }

    abstract fun getBasicItemType(position: Int): Int

    fun isTagSelected(): Boolean {
        return selectedTag != null
    }

    fun selectTag(tag: Tag) {
        // Selection is compared by id, so choosing the same tag again, even with another title,
        // fires no hooks or listener.
        if (selectedTag?.id == tag.id) {
            return
        }

        selectedTag = tag

        // The subclass hook runs before the external listener. This method itself does not notify
        // the adapter to rebind the header or footer.
        onTagSelected(tag)
        onSelectedTagChangeListener?.invoke(tag)
    }

    fun clearSelectedTag() {
        // There is no same-state check here, so the hook and a null callback fire even when
        // nothing was selected.
        selectedTag = null

        onClearSelectedTag()
        onSelectedTagChangeListener?.invoke(null)
    }

    protected abstract fun onTagSelected(tag: Tag)

    protected abstract fun onClearSelectedTag()

}
