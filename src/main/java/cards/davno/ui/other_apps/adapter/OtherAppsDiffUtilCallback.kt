package cards.davno.ui.other_apps.adapter

import androidx.recyclerview.widget.DiffUtil

import cards.davno.domain.model.OtherApp

/**
 * An app is the same item when its link is the same; its contents are the same when all fields are.
 */
class OtherAppsDiffUtilCallback(
    private val oldList: List<OtherApp>,
    private val newList: List<OtherApp>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].link == newList[newItemPosition].link

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
