/*
 * Holds an attachment's type, name, MIME type, optional size, thumbnail URL and optimizing flag,
 * and passes them between Android components as a Parcelable. writeToParcel and CREATOR must
 * handle the same fields in the same order, and each nullable size or flag is preceded by a
 * presence int. The secondary constructors fill in defaults, either taking the type's MIME type or
 * inferring the type from a given MIME type.
 */
package com.lanvovo.android.model.media

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type

/**
 * The default MIME type falls back to BINARY_MIME_TYPE, so its !! cannot fail.
 */
data class MediaMetadata(
        val mediaType: Type,
        val name: String = "",
        val mimeType: String = mediaType.toMimeType(BINARY_MIME_TYPE)!!,
        val sizeInKb: Long? = null,
        val thumbnailUrl: String? = null,
        val optimizing: Boolean? = null) : Parcelable {

    companion object {

        const val BINARY_MIME_TYPE = "application/octet-stream"

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaMetadata> {
            // Reads fields in the order writeToParcel writes them. A presence int of 0 means null,
            // so an absent size or flag comes back as null rather than 0 or false.
            override fun createFromParcel(parcel: Parcel) =
                    MediaMetadata(Type.valueOf(parcel.readString()!!),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<MediaMetadata>(size)
        }

        /**
         * Prefixes are matched ignoring case: "Video/MP4" gives VIDEO and "text/plain" gives
         * UNRECOGNIZED.
         */
        @JvmStatic
        fun fromMimeType(mimeType: String) =
                when {
                    mimeType.startsWith("image/", true) -> Type.IMAGE
                    mimeType.startsWith("video/", true) -> Type.VIDEO
                    mimeType.startsWith("application/pdf", true) -> Type.PDF
                    mimeType.startsWith("audio/", true) -> Type.AUDIO
                    else -> Type.UNRECOGNIZED
                }

    }

    /**
     * Null size reads as 0, for protobuf fields that cannot hold null.
     */
    val sizeInKbRaw : Long = sizeInKb ?: 0L

    override fun describeContents() = 0

    /**
     * Leaves out the type, thumbnail URL and optimizing flag.
     */
    override fun toString() = "name:$name; mimeType: $mimeType; size: $sizeInKb"

    constructor(mediaType: Type) : this(mediaType = mediaType, name = "", mimeType = mediaType.toMimeType(BINARY_MIME_TYPE)!!)

    constructor(mediaType: Type, name: String = "", mimeType: String, sizeInKb: Long? = null)
            : this(mediaType, name, mimeType, sizeInKb, null, null)

    /**
     * The type is inferred from the MIME type through fromMimeType.
     */
    constructor(name: String = "", mimeType: String, sizeInKb: Long? = null)
            : this(fromMimeType(mimeType), name, mimeType, sizeInKb)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaType.name)
        parcel.writeString(name)
        parcel.writeString(mimeType)
        if (sizeInKb == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sizeInKb)
        }
        parcel.writeString(thumbnailUrl)
        if (optimizing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence int, the flag is stored as 1 for true and 0 for false.
            parcel.writeInt(if (optimizing) 1 else 0)
        }

    }

}
