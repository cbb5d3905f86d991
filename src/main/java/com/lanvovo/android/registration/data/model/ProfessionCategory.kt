/*
 * Holds one profession category, a title with its list of ProfessionItem entries, and carries it
 * across Parcel boundaries. writeToParcel writes the title, the item count, each item and then the
 * two remaining fields, and Creator reads them back in exactly that order, so any new field must
 * be written and read at the same position. Equality and hashing cover all four fields, and the
 * items are compared as a list.
 */
package com.lanvovo.android.registration.data.model

import android.os.Parcel
import android.os.Parcelable

class ProfessionCategory(
    val title: String,
    val professions: List<ProfessionItem>,
    val disallowInTraining: Boolean,
    val otherProfessionId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeInt(professions.size)
            // Items are written inline with the same flags, directly after their count.
            professions.forEach { it.writeToParcel(dest, flags) }
            writeInt(if (disallowInTraining) 1 else 0)
            writeInt(otherProfessionId)
        }
    }

    class Creator : Parcelable.Creator<ProfessionCategory> {
        override fun createFromParcel(pc: Parcel) = ProfessionCategory(
            title = pc.readString()!!,
            professions = (1..pc.readInt()).map { ProfessionItem.CREATOR.createFromParcel(pc)!! },
            disallowInTraining = pc.readInt() != 0,
            otherProfessionId = pc.readInt()
        )

        override fun newArray(size: Int): Array<ProfessionCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfessionCategory> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionCategory) return false
        if (title != other.title) return false
        if (professions != other.professions) return false
        if (disallowInTraining != other.disallowInTraining) return false
        if (otherProfessionId != other.otherProfessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + professions.hashCode()
        // The Boolean adds 1 or 0, the same encoding the parcel uses.
        result = 31 * result + (if (disallowInTraining) 1 else 0)
        result = 31 * result + otherProfessionId.hashCode()
        return result
    }

    override fun toString(): String =
        "ProfessionCategory(title=$title, professions=$professions, disallowInTraining=$disallowInTraining, otherProfessionId=$otherProfessionId)"
}
