/*
 * Carries an OpenID Connect provider's settings through a Parcel in a fixed hand-written order:
 * three strings, a string list, then a Bundle of extra parameters. The secondary constructor and
 * writeToParcel must change together, and CREATOR is what Android calls to rebuild the object.
 */
package com.lanvovo.android.profile.verification.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An OpenID Connect provider's settings. Written and read by hand (not @Parcelize) because
 * AuthMethod writes it inline and reads it back through CREATOR.
 */
data class OIDCConfig(
    val discoveryUrl: String,
    val clientId: String,
    val redirectUri: String,
    val scopes: List<String>?,
    val additionalParams: Map<String, String>?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. The !! on the strings throws if a null was
     * parcelled there. A bundle holding prompt=login comes back as the map prompt to login.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readBundle()?.let { b -> b.keySet().associateWith { b.getString(it)!! } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discoveryUrl)
        parcel.writeString(clientId)
        parcel.writeString(redirectUri)
        parcel.writeStringList(scopes)
        // A null map writes a null bundle, so the reader returns null rather than an empty map.
        parcel.writeBundle(additionalParams?.let { m -> android.os.Bundle().apply { m.forEach { putString(it.key, it.value) } } })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OIDCConfig> {
        override fun createFromParcel(parcel: Parcel): OIDCConfig = OIDCConfig(parcel)

        override fun newArray(size: Int): Array<OIDCConfig?> = arrayOfNulls(size)
    }
}
