/*
 * Pairs a contact with the encryption types it supports and carries both through a Parcel. The
 * contact is written first by its own parcel code, followed by a count and one enum name per type;
 * createFromParcel reads the same sequence back.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.protocol.CasesProto

data class ShareCaseTarget (val contactInformation: ContactInformation,
                            val supportedEncryptionTypes : List<CasesProto.CaseHeader.EncryptionType> = emptyList()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contactInformation.writeToParcel(parcel, flags)
        // The count tells the reader how many names follow; an empty list writes just 0.
        parcel.writeInt(supportedEncryptionTypes.size)
        supportedEncryptionTypes.forEach { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareCaseTarget> {
        override fun createFromParcel(parcel: Parcel): ShareCaseTarget {
            val contactInformation = ContactInformation.CREATOR.createFromParcel(parcel)
            val supportedEncryptionTypesCount = parcel.readInt()
            val supportedEncryptionTypes = mutableListOf<CasesProto.CaseHeader.EncryptionType>()

            for (i in 0 until supportedEncryptionTypesCount) {
                val encryptionTypeName = parcel.readString()
                // valueOf maps the stored name back to its enum constant and throws
                // IllegalArgumentException for a name with no matching constant.
                val encryptionType = CasesProto.CaseHeader.EncryptionType.valueOf(encryptionTypeName)
                supportedEncryptionTypes.add(encryptionType)
            }

            return ShareCaseTarget(contactInformation, supportedEncryptionTypes)
        }

        override fun newArray(size: Int): Array<ShareCaseTarget?> {
            return arrayOfNulls(size)
        }
    }

}
