package cards.davno.ui.single_postcard.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomViewTarget

/**
 * Glide target bound to an ImageView: failure and clearing show Glide's drawables, and
 * subclasses decide what to do with the loaded resource.
 */
abstract class SimpleViewTarget<T>(view: ImageView) : CustomViewTarget<ImageView, T>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }
}
