/*
 * Bundles what a case message needs: the access overview, the raw case key bytes, the case id and
 * the case data as JSON bytes. Equality and hashing compare both byte arrays by content, so
 * instances built from identical bytes are equal.
 */
package com.lanvovo.android.patientcases.model

import java.util.Arrays

class PatientCaseMessagingInfo(val accessOverview: PatientCaseAccess,
                               val caseKey: ByteArray,
                               val caseId: String,
                               val patientCaseDataJsonBytes: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatientCaseMessagingInfo) return false

        if (accessOverview != other.accessOverview) return false
        if (!caseKey.contentEquals(other.caseKey)) return false
        if (caseId != other.caseId) return false
        if (!patientCaseDataJsonBytes.contentEquals(other.patientCaseDataJsonBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accessOverview.hashCode()
        result = 31 * result + caseKey.contentHashCode()
        result = 31 * result + caseId.hashCode()
        result = 31 * result + patientCaseDataJsonBytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints each byte as a signed decimal, for example [1, -2]; plain
        // interpolation would print a type-and-identity string instead.
        return "PatientCaseMessagingInfo(accessOverview=$accessOverview, caseKey=${Arrays.toString(caseKey)}, " +
                "caseId=$caseId, patientCaseDataJsonBytes=${Arrays.toString(patientCaseDataJsonBytes)})"
    }
}
