/*
 * Carries a tag's numeric id and title through Android parcels, so writeToParcel and Creator must
 * keep the same field order.
 */
package cards.davno.domain.model

import android.os.Parcel
import android.os.Parcelable

class Tag(val id: Int, val title: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(title)
        }
    }

    class Creator : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return with(parcel) {
                // Reads the id and then the title, as they were written; a null title fails the
                // non-null assertion.
                Tag(
                    id = readInt(),
                    title = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Tag> = Creator()
    }
}
