/*
 * Parcelable text overlay description with more Font choices than TextOverlay, plus a
 * PositionAlign that defaults to BELOW when not passed.
 */
package cards.davno.domain.model

import android.os.Parcel
import android.os.Parcelable

class TextOverlayProperties(
    val font: Font,
    val sizeInPx: Int,
    val colorHex: String,
    val x: Int,
    val y: Int,
    val positionAlign: PositionAlign = PositionAlign.BELOW
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(font.name)
        parcel.writeInt(sizeInPx)
        parcel.writeString(colorHex)
        parcel.writeInt(x)
        parcel.writeInt(y)
        // The alignment is written last, by name, and Creator reads it last.
        parcel.writeString(positionAlign.name)
    }

    enum class PositionAlign {
        ABOVE,
        BELOW
    }

    enum class Font {
        LIAR_SCRIPT,
        AUTUMN_IN_NOVEMBER,
        LOBSTER,
        MAZURKA_SCRIPT,
    }

    class Creator : Parcelable.Creator<TextOverlayProperties> {
        override fun createFromParcel(parcel: Parcel): TextOverlayProperties {
            // Positional arguments follow the write order of font, size, color, x, y and
            // alignment; an unknown enum name makes valueOf throw IllegalArgumentException.
            return TextOverlayProperties(
                Font.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                PositionAlign.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TextOverlayProperties?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TextOverlayProperties> = Creator()
    }
}
