/*
 * A clickable text view that shows one Tag's title, underlined, with text size and padding taken
 * from resources. Every constructor runs init, which stores the tag, loads both background
 * drawables and both text colour lists, applies the unselected look and then sets the text.
 * setChecked swaps between the two preloaded looks. A click passes the stored tag to
 * onTagClickListener.
 */
package cards.davno.ui.tags

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import cards.davno.R
import cards.davno.domain.model.Tag

class TagView : AppCompatTextView, View.OnClickListener {

    var onTagClickListener: ((Tag) -> Unit)? = null

    /**
     * Every constructor replaces this through init, so getTag and clicks always see the tag the
     * view was built with.
     */
    private var tag: Tag = Tag(-1, "")

    /**
     * Both drawables are loaded once in prepare and reused by setChecked, so toggling never
     * reloads resources.
     */
    private var selectedBg: Drawable? = null
    private var unselectedBg: Drawable? = null

    private var selectedTextColor: ColorStateList? = null
    private var unselectedTextColor: ColorStateList? = null

    constructor(tag: Tag, context: Context) : super(context) {
        init(tag, context)
    }

    constructor(tag: Tag, context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(tag, context)
    }

    constructor(tag: Tag, context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(tag, context)
    }

    private fun init(tag: Tag, context: Context) {
        this.tag = tag

        prepare(context)

        this.text = tag.title
    }

    private fun prepare(context: Context) {
        selectedBg = AppCompatResources.getDrawable(context, R.drawable.selected_tag_bg)
        unselectedBg = AppCompatResources.getDrawable(context, R.drawable.unselected_tag_bg)

        selectedTextColor =
            AppCompatResources.getColorStateList(context, R.color.selected_tag_text_color)
        unselectedTextColor =
            AppCompatResources.getColorStateList(context, R.color.unselected_tag_text_color)

        val resources = context.resources
        val textSize = resources.getDimension(R.dimen.tag_text_size)
        val padding = resources.getDimensionPixelSize(R.dimen.tag_view_padding)

        // getDimension already returns pixels, so the PX unit stops the size from being scaled a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setPadding(padding, padding, padding, padding)

        setTextColor(unselectedTextColor)
        background = unselectedBg
        // OR-ing keeps the paint flags already set and only adds underlining.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The view listens to its own clicks; calling setOnClickListener again from outside would
        // stop onTagClickListener from firing.
        setOnClickListener(this)
    }

    /**
     * Overrides View.getTag with the narrower Tag return type, so it returns the domain tag rather
     * than the view's generic tag object.
     */
    override fun getTag(): Tag {
        return tag
    }

    /**
     * This changes only colours and background; it stores no checked state and does not call the
     * listener.
     */
    fun setChecked(isChecked: Boolean) {
        if (isChecked) {
            setTextColor(selectedTextColor)
            background = selectedBg
        } else {
            setTextColor(unselectedTextColor)
            background = unselectedBg
        }
    }

    override fun onClick(v: View) {
        // If no listener is set, the click is ignored.
        this.onTagClickListener?.invoke(tag)
    }
}
