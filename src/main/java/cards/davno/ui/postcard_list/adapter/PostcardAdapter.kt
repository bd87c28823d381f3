/*
 * Shows postcards in a RecyclerView and narrows them to the tag chosen through the TagsAdapter
 * base. The adapter keeps the full list from setData and a filtered copy that row binding and item
 * counts read. Setting data, selecting a tag or clearing the selection all rebuild the filtered
 * copy and then refresh every row. Each PostcardHolder draws its card's title and images with
 * Glide. It reports clicks with the card's filtered position, the card and the currently selected
 * tag.
 */
package cards.davno.ui.postcard_list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cards.davno.R
import cards.davno.databinding.AdapterPostcardListBinding
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.ui.tags.TagsAdapter

import com.bumptech.glide.Glide

/**
 * Adapter for the postcard list, filtered by the selected tag
 */
class PostcardAdapter : TagsAdapter<PostcardAdapter.PostcardHolder>() {
    /**
     * Holds every card from the last setData. The postcards list below is the filtered subset, and
     * row positions index into that subset.
     */
    private val allPostcards = mutableListOf<Postcard>()
    private val postcards = mutableListOf<Postcard>()

    /**
     * The position is within the filtered list. If a tag leaves 2 of 5 cards, clicks report
     * positions 0 or 1.
     */
    var onPostcardClickListener: ((cardPosition: Int, postcard: Postcard, tag: Tag?) -> Unit)? = null

    fun setData(data: List<Postcard>) {
        allPostcards.clear()
        allPostcards.addAll(data)

        // Reapplies the base class's current selectedTag, so new data keeps the active filter.
        updatePostcardList(
            selectedTag = selectedTag,
            onUpdatedCallback = ::notifyDataSetChanged
        )
    }

    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): PostcardHolder {
        return PostcardHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.adapter_postcard_list,
                parent,
                false
            )
        )
    }

    override fun onBindBasicItemView(holder: PostcardHolder, position: Int) {
        holder.setCard(postcards[position], position)
    }

    override fun getBasicItemCount(): Int = postcards.size

    override fun onTagSelected(tag: Tag) {
        updatePostcardList(
            selectedTag = tag,
            onUpdatedCallback = ::notifyDataSetChanged
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updatePostcardList(selectedTag: Tag?, onUpdatedCallback: () -> Unit) {
        // Cleared first, so cards from the previous filter never remain.
        postcards.clear()

        if (selectedTag != null) {
            postcards.addAll(allPostcards.filter { postcard -> postcard.containsTag(selectedTag) })
        } else {
            postcards.addAll(allPostcards)
        }
        // Runs after the list is rebuilt, so the refresh sees the new item count.
        onUpdatedCallback.invoke()
    }

    override fun onClearSelectedTag() {
        updatePostcardList(
            selectedTag = null,
            onUpdatedCallback = ::notifyDataSetChanged
        )
    }

    override fun getBasicItemType(position: Int): Int {
        //returns 777 - because we will visualize the same view type
        return 777
    }

    inner class PostcardHolder(
        private val layout: AdapterPostcardListBinding
    ) : RecyclerView.ViewHolder(layout.root),
        View.OnClickListener {
        /**
         * Assigned in setCard; the row is clickable only once bound, and onClick reads it.
         */
        private lateinit var card: Postcard
        /**
         * The position given at bind time, which is used as-is when the row is clicked.
         */
        private var cardPosition: Int = 0

        init {
            // The holder itself handles clicks on the whole row.
            layout.root.setOnClickListener(this)
        }

        fun setCard(card: Postcard, cardPosition: Int) {
            this.card = card
            this.cardPosition = cardPosition
            updateView()
        }

        private fun updateView() {
            val context = layout.root.context

            layout.textView1.text = card.title
            Glide
                .with(context)
                .asBitmap()
                .load(card.previewUrl)
                .into(layout.imageView1)

            // Fetches the full image into Glide's cache without a target, so a later load of the
            // same URL can come from the cache.
            Glide
                .with(context)
                .load(card.imageUrl)
                .preload()

            // Clearing first leaves the view without a drawable, so checkAnimatedIcon, which loads
            // only into an empty view, starts a load for this card.
            if (card.isAnimated) {
                layout.ivAnimatedIcon.visibility = View.VISIBLE
                // A recycled holder may still show the icon of an earlier catalogue.
                Glide
                    .with(context)
                    .clear(layout.ivAnimatedIcon)
                checkAnimatedIcon()
            } else {
                layout.ivAnimatedIcon.visibility = View.GONE
            }

            // Cleared every time, so a card without a stickerUrl does not keep a sticker from a
            // recycled row.
            Glide
                .with(context)
                .clear(layout.ivSticker)
            card.stickerUrl?.let {
                Glide
                    .with(context)
                    .asBitmap()
                    .load(it)
                    .into(layout.ivSticker)
            }

        }

        private fun checkAnimatedIcon() {
            // Without a URL the icon view stays visible but is not loaded.
            if (card.animatedIconUrl == null) return

            // load the animated icon only while none is set yet
            if (layout.ivAnimatedIcon.drawable == null) {
                Glide
                    .with(layout.root.context)
                    .asBitmap()
                    .load(card.animatedIconUrl)
                    .into(layout.ivAnimatedIcon)
            }
        }

        override fun onClick(v: View) {
            // selectedTag is read at click time and is null when no filter is active.
            onPostcardClickListener?.invoke(cardPosition, card, selectedTag)
        }
    }
}
