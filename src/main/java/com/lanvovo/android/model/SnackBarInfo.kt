/*
 * Holds snackbar text and a drawable icon resource id, written to a Parcel as a string then an int
 * and read back in that order by the Parcel constructor.
 */
package com.lanvovo.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class SnackBarInfo(val text: String, @DrawableRes val iconResId: Int): Parcelable {

    /**
     * The !! requires a non-null string first in the Parcel; a null there throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(iconResId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnackBarInfo> {
        override fun createFromParcel(parcel: Parcel): SnackBarInfo {
            return SnackBarInfo(parcel)
        }

        override fun newArray(size: Int): Array<SnackBarInfo?> {
            return arrayOfNulls(size)
        }
    }
}
