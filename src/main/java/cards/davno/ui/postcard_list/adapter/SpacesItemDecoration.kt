package cards.davno.ui.postcard_list.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing between the items of a list with spanCount columns, and none at the outer edges
 * (the list's own padding gives those). Items spanning the whole row, like the tag header, get no
 * side spacing. For example, with 2 columns and spacing 8 the left item gets 4 on its right and
 * the right item 4 on its left.
 */
class SpacesItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        val column = params?.spanIndex?.takeIf { it >= 0 } ?: (position % spanCount)
        val spanSize = params?.spanSize?.takeIf { it > 0 } ?: 1
        val row = (parent.layoutManager as? GridLayoutManager)
            ?.spanSizeLookup?.getSpanGroupIndex(position, spanCount)
            ?: (position / spanCount)

        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + spanSize) * spacing / spanCount
        outRect.top = if (row > 0) spacing else 0
    }
}
