/*
 * Extension functions map protobuf patient-case messages to the app's model classes, passing
 * fields positionally in constructor order. Header, access, access entry, key and field value
 * mappings are direct copies, with protobuf byte strings turned into ByteArray. The view response
 * mapping is suspend because it hands the converted field values and the header's keys to the
 * repository for decryption.
 */
package com.lanvovo.android.patientcases.repo

import com.lanvovo.android.cases.data.model.CaseKey
import com.lanvovo.android.contacts.data.mapper.convertTo
import com.lanvovo.android.patientcases.model.AccessEntry
import com.lanvovo.android.patientcases.model.PatientCaseAccess
import com.lanvovo.android.patientcases.model.PatientCaseFieldValue
import com.lanvovo.android.patientcases.model.PatientCaseHeader
import com.lanvovo.android.patientcases.model.PatientCaseViewResponse
import com.lanvovo.protocol.PatientCasesProto

/**
 * Arguments are positional, so any change to the PatientCaseHeader constructor order must be
 * mirrored here.
 */
fun PatientCasesProto.PatientCaseHeader.convertTo(): PatientCaseHeader =
    PatientCaseHeader(
        this.caseId,
        this.author.convertTo(),
        this.createTs,
        this.lastActivityTs,
        this.keyList.map { it.convertTo() },
        this.caseFieldList.map { it.convertTo() },
        this.editable,
        this.allowAddParticipants,
        this.allowRemoveParticipants,
        this.userRemoved,
        this.allowDeleteMessagesForAll
    )

/**
 * The header is converted first because its keys are needed to decrypt the view's field values.
 */
suspend fun PatientCasesProto.PatientCaseViewResponse.convertTo(repository: PatientCasesRepository): PatientCaseViewResponse {
    val header = caseHeader.convertTo()
    // Inside its own initializer the new local is not yet in scope, so the right side reads the
    // receiver's accessOverview property.
    val accessOverview = accessOverview.convertTo()
    val caseFieldValues = caseFieldList.map { it.convertTo() }
    val decryptedFields = repository.decryptCaseFieldValues(caseFieldValues,header.keys)
    return PatientCaseViewResponse(header,accessOverview,decryptedFields)
}

fun PatientCasesProto.PatientCaseAccess.convertTo(): PatientCaseAccess =
    PatientCaseAccess(this.accessEntriesList.map { it.convertTo() })

fun PatientCasesProto.PatientCaseAccess.AccessEntry.convertTo(): AccessEntry =
    AccessEntry(this.contact.convertTo(), this.owner)

fun PatientCasesProto.PatientCaseHeader.CaseKey.convertTo(): CaseKey =
    CaseKey(this.keyId,this.senderId,this.recipientId,this.senderKeyVersion,this.recipientKeyVersion,this.nonce.toByteArray(),this.encryptedKey.toByteArray())

fun PatientCasesProto.PatientCaseFieldValue.convertTo(): PatientCaseFieldValue =
    PatientCaseFieldValue(this.type,this.encryptionType,this.keyId,this.encryptedValue.toByteArray(),this.nonce.toByteArray(),this.ownerId)
