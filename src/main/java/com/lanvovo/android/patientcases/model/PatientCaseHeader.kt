/*
 * Describes a patient case at summary level: its id, author, creation and last-activity
 * timestamps, keys, encrypted field values and a set of permission flags. The class is open, with
 * open properties, so subclasses can extend or override them. Because it is not a data class,
 * value-based equals, hashCode and toString are supplied by hand; without them, instances would
 * compare by identity. Equality delegates to the element types, so the two lists are compared item
 * by item.
 */
package com.lanvovo.android.patientcases.model

import com.lanvovo.android.cases.data.model.CaseKey
import com.lanvovo.android.contacts.data.model.ContactInformation

open class PatientCaseHeader(open val caseId: String,
                             open val author: ContactInformation,
                             open val createTs: Long,
                             open val lastActivityTs: Long,
                             open val keys: List<CaseKey>,
                             open val caseFields: List<PatientCaseFieldValue>,
                             open val editable: Boolean,
                             open val allowAddParticipants: Boolean,
                             open val allowRemoveParticipants: Boolean,
                             open val userRemoved: Boolean,
                             open val allowDeleteMessagesForAll: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check rather than a class check, so a subclass instance can equal a
        // PatientCaseHeader holding the same values. The comparisons read the properties, so
        // overridden values are the ones compared.
        if (other !is PatientCaseHeader) return false

        if (caseId != other.caseId) return false
        if (author != other.author) return false
        if (createTs != other.createTs) return false
        if (lastActivityTs != other.lastActivityTs) return false
        // List equality compares each element with its own equals (CaseKey compares its arrays'
        // contents).
        if (keys != other.keys) return false
        if (caseFields != other.caseFields) return false
        if (editable != other.editable) return false
        if (allowAddParticipants != other.allowAddParticipants) return false
        if (allowRemoveParticipants != other.allowRemoveParticipants) return false
        if (userRemoved != other.userRemoved) return false
        if (allowDeleteMessagesForAll != other.allowDeleteMessagesForAll) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caseId.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + createTs.hashCode()
        result = 31 * result + lastActivityTs.hashCode()
        // List hashCode folds in each element's hash in order, so the same keys in a different
        // order give a different hash. This matches list equality, which is also order-sensitive.
        result = 31 * result + keys.hashCode()
        result = 31 * result + caseFields.hashCode()
        // Booleans contribute 1 or 0
        result = 31 * result + (if (editable) 1 else 0)
        result = 31 * result + (if (allowAddParticipants) 1 else 0)
        result = 31 * result + (if (allowRemoveParticipants) 1 else 0)
        result = 31 * result + (if (userRemoved) 1 else 0)
        result = 31 * result + (if (allowDeleteMessagesForAll) 1 else 0)
        return result
    }

    /**
     * Lists every property that equals compares, so log output shows each value that decides
     * equality.
     */
    override fun toString(): String {
        return "PatientCaseHeader(caseId=$caseId, author=$author, createTs=$createTs, " +
                "lastActivityTs=$lastActivityTs, keys=$keys, caseFields=$caseFields, editable=$editable, " +
                "allowAddParticipants=$allowAddParticipants, allowRemoveParticipants=$allowRemoveParticipants, " +
                "userRemoved=$userRemoved, allowDeleteMessagesForAll=$allowDeleteMessagesForAll)"
    }
}
