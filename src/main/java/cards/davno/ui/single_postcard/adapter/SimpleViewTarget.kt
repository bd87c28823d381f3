package cards.davno.ui.single_postcard.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomTarget

/**
 * Glide target that shows failure and clearing on an ImageView; subclasses decide what to do with
 * the loaded resource. It is not a view target: the image comes at its original size (the full
 * card that is cached and sent), and the caller keeps the target alive (the view's tag).
 */
abstract class SimpleViewTarget<T>(private val view: ImageView) : CustomTarget<T>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }
}
