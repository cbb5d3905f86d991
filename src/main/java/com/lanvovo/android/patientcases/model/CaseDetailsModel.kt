/*
 * Holds a case's optional title, description and attachment strings, and writes them to a Parcel
 * and reads them back in a fixed order.
 */
package com.lanvovo.android.patientcases.model

import android.os.Parcel
import android.os.Parcelable

data class CaseDetailsModel(
    val title: String? = null,
    val description: String? = null,
    val attachments: List<String>? = null
): Parcelable{
    /**
     * Reads the title, the description and then the attachments, in the order writeToParcel writes
     * them; a null list written by writeStringList comes back as null from createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringList(attachments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaseDetailsModel> {
        override fun createFromParcel(parcel: Parcel): CaseDetailsModel {
            return CaseDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<CaseDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
