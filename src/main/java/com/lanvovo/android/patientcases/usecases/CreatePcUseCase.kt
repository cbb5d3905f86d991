/*
 * Builds and sends the request that creates an encrypted patient case. invoke makes one symmetric
 * case key, and the helper methods use it to encrypt each patient and case-detail field under a
 * fresh nonce, including attachments that are uploaded or reused. The case key is then encrypted
 * asymmetrically for each contact and placed in a share invitation. The request reaches the
 * repository only when at least one invitation exists, and any exception becomes a
 * RepoResult.Error. The key must exist before the field helpers run, since they all read its keyId
 * and key bytes.
 */
package com.lanvovo.android.patientcases.usecases

import android.content.ContentResolver
import android.util.Base64
import com.google.protobuf.kotlin.toByteString
import com.lanvovo.android.Client
import com.lanvovo.android.attachments.data.repository.AttachmentsRepository
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.model.PatientData
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.protocol.util.toProtoByteString
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.util.RepoResult
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.ContactsProto.ContactList
import com.lanvovo.protocol.CreatePatientCaseKt
import com.lanvovo.protocol.PatientCaseHeaderKt
import com.lanvovo.protocol.PatientCasesProto
import com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation
import com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue
import com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType
import com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader
import com.lanvovo.protocol.patientCaseFieldValue
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class CreatePcUseCase @Inject constructor(
    private val patientCaseRepository: PatientCasesRepository,
    private val securityRepository: SecurityRepository,
    private val attachmentsRepository: AttachmentsRepository,
    private val mediaControl: MediaControl,
    private val client: Client,
) {

    suspend operator fun invoke(
        patientData: PatientData,
        caseDetailsModel: CaseDetailsModel,
        contacts: List<ContactList.Contact>,
        contentResolver: ContentResolver
    ): RepoResult<PatientCasesProto.CreatePatientCase.Response?> {
        // The try covers field encryption, attachment uploads and key wrapping, so a rethrown
        // upload failure or a Base64 or proto parse failure ends up as an Error result rather than
        // propagating.
        return try {
            val caseFields = mutableListOf<PatientCaseFieldValue>()
            // A single key is shared by every field and every invitation, so each recipient who
            // unwraps it can decrypt all fields.
            val caseKey = createCaseKey()
            addPatientDetailsCaseFields(caseFields, patientData, caseKey)
            addCaseDetailsCaseFields(caseFields, caseDetailsModel, caseKey, contentResolver)

            val shareWith = mutableListOf<ShareCaseInvitation>()
            for (contact in contacts) {
                // Each contact gets its own nonce, used both to encrypt the case key with the
                // contact's public box key and the user's private key, and to be stored in the
                // header.
                val caseKeyNonce = securityRepository.generateRandomNonce()
                val encryptedKey = securityRepository.encryptDataAsymmetric(
                    CryptoMessage(caseKey.encryptedKey.toByteArray(), caseKeyNonce),
                    contact.publicBoxKey.toByteArray(), securityRepository.getUserSecretKeyInfo().privateKey
                )
                // The header carries the key id, both user ids, both key versions and the nonce
                // next to the ciphertext.
                val header = PatientCaseHeaderKt.caseKey {
                    keyId = caseKey.keyId
                    senderId = client.userId
                    senderKeyVersion = client.keyVersion
                    recipientId = contact.contactId
                    recipientKeyVersion = contact.keyVersion
                    nonce = caseKeyNonce.toByteString()
                    this.encryptedKey = encryptedKey.toByteString()
                }
                val shareInvitation = CreatePatientCaseKt.shareCaseInvitation {
                    contactId = contact.contactId
                    this.caseKey = header
                }
                shareWith.add(shareInvitation)
            }
            val request = CreatePatientCaseKt.request {
                this.shareWith.addAll(shareWith)
                this.caseField.addAll(caseFields)
            }
            // This check runs only after all fields are encrypted and all attachments uploaded, so
            // an empty contact list still triggers the uploads before the error is returned.
            if (shareWith.isEmpty()) {
                return RepoResult.Error<Nothing>("Cannot create a Patient Case without invites.")
            }
            patientCaseRepository.executeCreatePatientCaseCall(request)
        } catch (e: Exception) {
            // e.message may be null, in which case the text ends in "null".
            RepoResult.Error<Nothing>("Error creating Patient Case: ${e.message}")
        }
    }

    fun addPatientDetailsCaseFields(
        caseFields: MutableList<PatientCaseFieldValue>,
        patientData: PatientData,
        caseKey: PatientCaseHeader.CaseKey
    ) {
        val keyId = caseKey.keyId
        val key = caseKey.encryptedKey.toByteArray()
        // A null first or last name becomes an empty string, so both name fields are always added;
        // whitespace-only input such as "  " also becomes "".
        val patientFirstName = patientData.firstName?.trim().orEmpty()
        val firstNameField = bundlePatientCaseFieldValue(
            PatientCaseFieldType.PATIENT_FIRST_NAME,
            patientFirstName,
            keyId,
            key
        )
        caseFields.add(firstNameField)

        val patientLastName = patientData.lastName?.trim().orEmpty()
        val lastNameField = bundlePatientCaseFieldValue(
            PatientCaseFieldType.PATIENT_LAST_NAME,
            patientLastName,
            keyId,
            key
        )
        caseFields.add(lastNameField)

        // Gender is added only when non-null, but a blank value still produces a field holding "".
        patientData.gender?.trim()?.let { patientGender ->
            caseFields.add(
                bundlePatientCaseFieldValue(
                    PatientCaseFieldType.PATIENT_GENDER,
                    patientGender,
                    keyId,
                    key
                )
            )
        }

        // dob is read as epoch milliseconds and formatted in the device's default time zone, for
        // example 86400000 gives "02-01-1970" under UTC.
        val patientBirthdate = patientData.dob?.let {
            SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.US
            ).format(Date.from(Instant.ofEpochMilli(it.toLong())))
        }

        // The birthdate field is always added and holds "" when dob is null.
        val birthdateField = bundlePatientCaseFieldValue(
            PatientCaseFieldType.PATIENT_BIRTHDATE,
            patientBirthdate.orEmpty(),
            keyId,
            key
        )
        caseFields.add(birthdateField)

        patientData.placeOfBirth?.trim()?.let { patientBirthplace ->
            caseFields.add(
                bundlePatientCaseFieldValue(
                    PatientCaseFieldType.PATIENT_BIRTHPLACE,
                    patientBirthplace,
                    keyId,
                    key
                )
            )
        }
    }

    suspend fun addCaseDetailsCaseFields(
        caseFields: MutableList<PatientCaseFieldValue>,
        caseDetailsModel: CaseDetailsModel,
        caseKey: PatientCaseHeader.CaseKey,
        contentResolver: ContentResolver,
    ) {
        val keyId = caseKey.keyId
        val key = caseKey.encryptedKey.toByteArray()

        // The title is added only when it is non-empty after trimming, while the description below
        // is always added, even when empty.
        caseDetailsModel.title?.trim()?.let { title ->
            if(title.isNotEmpty()) {
                val titleField = bundlePatientCaseFieldValue(
                    PatientCaseFieldType.TITLE,
                    title,
                    keyId,
                    key
                )
                caseFields.add(titleField)
            }
        }

        val descriptionField = bundlePatientCaseFieldValue(
            PatientCaseFieldType.DESCRIPTION,
            caseDetailsModel.description?.trim().orEmpty(),
            keyId,
            key
        )

        // Resulting field order is first name, last name, optional gender, birthdate, optional
        // birthplace, optional title, description, then attachments in input order.
        val uploadedAttachments = uploadAttachments(
            contentResolver,
            caseDetailsModel.attachments.orEmpty()
        )

        val attachmentFields = uploadedAttachments
            .map { bundleAttachmentPatientCaseFieldValue(it, key) }

        caseFields.add(descriptionField)
        caseFields.addAll(attachmentFields)
    }

    /**
     * Returns attachments in the order of the given URIs, leaving out uploads that return null.
     */
    suspend fun uploadAttachments(contentResolver: ContentResolver, attachmentUris: List<String>): List<Attachment> {
        val attachments = mutableListOf<Attachment>()
        for (uri in attachmentUris) {
            val wrappedUri = WrappedUri.parse(uri)
            // An already uploaded, unedited attachment is carried Base64-encoded in the URI extras
            val attachment = wrappedUri.extras?.get("attachment") as String?
            if(attachment != null && mediaControl.getPhotoEditor(wrappedUri.asString()) == null) {
                // The extra is decoded with NO_WRAP and parsed as an Attachment proto; malformed
                // data throws here.
                val attachmentObj = Attachment.parseFrom(Base64.decode(attachment, Base64.NO_WRAP))
                attachments.add(attachmentObj)
            } else {
                // A null upload is skipped, so the case is still created with fewer attachments
                // than were selected; a failed upload is logged and rethrown.
                try {
                    Timber.d("uploadAttachment() called with $wrappedUri")
                    val result = attachmentsRepository.uploadAttachment(contentResolver, wrappedUri)
                    result?.let{
                        attachments.add(it)
                        Timber.d("upload finished attachment: $wrappedUri")
                    }
                } catch (e: Exception) {
                    Timber.e(e, "error uploading attachment")
                    throw e
                }
            }
        }
        return attachments
    }

    /**
     * keyId is fixed at 1, and bundleAttachmentPatientCaseFieldValue also hardcodes 1, so the two
     * must change together.
     */
    fun createCaseKey(): PatientCaseHeader.CaseKey {
        return PatientCaseHeader.CaseKey.newBuilder()
            .setKeyId(1)
            .setEncryptedKey(securityRepository.generateSymmetricKey().toByteString())
            .build()
    }

    /**
     * Each call draws a new nonce, so two fields with equal text still get different ciphertexts;
     * the string is encrypted as its UTF-8 bytes.
     */
    fun bundlePatientCaseFieldValue(
        type: PatientCaseFieldType,
        value: String,
        keyId: Int,
        key: ByteArray
    ): PatientCaseFieldValue {
        return patientCaseFieldValue {
            this.type = type
            encryptionType = PatientCaseFieldValue.EncryptionType.SYMMETRIC
            this.keyId = keyId
            val nonce = securityRepository.generateRandomNonce()
            this.nonce = nonce.toByteString()
            encryptedValue = securityRepository.encryptDataSymmetric(
                CryptoMessage(value.toByteArray(), nonce),
                key
            ).toProtoByteString()
        }
    }

    /**
     * Serializes the whole Attachment proto and encrypts those bytes as a HEADER_ATTACHMENT field
     * with the case key.
     */
    fun bundleAttachmentPatientCaseFieldValue(
        attachment: Attachment,
        key: ByteArray
    ) = patientCaseFieldValue {
        type = PatientCaseFieldType.HEADER_ATTACHMENT
        encryptionType = PatientCaseFieldValue.EncryptionType.SYMMETRIC
        // Hardcoded to match the id set in createCaseKey, unlike bundlePatientCaseFieldValue,
        // which takes keyId from its caller.
        keyId = 1
        val nonce = securityRepository.generateRandomNonce()
        this.nonce = nonce.toProtoByteString()
        encryptedValue = securityRepository.encryptDataSymmetric(
            CryptoMessage(attachment.toByteArray(), nonce),
            key
        ).toProtoByteString()
    }

}
