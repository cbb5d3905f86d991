/*
 * Holds a case-creation form and turns it into either a draft request or a final case request.
 * Setup values are read once from the SavedStateHandle, while the title, description and
 * attachment URI strings live in MutableStateFlows that feed LiveData for the UI and a derived
 * error state. A draft is sent unencrypted, and its uploaded attachments are then downloaded back
 * into private temp files so the flow holds draft-backed URIs that later uploads can skip. Final
 * creation turns auto-save off, optionally makes a symmetric key and a share invitation for the
 * first selected target, encrypts each field, uploads attachments and sends the request. Change
 * checks compare current flow values against the last saved draft, or else against the saved draft
 * template.
 */
package com.lanvovo.android.cases.create.ui.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.protobuf.ByteString
import com.lanvovo.android.Client
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.attachments.data.repository.AttachmentsRepository
import com.lanvovo.android.cases.common.data.repository.CasesRepository
import com.lanvovo.android.cases.create.ui.CreateCaseFragment
import com.lanvovo.android.cases.create.ui.viewmodel.models.CreatePatientCaseError
import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.data.mapper.extractCreateCaseTopics
import com.lanvovo.android.cases.data.mapper.extractShareCaseTargets
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.CreateCaseTopic
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.cases.data.model.ShareCaseTarget
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.model.PatientData
import com.lanvovo.android.protocol.util.asBase64
import com.lanvovo.android.protocol.util.toProtoByteString
import com.lanvovo.android.security.model.SecretKeyInfo
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.teams.repository.TeamRepository
import com.lanvovo.android.util.glide.GlideAttachmentDownloader
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.md5
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_DISCARDED
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.CaseHeaderKt
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.CasesProto.CaseFieldValue
import com.lanvovo.protocol.CasesProto.CaseHeader
import com.lanvovo.protocol.createCaseRequest
import com.lanvovo.protocol.shareCaseInvitation
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import timber.log.Timber

/**
 * The selected topic and target lists and the three form flows are shared state: the init block,
 * the setters and the UI write them, and createCase, composeCreateDraftRequest and the analytics
 * methods read them at call time.
 */
class CreateCaseMainViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val client: Client,
    private val casesRepository: CasesRepository,
    private val attachmentsRepository: AttachmentsRepository,
    private val securityRepository: SecurityRepository,
    private val teamRepository: TeamRepository,
    private val featuresRepository: FeaturesRepository,
    private val mediaControl: MediaControl,
    private val attachmentDownloader: GlideAttachmentDownloader,
) : ViewModel() {

    /**
     * logEndEvent sends this type, so the end event is CASE_DISCARDED unless setEventTypeToLog has
     * replaced it.
     */
    private var eventTypeToLog: Type = CASE_DISCARDED
    var caseActionFlow: CreateCaseFragment.CreateCaseFlowAction? = null
    /**
     * Its caseId is preferred as the draftId in both createCase and composeCreateDraftRequest,
     * ahead of the template's caseId.
     */
    var lastSavedDraftResponse: CreateCaseResponse? = null

    /**
     * Taken when the ViewModel is built; sendAnalyticsForType reports the milliseconds since then
     * as doubleParam.
     */
    private val startTime: Long = System.currentTimeMillis()

    /**
     * Falls back to -1 when the argument is missing, and is sent in both the draft request and the
     * case request.
     */
    private val tileId: Long = state.get<Long>("tile_id") ?: -1L
    /**
     * Sent as intParam with every analytics event.
     */
    val sectionId: Long = state.get<Long>("section_id") ?: -1L
    private val analyticsContext: String =
        state.get<String>("analytics_context") ?: ""
    /**
     * Present when an existing draft is reopened; syncSavedDraftTemplate reads it, and the change
     * checks fall back to it.
     */
    val savedDraftTemplate: DraftTemplate? =
        state.get<DraftTemplate>("draft_template")
    /**
     * Applied in init after the single-topic auto-selection, so these ids replace that selection.
     */
    val draftPreselectedTopics: LongArray? =
        state.get<LongArray>("preselected_ids")

    /**
     * Replaced as a whole by setSelectedTopics; callers only see the read-only view.
     */
    private val _selectedTopics = mutableListOf<CreateCaseTopic>()
    val selectedTopics: List<CreateCaseTopic> get() = _selectedTopics

    /**
     * Only the first entry is used, both as the share target in createCase and as the analytics
     * parameter.
     */
    private val _selectedTargets = mutableListOf<ShareCaseTarget>()
    val selectedTargets: List<ShareCaseTarget> get() = _selectedTargets

    /**
     * Contains fields type of HEADER_ATTACHMENT.
     */
    var attachmentFields = emptyList<CaseFieldValue>()

    /**
     * Upload failures are delivered with postValue because uploadAttachments runs inside
     * coroutines that may not be on the main thread.
     */
    val attachmentException = MutableLiveData<Exception>()

    /**
     * Falls back to CreateCaseTemplate.default when no template argument was passed.
     */
    val createCaseTemplate: CreateCaseTemplate =
        state.get<CreateCaseTemplate>("create_case_template")
            ?: CreateCaseTemplate.default

    val patientData: PatientData? = state.get<PatientData>("patient_data")

    /**
     * The change checks read its TITLE and DESCRIPTION fields; while it has none, they compare
     * against savedDraftTemplate instead.
     */
    var lastSavedDraft = CasesProto.CreateCaseRequest.newBuilder()

    /**
     * isAttachmentChangedSinceLastSavedDraft compares this list with attachmentsFlow by list
     * equality.
     */
    internal var lastSavedDraftAttachmentTemporaryUrls: List<String> = emptyList()

    /**
     * Replaced by each composeCreateDraftRequest call before the draft is sent, and only this
     * class can assign it.
     */
    var draftToSave: CasesProto.CreateCaseRequest.Builder = CasesProto.CreateCaseRequest.newBuilder()
        private set

    /**
     * Null means the field was never set, which is different from an empty string for
     * isTitleOrDescriptionChangedBeforeDraftAutoSave.
     */
    val titleFlow = MutableStateFlow<String?>(null)
    val descriptionFlow = MutableStateFlow<String?>(null)
    /**
     * Holds WrappedUri strings; their order sets the upload order and the order of the attachment
     * fields.
     */
    val attachmentsFlow = MutableStateFlow<List<String>>(emptyList())
    val attachmentsLiveData = attachmentsFlow.asLiveData()

    private val _createPatientCaseError = MutableStateFlow(CreatePatientCaseError())
    val createPatientCaseError = _createPatientCaseError as StateFlow<CreatePatientCaseError>

    /**
     * Set true after draft attachments are configured and by startAutoSave, and set false by
     * stopAutoSave, which createCase calls first.
     */
    val autoSaveFlow = MutableStateFlow(false)
    val autoSaveLiveData = autoSaveFlow.asLiveData()

    /**
     * A StateFlow emits only when its new value is not equal to the old one, so setting an equal
     * value adds nothing to this merged stream.
     */
    val changesFlow = merge(titleFlow, descriptionFlow, attachmentsFlow)

    /**
     * Title must hold a non-whitespace character, while the description only needs to be
     * non-empty; for example, title "  " gives false.
     */
    val formFilledLiveData = combine(titleFlow, descriptionFlow) { title, description ->
        !title.isNullOrBlank() && !description.isNullOrEmpty()
    }.asLiveData()

    /**
     * With drafts disabled and exactly one section that has exactly one target, that target's
     * topic is selected automatically; for example, topics [section with targets [t]] selects
     * t.topicId.
     */
    init {
        if (!createCaseTemplate.draftsEnabled) {
            createCaseTemplate.topics?.let { listOfSections ->
                if (listOfSections.size == 1) {
                    listOfSections.firstOrNull()?.targets?.let { sectionTargets ->
                        if (sectionTargets.size == 1) {
                            sectionTargets.firstOrNull()?.apply {
                                setSelectedTopics(setOf(topicId))
                            }
                        }
                    }
                }
            }
        }
        // setSelectedTopics clears first, so the preselected ids from a reopened draft take the
        // place of any auto-selection above.
        draftPreselectedTopics?.let { reopeningSavedDraftPreselectedTopicIds ->
            setSelectedTopics(reopeningSavedDraftPreselectedTopicIds.toSet())
        }

        // Started here so that createPatientCaseError follows the title and description for the
        // whole life of the ViewModel.
        observePatientCaseErrors()
    }

    fun setEventTypeToLog(eventTypeToLog: Type) {
        this.eventTypeToLog = eventTypeToLog
    }

    fun setLastSavedDraftAttachmentTemporaryUrls(lastSavedDraftAttachmentTemporaryUrls: List<String>) {
        this.lastSavedDraftAttachmentTemporaryUrls = lastSavedDraftAttachmentTemporaryUrls
    }

    /**
     * With a key, the field's UTF-8 bytes are encrypted under a fresh nonce per field, and value
     * stays unset; without a key, the plain text goes into value.
     */
    fun bundleCaseFieldValue(
        fieldType: CaseFieldValue.CaseFieldType,
        fieldValue: String,
        secretKey: ByteArray?
    ): CaseFieldValue {
        return if (secretKey != null) {
            CaseFieldValue.newBuilder().apply {
                type = fieldType
                encryptionType = CaseHeader.EncryptionType.SYMMETRIC
                keyId = 1 // only one key is used, so its id is always 1
                val nonce = securityRepository.generateRandomNonce()
                this.nonce = nonce.toProtoByteString()
                this.encryptedValue = securityRepository.encryptDataSymmetric(
                    CryptoMessage(fieldValue.toByteArray(), nonce), secretKey
                ).toProtoByteString()
            }.build()
        } else {
            CaseFieldValue.newBuilder().apply {
                type = fieldType
                value = fieldValue
            }.build()
        }
    }

    /**
     * Works like bundleCaseFieldValue, but encrypts the serialized Attachment proto, or stores the
     * proto as is when there is no key.
     */
    fun bundleAttachmentCaseFieldValue(
        fieldAttachment: Attachment,
        secretKey: ByteArray?,
    ): CaseFieldValue {
        return if (secretKey != null) {
            CaseFieldValue.newBuilder().apply {
                type = CaseFieldValue.CaseFieldType.HEADER_ATTACHMENT
                encryptionType = CaseHeader.EncryptionType.SYMMETRIC
                keyId = 1 // only one key is used, so its id is always 1
                val nonce = securityRepository.generateRandomNonce()
                this.nonce = nonce.toProtoByteString()
                this.encryptedValue = securityRepository.encryptDataSymmetric(
                    CryptoMessage(fieldAttachment.toByteArray(), nonce), secretKey
                ).toProtoByteString()
            }.build()
        } else {
            CaseFieldValue.newBuilder().apply {
                type = CaseFieldValue.CaseFieldType.HEADER_ATTACHMENT
                attachment = fieldAttachment
            }.build()
        }
    }

    /**
     * Keeps the template's topic order and ignores ids that are not in the template; an empty set
     * clears the selection.
     */
    fun setSelectedTopics(selectedIds: Set<Long>) {
        _selectedTopics.clear()
        _selectedTopics.addAll(
            createCaseTemplate.extractCreateCaseTopics().filter { selectedIds.contains(it.topicId) }
        )
    }

    /**
     * Targets are matched by contactId, and the template order is kept.
     */
    fun setSelectedTargets(selectedIds: Set<Long>) {
        _selectedTargets.clear()
        _selectedTargets.addAll(
            createCaseTemplate.extractShareCaseTargets().filter { selectedIds.contains(it.contactInformation.contactId) }
        )
    }

    fun setTitle(title: String) {
        titleFlow.value = title
    }

    fun setDescription(description: String) {
        descriptionFlow.value = description
    }

    fun setAttachments(attachments: List<String>) {
        attachmentsFlow.value = attachments
    }

    fun getAttachments(): List<String> = attachmentsFlow.value

    fun getAttachmentsSize(): Int = attachmentsFlow.value.size

    /**
     * Returns null only when the title and description are null or empty and there are no
     * attachments; a whitespace-only title still counts as content.
     */
    fun getCaseDetails(): CaseDetailsModel? {
        return if (!titleFlow.value.isNullOrEmpty()
            || !descriptionFlow.value.isNullOrEmpty()
            || attachmentsFlow.value.isNotEmpty()) {
            CaseDetailsModel(
                title = titleFlow.value,
                description = descriptionFlow.value,
                attachments = attachmentsFlow.value
            )
        } else null
    }

    /**
     * Downloads run on the IO dispatcher, and failed ones are dropped, so the new list can be
     * shorter than the input; indexes still come from the input list. On success auto-save is
     * switched on, and any exception is only logged.
     */
    suspend fun configureDraftAttachments(attachments: List<Attachment>) {
        try {
            val wrappedUris: List<WrappedUri> = withContext(Dispatchers.IO) {
                attachments.mapIndexedNotNull { index, attachment ->
                    downloadDraftAttachment(attachment, index)
                }
            }
            setAttachments(wrappedUris.mapNotNull { wrappedUri -> wrappedUri.asString() })
            autoSaveFlow.value = true
        } catch (e: Exception) {
            Timber.e("configureDraftAttachments() --> ${e.message}")
        }
    }

    /**
     * The cache file name is the md5 of the attachment's base64 form, so the same attachment
     * reuses one file; any exception, including a null base64 from the non-null assertion, gives
     * null.
     */
    fun downloadDraftAttachment(
        attachment: Attachment,
        index: Int,
    ): WrappedUri? {
        return try {
            val identifier = attachment.asBase64()!!
            val draftFileName = "draft_attachment_${identifier.md5()}"
            val outFile = File(mediaControl.privateTempDir, draftFileName)
            // A missing or zero-length file is downloaded again, so an earlier partial write does
            // not get reused.
            if (!outFile.exists() || outFile.length() == 0L) {
                Timber.d("downloadDraftAttachment() index: $index, draftFileName: $draftFileName")
                outFile.writeBytes(
                    attachmentDownloader.performDownload(attachment.symmetricKey.toByteArray(),
                        attachment.attachmentUrlsList))
            } else {
                Timber.d("skipping...downloadDraftAttachment() index: $index, draftFileName: $draftFileName")
            }
            val outUri = Uri.fromFile(outFile)
            val md = MediaMetadata(MediaMetadata.fromMimeType(attachment.mimeType))
            // The base64 proto is stored as the "attachment" extra, which uploadAttachments uses
            // to skip the upload; the identifier is the position in the original list.
            WrappedUri.Builder(outUri, md)
                .putStringExtra("attachment", identifier)
                .setIdentifier(index.toString())
                .build()
        } catch (e: Exception) {
            Timber.e(e, "error downloading attachment")
            null
        }
    }

    /**
     * Missing or empty template values become "". Decoding and parsing happen synchronously and
     * throw on malformed base64 or proto bytes, while the downloads finish later in
     * viewModelScope.
     */
    fun syncSavedDraftTemplate() {
        setTitle(savedDraftTemplate?.caseTitle?.takeIf { it.isNotEmpty() } ?: "")
        setDescription(savedDraftTemplate?.caseDescription?.takeIf { it.isNotEmpty() } ?: "")

        if (savedDraftTemplate?.attachments?.isNotEmpty() == true) {
            val draftAttachments: List<Attachment> =
                savedDraftTemplate.attachments.map { draftAttachmentBase64 ->
                    Attachment.parseFrom(Base64.decode(draftAttachmentBase64, Base64.NO_WRAP))
                }
            viewModelScope.launch {
                configureDraftAttachments(draftAttachments)
            }
        } else {
            // re-emits the attachments already held in the flow.
            setAttachments(attachmentsFlow.value)
        }
    }

    /**
     * Writes each current value back through its setter; a null title or description is skipped.
     */
    fun populateLatestFieldChanges() {
        titleFlow.value?.let { newTitle -> setTitle(newTitle) }
        descriptionFlow.value?.let { newDescription -> setDescription(newDescription) }
        val attachmentsList = attachmentsFlow.value
        // re-emits the attachments already held in the flow.
        setAttachments(attachmentsList)
    }

    /**
     * True as soon as the title, description or attachment list is non-empty; whitespace counts as
     * a change.
     */
    fun hasFormChanges(): Boolean {
        val title = titleFlow.value
        return if (!title.isNullOrEmpty()) {
            true
        } else {
            val description = descriptionFlow.value
            if (!description.isNullOrEmpty()) {
                true
            } else {
                val attachments = attachmentsFlow.value
                attachments.isNotEmpty()
            }
        }
    }

    /**
     * The body runs inside resourceFlowWithoutRetry and is exposed as LiveData. Encryption only
     * happens when the first selected target lists SYMMETRIC; otherwise symmetricKey stays null
     * and every field is sent as plain text.
     */
    fun createCase(contentResolver: ContentResolver) = resourceFlowWithoutRetry {
        stopAutoSave()

        val clientNetworkId = createCaseTemplate.networkInfo?.networkId
        val selectedTopicIds = _selectedTopics.map { it.topicId }.toLongArray()
        val caseTargetContactInfo = _selectedTargets.firstOrNull()

        // Encrypt case
        var symmetricKey: ByteArray? = null
        // The invitation carries the case's symmetric key, encrypted for the target's contact, so
        // the key and the invitation are created together or not at all.
        val shareReq: CasesProto.ShareCaseInvitation? =
            if (caseTargetContactInfo != null && caseTargetContactInfo.supportedEncryptionTypes?.contains(
                    CaseHeader.EncryptionType.SYMMETRIC) == true
            ) {
                symmetricKey = securityRepository.generateSymmetricKey()
                val cti = caseTargetContactInfo.contactInformation
                shareCaseInvitation {
                    contactId = cti.contactId
                    caseKey = CaseHeaderKt.caseKey {
                        keyId = 1 // only one key is used, so its id is always 1
                        val nonce: ByteArray = securityRepository.generateRandomNonce()
                        this.nonce = ByteString.copyFrom(nonce)
                        recipientId = cti.contactId
                        recipientKeyVersion = cti.keyVersion

                        // When shareAsContactId is set and differs from the user, the last key of
                        // that team is used; if it is null, equals the user id, or the team has no
                        // keys, the user's own key info is used.
                        val senderKeyInfo: SecretKeyInfo =
                            (createCaseTemplate.shareAsContactId?.takeIf { targetId -> targetId != client.userId }
                                ?.let { teamId ->
                                    teamRepository.getTeamKeysById(teamId)?.lastOrNull()?.let { key ->
                                        SecretKeyInfo(teamId,
                                            key.secretKey.toByteArray(),
                                            key.keyVersion)
                                    }
                                }
                                ?: securityRepository.getUserSecretKeyInfo())

                        senderId = senderKeyInfo.contactId
                        senderKeyVersion = senderKeyInfo.keyVersion

                        // The symmetric key is sealed with the recipient's public box key and the
                        // sender's private key; requireNotNull throws IllegalArgumentException
                        // when the target has no public key.
                        encryptedKey = securityRepository.encryptDataAsymmetric(
                            CryptoMessage(symmetricKey, nonce),
                            requireNotNull(cti.publicBoxKey),
                            senderKeyInfo.privateKey
                        ).toProtoByteString()
                    }
                }
            } else null

        // Create new case
        val fieldValues: ArrayList<CaseFieldValue> = arrayListOf()

        // title
        fieldValues.add(bundleCaseFieldValue(
            CaseFieldValue.CaseFieldType.TITLE, titleFlow.value?.trim() ?: "", symmetricKey)
        )

        // description
        fieldValues.add(bundleCaseFieldValue(
            CaseFieldValue.CaseFieldType.DESCRIPTION,
            descriptionFlow.value?.trim() ?: "",
            symmetricKey)
        )

        // attachments (upload just in time before creating the new case)
        val createCaseAttachments =
            uploadAttachments(contentResolver).map { bundleAttachmentCaseFieldValue(it, symmetricKey) }
        // Attachments follow the title and description; uploads that fail are left out, so the
        // case can carry fewer attachments than the form shows.
        fieldValues.addAll(createCaseAttachments)

        // The id of the last saved draft wins, then the reopened template's id, and "" when there
        // is neither.
        val resolvedDraftId =
            lastSavedDraftResponse?.caseId ?: savedDraftTemplate?.caseId ?: ""

        val createCaseRequest = createCaseRequest {
            caseField.addAll(fieldValues)
            tileId = this@CreateCaseMainViewModel.tileId
            if (selectedTopicIds.isNotEmpty()) {
                topicId.addAll(selectedTopicIds.toList())
            }
            if (shareReq != null) {
                shareWith.add(shareReq)
            }
            // A template without network info sends networkId 0.
            networkId = clientNetworkId ?: 0
            draftId = resolvedDraftId
        }

        Timber.d("creating a case with $createCaseRequest")
        // Gives null when the repository returns null.
        casesRepository.createCase(createCaseRequest)?.convertTo()
    }.asLiveData()

    /**
     * Compares with the DESCRIPTION field of lastSavedDraft; without one, it compares with the
     * template. For example, with no template and a null flow value, null != null is false, so the
     * description counts as unchanged.
     */
    fun isDescriptionChangedSinceLastSavedDraft(): Boolean {
        return lastSavedDraft.caseFieldList.find { field ->
            field.type == CaseFieldValue.CaseFieldType.DESCRIPTION
        }?.let { field ->
            val descriptionSinceLastSavedDraft = field.value
            descriptionSinceLastSavedDraft != descriptionFlow.value
        } ?: (savedDraftTemplate?.caseDescription != descriptionFlow.value)
    }

    /**
     * Same rule as the description check, applied to the TITLE field and caseTitle.
     */
    fun isTitleChangedSinceLastSavedDraft(): Boolean {
        return lastSavedDraft.caseFieldList.find { field ->
            field.type == CaseFieldValue.CaseFieldType.TITLE
        }?.let { field ->
            val titleSinceLastSavedDraft = field.value
            titleSinceLastSavedDraft != titleFlow.value
        } ?: (savedDraftTemplate?.caseTitle != titleFlow.value)
    }

    /**
     * Entries are handled in order. An entry that failed to upload is posted to
     * attachmentException and skipped, and the loop goes on, so the result can be shorter than
     * attachmentsFlow.
     */
    suspend fun uploadAttachments(contentResolver: ContentResolver): List<Attachment> {
        val attachments: ArrayList<Attachment> = arrayListOf()
        for (wrappedUriStr: String in attachmentsFlow.value) {
            val wrappedUri = WrappedUri.parse(wrappedUriStr)
            /**
             * An attachment restored from a draft already carries its uploaded proto
             * and is reused as is, unless a PhotoEditor exists for it.
             */
            val canSkipUploadPreprocessedAttachment =
                wrappedUri.extras?.get("attachment")?.let { attachmentBase64 ->
                    mediaControl.getPhotoEditor(wrappedUri.toString()) == null
                } ?: false

            // An entry is reused as is only when it has the "attachment" extra and mediaControl
            // has no photo editor for its URI; every other entry is uploaded.
            if (!canSkipUploadPreprocessedAttachment) {
                try {
                    Timber.d("uploadAttachment() called with $wrappedUri")
                    val attachment = attachmentsRepository.uploadAttachment(contentResolver, wrappedUri)
                    // A null result from the repository is dropped without any error being posted.
                    attachment?.let {
                        attachments.add(attachment)
                        Timber.d("upload finished attachment: $wrappedUri")
                    }
                } catch (e: Exception) {
                    Timber.e(e, "error uploading attachment")
                    attachmentException.postValue(e)
                }
            } else {
                wrappedUri.extras?.get("attachment")?.let { attachmentBase64 ->
                    val encodedAttachment =
                        Attachment.parseFrom(Base64.decode(attachmentBase64 as String, Base64.NO_WRAP))
                    attachments.add(encodedAttachment)
                }
            }
        }
        return attachments
    }

    fun logEndEvent(appContext: Context) {
        sendAnalyticsForType(appContext, eventTypeToLog)
    }

    /**
     * With no targets, the parameter is the comma-joined topic ids, for example "12,34"; otherwise
     * it is the first target's contactId.
     */
    fun sendAnalyticsForType(
        appContext: Context, eventType: Type, logElapsedTime: Boolean = true,
    ) {
        sendAnalyticsForType(appContext,
            eventType,
            logElapsedTime,
            if (_selectedTargets.isEmpty()) _selectedTopics.joinToString(",") { "${it.topicId}" } else "${_selectedTargets.first().contactInformation.contactId}")
    }

    fun sendAnalyticsForType(
        appContext: Context,
        eventType: Type,
        logElapsedTime: Boolean,
        stringParameters: String,
    ) {
        // doubleParam is left unset when logElapsedTime is false; intParam always carries
        // sectionId.
        val eventData = LanvovoEventData(eventType).apply {
            this.analyticsContext = this@CreateCaseMainViewModel.analyticsContext
            if (logElapsedTime) {
                this.doubleParam = (System.currentTimeMillis() - startTime).toDouble()
            }
            this.intParam = sectionId
            this.stringParam = stringParameters
        }
        eventData.logEvent(appContext)
    }

    /**
     * Both branches call composeCreateDraftRequest; withAutoRetry only chooses between the
     * retrying wrapper and the non-retrying one.
     */
    fun createDraft(contentResolver: ContentResolver, withAutoRetry: Boolean) = if (withAutoRetry) {
        resourceFlow {
            composeCreateDraftRequest(contentResolver)
        }
    } else {
        resourceFlowWithoutRetry {
            composeCreateDraftRequest(contentResolver)
        }
    }

    /**
     * Unlike createCase, the draft is never encrypted and its title and description are not
     * trimmed.
     */
    suspend fun composeCreateDraftRequest(contentResolver: ContentResolver): CreateCaseResponse? {
        val selectedTopicIds = _selectedTopics.map { it.topicId }.toLongArray()
        val attachmentsBeforeSave = attachmentsFlow.value

        val draftFields = mutableListOf<CaseFieldValue>().apply {
            // title
            add(
                bundleCaseFieldValue(
                    CaseFieldValue.CaseFieldType.TITLE, titleFlow.value ?: "", secretKey = null
                )
            )
            // description
            add(
                bundleCaseFieldValue(
                    CaseFieldValue.CaseFieldType.DESCRIPTION,
                    descriptionFlow.value ?: "",
                    secretKey = null
                )
            )

            // attachmentFields is overwritten here before the draft is sent, even if the save
            // later fails.
            val attachments = uploadAttachments(contentResolver)
            val caseFieldAttachments: List<CaseFieldValue> =
                attachments.map { bundleAttachmentCaseFieldValue(it, secretKey = null) }
            // keeps the attachment fields of the latest composed draft.
            attachmentFields = caseFieldAttachments
            addAll(caseFieldAttachments)
        }

        val draftRequest = CasesProto.CreateCaseRequest.newBuilder().apply {
            addAllCaseField(draftFields)
            tileId = this@CreateCaseMainViewModel.tileId
            if (selectedTopicIds.isNotEmpty()) {
                addAllTopicId(selectedTopicIds.toList())
            }
            draftId = lastSavedDraftResponse?.caseId ?: savedDraftTemplate?.caseId ?: ""
        }

        // Stored before the network call, so draftToSave reflects the latest attempt whether it
        // succeeds or not.
        this.draftToSave = draftRequest
        Timber.d("creating a draft with $draftToSave")

        // After a successful draft save in which every attachment was uploaded, the attachments
        // are downloaded again from their uploaded protos, so the flow then holds draft-backed
        // URIs; a null response, a missing upload or a failed download leaves the flow's list
        // as it was.
        return casesRepository.createDraft(draftToSave.build())?.also {
            val draftAttachments = draftFields
                .filter { it.type == CaseFieldValue.CaseFieldType.HEADER_ATTACHMENT }
                .map { it.attachment }
            // For example, with 3 attachments before the save and one failed upload, 2 != 3, so
            // nothing is downloaded again; if a re-download then drops one, the list from before
            // the save is put back.
            if (draftAttachments.size == attachmentsBeforeSave.size) {
                configureDraftAttachments(draftAttachments)
                if (getAttachmentsSize() != attachmentsBeforeSave.size) {
                    setAttachments(attachmentsBeforeSave)
                }
            }
        }
    }

    /**
     * True if any of the title, description or attachment checks finds a change.
     */
    fun isDraftChangedSinceLastAutoSave(): Boolean {
        return isTitleChangedSinceLastSavedDraft()
                || isDescriptionChangedSinceLastSavedDraft()
                || isAttachmentChangedSinceLastSavedDraft()
    }

    /**
     * List equality is order-sensitive, so reordering the same URIs counts as a change.
     */
    fun isAttachmentChangedSinceLastSavedDraft(): Boolean =
        lastSavedDraftAttachmentTemporaryUrls != attachmentsFlow.value

    /**
     * A null flow value counts as untouched; for example, with no template, a title of "" gives ""
     * != null, which is true.
     */
    fun isTitleOrDescriptionChangedBeforeDraftAutoSave(): Boolean {
        if (titleFlow.value != null && (savedDraftTemplate?.caseTitle != titleFlow.value)) {
            return true
        }
        return descriptionFlow.value != null && (savedDraftTemplate?.caseDescription != descriptionFlow.value)
    }

    /**
     * createCase calls this first, so auto-save is off for the rest of case creation.
     */
    fun stopAutoSave() {
        Timber.d("stopAutoSave")
        autoSaveFlow.value = false
    }

    fun startAutoSave() {
        Timber.d("startAutoSave")
        autoSaveFlow.value = true
    }

    /**
     * Each StateFlow always holds a value, so combine emits right away; with the initial nulls,
     * both flags start false. Blank text counts as incomplete.
     */
    private fun observePatientCaseErrors() {
        viewModelScope.launch(Dispatchers.IO) {
            combine(titleFlow, descriptionFlow) { title, description ->
                CreatePatientCaseError(
                    titleCompleted = !title.isNullOrBlank(),
                    descriptionCompleted = !description.isNullOrBlank()
                )
            }.collect {
                _createPatientCaseError.value = it
            }
        }
    }

    companion object
}
