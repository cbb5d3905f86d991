package com.lanvovo.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model class that holds attachment information
 *
 * @param uri contains a fully-qualified URI
 * @param type contains presentation type
 * @param mimeType contains presentation mime type
 * @param fileName contains previously known file name or Nullable if not any
 * @param sizeInKb contains size of attachment file
 * @param label contains an attachment label or Nullable if not any
 * @param timestamp contains timestamp of attachment
 */
data class AttachmentDetails(
    val uri: String,
    val type: Int,
    val mimeType: String,
    val fileName: String? = null,
    val sizeInKb: Long = 0,
    val label: String? = null,
    val timestamp: Long = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format and must match the read order in createFromParcel
     * exactly, or later fields are read from the wrong offsets.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeInt(type)
        parcel.writeString(mimeType)
        parcel.writeString(fileName)
        parcel.writeLong(sizeInKb)
        parcel.writeString(label)
        parcel.writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentDetails> = Creator()
    }

    class Creator : Parcelable.Creator<AttachmentDetails> {
        /**
         * uri and mimeType are forced non-null with !!, so a parcel written with null there
         * throws; fileName and label may be null.
         */
        override fun createFromParcel(source: Parcel): AttachmentDetails {
            return AttachmentDetails(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString(),
                source.readLong(),
                source.readString(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<AttachmentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
