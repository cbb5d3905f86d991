/*
 * Pairs a light and a dark Style and parcels both inline into one Parcel, light first. Reading
 * calls Style.CREATOR twice in the same order, so swapping either side mixes up the two themes.
 */
package com.lanvovo.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class StylingInfo(
    val light: Style,
    val dark: Style
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        light = Style.CREATOR.createFromParcel(parcel),
        dark = Style.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No flag or length is written, and each Style consumes exactly three strings, which fixes
     * where light ends and dark begins.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            light.writeToParcel(this, flags)
            dark.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<StylingInfo> {
        override fun createFromParcel(parcel: Parcel): StylingInfo {
            return StylingInfo(parcel)
        }

        override fun newArray(size: Int): Array<StylingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StylingInfo> = Creator()
    }
}
