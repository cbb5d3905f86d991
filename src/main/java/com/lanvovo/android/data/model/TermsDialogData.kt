/*
 * Carries a terms dialog's title, HTML body, accept text and optional terms id through a Parcel as
 * four strings. Creator reads them back in the same order they were written.
 */
package com.lanvovo.android.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for passing terms to dialog
 */
data class TermsDialogData(
    val title: String,
    val contentHtml: String,
    val acceptText: String,
    val termsId: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(contentHtml)
        out.writeString(acceptText)
        out.writeString(termsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TermsDialogData> {
        override fun createFromParcel(parcel: Parcel): TermsDialogData {
            // The three !! assertions hold because writeToParcel writes those values from non-null
            // properties, so only termsId can come back null.
            return TermsDialogData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Parcelable.Creator requires this for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<TermsDialogData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsDialogData> = Creator()
    }
}
