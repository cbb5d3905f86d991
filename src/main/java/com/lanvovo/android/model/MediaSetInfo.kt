/*
 * Describes which media set to show, PINNED or FROM_CHAT with an optional chat contact id, and
 * flattens it into a Parcel; createFromParcel must read the fields in the same order writeToParcel
 * writes them.
 */
package com.lanvovo.android.model

import android.os.Parcel
import android.os.Parcelable

data class MediaSetInfo(val type: Type, val chatContactId: Long? = null) : Parcelable {
    constructor(chatContactId: Long) : this(Type.FROM_CHAT, chatContactId)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // A Parcel cannot hold a null Long, so this 0/1 flag tells the reader whether a long
        // follows; a null id writes only 0.
        parcel.writeInt(if (chatContactId == null) 0 else 1)
        chatContactId?.also { parcel.writeLong(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaSetInfo> {
            override fun createFromParcel(parcel: Parcel) =
                MediaSetInfo(Type.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else parcel.readLong())

            override fun newArray(size: Int): Array<MediaSetInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Type { PINNED, FROM_CHAT }
}
