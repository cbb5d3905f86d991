/*
 * Carries whether to show a network's terms, their HTML and the accept-button label, and
 * implements Parcelable by hand so the terms can travel in Android bundles and intents.
 */
package com.lanvovo.android.network.data.model

import android.os.Parcel
import android.os.Parcelable

data class NetworkTerms(
    val showTerms: Boolean,
    val termsHtml: String,
    val termsAcceptButtonText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showTerms) 1 else 0)
        parcel.writeString(termsHtml)
        parcel.writeString(termsAcceptButtonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkTerms> = Creator()
    }

    class Creator : Parcelable.Creator<NetworkTerms> {
        override fun createFromParcel(parcel: Parcel): NetworkTerms {
            // Reads fields in the same order writeToParcel wrote them, turning the stored 1 or 0
            // back into the boolean; a null string in the parcel throws here.
            return NetworkTerms(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NetworkTerms?> {
            return arrayOfNulls(size)
        }
    }
}
