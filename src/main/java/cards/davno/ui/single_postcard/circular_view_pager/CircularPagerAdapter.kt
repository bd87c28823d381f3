/*
 * Holds the items for a ViewPager2 fragment adapter, padded so that paging past either end lands
 * on a copy of the item at the other end. setItems rebuilds the padded list, reports the real and
 * padded sizes to onSizeChangedCallback, then refreshes the pager. getItemCount returns the padded
 * size.
 */
package cards.davno.ui.single_postcard.circular_view_pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class CircularPagerAdapter<T>(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val itemList = ArrayList<T>()
    protected val items: List<T> get() = itemList

    protected var realSize: Int = 0
        private set
    protected var fakeSize: Int = 0
        private set

    internal var onSizeChangedCallback: OnSizeChangedCallback? = null


    fun setItems(list: List<T>) {
        itemList.clear()
        itemList.addAll(list)

        realSize = list.size
        var fakeSize = realSize

        if (itemList.size > 1) { // We will add two pages for circular pager
            val firstElement = itemList.first()
            val lastElement = itemList.last()

            // With two or more items, copies are added at both ends; for example [A, B, C] becomes
            // [C, A, B, C, A], so realSize is 3 and fakeSize is 5. One item or an empty list stays
            // unpadded.
            itemList.add(0, lastElement)
            itemList.add(firstElement)

            fakeSize += 2
        }
        this.fakeSize = fakeSize
        // The callback runs before notifyDataSetChanged, so a listener has the new sizes before
        // the pager rebinds its pages.
        onSizeChangedCallback?.onDataSizeChanged(realSize, fakeSize)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fakeSize
}
