/*
 * Holds a titled list of case access sections and flattens it into a Parcel and back.
 * writeToParcel writes the title, then the section count, then each section in turn, and CREATOR
 * reads them in that same order, so both sides must change together.
 */
package com.lanvovo.android.cases.accessoverview.data.model

import android.os.Parcel
import android.os.Parcelable

data class CaseAccessOverview(
        val title: String,
        val caseAccessSection: List<CaseAccessSection>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The count tells createFromParcel how many sections follow; with zero, no sections are
        // read.
        parcel.writeInt(caseAccessSection.size)
        caseAccessSection.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CaseAccessOverview> {
        override fun createFromParcel(parcel: Parcel): CaseAccessOverview {
            // The non-null assertion throws if the parcel holds a null title.
            val title =  parcel.readString()!!
            val size = parcel.readInt()
            val sections = ArrayList<CaseAccessSection>(size)
            repeat(size) {
                sections.add(CaseAccessSection.createFromParcel(parcel))
            }
            return CaseAccessOverview(
                    title,
                    sections
            )
        }

        override fun newArray(size: Int): Array<CaseAccessOverview?> {
            return arrayOfNulls(size)
        }
    }
}
