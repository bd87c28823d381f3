/*
 * Shows postcards in a two-column grid with a tag header, filled from the view model's postcard
 * data, and sets menu items from its premium, store and GDPR flags. The selected tag is kept in
 * the current back stack entry's saved state under SELECTED_TAG. Adapter tag changes post a
 * TagAction there, and the observer applies incoming actions to the adapter. onCreateView must
 * create the menu delegate and adapter before subscribing, because every observer calls into them.
 * Back press clears a selected tag before finishing the activity, and menu items navigate or open
 * the GDPR screen.
 */
package cards.davno.ui.postcard_list

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import cards.davno.R
import cards.davno.data.Analytics
import cards.davno.databinding.FragmentPostcardListBinding
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.domain.model.TagAction
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.ads.AdsDisplayManager
import cards.davno.ui.base.BaseFragment
import cards.davno.ui.gdpr.GDPRActivity
import cards.davno.ui.postcard_list.adapter.PostcardAdapter
import cards.davno.ui.postcard_list.adapter.SpacesItemDecoration
import cards.davno.ui.postcard_list.component.MenuDelegate
import cards.davno.ui.tags.TagsAdapter
import cards.davno.ui.tags.TagsLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class PostcardListFragment : BaseFragment() {

    /**
     * Used both as the layout manager's span count and by the item decoration, so spacing matches
     * the number of columns.
     */
    private val COLUMN_COUNT = 2

    companion object {
        /**
         * Key of the TagAction LiveData in the back stack entry's saved state. It is shared by the
         * observer and by onSelectedTagChanged.
         */
        const val SELECTED_TAG = "selected_tag"
    }

    override fun getToolbar(): Toolbar = layout.toolbar

    // region dependencies
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var visualConfig: VisualConfig

    @Inject
    lateinit var adsDisplayer: AdsDisplayManager

    @Inject
    lateinit var viewModel: PostcardListViewModel

    lateinit var layout: FragmentPostcardListBinding
    lateinit var menuDelegate: MenuDelegate
    lateinit var cardsAdapter: PostcardAdapter
    // endregion

    // region view model subscriptions
    private fun subscribeToSelectedTag() {
        // Null when there is no current back stack entry, in which case nothing is observed.
        val onTagSelectListener =
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<TagAction>(
                SELECTED_TAG
            )
        onTagSelectListener?.observe(
            viewLifecycleOwner
        ) { tagAction: TagAction ->
            Timber.tag("StackEntryTag").d("Here")
            // An action flagged as not actual is only actualized and then dropped, so it never
            // reaches the adapter.
            if (tagAction.isNotActual) {
                tagAction.actualize()
                return@observe
            }
            if (tagAction.tag != null) {
                cardsAdapter.selectTag(tagAction.tag!!)
            } else {
                cardsAdapter.clearSelectedTag()
            }
        }
    }

    private fun subscribeViewModel() {
        // These three flags only toggle menu entries, so menuDelegate must already exist when they
        // emit.
        viewModel.premiumActive().observe(viewLifecycleOwner) { active: Boolean? ->
            menuDelegate.setPremiumActive(
                active!!
            )
        }
        viewModel.storeEnabled().observe(viewLifecycleOwner) { active: Boolean? ->
            menuDelegate.setStoreMenuVisible(
                active!!
            )
        }
        viewModel.gdprCovered().observe(viewLifecycleOwner) { available: Boolean? ->
            menuDelegate.setGDPRConsentVisible(
                available!!
            )
        }
        viewModel.postcardsData.observe(
            viewLifecycleOwner
        ) { postcardsData: PostcardsData -> handlePostcardsData(postcardsData) }
    }

    private fun handlePostcardsData(postcardsData: PostcardsData) {
        // Tags are given to the adapter before the postcards on every emission.
        cardsAdapter.setTags(postcardsData.tags)
        cardsAdapter.setData(postcardsData.postcards)
    }

    // endregion

    // region view components creation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, which reads visualConfig and viewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        layout = DataBindingUtil.inflate(
            inflater, R.layout.fragment_postcard_list,
            container,
            false
        )
        // Needs layout to be inflated first, since it pads rvCards and colours appBar.
        setupWithVisualConfig(visualConfig)
        menuDelegate = MenuDelegate()
        cardsAdapter = PostcardAdapter()

        val layoutManager = TagsLayoutManager(requireContext(), COLUMN_COUNT)
        layoutManager.setHeaderViewType(TagsAdapter.TYPE_HEADER)
        layoutManager.setFooterViewType(TagsAdapter.TYPE_FOOTER)

        // The layout manager gets the adapter in addition to the header and footer view types it
        // was just given.
        layoutManager.setAdapter(cardsAdapter)

        layout.rvCards.layoutManager = layoutManager

        // Both listeners are wired before the adapter is attached to the RecyclerView.
        cardsAdapter.onSelectedTagChangeListener = ::onSelectedTagChanged
        cardsAdapter.onPostcardClickListener = ::onPostcardClick

        layout.rvCards.adapter = cardsAdapter

        // On every banner layout pass, the list's bottom padding becomes the banner height,
        // replacing the half padding set earlier. For example, a 50px banner gives a bottom
        // padding of 50 while the other sides stay unchanged.
        layout.listBannerView.addOnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            layout.rvCards.setPadding(
                layout.rvCards.paddingLeft,
                layout.rvCards.paddingTop,
                layout.rvCards.paddingRight,
                view.height
            )
        }

        // Both subscriptions come after the adapter and menu delegate exist, because their
        // observers use them.
        subscribeToSelectedTag()
        subscribeViewModel()

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        dismissBack()
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner decision is tied to the fragment lifecycle and the inflated banner view.
        adsDisplayer.decideShowListBottomBanner(lifecycle, layout.listBannerView)
    }

    private fun setupWithVisualConfig(visualConfig: VisualConfig) {
        val padding = visualConfig.paddingInPx
        // Integer halving: a paddingInPx of 16 gives 8 on the RecyclerView edges and in the
        // decoration, and 15 gives 7.
        val halfPadding = padding / 2
        layout.rvCards.setPadding(halfPadding, halfPadding, halfPadding, halfPadding)
        val itemDecoration = SpacesItemDecoration(COLUMN_COUNT, halfPadding)
        layout.rvCards.addItemDecoration(itemDecoration)
        layout.appBar.background = ColorDrawable(visualConfig.actionBarColor)
    }
    // endregion

    // region events
    private fun onSelectedTagChanged(tag: Tag?) {
        // A null tag means the selection was cleared.
        val tagAction: TagAction = if (tag == null) {
            TagAction.clearTagWithoutUpdate()
        } else {
            TagAction.selectTagWithoutUpdate(tag)
        }
        // postValue delivers asynchronously on the main thread to the observer set up in
        // subscribeToSelectedTag.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<TagAction>(
            SELECTED_TAG
        )?.postValue(tagAction)
    }

    private fun dismissBack() {
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first back press drops the tag filter, and only a press with no tag selected
                // finishes the activity.
                if (cardsAdapter.isTagSelected()) {
                    cardsAdapter.clearSelectedTag()
                } else {
                    activity?.finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun onPostcardClick(position: Int, postcard: Postcard, selectedTag: Tag?) {
        try {
            // The clicked position and the currently selected tag, which may be null, become
            // navigation arguments.
            val action =
                PostcardListFragmentDirections.toSinglePostcardFragment(position).setPostcardTag(selectedTag)
            navController().navigate(action)
            // Recorded only when navigate returns without throwing.
            analytics.postcardClick(postcard.id)
        } catch (e: Exception) {
            // Any exception from navigation or analytics is printed and the click is otherwise
            // ignored.
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Menu contents come from menuDelegate, whose visibility flags are set by the view model
        // observers.
        menuDelegate.inflate(inflater, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            val id = item.itemId
            if (id == R.id.action_apps) {
                navController().navigate(PostcardListFragmentDirections.toOtherAppsFragment())
                return true
            }
            // Remove-ads and subscription both log the same analytics event and open the shop with
            // argument 0.
            if (id == R.id.action_remove_ads || id == R.id.action_subscription) {
                analytics.removeAdsClick()
                navController().navigate(PostcardListFragmentDirections.toShopFragment(0))
                return true
            }
            if (id == R.id.action_gdpr_consent) {
                openGDPRConsentScreen()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached for unhandled item ids or after an exception.
        return super.onOptionsItemSelected(item)
    }
    // endregion

    // region activity starters
    private fun openGDPRConsentScreen() {
        val context: Context = requireContext()
        val intent = Intent(context, GDPRActivity::class.java)
        // The GDPR activity is started with back_enabled set to true.
        intent.putExtra("back_enabled", true)
        context.startActivity(intent)
    }
    // endregion
}
