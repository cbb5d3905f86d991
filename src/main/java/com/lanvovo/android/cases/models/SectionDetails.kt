/*
 * Parcelable section settings; writeToParcel and CREATOR must handle fields in the same order:
 * sectionId, the null-marked showTermsDialog, then the two strings.
 */
package com.lanvovo.android.cases.models

import android.os.Parcel
import android.os.Parcelable

data class SectionDetails(val sectionId: Long, val showTermsDialog: Boolean? = null,
                          val termsDialogHtml: String = "", val termsDialogAccept: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeLong(sectionId)
        // a leading 1 marks a present value, a lone 0 marks null
        if(showTermsDialog!=null) {
            dest.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
            dest.writeInt((if (showTermsDialog) 1 else 0))
        }else{
            dest.writeInt(0)
        }
        dest.writeString(termsDialogHtml)
        dest.writeString(termsDialogAccept)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionDetails> = object : Parcelable.Creator<SectionDetails> {
            // Reads back in write order, and a null string from the parcel becomes empty.
            override fun createFromParcel(source: Parcel): SectionDetails = SectionDetails(
                    source.readLong(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString() ?: "",
                    source.readString() ?: ""
            )
            override fun newArray(size: Int): Array<SectionDetails?> = arrayOfNulls(size)
        }
    }
}
