/*
 * Holds a modal's title, text, button label (as a resource id or a string), button action code and
 * illustration resource id, and parcels them by hand. writeToParcel and Creator.createFromParcel
 * must handle fields in the same order, and each nullable number is preceded by a 1/0 presence
 * flag.
 */
package com.lanvovo.android.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.util.LanvovoUtils

data class ModalInfo(
    val msgId: Int? = LanvovoUtils.generateMsgId(),
    val ts: Long? = System.currentTimeMillis(),
    val title: String = "",
    val text: String = "",
    val buttonLabelResId: Int? = null,
    val buttonLabel: String? = null,
    val buttonAction: Int = 0,
    val lottieIllustrationResId: Int? = null,
) : Parcelable {
    /**
     * Omits msgId, ts, buttonAction and the illustration id, so two logged instances can print
     * alike yet differ.
     */
    override fun toString(): String {
        return " title is $title" +
            "; text is $text" +
            "; buttonRes - $buttonLabelResId" +
            "; buttonLabel - $buttonLabel"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1 then the value, or only 0: msgId 7 gives 1,7 and null gives 0.
        if (msgId != null) {
            parcel.writeInt(1)
            parcel.writeInt(msgId)
        } else {
            parcel.writeInt(0)
        }
        if (ts != null) {
            parcel.writeInt(1)
            parcel.writeLong(ts)
        } else {
            parcel.writeInt(0)
        }
        // title and text are non-null, so the reader's !! holds for parcels written here.
        parcel.writeString(title)
        parcel.writeString(text)

        if (buttonLabelResId != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttonLabelResId)
        } else {
            parcel.writeInt(0)
        }

        // Nullable strings need no flag, since writeString records null and readString returns it.
        parcel.writeString(buttonLabel)

        parcel.writeInt(buttonAction)

        if (lottieIllustrationResId != null) {
            parcel.writeInt(1)
            parcel.writeInt(lottieIllustrationResId)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalInfo> = Creator()
    }

    class Creator : Parcelable.Creator<ModalInfo> {
        override fun createFromParcel(source: Parcel): ModalInfo {
            return ModalInfo(
                msgId = if (source.readInt() != 0) source.readInt() else null,
                ts = if (source.readInt() != 0) source.readLong() else null,
                title = source.readString()!!,
                text = source.readString()!!,
                buttonLabelResId = if (source.readInt() != 0) source.readInt() else null,
                buttonLabel = source.readString(),
                buttonAction = source.readInt(),
                lottieIllustrationResId = if (source.readInt() != 0) source.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<ModalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
