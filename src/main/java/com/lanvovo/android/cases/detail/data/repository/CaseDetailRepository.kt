/*
 * Backs a single case's detail screen. It loads case details, sends replies and reactions, marks a
 * case read, submits feedback and follow-ups, exports a PDF and fetches the access overview. Each
 * outgoing reply is first stored as a PendingReply in a per-case map and published on
 * pendingRepliesStateFlow. Text replies are then sent directly through CasesService, while
 * attachment replies are handed to a WorkManager job. Message content is encrypted with the case's
 * key from encryptionKeyMap when one is loaded, and goes in the plain fields otherwise. A
 * follow-up is marked pending by a SharedPreferences timestamp until the server accepts it.
 */
package com.lanvovo.android.cases.detail.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.lanvovo.android.Client
import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CaseViewResponse
import com.lanvovo.android.cases.data.model.EncryptionKey
import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.cases.followup.data.model.CaseFollowUpInfo
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.cases.ui.util.generateRandomId
import com.lanvovo.android.cases.worker.SendCaseFollowUpWorker
import com.lanvovo.android.cases.worker.SendCaseReplyAttachmentWorker
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.util.pdf.PdfCaseExporterHelper
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.protocol.util.toProtoByteString
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.merge
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.android.util.toJson
import com.google.gson.FieldNamingPolicy
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.CasesProto.CaseMessage
import com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.caseHeader
import com.lanvovo.protocol.reactionRequest
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

/**
 * Keys, pending replies, currentCaseId and caseViewResponse live only in this instance's memory;
 * the only state kept beyond it is the follow-up timestamps and the enqueued work.
 */
@Suppress("LongParameterList")
class CaseDetailRepository @Inject constructor(
    internal val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val securityRepository: SecurityRepository,
    private val envelopeRepository: EnvelopeRepository,
    private val profileRepository: ProfileRepository,
    internal val pdfExporterHelper: PdfCaseExporterHelper,
    internal val casesService: CasesService,
    private val client: Client,
) {

    init {
        logInitialized(CaseDetailRepository::class.java)
    }

    /**
     * the global encryptionKey that is stored in memory only. the map contains pairs of caseIds to cryptoKeys
     */
    internal val encryptionKeyMap: MutableMap<String, EncryptionKey> = ConcurrentHashMap()

    /**
     * Used for both attachment replies and follow-up submissions, each as unique work so later
     * requests for the same case interact with earlier queued ones.
     */
    private val workManager: WorkManager = WorkManager.getInstance(context)

    /**
     * Keyed by caseId, with each list in the order replies were sent; sendReply creates a list the
     * first time a case gets a reply.
     */
    internal val _pendingRepliesMap: MutableMap<String, MutableList<PendingReply>> = mutableMapOf()

    /**
     * Holds only the most recently changed pending reply, not the whole set; observers fetch the
     * full list for a case through getPendingReplies.
     */
    val pendingRepliesStateFlow = MutableStateFlow<PendingReply?>(null)

    var caseViewResponse: CaseViewResponse? = null

    var currentCaseId: String? = null

    /**
     * Wraps the envelope stream; getCaseDetails narrows it further to one case id and uses it as a
     * refresh trigger.
     */
    private val caseViewFilteredEnvelopeFlow = CaseDetailRepositoryFilterFlow(envelopeRepository.envelopeFlow)

    /**
     * Returns the converted server response, or null if the call or the conversion throws; the
     * default reaction is GLOVE_LIKE.
     */
    suspend fun addReactionToReply(
        caseId: String,
        replyId: String,
        reactionType: Reaction.ReactionType = Reaction.ReactionType.GLOVE_LIKE
    ) = try {
        Timber.d("addReactionToReply() called with caseId: $caseId and replyId: $replyId, reactionType: $reactionType")
        casesService.addReactionToReply(caseId, replyId, reactionRequest {
            this.type = reactionType
        }).convertTo()
    } catch (e: Exception) {
        Timber.e(e, "error react() with caseId: $caseId and replyId: $replyId, reactionType: $reactionType")
        null
    }

    /**
     * Same contract as addReactionToReply: converted response on success, null on any exception.
     */
    suspend fun removeReactionFromReply(
        caseId: String,
        replyId: String,
        reactionType: Reaction.ReactionType = Reaction.ReactionType.GLOVE_LIKE
    ) = try {
        Timber.d("removeReactionFromReply() called with caseId : $caseId and replyId: $replyId, reactionType: $reactionType")
        casesService.removeReactionFromReply(caseId, replyId, reactionRequest {
            this.type = reactionType
        }).convertTo()
    } catch (e: Exception) {
        Timber.e(e, "error removeReact() with caseId: $caseId and replyId: $replyId, reactionType: $reactionType")
        null
    }

    @Suppress("LongParameterList")
    suspend fun reply(
        caseId: String,
        msgId: String = generateRandomId(),
        ts: Long = System.currentTimeMillis(),
        content: String,
        attachments: List<Attachment>? = null,
        mentions: List<Long> = emptyList(),
        caseMentions: List<CaseHeader> = emptyList(),
    ): CaseMessage? {
        // The type is ATTACHMENT only when attachments is non-null and non-empty; an empty list
        // yields a TEXT message that carries content instead.
        val caseMessageBuilder = CaseMessage.newBuilder().apply {
            this.caseId = caseId
            this.msgId = msgId
            this.ts = ts
            this.type = if (attachments?.isNotEmpty() == true)
                CaseMessage.CaseMessageType.ATTACHMENT
            else CaseMessage.CaseMessageType.TEXT
        }
        // With a key, content or attachments go only into encryptedValue and never into the plain
        // text or attachment fields; without one, the else branches below fill those plain fields.
        val cryptoKey = encryptionKeyMap[caseId]
        if (cryptoKey != null) {
            caseMessageBuilder.encryptionType = cryptoKey.encryptedType
            caseMessageBuilder.keyId = cryptoKey.keyId
            // One fresh nonce per message. For attachment messages the first attachment is
            // encrypted with this nonce and each further one with it counted up by its index
            // (little-endian, as sodium_increment counts), so no two share a nonce.
            caseMessageBuilder.nonce = securityRepository.generateRandomNonce().toProtoByteString()
            if (caseMessageBuilder.type == CaseMessage.CaseMessageType.ATTACHMENT) {
                // The !! holds here because type ATTACHMENT was chosen only for a non-null list.
                caseMessageBuilder.addAllEncryptedValue(attachments!!.mapIndexed { index, it ->
                    val nonce = caseMessageBuilder.nonce.toByteArray()
                    // Worked example: index 2 with a nonce starting 0xFF, 0x00 gives 0xFF+2 =
                    // 0x101, so byte 0 becomes 0x01 and a carry of 1 moves byte 1 to 0x01; index 0
                    // leaves the nonce unchanged.
                    var carry = index
                    for (i in nonce.indices) {
                        carry += nonce[i].toInt() and 0xFF
                        nonce[i] = carry.toByte()
                        carry = carry shr 8
                    }
                    securityRepository.encryptDataSymmetric(
                        CryptoMessage(it.toByteArray(), nonce),
                        cryptoKey.keyValue
                    ).toProtoByteString()
                }.toList())
            } else {
                // A text message uses the base nonce as is, which matches the index-0 case of the
                // attachment path.
                caseMessageBuilder.addEncryptedValue(
                    securityRepository.encryptDataSymmetric(
                        CryptoMessage(content.toByteArray(), caseMessageBuilder.nonce.toByteArray()),
                        cryptoKey.keyValue
                    ).toProtoByteString()
                )
            }
        } else if (caseMessageBuilder.type == CaseMessage.CaseMessageType.ATTACHMENT) {
            caseMessageBuilder.addAllAttachment(attachments!!)
        } else {
            caseMessageBuilder.text = content
        }
        if (mentions.isNotEmpty()) {
            caseMessageBuilder.addAllMentions(mentions)
        }
        // Only the caseId of each header is copied into the outgoing linked cases.
        caseMessageBuilder.addAllLinkedCase(caseMentions.map { header ->
            caseHeader {
                header?.let { this.caseId = it.caseId }
            }
        })
        val caseMessage = caseMessageBuilder.build()
        Timber.d("sending reply...caseId: $caseId, text: ${caseMessageBuilder.text}, message_type: ${caseMessageBuilder.type}")
        return casesService.reply(caseMessage, caseId).body()
    }

    /**
     * flowOf(0) triggers one load immediately; each further envelope for this case, debounced to
     * at most one per 500 ms, triggers a reload, and transformLatest cancels a load still running
     * when a newer trigger arrives.
     */
    fun getCaseDetails(caseId: String, queryContext: String): Flow<Resource<CaseViewResponse?>> {
        return flowOf(0)
            .merge(CaseIdFilterFlow(caseViewFilteredEnvelopeFlow, caseId).debounce(500))
            .transformLatest { collectCaseDetails(this, caseId, this@CaseDetailRepository, queryContext) }
    }

    /**
     * A null replyMsgIds sends the request without any reply ids; the result is only whether the
     * call succeeded.
     */
    suspend fun readCase(caseId: String, replyMsgIds: List<String>?): Boolean {
        return casesService.read(CasesProto.ReadCaseRequest.newBuilder().apply {
            replyMsgIds?.let { this.addAllReplyMsgId(it) }
        }.build(), caseId).isSuccessful()
    }

    @Suppress("LongParameterList")
    suspend fun sendReply(
        caseId: String,
        msgId: String,
        uri: WrappedUri? = null,
        mentions: List<Long> = emptyList(),
        caseMentions: List<CaseHeader> = emptyList(),
    ) {
        // create a fake reply and push it
        val contactInformation = profileRepository.getMyContactInformation()
        // With no uri the pending reply's content is msgId, so it has no text of its own at this
        // point.
        val content = uri?.asString() ?: msgId
        val pendingReply = PendingReply(
            type = if (uri != null) PendingReply.Type.ATTACHMENT else PendingReply.Type.TEXT,
            sender = contactInformation,
            caseId = caseId,
            ts = client.nowCorrectedTs,
            content = content,
            mentionsList = mentions,
            caseMentionsList = caseMentions
        )
        // The reply is stored and announced before it is sent, so the UI can show it at once and
        // later status updates can find it by msgId.
        this._pendingRepliesMap.getOrPut(caseId) {
            mutableListOf()
        }.add(pendingReply)
        notifyPendingRepliesChanged(pendingReply)
        sendPendingReply(pendingReply)
    }

    /**
     * After clearing, reply() falls back to the plain text and attachment fields until keys are
     * put back into the map.
     */
    fun unloadEncryptionKeys() {
        Timber.d("unloadEncryptionKeys() called")
        encryptionKeyMap.clear()
    }

    suspend fun sendPendingReply(pendingReply: PendingReply) {
        when (pendingReply.type) {
            PendingReply.Type.ATTACHMENT -> {
                // The work is unique per case with APPEND_OR_REPLACE, so attachment replies for
                // one case run one after another. Only case_id and msg_id are passed as input.
                workManager.enqueueUniqueWork(
                    "attachment_case_reply_${pendingReply.caseId}}",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    OneTimeWorkRequest.Builder(SendCaseReplyAttachmentWorker::class.java).setInputData(
                        workDataOf("case_id" to pendingReply.caseId, "msg_id" to pendingReply.msgId)
                    ).build()
                ).await()
            }

            PendingReply.Type.TEXT -> {
                // Each Resource state emitted while sending is passed to
                // handleSendPendingReplyStatus; collectLatest drops handling of an older state
                // once a newer one arrives.
                resourceFlow {
                    reply(
                        caseId = pendingReply.caseId,
                        msgId = pendingReply.msgId,
                        ts = pendingReply.ts,
                        content = pendingReply.content,
                        mentions = pendingReply.mentionsList,
                        caseMentions = pendingReply.caseMentionsList
                    )
                }.collectLatest { handleSendPendingReplyStatus(this@CaseDetailRepository, pendingReply, pendingReply, it) }
            }
        }
    }

    suspend fun retryPendingReply(pendingReply: PendingReply) {
        // The status is reset to IDLE and announced before resending, so observers leave the
        // failed state before the new attempt starts.
        pendingReply.status = PendingReply.Status.IDLE
        notifyPendingRepliesChanged(pendingReply)
        sendPendingReply(pendingReply)
    }

    fun notifyPendingRepliesChanged(pendingReply: PendingReply) {
        pendingRepliesStateFlow.value = pendingReply
    }

    fun getPendingReplies(caseId: String): MutableList<PendingReply>? {
        return _pendingRepliesMap[caseId]
    }

    fun findPendingReplyByMsgId(caseId: String, msgId: String, type: PendingReply.Type?): PendingReply? {
        // first() throws NoSuchElementException when the case has replies but none matches msgId
        // and type, and the result is null only when the case has no list at all.
        return getPendingReplies(caseId)?.first { it.msgId == msgId && type == it.type }
    }

    suspend fun submitFeedback(questionId: Long, answerKeys: List<String>, caseId: String): Boolean {
        return casesService.feedback(CasesProto.CaseFeedbackRequest.newBuilder().apply {
            this.questionId = questionId
            this.addAllAnswerKeys(answerKeys)
        }.build(), caseId).isSuccessful()
    }

    /**
     * Returns false both when the server rejects the request and when building or sending it
     * throws; only secondary answer keys are sent, not their values.
     */
    suspend fun submitFollowUp(caseFollowUpInfo: CaseFollowUpInfo): Boolean {
        var isSuccessful = false
        try {
            Timber.d("followUp() called with $caseFollowUpInfo")
            val request = CasesProto.CaseFollowUpRequest.newBuilder().apply {
                primaryAnswer = caseFollowUpInfo.primaryAnswer
                caseFollowUpInfo.secondaryAnswer?.let { secondaryAnswer ->
                    this.addAllSecondaryAnswer(secondaryAnswer.map { keyValue -> keyValue.key })
                }
                caseFollowUpInfo.freeFormAnswer?.let {
                    this.freeformAnswer = it
                }
            }
            val caseId = caseFollowUpInfo.caseId
            isSuccessful = casesService.followup(request.build(), caseId).isSuccessful()
            // On success the stored submission time is removed, which makes hasPendingCaseFollowUp
            // return false for this case.
            if (isSuccessful) resetCaseFollowUpSubmission(caseId)
        } catch (e: Exception) {
            Timber.e(e, "error submitting case followup for $caseFollowUpInfo")
        }
        return isSuccessful
    }

    suspend fun scheduleFollowupSubmission(caseFollowUpInfo: CaseFollowUpInfo) {
        Timber.d("Scheduling case follow up for ${caseFollowUpInfo.caseId}")

        // The time is saved before the work is queued, so hasPendingCaseFollowUp is already true
        // while the job waits for a network connection.
        sharedPreferences.edit()
            .putLong(getCaseFollowUpSubmissionTimePrefKey(caseId = caseFollowUpInfo.caseId), System.currentTimeMillis())
            .apply()

        val request = OneTimeWorkRequestBuilder<SendCaseFollowUpWorker>().apply {
            // The worker reads the follow-up back from the RAW_DATA key as JSON, with Gson's default field names (fromJson).
            setInputData(workDataOf(RAW_DATA to caseFollowUpInfo.toJson(FieldNamingPolicy.IDENTITY)))
            setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
        }.build()

        // The work is named after the caseId with REPLACE, so a newer follow-up for the same case
        // replaces one still queued.
        workManager.enqueueUniqueWork(caseFollowUpInfo.caseId, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * -1 is the default returned when no time is stored, so any stored timestamp counts as
     * pending.
     */
    fun hasPendingCaseFollowUp(caseId: String) = getCaseFollowUpSubmissionTime(caseId) != -1L
    fun getCaseFollowUpSubmissionTime(caseId: String) = sharedPreferences.getLong(getCaseFollowUpSubmissionTimePrefKey(caseId), -1)
    fun resetCaseFollowUpSubmission(caseId: String) = sharedPreferences.edit().remove(getCaseFollowUpSubmissionTimePrefKey(caseId)).apply()

    private fun getCaseFollowUpSubmissionTimePrefKey(caseId: String) = "case_followup_submission_time_${caseId}"

    /**
     * The export runs on the IO dispatcher, and its outcome is emitted as a Resource without
     * retrying on failure.
     */
    fun exportCaseAsPdf() = resourceFlowWithoutRetry {
        withContext(Dispatchers.IO) {
            exportCaseAsPdfResult(this@CaseDetailRepository)
        }
    }

    fun exportCaseSelectedMsgsAsPdf(selectedMsgs: List<com.lanvovo.android.cases.data.model.CaseMessage?>, user: Contact) =
        resourceFlowWithoutRetry {
            withContext(Dispatchers.IO) {
                exportCaseSelectedMsgsAsPdfResult(this@CaseDetailRepository, selectedMsgs, user)
            }
        }

    fun getAccessOverview(caseId: String) = resourceFlowWithoutRetry {
        casesService.getAccessOverview(caseId)
    }

    companion object {
        /**
         * Input key under which scheduleFollowupSubmission passes the follow-up as JSON to
         * SendCaseFollowUpWorker.
         */
        internal const val RAW_DATA = "raw_data"
    }
}
