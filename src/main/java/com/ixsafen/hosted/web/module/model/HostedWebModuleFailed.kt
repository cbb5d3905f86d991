/*
 * Failure result that carries a text body and is passed through a Parcel as a single string, with
 * an empty body by default.
 */
package com.ixsafen.hosted.web.module.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi

@InternalIxsafenApi
data class HostedWebModuleFailed(
    val body: String = ""
) : HostedWebModuleResult, Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HostedWebModuleFailed> {

        override fun createFromParcel(parcel: Parcel): HostedWebModuleFailed {
            // Reads back the one string that writeToParcel wrote; the non-null assertion throws if
            // that slot holds null.
            return HostedWebModuleFailed(parcel.readString()!!)
        }

        override fun newArray(
            size: Int
        ): Array<HostedWebModuleFailed?> =
            arrayOfNulls(size)
    }
}
