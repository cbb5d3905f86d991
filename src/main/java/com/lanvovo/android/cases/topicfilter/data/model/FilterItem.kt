/*
 * Holds one case list filter, possibly with a tree of nested sub filters, and moves it through a
 * Parcel. writeToParcel and the private Parcel constructor must keep the same field order.
 * Children pass recursively through the same pair, so nesting of any depth round-trips.
 */
package com.lanvovo.android.cases.topicfilter.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.protocol.SpacesProto

data class FilterItem(
    val filterId: Long,
    val name: String,
    val active: Boolean,
    val filterType: SpacesProto.CaseListFilter.FilterType,
    val filterGroup: Long,
    val subFilters: List<FilterItem>?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        SpacesProto.CaseListFilter.FilterType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        // A leading 0 marks a null sub filter list
        if (parcel.readInt() == 0) null else ArrayList<FilterItem>().apply {
            repeat(parcel.readInt()) { this += CREATOR.createFromParcel(parcel) }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(filterId)
        dest.writeString(name)
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(filterType.name)
        dest.writeLong(filterGroup)
        if (subFilters == null) {
            dest.writeInt(0)
        } else {
            // Example: a filter with two children writes 1, then 2, then each child's full fields
            // in turn.
            dest.writeInt(1)
            dest.writeInt(subFilters.size)
            subFilters.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel) = FilterItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FilterItem>(size)
    }
}
