/*
 * Parcelable description of text drawn over an image, holding its font, pixel size, hex color
 * string and x/y position.
 */
package cards.davno.domain.model

import android.os.Parcel
import android.os.Parcelable

class TextOverlay(
    val font: Font,
    val sizeInPx: Int,
    val colorHex: String,
    val x: Int,
    val y: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the font as its enum name, and Creator rebuilds it with valueOf, so a name
        // missing from Font makes reading throw.
        parcel.writeString(font.name)
        parcel.writeInt(sizeInPx)
        parcel.writeString(colorHex)
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    enum class Font {
        LIAR_SCRIPT,
        AUTUMN_IN_NOVEMBER
    }

    class Creator : Parcelable.Creator<TextOverlay> {
        override fun createFromParcel(parcel: Parcel): TextOverlay {
            // Reads fields in exactly the order writeToParcel wrote them; a null string fails the
            // assertion.
            return TextOverlay(
                font = Font.valueOf(parcel.readString()!!),
                sizeInPx = parcel.readInt(),
                colorHex = parcel.readString()!!,
                x = parcel.readInt(),
                y = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TextOverlay?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TextOverlay> = Creator()
    }
}
