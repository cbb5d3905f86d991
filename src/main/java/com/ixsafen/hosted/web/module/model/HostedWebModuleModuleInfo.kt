/*
 * Parcelable pair of config and input strings; writeToParcel writes config and then input, and
 * createFromParcel must read them back in that same order.
 */
package com.ixsafen.hosted.web.module.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi

@InternalIxsafenApi
data class HostedWebModuleModuleInfo(
    val config: String,
    val input: String
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(config)
        parcel.writeString(input)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HostedWebModuleModuleInfo> {

        override fun createFromParcel(parcel: Parcel): HostedWebModuleModuleInfo {
            // Read order must match write order, or the two fields silently swap; a null string in
            // either slot makes the non-null assertion throw.
            return HostedWebModuleModuleInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(
            size: Int
        ): Array<HostedWebModuleModuleInfo?> =
            arrayOfNulls(size)
    }
}
