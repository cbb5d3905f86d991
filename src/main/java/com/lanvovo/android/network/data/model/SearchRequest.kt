/*
 * Describes a contact search (query text, page, scope, association id, context and carousel flag)
 * and writes its Parcelable form by hand so it can pass between Android components.
 */
package com.lanvovo.android.network.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.protocol.ContactsProto

data class SearchRequest(
    val query: String,
    val page: Int,
    val scope: ContactsProto.SearchV3.Request.SearchScope,
    val associationId: Int,
    val context: String,
    val previewCarousel: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeInt(page)
        // The scope enum is stored by name, so createFromParcel restores it with valueOf; a name
        // the enum does not know throws IllegalArgumentException.
        parcel.writeString(scope.name)
        parcel.writeInt(associationId)
        parcel.writeString(context)
        parcel.writeInt(if (previewCarousel) 1 else 0)
    }

    class Creator : Parcelable.Creator<SearchRequest> {
        /**
         * Reads must follow writeToParcel's exact write order, so reordering either side makes
         * fields be read as the wrong values.
         */
        override fun createFromParcel(parcel: Parcel) = SearchRequest(
            parcel.readString()!!,
            parcel.readInt(),
            ContactsProto.SearchV3.Request.SearchScope.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SearchRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRequest> = Creator()
    }
}
