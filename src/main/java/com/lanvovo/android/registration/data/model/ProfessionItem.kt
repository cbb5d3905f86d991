/*
 * Holds a single profession choice, an integer id with its title, as a Parcelable value.
 * writeToParcel writes the id and then the title, and Creator reads them in that same order;
 * ProfessionCategory relies on this order when it writes and reads its items inline.
 */
package com.lanvovo.android.registration.data.model

import android.os.Parcel
import android.os.Parcelable

class ProfessionItem(
    val professionId: Int,
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(professionId)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<ProfessionItem> {
        override fun createFromParcel(pc: Parcel) = ProfessionItem(
            professionId = pc.readInt(),
            title = pc.readString()!!,
        )

        override fun newArray(size: Int): Array<ProfessionItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfessionItem> = Creator()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionItem) return false
        if (professionId != other.professionId) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = professionId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String = "ProfessionItem(professionId=$professionId, title=$title)"
}
