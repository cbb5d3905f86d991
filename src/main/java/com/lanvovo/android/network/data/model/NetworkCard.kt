/*
 * Models one network card and moves it through an Android Parcel. writeToParcel emits the fields
 * as one fixed sequence, and the nested Creator reads that sequence back in the same order, so
 * adding or reordering a field means changing both sides. Contacts, the search request and the
 * terms use their own parcel code inline within that stream.
 */
package com.lanvovo.android.network.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.protocol.SpacesProto

data class NetworkCard(val id: String,
                    val name: String,
                    val logoUrl: String,
                    val contacts: List<ContactInformation>,
                    val contactsSubText: String,
                    val analyticsContext: String,
                    val actionType: SpacesProto.NetworkEntries.NetworkCard.ActionType = SpacesProto.NetworkEntries.NetworkCard.ActionType.NO_ACTION,
                    val searchRequest: SearchRequest,
                    val terms: NetworkTerms): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(logoUrl)
        // The count goes first so the reader knows how many contacts follow; for example, two
        // contacts give id, name, logoUrl, 2, contact, contact, then contactsSubText.
        dest.writeInt(contacts.size)
        for (contact in contacts) {
            contact.writeToParcel(dest, flags)
        }
        dest.writeString(contactsSubText)
        dest.writeString(analyticsContext)
        // The action type is stored by its enum name, so renaming a constant breaks reading of
        // parcels written with the old name.
        dest.writeString(actionType.name)
        searchRequest.writeToParcel(dest, flags)
        terms.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<NetworkCard> {
        override fun createFromParcel(source: Parcel): NetworkCard {
            // The writer only writes non-null strings in these positions, so the non-null
            // assertions hold for parcels it produced.
            val id = source.readString()!!
            val name = source.readString()!!
            val logoUrl = source.readString()!!
            val contactsSize = source.readInt()
            val contacts: MutableList<ContactInformation> = mutableListOf()
            for (i in 0 until contactsSize) {
                contacts.add(ContactInformation.CREATOR.createFromParcel(source))
            }
            val contactsSubText = source.readString()!!
            val analyticsContext = source.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            val actionType = SpacesProto.NetworkEntries.NetworkCard.ActionType.valueOf(source.readString()!!)
            val searchRequest = SearchRequest.CREATOR.createFromParcel(source)
            val terms = NetworkTerms.CREATOR.createFromParcel(source)
            return NetworkCard(
                    id,
                    name,
                    logoUrl,
                    contacts,
                    contactsSubText,
                    analyticsContext,
                    actionType,
                    searchRequest,
                    terms)
        }

        override fun newArray(size: Int): Array<NetworkCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkCard> = Creator()
    }
}
