/*
 * Holds the in-progress form for a new patient case and turns it into an encrypted create request.
 * The update methods write into one CreatePatientCaseState flow, nextPressed checks the patient
 * fields, and saveContacts records who the case is shared with. createPatientCase reads that state
 * and generates one symmetric case key. It encrypts every field and attachment with that key under
 * a fresh nonce, wraps the key for each saved contact with their public box key and the user's
 * private key, and sends the request through the cases repository. saveContacts must run before
 * createPatientCase, or the request carries no share invitations.
 */
package com.lanvovo.android.patientcases.ui.viewmodel

import android.content.ContentResolver
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.protobuf.kotlin.toByteString
import com.lanvovo.android.Client
import com.lanvovo.android.attachments.data.repository.AttachmentsRepository
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.model.CreatePatientCaseState
import com.lanvovo.android.patientcases.model.PatientData
import com.lanvovo.android.patientcases.model.PatientErrorData
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.protocol.util.toProtoByteString
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.settings.model.FeatureKey
import com.lanvovo.android.ui.util.shouldConfirmBeforeAccess
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.CreatePatientCaseKt
import com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue
import com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader
import com.lanvovo.protocol.patientCaseFieldValue
import com.lanvovo.protocol.shareCaseInvitation
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

@Deprecated("")
class OldCreatePatientCaseViewModel @Inject constructor(
    state: SavedStateHandle,
    private val contactRepository: ContactRepository,
    private val securityRepository: SecurityRepository,
    private val casesRepository: PatientCasesRepository,
    private val attachmentsRepository: AttachmentsRepository,
    private val mediaControl: MediaControl,
    private val client: Client
) : ViewModel() {
    /**
     * Single source of form state; every setter produces a new copied state, so observers of
     * uiState see each edit as a new value.
     */
    private val _uiState = MutableStateFlow(CreatePatientCaseState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts as Event(null); nextPressed replaces it with an Event carrying the completed patient
     * data, which the screen consumes to move on.
     */
    private val _nextEvent = MutableStateFlow<Event<PatientData?>>(Event(null))
    val nextEvent = _nextEvent.asStateFlow()
    /**
     * Contact ids to share the case with; it stays empty until saveContacts runs, and then
     * createPatientCase builds no share invitations.
     */
    private var contactIds: Set<Long> = hashSetOf()
    /**
     * Written only through setLoadingState and exposed to the screen as LiveData.
     */
    private val loadingStateFlow = MutableStateFlow(false)
    val loadingState = loadingStateFlow.asLiveData()

    fun setLoadingState(state: Boolean) {
        loadingStateFlow.value = state
    }

    fun nextPressed() {
        // Takes a copy of the current patient data; if isComplete accepts it, that copy becomes
        // the event payload, otherwise the field errors are computed and shown instead.
        uiState.value.patientData.copy().also {
            if (it.isComplete()) {
                _nextEvent.value = Event(it)
            } else {
                updateErrorData()
            }
        }
    }

    /**
     * Returns true only when the patient data is empty and no case details are set; in any other
     * case it opens the confirm dialog and returns false, so the caller must wait for the dialog
     * before leaving. For example, a typed first name alone gives false.
     */
    fun checkIfCanNavigateBack(): Boolean {
        val hasData = uiState.value.patientData.run {
            this.isEmpty() && uiState.value.caseDetails == null
        }


        if (!hasData) {
            showDialog(true)
            return false
        }

        return true
    }

    fun showDialog(state: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(dialog = state)
        }
    }

    /**
     * Re-emits the state with errors recomputed from the current patient data.
     */
    private fun updateErrorData() {
        _uiState.update { currentState ->
            currentState.copy(
                patientData = currentState.patientData.copy(),
                errors = getErrorData()
            )
        }
    }

    /**
     * Flags first and last name when null or blank and date of birth when null; gender and place
     * of birth are never flagged. For example, firstName "  " gives firstNameError true.
     */
    private fun getErrorData(): PatientErrorData {
        val state = uiState.value.patientData

        return PatientErrorData(
            firstNameError = null == state.firstName || state.firstName.isBlank(),
            lastNameError = null == state.lastName || state.lastName.isBlank(),
            dobError = null == state.dob
        )
    }

    /**
     * Encrypts one text field with the case key. Each call draws a new nonce, stores it next to
     * the ciphertext and tags the result as symmetric with the given key id, so a reader needs the
     * same key and that nonce to decrypt.
     */
    private fun bundlePatientCaseFieldValue(
        fieldType: PatientCaseFieldValue.PatientCaseFieldType,
        fieldValue: String,
        keyId: Int,
        secretKey: ByteArray,
    ): PatientCaseFieldValue {
        return patientCaseFieldValue {
            this.type = fieldType
            this.encryptionType = PatientCaseFieldValue.EncryptionType.SYMMETRIC
            this.keyId = keyId

            val nonce = securityRepository.generateRandomNonce()
            this.nonce = nonce.toByteString()

            val encryptedValue = securityRepository.encryptDataSymmetric(
                CryptoMessage(fieldValue.toByteArray(), nonce),
                secretKey
            )
            this.encryptedValue = encryptedValue.toProtoByteString()
        }
    }

    /**
     * Same scheme as bundlePatientCaseFieldValue, but the plaintext is the serialized Attachment
     * proto and the key id is fixed at 1, which equals the id createCaseKey sets.
     */
    private fun bundleAttachmentPatientCaseFieldValue(
        fieldAttachment: Attachment,
        secretKey: ByteArray,
    ): PatientCaseFieldValue {
        return patientCaseFieldValue {
            this.type = PatientCaseFieldValue.PatientCaseFieldType.HEADER_ATTACHMENT
            this.encryptionType = PatientCaseFieldValue.EncryptionType.SYMMETRIC
            this.keyId = 1

            val nonce = securityRepository.generateRandomNonce()
            this.nonce = nonce.toProtoByteString()

            val encryptedValue = securityRepository.encryptDataSymmetric(
                CryptoMessage(fieldAttachment.toByteArray(), nonce),
                secretKey
            )
            this.encryptedValue = encryptedValue.toProtoByteString()
        }
    }

    /**
     * Stores the case details that checkIfCanNavigateBack and createPatientCase read; null means
     * none were entered.
     */
    fun updateCaseDetails(value: CaseDetailsModel?) {
        _uiState.value = uiState.value.copy(caseDetails = value)
    }

    /**
     * Leading spaces are dropped on each edit while trailing ones stay until createPatientCase
     * trims them; for example "  Ann " is stored as "Ann ". Editing either name resets the errors
     * to a default PatientErrorData.
     */
    fun updateName(firstName: String) {
        _uiState.update { currentState ->
            currentState.copy(
                patientData = currentState.patientData.copy(firstName = firstName.trimStart()),
                errors = PatientErrorData()
            )
        }
    }

    fun updateLastName(lastName: String) {
        _uiState.update { currentState ->
            currentState.copy(
                patientData = currentState.patientData.copy(lastName = lastName.trimStart()),
                errors = PatientErrorData()
            )
        }
    }

    /**
     * Unlike the name setters, this one and the dob and gender setters leave any shown errors in
     * place.
     */
    fun updatePlaceOfBirth(placeOfBirth: String) {
        _uiState.update { currentState ->
            currentState.copy(
                patientData = currentState.patientData.copy(placeOfBirth = placeOfBirth.trimStart())
            )
        }
    }

    fun updateDob(dob: Long?) {
        _uiState.update { currentState ->
            currentState.copy(
                patientData = currentState.patientData.copy(dob = dob)
            )
        }
    }

    fun updateGender(gender: String) {
        _uiState.update { currentState ->
            currentState.copy(
                patientData = currentState.patientData.copy(gender = gender.trimStart())
            )
        }
    }

    /**
     * Counts the ids whose contact is found and whose verification status requires confirmation;
     * unknown ids and contacts with no status count as not needing it. For example, {1, 2, 3}
     * where only 1 needs confirmation and 2 is unknown gives 1.
     */
    fun notYetVerifiedContactsCount(selectedContacts: Set<Long>): Int {
        return selectedContacts.count { id ->
            contactRepository.findById(id)?.verificationStatus?.let {
                it.shouldConfirmBeforeAccess()
            } ?: false
        }
    }

    fun isChatFeatureEnabled() =
        contactRepository.featuresRepository.isFeatureEnabled(FeatureKey.EXP_040_KYC_CHATS_ABTEST)

    /**
     * Clears the patient data, case details and dialog flag but keeps the current errors and any
     * other state fields; the saved contact ids are not cleared.
     */
    fun resetState() {
        _uiState.value = uiState.value.copy(
            patientData = PatientData(),
            caseDetails = null,
            dialog = false
        )
    }

    /**
     * Replaces, rather than merges, the recipients for the next createPatientCase.
     */
    fun saveContacts(contacts: Set<Long>) {
        this.contactIds = contacts
    }

    /**
     * Builds and sends the request inside the resourceFlowWithoutRetry block, so the form state is
     * read when that block runs, not when this method is called; the result is exposed as
     * LiveData.
     */
    fun createPatientCase(contentResolver: ContentResolver) =
        resourceFlowWithoutRetry {
            val currentState = uiState.value
            val patientData = currentState.patientData
            // Missing case details act as an empty CaseDetailsModel, so title and description are
            // still sent, as empty text.
            val caseDetails = currentState.caseDetails ?: CaseDetailsModel()

            val caseFields = mutableListOf<PatientCaseFieldValue>()
            // One key encrypts every field of this case; the same key is then wrapped separately
            // for each recipient below.
            val caseKey = createCaseKey()

            // Patient fields come first, then title, description and attachments, which fixes the
            // order of caseField in the request.
            addPatientDetailsCaseFields(caseFields, patientData, caseKey)

            addCaseDetailsCaseFields(
                caseFields,
                caseDetails,
                caseKey,
                contentResolver
            )

            // A single nonce serves all invitations; each invitation still differs because it is
            // encrypted to a different recipient public key.
            val nonce = securityRepository.generateRandomNonce()
            val myId = client.userId
            val myKeyVersion = client.keyVersion
            // The sender's private key pairs with each recipient's public box key to encrypt the
            // case key, and both sides' key versions are recorded in every invitation.
            val mySecretKey = securityRepository.getUserSecretKeyInfo().privateKey

            // Ids with no stored contact are dropped without notice, so the case may be shared
            // with fewer people than were saved.
            val shareInvitations = contactIds
                .mapNotNull { contactRepository.findById(it) }
                .map { contact ->
                    val encPubKey = securityRepository.encryptDataAsymmetric(
                        CryptoMessage(caseKey.encryptedKey.toByteArray(), nonce),
                        contact.publicBoxKey.toByteArray(),
                        mySecretKey
                    ).toByteString()
                    CreatePatientCaseKt.shareCaseInvitation {
                        // Key id, nonce and the sender and recipient ids stay in the clear; only
                        // the case key bytes are encrypted, here for this one recipient.
                        this.caseKey = PatientCaseHeader.CaseKey.newBuilder()
                            .setNonce(nonce.toByteString())
                            .setKeyId(caseKey.keyId)
                            .setEncryptedKey(encPubKey)
                            .setSenderId(myId)
                            .setSenderKeyVersion(myKeyVersion)
                            .setRecipientId(contact.contactId)
                            .setRecipientKeyVersion(contact.keyVersion)
                            .build()
                        contactId = contact.contactId
                    }
                }

            val request = CreatePatientCaseKt.request {
                shareWith.addAll(shareInvitations)
                caseField.addAll(caseFields)
            }

            casesRepository.createPatientCase(request)
        }.asLiveData()

    /**
     * First name, last name and birthdate are always added, as empty text when missing; gender and
     * place of birth are added only when set. Every value is fully trimmed before encryption.
     */
    private fun addPatientDetailsCaseFields(
        caseFields: MutableList<PatientCaseFieldValue>,
        patientData: PatientData,
        caseKey: PatientCaseHeader.CaseKey
    ) {
        // add first name
        bundlePatientCaseFieldValue(
            PatientCaseFieldValue.PatientCaseFieldType.PATIENT_FIRST_NAME,
            patientData.firstName?.trim() ?: "",
            caseKey.keyId,
            caseKey.encryptedKey.toByteArray()
        ).also(caseFields::add)

        // add last name
        bundlePatientCaseFieldValue(
            PatientCaseFieldValue.PatientCaseFieldType.PATIENT_LAST_NAME,
            patientData.lastName?.trim() ?: "",
            caseKey.keyId,
            caseKey.encryptedKey.toByteArray()
        ).also(caseFields::add)

        // add gender
        patientData.gender?.let {
            bundlePatientCaseFieldValue(
                PatientCaseFieldValue.PatientCaseFieldType.PATIENT_GENDER,
                it.trim(),
                caseKey.keyId,
                caseKey.encryptedKey.toByteArray()
            ).also(caseFields::add)
        }

        // add dob
        patientData.dob?.run {
            // The birth date is sent as dd-MM-yyyy text in UTC with Latin digits. For example,
            // epoch 0 gives "01-01-1970" on every device.
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // The stored dob is epoch milliseconds; the pattern keeps only the day, so any time of
            // day is dropped.
            val date = Date.from(Instant.ofEpochMilli(this))
            sdf.format(date)
        }.orEmpty().also {
            // add case field
            bundlePatientCaseFieldValue(
                PatientCaseFieldValue.PatientCaseFieldType.PATIENT_BIRTHDATE,
                it,
                caseKey.keyId,
                caseKey.encryptedKey.toByteArray()
            ).also(caseFields::add)
        }

        // add place of birth
        patientData.placeOfBirth?.let {
            bundlePatientCaseFieldValue(
                PatientCaseFieldValue.PatientCaseFieldType.PATIENT_BIRTHPLACE,
                it.trim(),
                caseKey.keyId,
                caseKey.encryptedKey.toByteArray()
            ).also(caseFields::add)
        }
    }

    /**
     * Title and description are always added, empty when null. Attachments are processed before
     * their fields are built, and only those that come back become fields, in input order.
     */
    private suspend fun addCaseDetailsCaseFields(
        caseFields: MutableList<PatientCaseFieldValue>,
        caseDetails: CaseDetailsModel,
        caseKey: PatientCaseHeader.CaseKey,
        contentResolver: ContentResolver
    ) {
        // add title
        bundlePatientCaseFieldValue(
            PatientCaseFieldValue.PatientCaseFieldType.TITLE,
            caseDetails.title.orEmpty(),
            caseKey.keyId,
            caseKey.encryptedKey.toByteArray()
        ).also { caseFields.add(it) }

        // add description
        bundlePatientCaseFieldValue(
            PatientCaseFieldValue.PatientCaseFieldType.DESCRIPTION,
            caseDetails.description.orEmpty(),
            caseKey.keyId,
            caseKey.encryptedKey.toByteArray()
        ).also { caseFields.add(it) }

        //add attachments
        val caseAttachments = uploadAttachments(
            contentResolver,
            caseDetails.attachments ?: emptyList()
        )

        val caseAttachmentsFields = caseAttachments.map { attachment ->
            bundleAttachmentPatientCaseFieldValue(
                fieldAttachment = attachment,
                secretKey = caseKey.encryptedKey.toByteArray()
            )
        }

        caseFields.addAll(caseAttachmentsFields)
    }

    /**
     * The fresh symmetric key is stored in the encryptedKey field as plain key bytes with key id
     * 1. Callers read it from there as the secret key for field encryption and as the plaintext of
     * each recipient invitation.
     */
    private fun createCaseKey(): PatientCaseHeader.CaseKey {
        return PatientCaseHeader.CaseKey.newBuilder()
            .setKeyId(1)
            .setEncryptedKey(securityRepository.generateSymmetricKey().toByteString())
            .build()
    }

    /**
     * Uploads the attachments and returns the resulting attachment protos. Attachments that fail to upload are skipped.
     */
    private suspend fun uploadAttachments(
        contentResolver: ContentResolver,
        attachments: List<String>
    ): List<Attachment> = mutableListOf<Attachment>().apply {
        // Each entry is the string form of a WrappedUri, whose optional "attachment" extra holds a
        // Base64 encoded Attachment proto.
        attachments.forEach {
            val uri = WrappedUri.parse(it)
            val protoString = uri.extras?.get("attachment") as String?

            if (protoString != null && mediaControl.getPhotoEditor(uri.asString()) == null) {
                // Unedited attachment that carries its proto already: reuse it instead of uploading.
                val byteArray = Base64.decode(protoString, Base64.NO_WRAP)
                val protoAttachment = Attachment.parseFrom(byteArray)
                add(protoAttachment)
            } else {
                try {
                    Timber.d("uploadAttachment() called with $uri")
                    // A null return is skipped just like a thrown exception; the result keeps the
                    // input order of the attachments that were reused or uploaded.
                    attachmentsRepository.uploadAttachment(
                        contentResolver,
                        uri
                    )?.also {
                        this.add(it)
                        Timber.d("upload finished attachment: $uri")
                    }
                } catch (e: Exception) {
                    Timber.e(e, "error uploading attachment")
                }
            }
        }
    }
}
