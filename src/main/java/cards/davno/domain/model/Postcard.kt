/*
 * Describes one postcard and keeps its full-size image as a file in a cards_cache folder under the
 * app's files directory. The file is named after the part of imageUrl from its last slash onward.
 * Both lookups and both save methods build that same path, and each sets isCached when the file is
 * found or written. Postcards parcel themselves by writing fields in a fixed order that CREATOR
 * reads back in the same order. Equality and hashing use only id.
 */
package cards.davno.domain.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class Postcard(
    var id: Int,
    var title: String,
    var previewUrl: String,
    var imageUrl: String,
    var isPremium: Boolean,
    var isAnimated: Boolean,
    var tags: List<Int>,
    var stickerUrl: String?,
    var animatedIconUrl: String?,
    var textOverlay: TextOverlayProperties?
) : Parcelable {

    var isCached: Boolean = false

    /**
     * Text after the last dot of imageUrl, e.g. "card.GIF" gives "GIF"; with no dot, lastIndexOf
     * is -1 and the whole URL comes back. Computed once, so later changes to imageUrl are not
     * seen.
     */
    val imageExtension: String by lazy {
        imageUrl.substring(imageUrl.lastIndexOf(".") + 1)
    }

    /**
     * Case-insensitive, so "GIF" counts too; like imageExtension it is fixed after the first read.
     */
    val isGif: Boolean by lazy {
        imageExtension.equals("gif", true)
    }

    /**
     * Matches by the tag's id against the stored ids.
     */
    fun containsTag(tag: Tag): Boolean = tags.contains(tag.id)

    /**
     * Consistent with equals, which compares only id, so two postcards with the same id are equal
     * even if other fields differ.
     */
    override fun hashCode(): Int = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Postcard
        return id == other.id
    }

    // Caching methods
    fun getCacheFullCard(context: Context): Bitmap? {
        // The substring keeps the slash, e.g. "a/12.jpg" gives "/12.jpg", which File still
        // resolves as a child of the cache folder.
        val filename = imageUrl.substring(imageUrl.lastIndexOf("/"))
        val file = File(getCardsCacheDir(context), filename)
        
        return if (!file.exists()) {
            null
        } else {
            // Looking a card up marks it cached as a side effect; nothing ever resets the
            // flag.
            isCached = true
            BitmapFactory.decodeFile(file.absolutePath)
        }
    }

    /**
     * Returns null when nothing is cached; it delegates to getCacheFullCardFile, so a hit also
     * sets isCached.
     */
    fun getCacheFullCardPath(context: Context): String? {
        val file = getCacheFullCardFile(context)
        return file?.absolutePath
    }

    fun getCacheFullCardFile(context: Context): File? {
        val filename = imageUrl.substring(imageUrl.lastIndexOf("/"))
        val file = File(getCardsCacheDir(context), filename)
        
        return if (!file.exists()) {
            null
        } else {
            isCached = true
            file
        }
    }

    /**
     * Overwrites any existing file at the shared cache path, so a later save replaces the earlier
     * image.
     */
    fun saveCacheFullCard(context: Context, bitmap: Bitmap): String? {
        val filename = imageUrl.substring(imageUrl.lastIndexOf("/"))
        val file = File(getCardsCacheDir(context), filename)
        
        return try {
            FileOutputStream(file).use { out ->
                // This always writes JPEG at full quality, whatever the URL's extension. Any
                // failure is logged, removes the partly written file and returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            isCached = true
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
            null
        }
    }

    /**
     * Writes the bytes unchanged, so the file holds whatever format they encode; a failure is
     * logged, deletes the file and returns null.
     */
    fun saveCacheFullCard(context: Context, bytes: ByteArray): String? {
        val filename = imageUrl.substring(imageUrl.lastIndexOf("/"))
        val file = File(getCardsCacheDir(context), filename)
        
        return try {
            FileOutputStream(file).use { out ->
                val bos = BufferedOutputStream(out)
                bos.write(bytes)
                bos.flush()
            }
            isCached = true
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
            null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Postcard> = object : Parcelable.Creator<Postcard> {
            override fun createFromParcel(parcel: Parcel): Postcard {
                val id = parcel.readInt()
                val title = parcel.readString()!!
                val previewUrl = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                val isPremium = parcel.readInt() != 0
                val isAnimated = parcel.readInt() != 0
                // Tags were written as a count followed by each id.
                val tagsSize = parcel.readInt()
                val tags = mutableListOf<Int>()
                for (i in 0 until tagsSize) {
                    tags.add(parcel.readInt())
                }
                val stickerUrl = parcel.readString()
                val animatedIconUrl = parcel.readString()
                // A 0 flag means no overlay; otherwise the overlay's own CREATOR reads its fields
                // next from the same parcel.
                val textOverlay = if (parcel.readInt() == 0) null else TextOverlayProperties.CREATOR.createFromParcel(parcel)
                
                return Postcard(
                    id, title, previewUrl, imageUrl, isPremium, isAnimated,
                    tags, stickerUrl, animatedIconUrl, textOverlay
                )
            }

            override fun newArray(size: Int): Array<Postcard?> = arrayOfNulls(size)
        }

        /**
         * Called by every lookup and save, so the folder is created the first time any of them
         * runs.
         */
        private fun getCardsCacheDir(context: Context): File {
            val file = File(context.filesDir, CARDS_CACHE_DIR)
            if (!file.exists()) file.mkdirs()
            return file
        }

        private const val CARDS_CACHE_DIR = "cards_cache"
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, because a parcel is read back
     * positionally; a new field has to go at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(previewUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isAnimated) 1 else 0)
        parcel.writeInt(tags.size)
        tags.forEach { parcel.writeInt(it) }
        parcel.writeString(stickerUrl)
        parcel.writeString(animatedIconUrl)
        // The 0/1 marker tells the reader whether overlay fields follow.
        if (textOverlay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textOverlay!!.writeToParcel(parcel, flags)
        }
    }
}
