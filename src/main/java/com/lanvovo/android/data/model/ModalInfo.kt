/*
 * Holds one modal's content (title, text, an optional button label as a resource id or a string, a
 * button action and an animation resource id) and carries it between Android components through a
 * Parcel. writeToParcel and the private Parcel constructor must handle fields in the same order.
 * Each nullable field is preceded by an int flag, 0 for null and 1 for present. The companion
 * prepareModalInfo resolves string resources through a Context and hands them to the file-level
 * prepareModalInfo, which stamps a fresh msgId and the current time.
 */
package com.lanvovo.android.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.ModalAction

data class ModalInfo constructor(
    val msgId: Int? = LanvovoUtils.generateMsgId(),
    val ts: Long? = System.currentTimeMillis(),
    val title: String = "",
    val text: String = "",
    val buttonLabelResId: Int? = null,
    val buttonLabel: String? = null,
    val buttonAction: ModalAction? = null,
    val lottieIllustrationResId: Int? = null,
    val fromShowModalEnvelope: Boolean = false,
) : Parcelable {

    /**
     * Shows only title, text and the two button label fields; the id, timestamp, action, animation
     * and envelope flag are left out.
     */
    override fun toString(): String {
        return " title is $title; text is $text; buttonRes - $buttonLabelResId; buttonLabel - $buttonLabel"
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a flag of 0 yields null
     * without reading a value. For example, msgId 7 with a null ts is stored as the ints 1, 7, 0,
     * so ts takes the third int as its flag. A null title or text makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        msgId = if (parcel.readInt() == 0) null else parcel.readInt(),
        ts = if (parcel.readInt() == 0) null else parcel.readLong(),
        title = parcel.readString()!!,
        text = parcel.readString()!!,
        buttonLabelResId = if (parcel.readInt() == 0) null else parcel.readInt(),
        buttonLabel = parcel.readString(),
        buttonAction = if (parcel.readInt() == 0) null else ModalAction.valueOf(parcel.readString()!!),
        lottieIllustrationResId = if (parcel.readInt() == 0) null else parcel.readInt(),
        fromShowModalEnvelope = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (msgId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(msgId)
            }
            if (ts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(ts)
            }
            writeString(title)
            writeString(text)
            if (buttonLabelResId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(buttonLabelResId)
            }
            // No presence flag is needed here, because Parcel strings can carry null and
            // readString returns it.
            writeString(buttonLabel)
            // Stores the action by its enum name; the reader maps it back with valueOf, which
            // throws if the name is not a ModalAction constant.
            if (buttonAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(buttonAction.name)
            }
            if (lottieIllustrationResId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lottieIllustrationResId)
            }
            writeInt(if (fromShowModalEnvelope) 1 else 0)
        }
    }

    /**
     * Compares every constructor field, including msgId and ts, so two modals with the same
     * content but separately generated ids are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalInfo) return false

        if (msgId != other.msgId) return false
        if (ts != other.ts) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (buttonLabelResId != other.buttonLabelResId) return false
        if (buttonLabel != other.buttonLabel) return false
        if (buttonAction != other.buttonAction) return false
        if (lottieIllustrationResId != other.lottieIllustrationResId) return false
        if (fromShowModalEnvelope != other.fromShowModalEnvelope) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, with the 31 multiplier and 0 for each
     * null, so equal modals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = msgId?.hashCode() ?: 0
        result = 31 * result + (ts?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (buttonLabelResId?.hashCode() ?: 0)
        result = 31 * result + (buttonLabel?.hashCode() ?: 0)
        result = 31 * result + (buttonAction?.hashCode() ?: 0)
        result = 31 * result + (lottieIllustrationResId?.hashCode() ?: 0)
        result = 31 * result + (if (fromShowModalEnvelope) 1 else 0)
        return result
    }

    class Creator : Parcelable.Creator<ModalInfo> {
        override fun createFromParcel(parcel: Parcel): ModalInfo {
            return ModalInfo(parcel)
        }

        override fun newArray(size: Int): Array<ModalInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalInfo> = Creator()

        /**
         * Resolves title and text from string resources while the button label stays a resource
         * id; buttonAction stays null and fromShowModalEnvelope stays false.
         */
        fun prepareModalInfo(
            context: Context,
            @StringRes titleResId: Int,
            @StringRes textResId: Int,
            @StringRes buttonLabelResId: Int? = null,
            @DrawableRes lottieIllustrationResId: Int? = null,
        ): ModalInfo {
            val title = context.getString(titleResId)
            val text = context.getString(textResId)
            // The named title and text arguments match only the file-level function below, so this
            // call goes there and does not recurse.
            return prepareModalInfo(
                title = title,
                text = text,
                buttonLabelResId = buttonLabelResId,
                lottieIllustrationResId = lottieIllustrationResId
            )
        }
    }
}

/**
 * Its defaults give each modal a new msgId and the current time when the caller passes none.
 */
private fun prepareModalInfo(
    msgId: Int = LanvovoUtils.generateMsgId(),
    ts: Long = System.currentTimeMillis(),
    title: String,
    text: String,
    @StringRes buttonLabelResId: Int? = null,
    @DrawableRes lottieIllustrationResId: Int? = null,
) : ModalInfo {
    return ModalInfo(
        msgId = msgId,
        ts = ts,
        title = title,
        text = text,
        buttonLabelResId = buttonLabelResId,
        lottieIllustrationResId = lottieIllustrationResId
    )
}
