package cards.davno.ui.single_postcard.circular_view_pager

import androidx.viewpager2.widget.ViewPager2

import timber.log.Timber

class CircularViewPager<T>(
    val viewPager: ViewPager2,
    val adapter: CircularPagerAdapter<T>
) : OnSizeChangedCallback {

    // items collection size and adapter size
    private var realSize: Int = 0
    private var fakeSize: Int = 0

    // first index of collection items (the real item copied into the last fake index)
    private var firstRealPosition: Int = -1

    // last index of items collection (after added extra element if needed)
    private var lastRealPosition: Int = -1

    // first index of adapter
    // when realSize != fakeSize
    // the adapter holds an extra element here
    private var firstFakePosition: Int = -1

    // last index adapter
    private var lastFakePosition: Int = -1

    var onPageSelectedListener: ((position: Int) -> Unit)? = null

    init {
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(PageChangeCallback())
        // Sizes from setItems calls made before this line are never reported. Until setItems runs
        // again, both sizes stay 0 and positions map one to one.
        adapter.onSizeChangedCallback = this
    }

    /**
     * on data size changed
     *
     * @param realSize -> collection size
     * @param fakeSize -> adapter size (after added extra element if needed)
     */
    override fun onDataSizeChanged(realSize: Int, fakeSize: Int) {
        this.realSize = realSize
        this.fakeSize = fakeSize

        firstRealPosition = 0
        // For three items this is 2, the real index of the item copied into fake index 0.
        lastRealPosition = realSize - 1
        firstFakePosition = 0
        lastFakePosition = fakeSize - 1
    }

    fun setCurrentItem(position: Int) {
        // The jump is not animated. With wrap copies, real index 0 maps to fake index 1.
        viewPager.setCurrentItem(findFakePosition(position), false)
    }

    private fun findFakePosition(realPosition: Int): Int {
        // Equal sizes means there are no wrap copies, so positions are the same in both spaces.
        if (realSize == fakeSize) return realPosition
        return realPosition + 1
    }

    private fun findRealPosition(fakePosition: Int): Int {
        if (realSize == fakeSize) return fakePosition
        return when (fakePosition) {
            // Fake index 0 holds a copy of the last item. With three items it maps to real index
            // 2.
            firstFakePosition -> lastRealPosition
            lastFakePosition -> firstRealPosition
            else -> fakePosition - 1
        }
    }

    /**
     * Once the pager settles on a copy page, this jumps without animation to the page holding the
     * same item. With fakeSize 5, index 0 goes to 3 and index 4 goes to 1. The jump fires
     * onPageSelected again with the new index.
     */
    private fun checkExtraPosition(fakePosition: Int) {
        Timber.tag("CheckExtraPosition").d("fakePosition: $fakePosition realSize: $realSize" +
                " firstFakePosition: $firstFakePosition lastFakePosition: $lastFakePosition")
        if (realSize == fakeSize) return

        // restore state
        when (fakePosition) {
            firstFakePosition -> {
                viewPager.setCurrentItem(lastFakePosition - 1, false) // last position
            }
            lastFakePosition -> {
                viewPager.setCurrentItem(firstFakePosition + 1, false) // first position
            }
        }
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        private var currentRealPosition = 0
        private var currentFakePosition = 0

        /**
         * This shadows the outer lastRealPosition. Inside this class the name refers to this
         * field, which is only logged.
         */
        private var lastRealPosition = Int.MIN_VALUE

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            Timber.tag("PagerTag").d("onPageScrolled: $position")
        }

        override fun onPageSelected(fakePosition: Int) {
            Timber.tag("PagerTag").d("onPageSelected: $fakePosition")
            currentFakePosition = fakePosition
            // The listener always receives an index in the real item space, never a fake one.
            currentRealPosition = findRealPosition(fakePosition)
            onPageSelectedListener?.invoke(currentRealPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            Timber.tag("PagerTag").d("fakePosition: $currentFakePosition realPosition: $currentRealPosition  lastRealPosition: $lastRealPosition")
            // The jump waits for IDLE so it does not interrupt a drag or fling still in progress.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                lastRealPosition = currentRealPosition
                checkExtraPosition(currentFakePosition)
            }
        }
    }
}
