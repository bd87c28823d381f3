/*
 * Shows one postcard page: it reads a Postcard from the fragment arguments, loads the card's image
 * with Glide, and lays an editable text overlay over it. The image comes from a local cached file
 * when one exists, or else from its URL. After a download, custom view targets save the image to
 * the cache and report the saved path, so the overlay can be sized to the image's pixel bounds.
 * The overlay text is held in the injected UserTextKeeper: dialog edits are written there, and its
 * LiveData pushes them back into the view. On resume the page registers itself with a parent
 * PostcardViewPagerOwner, which can then ask it for drawing options.
 */
package cards.davno.ui.single_postcard.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cards.davno.R
import cards.davno.databinding.AdapterSwipeImageBinding
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.domain.model.UserTextKeeper
import cards.davno.ui.single_postcard.circular_view_pager.PostcardViewPagerOwner
import cards.davno.ui.single_postcard.component.OverlayTextChangeListener
import cards.davno.ui.single_postcard.component.OverlayTextDialogManager
import cards.davno.ui.text_overlay.DrawingOptions

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.transition.Transition

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PostcardPageFragment : Fragment(), OverlayTextChangeListener {

    private lateinit var glide: RequestManager
    private lateinit var layout: AdapterSwipeImageBinding
    private var postcard: Postcard? = null

    @Inject
    internal lateinit var userTextKeeper: UserTextKeeper

    /**
     * Bound to the looper of the thread that constructs the fragment; GifTarget posts its GIF load
     * through it.
     */
    private val handler = Handler()

    /**
     * Lazy so requireContext is called only when the dialog is first opened, by which time the
     * fragment is attached; the fragment registers itself so onOverlayTextChanged receives the
     * dialog's result.
     */
    private val overlayTextDialogManager by lazy {
        OverlayTextDialogManager(requireContext()).apply { overlayTextChangeListener = this@PostcardPageFragment }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        glide = Glide.with(requireContext())
        postcard = arguments?.getParcelable(ARG_IMAGE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must run before setOverlayText below reads userTextKeeper, or the lateinit
        // access would throw.
        AndroidSupportInjection.inject(this)

        layout = DataBindingUtil.inflate(inflater, R.layout.adapter_swipe_image, container, false)
        // Without a postcard argument, the inflated layout is returned as is, with no image
        // loaded.
        postcard?.let {
            if (it.isPremium) layout.ivPremiumIcon.visibility = View.VISIBLE
            if (it.isGif) loadGif(it) else loadBitmap(it)
            setOverlayText(it.textOverlay)
        }

        return layout.root
    }

    /**
     * Hiding the overlay for null properties also makes getOverlayTextDrawingOptions return null
     * for this page.
     */
    private fun setOverlayText(textOverlay: TextOverlayProperties?) {
        if (textOverlay == null) {
            layout.textOverlayView.visibility = View.GONE
            return
        }

        layout.textOverlayView.apply {
            visibility = View.VISIBLE
            setTextOverlayProperties(textOverlay)
            onTextChangeClickListener = { openUserOverlayTextDialog() }
            // Stored user text is shown as fixed text with the underline hidden and click-to-edit
            // off. Otherwise the hint is shown underlined and clickable, matching the rule in
            // updateOverlayTextView.
            if (userTextKeeper.isContainsText()) {
                setUnderlineVisibility(false)
                isTextChangeOnClickEnabled = false
                setText(userTextKeeper.requireText())
            } else {
                setUnderlineVisibility(true)
                isTextChangeOnClickEnabled = true
                setText(R.string.overlay_text_hint)
            }
        }

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // each new view gets its own.
        userTextKeeper.textLiveData().observe(viewLifecycleOwner, Observer { updateOverlayTextView(it) })
    }

    private fun loadGif(postcard: Postcard) {
        val cachedCardPath = postcard.getCacheFullCardPath(requireContext())
        // With a cached file, the size can be read before loading. Otherwise it is detected only
        // after the target has saved the download.
        if (cachedCardPath != null) {
            detectImageSize(cachedCardPath)
            glide.asGif().load(cachedCardPath).into(layout.imageView)
        } else {
            // The target is kept as the view tag so it is not collected while loading
            val target = GifTarget(requireContext(), postcard, layout.imageView, handler, ::detectImageSize)
            layout.imageView.setTag(target)
            // The GIF is fetched as raw bytes so those exact bytes can be written to the cache
            // before being decoded for display.
            glide.`as`(ByteArray::class.java).load(postcard.imageUrl).into(target)
        }
    }

    private fun loadBitmap(postcard: Postcard) {
        val cachedCardPath = postcard.getCacheFullCardPath(requireContext())
        if (cachedCardPath != null) {
            detectImageSize(cachedCardPath)
            glide.asBitmap().load(cachedCardPath).into(layout.imageView)
        } else {
            val target = BitmapTarget(requireContext(), postcard, layout.imageView, ::detectImageSize)
            layout.imageView.setTag(target)
            glide.asBitmap().load(postcard.imageUrl).into(target)
        }
    }

    private fun detectImageSize(path: String) {
        // inJustDecodeBounds reads only the image dimensions without allocating pixels; if
        // decoding fails, the sizes passed on are -1.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        layout.textOverlayView.setOriginCanvasSize(options.outWidth, options.outHeight)
    }

    /**
     * An empty string resets the view to the clickable hint; for example, "" shows
     * overlay_text_hint with the underline on.
     */
    private fun updateOverlayTextView(text: String) {
        if (text.isEmpty()) {
            layout.textOverlayView.apply {
                setText(R.string.overlay_text_hint)
                isTextChangeOnClickEnabled = true
                setUnderlineVisibility(true)
            }
        } else {
            layout.textOverlayView.apply {
                setText(text)
                isTextChangeOnClickEnabled = false
                setUnderlineVisibility(false)
            }
        }
    }

    fun openUserOverlayTextDialog() {
        overlayTextDialogManager.showDialog(userTextKeeper.text)
    }

    /**
     * Null when setOverlayText hid the overlay, so callers draw no text for that page.
     */
    fun getOverlayTextDrawingOptions(): DrawingOptions? {
        return if (layout.textOverlayView.visibility == View.VISIBLE) layout.textOverlayView.getDrawingOptions()
        else null
    }

    /**
     * The view is not changed here; it updates only through the textLiveData observer registered
     * in setOverlayText.
     */
    override fun onOverlayTextChanged(text: String?) {
        userTextKeeper.text = text
    }

    /**
     * Each resume marks this page as the current one, so the owner's later calls reach the visible
     * page; a parent of another type is ignored.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? PostcardViewPagerOwner)?.setCurrentPageFragment(this)
    }


    private class BitmapTarget(
        private val context: Context,
        private val postcard: Postcard,
        private val imageView: ImageView,
        private val onCardCachedListener: (cachedCardPath: String) -> Unit
    ) : SimpleViewTarget<Bitmap>(imageView) {

        /**
         * The bitmap is shown whether or not saving succeeded, but the size callback runs only
         * when a cached path came back.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val cachedImage = postcard.saveCacheFullCard(context, resource)
            imageView.setImageBitmap(resource)
            cachedImage?.let(onCardCachedListener)
        }
    }

    private class GifTarget(
        private val context: Context,
        private val postcard: Postcard,
        private val imageView: ImageView,
        private val handler: Handler,
        private val onCardCachedListener: (cachedCardPath: String) -> Unit
    ) : SimpleViewTarget<ByteArray>(imageView) {

        override fun onResourceReady(resource: ByteArray, transition: Transition<in ByteArray>?) {
            val cachedImage = postcard.saveCacheFullCard(context, resource)
            // Clearing the tag drops the only view reference that kept this target alive during
            // the download.
            imageView.tag = null
            // The GIF load is posted so that it starts after this callback returns, not inside it.
            // A card that could not be cached is shown from the downloaded bytes.
            handler.post { Glide.with(context).asGif().load(cachedImage ?: resource).into(imageView) }
            cachedImage?.let(onCardCachedListener)
        }
    }

    companion object {

        private const val ARG_IMAGE = "image"

        /**
         * The postcard travels as a parcelable under ARG_IMAGE and is read back in onCreate, so it
         * survives fragment recreation.
         */
        fun newInstance(postcard: Postcard): PostcardPageFragment {
            val fragment = PostcardPageFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_IMAGE, postcard) }
            return fragment
        }
    }
}
