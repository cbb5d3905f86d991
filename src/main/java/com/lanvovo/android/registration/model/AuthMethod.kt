/*
 * Describes one sign-in option: an optional type, a display name, an image URL, an id and an OIDC
 * configuration. It is written to and read from a Parcel in a fixed field order.
 */
package com.lanvovo.android.registration.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.profile.verification.data.model.OIDCConfig

data class AuthMethod(
    val type: AuthType?,
    val name: String,
    val imageUrl: String,
    val id: String,
    val oidcConfig: OIDCConfig
) : Parcelable {
    /**
     * A leading int of 0 means there is no type; any other value is followed by the enum name. The
     * OIDC config is read last through its own CREATOR.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AuthType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        OIDCConfig.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(id)
        // OIDCConfig writes its own fields after the strings, and the constructor must read them
        // at the same point.
        oidcConfig.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthMethod> {
        override fun createFromParcel(parcel: Parcel): AuthMethod {
            return AuthMethod(parcel)
        }

        override fun newArray(size: Int): Array<AuthMethod?> {
            return arrayOfNulls(size)
        }
    }
}
