/*
 * Describes selecting or clearing a tag, with a flag for whether the action is already actual. The
 * four factories build each tag/flag combination, and parceling stores the tag behind a presence
 * marker.
 */
package cards.davno.domain.model

import android.os.Parcel
import android.os.Parcelable

class TagAction private constructor(val tag: Tag?, isActual: Boolean) :
    Parcelable {

    /**
     * After construction, only actualize changes this, and it can only move it from false to true.
     */
    var isActual: Boolean = isActual
        private set
    val isNotActual: Boolean get() = isActual.not()

    fun actualize() {
        isActual = true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Writes 0 for no tag, or 1 followed by the tag's own fields, so the reader knows
            // whether a Tag follows.
            if (tag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tag.writeToParcel(this, flags)
            }
            writeInt(if (isActual) 1 else 0)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TagAction> = TagAction.Creator()

        fun selectTag(tag: Tag): TagAction = TagAction(tag, true)

        fun clearTag(): TagAction = TagAction(null, true)

        fun selectTagWithoutUpdate(tag: Tag): TagAction = TagAction(tag, false)

        fun clearTagWithoutUpdate(): TagAction = TagAction(null, false)
    }

    class Creator : Parcelable.Creator<TagAction> {
        override fun createFromParcel(parcel: Parcel): TagAction {
            return with(parcel) {
                // Kotlin evaluates arguments left to right, so the marker and tag are read before
                // the actual flag, matching the write order.
                TagAction(
                    if (readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<TagAction?> = arrayOfNulls(size)
    }
}
