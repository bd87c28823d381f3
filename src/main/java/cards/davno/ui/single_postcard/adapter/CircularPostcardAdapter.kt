/*
 * Builds the circular pager's pages, each showing the postcard at that position in the adapter's
 * items.
 */
package cards.davno.ui.single_postcard.adapter

import androidx.fragment.app.Fragment

import cards.davno.domain.model.Postcard
import cards.davno.ui.single_postcard.circular_view_pager.CircularPagerAdapter

/**
 * One PostcardPageFragment per page, wrap copies included.
 */
class CircularPostcardAdapter(fragment: Fragment) : CircularPagerAdapter<Postcard>(fragment) {

    override fun createFragment(position: Int): Fragment = PostcardPageFragment.newInstance(items[position])
}
