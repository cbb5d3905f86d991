/*
 * Holds the app's view of a contact and lets it pass between components as a Parcelable. Because
 * avatarUrls and publicBoxKey are arrays, equals and hashCode are written by hand to compare their
 * contents. writeToParcel writes fields in a fixed order, and createFromParcel must read them back
 * in that same order.
 */
package com.lanvovo.android.contacts.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.protocol.ContactsProto.ContactInformation.ContactInformationType
import com.lanvovo.protocol.ContactsProto.User.Profile.VerificationStatus

data class ContactInformation(
    val contactId: Long = 0,
    val name: String = "",
    val type: ContactInformationType = ContactInformationType.UNRECOGNIZED,
    val identifierLine: String = "",
    val avatarUrls: Array<String> = emptyArray(),
    val verificationStatus: VerificationStatus = VerificationStatus.UNKNOWN,
    val location: String = "",
    var lastSeenTs: Long = 0,
    val publicBoxKey: ByteArray? = null,
    var keyVersion: Long = 0
) : Parcelable {

    /**
     * Taken from the first URL, or null when the array is empty; it is not parceled but recomputed
     * when the object is rebuilt.
     */
    val avatarUrl: String? = avatarUrls.firstOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContactInformation

        if (contactId != other.contactId) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (identifierLine != other.identifierLine) return false
        // Compared by content, because the generated data class equality compares array
        // references, so two copies with the same URLs would differ.
        if (!avatarUrls.contentEquals(other.avatarUrls)) return false
        if (verificationStatus != other.verificationStatus) return false
        if (location != other.location) return false
        if (lastSeenTs != other.lastSeenTs) return false
        // Two null keys are equal, a null key never equals a non-null one, and two non-null keys
        // must match byte by byte.
        if (publicBoxKey != null) {
            if (other.publicBoxKey == null) return false
            if (!publicBoxKey.contentEquals(other.publicBoxKey)) return false
        } else if (other.publicBoxKey != null) return false
        if (keyVersion != other.keyVersion) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals checks, multiplying by 31 at each step and hashing
        // arrays by content, so equal objects always give equal hashes.
        var result = contactId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + identifierLine.hashCode()
        result = 31 * result + avatarUrls.contentHashCode()
        result = 31 * result + verificationStatus.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + lastSeenTs.hashCode()
        result = 31 * result + (publicBoxKey?.contentHashCode() ?: 0)
        result = 31 * result + keyVersion.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contactId)
        parcel.writeString(name)
        // Enums travel as their constant names and come back through valueOf, so renaming a
        // constant makes reading a name written earlier throw.
        parcel.writeString(type.name)
        parcel.writeString(identifierLine)
        parcel.writeStringArray(avatarUrls)
        parcel.writeString(verificationStatus.name)
        parcel.writeString(location)
        parcel.writeLong(lastSeenTs)
        // A null key is written as a marker that createByteArray turns back into null.
        parcel.writeByteArray(publicBoxKey)
        parcel.writeLong(keyVersion)
    }

    companion object CREATOR : Parcelable.Creator<ContactInformation> {
        override fun createFromParcel(parcel: Parcel): ContactInformation {
            // Arguments are positional and follow the write order above; the non-null assertions
            // throw if a string field reads back as null.
            return ContactInformation(
                parcel.readLong(),
                parcel.readString()!!,
                ContactInformationType.valueOf(parcel.readString()),
                parcel.readString()!!,
                parcel.createStringArray()!!,
                VerificationStatus.valueOf(parcel.readString()),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.createByteArray(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ContactInformation?> {
            return arrayOfNulls(size)
        }
    }
}
