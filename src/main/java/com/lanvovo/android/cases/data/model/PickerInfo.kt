/*
 * Carries picker options, a multiple-selection flag and an optional title, through a Parcel;
 * createFromParcel must read the fields in the same order that writeToParcel writes them.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable

data class PickerInfo(
    val allowMultiple : Boolean = false,
    val pickerTitle : String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (allowMultiple) 1 else 0)
        parcel.writeString(pickerTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickerInfo> {
        override fun createFromParcel(parcel: Parcel): PickerInfo {
            return PickerInfo(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<PickerInfo?> {
            return arrayOfNulls(size)
        }
    }

}
