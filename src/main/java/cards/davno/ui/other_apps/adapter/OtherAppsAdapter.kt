/*
 * Binds a list of other apps to rows showing a name and an image, and reports row taps to an
 * optional listener. setData diffs the held list against the new one before replacing its
 * contents, then dispatches only the changed rows. Glide loads each row's image on bind.
 */
package cards.davno.ui.other_apps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil.calculateDiff
import androidx.recyclerview.widget.RecyclerView

import cards.davno.R
import cards.davno.databinding.AllAppsListBinding
import cards.davno.domain.model.OtherApp

import com.bumptech.glide.Glide

class OtherAppsAdapter : RecyclerView.Adapter<OtherAppsAdapter.OtherAppHolder>() {

    /**
     * The adapter keeps its own list and copies elements in, so later changes to the caller's list
     * reach the rows only through another setData.
     */
    private val otherApps = mutableListOf<OtherApp>()
    var onOtherAppClickListener: ((otherApp: OtherApp, position: Int) -> Unit)? = null

    fun setData(data: MutableList<OtherApp>) {

        // obtain diffUtilResult
        val diffUtilCallback = OtherAppsDiffUtilCallback(this.otherApps, data)
        // Runs on the calling thread before the list is cleared, because the callback is given
        // this same list object; clearing first would make every row look inserted.
        val diffResult = calculateDiff(diffUtilCallback)

        // change data in adapter
        this.otherApps.clear()
        this.otherApps.addAll(data)

        // dispatch changes to adapter
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OtherAppHolder {
        val layout: AllAppsListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.all_apps_list,
            viewGroup, false)

        return OtherAppHolder(layout)
    }

    override fun getItemCount(): Int = otherApps.size

    override fun onBindViewHolder(holder: OtherAppHolder, position: Int) {
        holder.setOtherApp(otherApps[position], position)
    }

    /**
     * Inner, so each click reads the adapter's current listener, and a listener set after holders
     * exist still applies.
     */
    inner class OtherAppHolder(val layout: AllAppsListBinding) : RecyclerView.ViewHolder(layout.root) {

        private lateinit var otherApp: OtherApp
        private var pos: Int = -1

        init {
            // Set once per holder; the click reads the item stored by the latest bind and the
            // row's current position, which moves without a bind when rows are inserted above.
            layout.root.setOnClickListener { onOtherAppClickListener?.invoke(otherApp, bindingAdapterPosition) }
        }

        fun setOtherApp(otherApp: OtherApp, pos: Int) {
            this.otherApp = otherApp
            this.pos = pos

            // text
            layout.textView.text = otherApp.name

            // img
            Glide.with(layout.root.context)
                .load(otherApp.imgURI)
                .into(layout.imageView)
        }
    }
}
