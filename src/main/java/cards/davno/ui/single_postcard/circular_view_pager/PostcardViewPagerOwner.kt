package cards.davno.ui.single_postcard.circular_view_pager

import cards.davno.ui.single_postcard.adapter.PostcardPageFragment

/**
 * Parent of the pager's pages; each page reports itself when it becomes the visible one.
 */
interface PostcardViewPagerOwner {
    fun setCurrentPageFragment(fragment: PostcardPageFragment)
}
