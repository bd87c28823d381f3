/*
 * A grid layout manager that makes the header and footer rows span the full grid width while every
 * other item takes one span. It finds row kinds by asking a separately supplied adapter for each
 * position's view type and comparing it with types registered through setHeaderViewType and
 * setFooterViewType, such as TagsAdapter.TYPE_HEADER and TYPE_FOOTER. Until setAdapter and those
 * setters are called, every item takes one span.
 */
package cards.davno.ui.tags

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TagsLayoutManager : GridLayoutManager {

    /**
     * This is kept apart from the RecyclerView's own adapter; onAdapterChanged does not update it,
     * so setAdapter must be called explicitly.
     */
    private var currentAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    private var headerViewType: Int = 0
    private var footerViewType: Int = 0

    /**
     * These flags stop the default 0 from matching a real view type 0 before a header or footer
     * type has been registered.
     */
    private var headerViewTypeSpecified: Boolean = false
    private var footerViewTypeSpecified: Boolean = false

    fun setHeaderViewType(headerViewType: Int) {
        this.headerViewType = headerViewType
        this.headerViewTypeSpecified = true
    }

    fun setFooterViewType(footerViewType: Int) {
        this.footerViewType = footerViewType
        this.footerViewTypeSpecified = true
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        this.currentAdapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        prepare(context)
    }

    constructor(context: Context, spanCount: Int) : super(context, spanCount) {
        prepare(context)
    }

    constructor(
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout) {
        prepare(context)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
    }

    private fun prepare(context: Context) {
        // Every constructor installs this lookup, replacing GridLayoutManager's default one-span
        // lookup.
        spanSizeLookup = CustomSpanSizeLookup()
    }

    private inner class CustomSpanSizeLookup : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val adapter = this@TagsLayoutManager.currentAdapter
            if (adapter != null) {
                // The view type is looked up on every call. For example, with spanCount 3, a
                // position whose type equals headerViewType gets span 3.
                val type = adapter.getItemViewType(position)
                if (headerViewTypeSpecified && type == headerViewType) {
                    return spanCount
                } else if (footerViewTypeSpecified && type == footerViewType) {
                    return spanCount
                }
            }
            // Without an adapter, or for any unregistered type, the item takes a single span.
            return 1
        }
    }
}
