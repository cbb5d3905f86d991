/*
 * Carries a team's identity, descriptive text, two permission flags, member contacts and admin ids
 * across a Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back in exactly that order. Any field added or moved must change at the same position
 * in both methods.
 */
package com.lanvovo.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.contacts.data.model.ContactInformation

/**
 * Represents an association/team with its members
 */
data class TeamView(
    val associationId: Int,
    val associationName: String? = null,
    val teamId: Long,
    val name: String? = null,
    val location: String? = null,
    val description: String? = null,
    val avatarUrl: String? = null,
    val allowThirdPartyContact: Boolean = false,
    val allowTeleExpertiseRequest: Boolean = false,
    val members: List<ContactInformation> = emptyList(),
    val admins: List<Long> = emptyList()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(associationId)
        out.writeString(associationName)
        out.writeLong(teamId)
        out.writeString(name)
        out.writeString(location)
        out.writeString(description)
        out.writeString(avatarUrl)
        // Booleans go in as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        out.writeInt(if (allowThirdPartyContact) 1 else 0)
        out.writeInt(if (allowTeleExpertiseRequest) 1 else 0)
        // Each list is written as its size followed by its elements, so the reader knows how many
        // to consume; for example, admins [7, 9] become 2, 7, 9.
        out.writeInt(members.size)
        // The member format is owned by ContactInformation, whose CREATOR reads each entry back.
        members.forEach { it.writeToParcel(out, flags) }
        out.writeInt(admins.size)
        admins.forEach { out.writeLong(it) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TeamView> {
        override fun createFromParcel(parcel: Parcel): TeamView = TeamView(
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            mutableListOf<ContactInformation>().apply {
                // Reads the stored count, then exactly that many contacts, so a count of 0 yields
                // an empty list.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(ContactInformation.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<Long>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readLong())
                }
            }
        )

        override fun newArray(size: Int): Array<TeamView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamView> = Creator()
    }
}
