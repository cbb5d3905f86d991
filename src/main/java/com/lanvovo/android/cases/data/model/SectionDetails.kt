/*
 * Carries a section id and the terms-dialog settings through a Parcel; createFromParcel reads back
 * the exact sequence that writeToParcel emits.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable

data class SectionDetails (
    val sectionId: Long,
    val showTermsDialog: Boolean? = null,
    val termsDialogHtml: String = "",
    val termsDialogAccept: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sectionId)
        // Nullable flag: 0 when absent, otherwise 1 followed by the value
        parcel.writeInt(showTermsDialog?.let {
            // This runs inside let before the outer writeInt, so the marker comes before the
            // value: true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        parcel.writeString(termsDialogHtml)
        parcel.writeString(termsDialogAccept)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionDetails> {
        override fun createFromParcel(parcel: Parcel): SectionDetails {
            return SectionDetails(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SectionDetails?> {
            return arrayOfNulls(size)
        }
    }

}
