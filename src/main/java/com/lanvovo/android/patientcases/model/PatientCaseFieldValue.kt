/*
 * Holds one encrypted case field: its field type, encryption type, key number, ciphertext bytes,
 * nonce and owner id. Equality and hashing are written by hand because a data class compares
 * ByteArray properties by reference. Here both arrays are compared and hashed by content, so two
 * instances carrying equal bytes match in sets and maps.
 */
package com.lanvovo.android.patientcases.model

import com.lanvovo.protocol.PatientCasesProto

data class PatientCaseFieldValue(val type: PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType,
                                 val encryptionType: PatientCasesProto.PatientCaseFieldValue.EncryptionType,
                                 val keyId: Int,
                                 val encryptedValue: ByteArray,
                                 val nonce: ByteArray,
                                 val ownerId: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PatientCaseFieldValue

        if (type != other.type) return false
        if (encryptionType != other.encryptionType) return false
        if (keyId != other.keyId) return false
        // Content comparison, so two distinct arrays holding the same bytes count as equal.
        if (!encryptedValue.contentEquals(other.encryptedValue)) return false
        if (!nonce.contentEquals(other.nonce)) return false
        if (!ownerId.equals(other.ownerId)) return false

        return true
    }

    /**
     * Hashes the same fields in the same order that equals checks, so equal values always give
     * equal hashes. Changing an array's bytes after the object is stored in a hash set changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + encryptionType.hashCode()
        result = 31 * result + keyId
        result = 31 * result + encryptedValue.contentHashCode()
        result = 31 * result + nonce.contentHashCode()
        result = 31 * result + ownerId.hashCode()
        return result
    }
}
