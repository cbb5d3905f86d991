/*
 * Fetches patient cases from the server, caches them, decrypts their fields and keys, and turns
 * them into app models. Case headers and views are read through PatientCasesCache: each is fetched
 * from PatientCasesService only when it is missing or a refresh is asked for, and is always
 * returned from the cache. A case key is matched to a field or message by keyId. The key is first
 * unwrapped with the other user's contact crypto in SecurityRepository, then used for symmetric
 * decryption. Decrypted header fields are gathered into PatientCaseData, which
 * retrieveCaseMessageInfo serializes to JSON bytes.
 */
package com.lanvovo.android.patientcases.repo

import com.lanvovo.android.Client
import com.lanvovo.android.cases.data.mapper.toEncryptedKeyInfo
import com.lanvovo.android.cases.data.model.CaseKey
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.patientcases.model.DecryptedPatientCaseFieldValue
import com.lanvovo.android.patientcases.model.PatientCaseData
import com.lanvovo.android.patientcases.model.PatientCaseFieldValue
import com.lanvovo.android.patientcases.model.PatientCaseHeader
import com.lanvovo.android.patientcases.model.PatientCaseMessagingInfo
import com.lanvovo.android.patientcases.model.PatientCaseViewResponse
import com.lanvovo.android.patientcases.model.PatientData
import com.lanvovo.android.patientcases.service.PatientCasesService
import com.lanvovo.android.protocol.util.asBase64
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.security.util.ConversionStatus
import com.lanvovo.android.util.RepoResult
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.PatientCasesProto
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Pulls together the case service, the cache, contacts, crypto and the current client's userId;
 * the client's userId decides which side of a CaseKey is the other user.
 */
open class PatientCasesRepository @Inject constructor(
    private val patientCasesService: PatientCasesService,
    private val patientCasesCache: PatientCasesCache,
    private val contactRepository: ContactRepository,
    private val securityRepository: SecurityRepository,
    private val client: Client,
) {
    /**
     * Exposes the cache's view store, so callers can read views that retrieveCaseView has placed
     * there.
     */
    open val patientCaseViewResponseCache = patientCasesCache.patientCaseViewCache

    open suspend fun createPatientCase(parameters: PatientCasesProto.CreatePatientCase.Request): PatientCasesProto.CreatePatientCase.Response? {
        // Returns only the parsed body and does not check the HTTP status; the execute variants
        // below do check it.
        return patientCasesService.createPatientCase(parameters).body()
    }

    open suspend fun executeCreatePatientCaseCall(parameters: PatientCasesProto.CreatePatientCase.Request): RepoResult<PatientCasesProto.CreatePatientCase.Response?> {
        val response = patientCasesService.createPatientCase(parameters)
        // The status decides the RepoResult variant, and the body is passed through in both
        // branches; a success may still carry a null body.
        return if (response.isSuccessful) {
            RepoResult.Success(response.body())
        } else {
            RepoResult.Error(message = "Create Patient Case call failed.", data = response.body())
        }
    }

    open suspend fun executeUpdatePatientCaseCall(caseId: String, parameters: PatientCasesProto.UpdatePatientCaseDetails.Request): RepoResult<PatientCasesProto.UpdatePatientCaseDetails.Response?> {
        val response = patientCasesService.updatePatientCase(caseId, parameters)
        return if (response.isSuccessful) {
            RepoResult.Success(response.body())
        } else {
            RepoResult.Error(message = "Update PatientCase call failed.", data = response.body())
        }
    }

    open suspend fun executeAddParticipantsCall(caseId: String, parameters: PatientCasesProto.UpdatePatientCaseParticipants.Request): RepoResult<Void?> {
        val response = patientCasesService.addPatientCaseParticipants(caseId, parameters)
        return if (response.isSuccessful) {
            RepoResult.Success(response.body())
        } else {
            RepoResult.Error(message = "Add Participants to PatientCase call failed.", data = response.body())
        }
    }

    open suspend fun executeRemoveParticipantsCall(caseId: String, parameters: PatientCasesProto.UpdatePatientCaseParticipants.Request): RepoResult<Void?> {
        val response = patientCasesService.removePatientCaseParticipants(caseId, parameters)
        return if (response.isSuccessful) {
            RepoResult.Success(response.body())
        } else {
            RepoResult.Error(message = "Remove Participants from PatientCase call failed.", data = response.body())
        }
    }

    /**
     * Any exception in the try block, including from fetching the view or the contact data, is
     * logged and ends in a null result.
     */
    open suspend fun retrieveCaseMessageInfo(caseId: String, contactId: Long): PatientCaseMessagingInfo? {
        try {
            val viewResponse = retrieveCaseView(caseId)

            val patientData = getPatientCaseData(contactId)
            // The patient data is serialized as JSON text with kotlinx.serialization, then turned
            // into bytes in the platform default charset.
            val patientDataBytes = if (patientData != null) {
                val patientDataStr = Json.encodeToString(patientData)
                patientDataStr.toByteArray()
            } else null

            val accessOverview = viewResponse.accessOverview
            val encryptedKey = findMyKey(viewResponse.caseHeader.keys)
            // The case key is unwrapped from the first key entry that names the current user; if
            // no such entry exists it stays null.
            val downloadKey = encryptedKey?.let { decrypt(it) }

            // If the key or the patient data is null, a !! throws a NullPointerException, which
            // the catch below turns into a null return.
            return PatientCaseMessagingInfo(
                accessOverview = accessOverview,
                caseKey = downloadKey!!,
                caseId = caseId,
                patientCaseDataJsonBytes = patientDataBytes!!
            )
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    open suspend fun retrieveCaseHeader(caseId: String, refresh: Boolean = false): PatientCaseHeader {
        val isInMemory = patientCasesCache.containsHeader(caseId)
        // The network is used only on a cache miss or when refresh is set; otherwise the cached
        // header is returned unchanged.
        if (!isInMemory || refresh) {
            val response = patientCasesService.retrieveCaseHeader(caseId)
            val caseHeader = response.convertTo()
            patientCasesCache.addHeader(caseId, caseHeader)

            val latestKey = getLatestPatientCaseKey(caseHeader)
            // After each fetch, the contact that stands for this case gets the highest keyId as
            // its key version, for example 3 when the keys have ids 1, 3 and 2.
            latestKey?.let { contactRepository.updateKeyVersionForPatientCaseContact(caseId, it.keyId.toLong()) }
        }
        // The header is read back from the cache even after a fetch, so callers always get the
        // cached object.
        return patientCasesCache.retrieveHeader(caseId)
    }

    open fun retrieveCaseViewFromCache(caseId: String): PatientCaseViewResponse? {
        // Any exception thrown by the cache lookup, such as for an id it does not hold, is printed
        // and turned into null.
        return try {
           patientCasesCache.retrieveView(caseId)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    open suspend fun retrieveCaseView(caseId: String, forceUpdate: Boolean = false): PatientCaseViewResponse {
        val isInMemory = patientCasesCache.containsView(caseId)
        if (!isInMemory || forceUpdate) {
            val response = patientCasesService.retrieveCaseView(caseId)
            // The repository passes itself into the conversion, which can then call this class's
            // methods.
            val patientCaseViewResponse = response.convertTo(this)
            patientCasesCache.addView(caseId, patientCaseViewResponse)
        }
        return patientCasesCache.retrieveView(caseId)
    }

    open fun getLatestPatientCaseKey(patientCaseHeader: PatientCaseHeader): CaseKey? {
        // The key with the highest keyId counts as the latest; an empty list gives null, and on a
        // tie the first maximum wins.
        return patientCaseHeader.keys.maxByOrNull { it.keyId }
    }

    open fun getOldCaseKeys(patientCaseHeader: PatientCaseHeader): List<CaseKey> {
        return try {
            val latestKey = getLatestPatientCaseKey(patientCaseHeader)
            // Keeps every key that is not equal to the latest one; with no keys the latest is null
            // and an empty list comes back.
            patientCaseHeader.keys.filter { it != latestKey }
        } catch (e: Exception) {
            emptyList()
        }
    }

    open suspend fun decryptPatientCaseMessage(
        message: CryptoMessage,
        contactId: Long,
        patientCaseKeyId: Long,
    ): ByteArray? {
        val contact = contactRepository.retrieveById(contactId)
        // A missing contact, or one whose type is not PATIENT_CASE, gives null; the smart cast
        // after this line lets the code read patientCaseId.
        if (contact?.type != ContactsProto.ContactList.Contact.ContactType.PATIENT_CASE) return null
        val patientCaseId = contact.patientCaseId
        val patientCaseHeader = retrieveCaseHeader(patientCaseId)
        // The message's key id is compared as a Long against each header keyId, and the first
        // match is used; no match returns null.
        val key = patientCaseHeader.keys.firstOrNull { it.keyId.toLong() == patientCaseKeyId } ?: return null
        val decryptionKey = decrypt(key) ?: return null

        // Only the symmetric decryption is guarded, so exceptions from fetching the header or
        // unwrapping the key reach the caller.
        return try {
            securityRepository.decryptDataSymmetric(message, decryptionKey)
        } catch (e: Exception) {
            Timber.d(e, "Unable to decrypt patient case message")
            return null
        }
    }

    // picks the first key the current user either sent or received
    fun findMyKey(keys: List<CaseKey>): CaseKey? =
        keys.firstOrNull { it.recipientId == client.userId || it.senderId == client.userId }

    open suspend fun decrypt(key: CaseKey): ByteArray? {
        val encryptedKeyInfo = key.toEncryptedKeyInfo()
        // The other party is the sender unless the current user sent the key. With sender 7 and
        // recipient 9, a client with userId 9 uses 7 and a client with userId 7 uses 9.
        val otherUserId = if (key.senderId != client.userId) key.senderId else key.recipientId
        return securityRepository.decryptDataFromContact(encryptedKeyInfo.cryptoMessage, otherUserId)
    }

    /**
     * Looks up the contact by id and hands it to the overload below; an unknown id gives a null
     * contact and so a null result.
     */
    open suspend fun getPatientCaseData(contactId: Long, refresh: Boolean = false): PatientCaseData? {
        val contact = contactRepository.retrieveById(contactId)
        return getPatientCaseData(contact, refresh)
    }

    suspend fun getPatientCaseData(
        contact: ContactsProto.ContactList.Contact?,
        refresh: Boolean
    ): PatientCaseData? {
        return if (contact != null) {
            // This is null when the contact is not a patient case; every field below then comes
            // out null, but a PatientCaseData object is still returned.
            val fieldValues = getDecryptedPatientCaseFieldValues(contact, refresh)
            // For each field type the first matching entry wins, and a field whose decryption
            // failed has a null value, so it maps to null here.
            val dobStr = fieldValues?.firstOrNull { it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_BIRTHDATE }?.value
            val dobUnix = dobStr.dobStringToUnixLong()

            PatientCaseData(
                patientData = PatientData(
                    firstName = fieldValues?.firstOrNull { it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_FIRST_NAME }?.value,
                    lastName = fieldValues?.firstOrNull { it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_LAST_NAME }?.value,
                    gender = fieldValues?.firstOrNull { it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_GENDER }?.value,
                    dob = dobUnix,
                    placeOfBirth = fieldValues?.firstOrNull { it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_BIRTHPLACE }?.value
                ),
                title = fieldValues?.firstOrNull { it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.TITLE }?.value,
                description = fieldValues?.firstOrNull { it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.DESCRIPTION }?.value,
                attachment = fieldValues?.firstOrNull { it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.HEADER_ATTACHMENT }?.attachment?.asBase64()
            )
        } else null
    }

    /**
     * These helpers need no instance: the decrypt here takes its SecurityRepository and Client as
     * arguments and picks the other user the same way as the instance method.
     */
    companion object {
        // decrypts a case key that was shared between the given client and another user
        suspend fun decrypt(key: CaseKey, securityRepository: SecurityRepository, client: Client): ByteArray? {
            val encryptedKeyInfo = key.toEncryptedKeyInfo()
            val otherUserId = if (key.senderId != client.userId) key.senderId else key.recipientId
            return securityRepository.decryptDataFromContact(encryptedKeyInfo.cryptoMessage, otherUserId)
        }

        /**
         * Parses a day-month-year string, e.g. "05-03-1990", into epoch milliseconds at midnight
         * in the device's zone, so the number depends on the system time zone.
         */
        fun String?.dobStringToUnixLong(): Long? {
            val dateFormat = DateTimeFormatter.ofPattern("dd-MM-yyyy")
            // A null receiver or a string in any other format makes the parse throw; the exception
            // is printed and null is returned.
            return try {
                LocalDate.parse(this, dateFormat).atStartOfDay(ZoneId.systemDefault()).toInstant()
                    .toEpochMilli()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    suspend fun getDecryptedPatientCaseFieldValues(contact: ContactsProto.ContactList.Contact, refresh: Boolean): List<DecryptedPatientCaseFieldValue>? {
        // Non-patient-case contacts give null, which tells them apart from a case that has no
        // fields and so returns an empty list.
        if (contact.type != ContactsProto.ContactList.Contact.ContactType.PATIENT_CASE) return null
        val patientCaseId = contact.patientCaseId
        // The refresh flag goes to retrieveCaseHeader, so it decides whether the header is fetched
        // again before its fields are decrypted.
        val patientCaseHeader = retrieveCaseHeader(patientCaseId, refresh = refresh)
        val headerValues = patientCaseHeader.caseFields

        val keys = patientCaseHeader.keys

        return decrypt(headerValues, keys)
    }

    open suspend fun decrypt(headerValues: List<PatientCaseFieldValue>, keys: List<CaseKey>): List<DecryptedPatientCaseFieldValue> {
        // The per-field decrypt never returns null, so the result keeps one entry per input field,
        // in the same order.
        return headerValues.mapNotNull { caseHeaderValue ->
            decrypt(caseHeaderValue, keys)
        }
    }

    open suspend fun decrypt(caseHeaderValue: PatientCaseFieldValue, keys: List<CaseKey>): DecryptedPatientCaseFieldValue {
        // A field whose keyId matches no key gets a null key; for a SYMMETRIC field this ends in
        // ERROR status, not an exception.
        val key = keys.firstOrNull { it.keyId == caseHeaderValue.keyId }
        // The case key is unwrapped again for each field, even for fields stored with encryption
        // type NONE.
        val decryptKey = key?.let { decrypt(it) }

        return decryptPatientCaseHeader(caseHeaderValue, decryptKey)
    }

    open suspend fun decryptCaseFieldValues(
        headerValues: List<PatientCaseFieldValue>,
        keys: List<CaseKey>
    ): List<DecryptedPatientCaseFieldValue> {
        return decrypt(headerValues, keys)
    }

    open suspend fun decryptCaseFieldValue(
        headerValue: PatientCaseFieldValue,
        keys: List<CaseKey>
    ): DecryptedPatientCaseFieldValue {
        return decrypt(headerValue, keys)
    }

    /**
     * Both bounds are sent to the service as decimal strings.
     */
    open suspend fun getPatientCaseHistory(oldest: Long, newest: Long) =
        patientCasesService.getPatientCaseHistory(oldest.toString(), newest.toString())

    fun decryptPatientCaseHeader(caseHeaderValue: PatientCaseFieldValue, key: ByteArray?): DecryptedPatientCaseFieldValue {
        var stringValue: String? = null
        var attachment: AttachmentsProto.Attachment? = null
        var errorStatus: ConversionStatus
        // The encryption type decides where the bytes come from: decrypted with the case key,
        // taken as stored, or not read at all.
        when (caseHeaderValue.encryptionType) {
            PatientCasesProto.PatientCaseFieldValue.EncryptionType.SYMMETRIC -> {
                try {
                    val cryptoMessage = CryptoMessage(caseHeaderValue.encryptedValue, caseHeaderValue.nonce)
                    // A null key makes the !! throw inside the try, so the field is returned with
                    // ERROR status rather than failing the caller.
                    val decrypted = securityRepository.decryptDataSymmetric(cryptoMessage, key!!)
                    when (caseHeaderValue.type) {
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.TITLE,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.DESCRIPTION,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_FIRST_NAME,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_LAST_NAME,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_GENDER,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_BIRTHPLACE,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_BIRTHDATE -> {
                            // Text field types are decoded as UTF-8.
                            stringValue = decrypted.toString(Charsets.UTF_8)
                        }

                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.HEADER_ATTACHMENT -> {
                            // Attachment fields hold a serialized Attachment protobuf, and a parse
                            // failure lands in the catch.
                            attachment = AttachmentsProto.Attachment.parseFrom(decrypted)
                        }

                        else -> {}
                    }
                    // A field type not listed above still reaches OKAY, with both value and
                    // attachment left null.
                    errorStatus = ConversionStatus.OKAY
                } catch (e: Exception) {
                    Timber.e(e, "Error decrypting PatientCaseFieldValue")
                    errorStatus = ConversionStatus.ERROR
                }
            }
            PatientCasesProto.PatientCaseFieldValue.EncryptionType.NONE -> {
                try {
                    when (caseHeaderValue.type) {
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.TITLE,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.DESCRIPTION,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_FIRST_NAME,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_LAST_NAME,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_GENDER,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_BIRTHPLACE,
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.PATIENT_BIRTHDATE -> {
                            // With no encryption, the encryptedValue bytes are read as plain UTF-8
                            // text.
                            stringValue = caseHeaderValue.encryptedValue.toString(Charsets.UTF_8)
                        }
                        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.HEADER_ATTACHMENT -> {
                            attachment = AttachmentsProto.Attachment.parseFrom(caseHeaderValue.encryptedValue)
                        }
                        else -> {}
                    }
                    errorStatus = ConversionStatus.OKAY
                } catch (e: Exception) {
                    Timber.e(e, "Error decrypting PatientCaseFieldValue")
                    errorStatus = ConversionStatus.ERROR
                }
            }
            else -> {
                // Any other encryption type is not decoded at all and is reported as ERROR.
                errorStatus = ConversionStatus.ERROR
            }
        }
        // A result is always returned: the type is copied, and failed fields carry ERROR with null
        // value and attachment.
        return DecryptedPatientCaseFieldValue(
            type = caseHeaderValue.type,
            value = stringValue,
            attachment = attachment,
            conversionStatus = errorStatus
        )
    }

}
