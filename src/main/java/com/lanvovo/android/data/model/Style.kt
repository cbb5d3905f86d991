/*
 * Holds three colour strings, for text, background and border, and parcels them as three strings
 * in that order. The private Parcel constructor reads them back in the same order, and CREATOR
 * routes parcels to it. StylingInfo embeds two of these.
 */
package com.lanvovo.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Style constructor(
    val textColour: String,
    val backgroundColour: String,
    val borderColour: String
): Parcelable{

    /**
     * A null read fails the as String cast and throws, so all three strings must be present.
     */
    private constructor(parcel: Parcel) : this(
        textColour = parcel.readString() as String,
        backgroundColour = parcel.readString()as String,
        borderColour = parcel.readString()as String)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(textColour)
            writeString(backgroundColour)
            writeString(borderColour)
        }
    }

    class Creator : Parcelable.Creator<Style> {
        override fun createFromParcel(parcel: Parcel): Style {
            return Style(parcel)
        }

        override fun newArray(size: Int): Array<Style?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Style> = Creator()
    }
}
