/*
 * Builds and updates tag views inside a FlexboxLayout. Each tag becomes a TagView with fixed
 * margins and whatever click listener is set at the moment it is added, so tagClickListener must
 * be set before filling. Selection lives in the views themselves and is changed by matching tag
 * ids. A back tag with a reserved id can be placed first.
 */
package cards.davno.ui.tags

import android.content.Context

import cards.davno.R
import cards.davno.domain.model.Tag

import com.google.android.flexbox.FlexboxLayout

class TagBoxHelper(private val tagBox: FlexboxLayout) {

    private val hMargin: Int = tagBox.resources.getDimensionPixelSize(R.dimen.tag_view_h_margin)
    private val vMargin: Int = tagBox.resources.getDimensionPixelSize(R.dimen.tag_view_v_margin)
    /**
     * Carries BACK_TAG_ID so isBackTag can recognise it by id alone.
     */
    private val backTag: Tag = Tag(BACK_TAG_ID, tagBox.resources.getString(R.string.back_tag))

    var tagClickListener: ((Tag) -> Unit)? = null

    fun clearTagBox() {

        tagBox.removeAllViews()
    }

    @JvmOverloads
    fun fillTagBox(tags: Collection<Tag>, addBackTag: Boolean = false) {

        if (addBackTag) addTag(backTag)

        for (tag in tags) addTag(tag)
    }

    @JvmOverloads
    fun fillTagBoxWithSelecting(tags: Collection<Tag>, addBackTag: Boolean = false) {

        if (addBackTag) addTag(backTag)

        // Every given tag starts checked; the back tag, if added, starts unchecked.
        for (tag in tags) addTag(tag, true)
    }

    private fun addTag(tag: Tag, isSelected: Boolean = false) {

        val context: Context = this.tagBox.context
        val view: TagView = TagView(tag, context)

        view.setChecked(isSelected)
        // Copied at this point, so setting tagClickListener later does not reach views already
        // added.
        view.onTagClickListener = tagClickListener

        val layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(hMargin, vMargin, hMargin, vMargin)

        this.tagBox.addView(view, layoutParams)
    }

    fun makeTagSelected(selectedTag: Tag?) {

        for (i in 0 until tagBox.childCount) {

            // Children that are not TagViews are skipped by the as? cast.
            val view = tagBox.getChildAt(i) as? TagView

            // Checks only the view whose tag id matches. For example, ids 3 and 5 with selected id
            // 5 leave only the second checked. A null selectedTag unchecks every view.
            view?.setChecked(selectedTag != null && view.getTag().id == selectedTag.id)
        }
    }

    fun clearSelectedTags() {

        for (i in 0 until tagBox.childCount) {

            val view = tagBox.getChildAt(i) as? TagView

            view?.setChecked(false)
        }
    }

    fun isBackTag(tag: Tag): Boolean {

        return tag.id == BACK_TAG_ID
    }

    companion object {

        /**
         * Any real tag with this id would also be treated as the back tag.
         */
        const val BACK_TAG_ID = Integer.MIN_VALUE
    }
}
