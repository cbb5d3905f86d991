/*
 * Pairs a contact with a flag that marks whether it is the owner, and makes the pair Parcelable by
 * writing the contact and then the flag.
 */
package com.lanvovo.android.patientcases.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.contacts.data.model.ContactInformation

data class AccessEntry(
    val contact: ContactInformation,
    val owner: Boolean
): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: the contact through its own
     * creator, then the flag.
     */
    constructor(parcel: Parcel) : this(
        ContactInformation.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contact.writeToParcel(parcel, flags)
        // The flag goes in as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (owner) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessEntry> {
        override fun createFromParcel(parcel: Parcel): AccessEntry {
            return AccessEntry(parcel)
        }

        override fun newArray(size: Int): Array<AccessEntry?> {
            return arrayOfNulls(size)
        }
    }

}
