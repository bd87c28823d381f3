/*
 * Shows a scrollable single-column list of other apps and opens a tapped app's link in whatever
 * activity can view it. Dependencies are injected in onCreate, so onCreateView can already read
 * the visual config and view model. It then inflates the binding, styles the list and app bar,
 * wires the adapter, and observes the view model's list, which the adapter diffs into rows. Row
 * clicks come back through a function reference to onOtherAppClick, and the toolbar menu action
 * pops the back stack.
 */
package cards.davno.ui.other_apps

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cards.davno.R
import cards.davno.databinding.FragmentOtherAppsBinding
import cards.davno.domain.model.OtherApp
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.base.BaseFragment
import cards.davno.ui.other_apps.adapter.OtherAppsAdapter
import cards.davno.ui.postcard_list.adapter.SpacesItemDecoration

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class OtherAppsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; getToolbar and every setup step read it, so touching them before
     * the view exists throws.
     */
    lateinit var layout: FragmentOtherAppsBinding

    @Inject lateinit var visualConfig: VisualConfig

    @Inject lateinit var viewModel: OtherAppsViewModel

    private lateinit var adapter: OtherAppsAdapter

    override fun getToolbar(): Toolbar = layout.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because visualConfig and viewModel are lateinit and
        // reading them uninjected throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Not attached to the container here, since the fragment manager adds the returned root
        // itself.
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_other_apps, container, false)

        // setup ui based on VisualConfig
        setupWithVisualConfig(visualConfig)

        // init RecyclerView
        adapter = OtherAppsAdapter()
        // The reference is bound to this fragment instance, and the adapter invokes it with the
        // tapped item and its position.
        adapter.onOtherAppClickListener = ::onOtherAppClick
        layout.rvOtherApps.layoutManager = LinearLayoutManager(requireContext())
        layout.rvOtherApps.adapter = adapter

        // subscribe to ViewModel
        subscribeViewModel()

        return layout.root
    }

    private fun setupWithVisualConfig(visualConfig: VisualConfig) {

        // Half the configured padding goes round the list and the same half is passed as item
        // spacing; a config of 16 px gives 8 px on each edge and 8 px to the decoration.
        val padding = visualConfig.paddingInPx/2
        layout.rvOtherApps.setPadding(padding, padding, padding, padding)

        // One span matches the single column of the LinearLayoutManager.
        val spanCount = 1
        val spacesItemDecoration = SpacesItemDecoration(spanCount, padding)
        // A fresh binding is inflated on every onCreateView, so decorations do not pile up on a
        // reused RecyclerView.
        layout.rvOtherApps.addItemDecoration(spacesItemDecoration)

        layout.appBar.background = ColorDrawable(visualConfig.actionBarColor)
    }


    private fun subscribeViewModel() {
        // Tied to the view lifecycle, so observation stops when the view is destroyed, and a
        // recreated view gets the latest list LiveData still holds.
        viewModel.otherApps().observe(viewLifecycleOwner, ::handleOtherApps)
    }

    private fun handleOtherApps(otherApps: MutableList<OtherApp>) {
        adapter.setData(otherApps)
    }

    /**
     * Only the link is used; position is ignored. If no installed app handles the URI,
     * startActivity throws ActivityNotFoundException, which is caught to show a toast instead of
     * crashing.
     */
    fun onOtherAppClick(otherApp: OtherApp, position: Int) {
        val link = otherApp.link
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), R.string.activity_not_fount_toast, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.all_apps, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Popping returns to the previous destination, and returning true marks the item
            // consumed; other ids fall through to super.
            R.id.action_choose_card -> {
                navController().popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
