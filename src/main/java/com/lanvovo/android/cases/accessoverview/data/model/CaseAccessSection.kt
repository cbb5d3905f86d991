/*
 * Holds a named, identified group of contacts and parcels it as name, contact count, each contact,
 * then id. createFromParcel reads the fields in exactly this order, so reordering either side
 * would misread every later field.
 */
package com.lanvovo.android.cases.accessoverview.data.model

import android.os.Parcel
import android.os.Parcelable

import com.lanvovo.android.contacts.data.model.ContactInformation

data class CaseAccessSection(
        val sectionName: String,
        val contacts: List<ContactInformation>,
        val sectionId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionName)
        parcel.writeInt(contacts.size)
        contacts.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Because the id comes after the contacts, reading it requires every contact to be
        // consumed first.
        parcel.writeLong(sectionId)
    }

    companion object CREATOR : Parcelable.Creator<CaseAccessSection> {
        override fun createFromParcel(parcel: Parcel): CaseAccessSection {
            // The non-null assertion throws if the parcel holds a null name.
            val name = parcel.readString()!!

            val contactSize = parcel.readInt()
            // For example, a count of 2 reads two contacts before the long id.
            val contacts = ArrayList<ContactInformation>(contactSize)
            repeat(contactSize) {
                contacts.add(ContactInformation.createFromParcel(parcel))
            }

            val id = parcel.readLong()

            return CaseAccessSection(
                    name,
                    contacts,
                    id
            )
        }

        override fun newArray(size: Int): Array<CaseAccessSection?> {
            return arrayOfNulls(size)
        }
    }
}
