/*
 * Loads the spaces data for the cases feature and wraps the other case-related service calls in
 * resource flows or suspend functions. A reload of the spaces data is started by relevant server
 * envelopes (debounced) or by a manual refresh that bumps a version counter. If a newer trigger
 * arrives while a load is running, transformLatest cancels that load. Each load rebuilds the
 * per-tab section ids, pushes promotion cards to the promotion repository and syncs the local
 * cases-tab feature flag with the response. The shared result starts eagerly in the application
 * scope and replays the latest value to new collectors.
 */
package com.lanvovo.android.cases.common.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository
import com.lanvovo.android.cases.list.data.model.CaseListPagingSource
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.contacts.util.ContactEntriesCacheKey
import com.lanvovo.android.promotion.data.model.PromotionCardData
import com.lanvovo.android.promotion.data.mapper.convertTo
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.settings.model.FeatureKey.LOCAL_FEATURE_TEAMS_CASES_TAB
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.util.convertTo
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.CasesProto.CreateCaseRequest
import com.lanvovo.protocol.CasesProto.ReactionInfo
import com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.ReactionType.GLOVE_LIKE
import com.lanvovo.protocol.MiscProto.CasesTab
import com.lanvovo.protocol.MiscProto.CasesTab.CASES_TAB
import com.lanvovo.protocol.Protos.Envelope
import com.lanvovo.protocol.SpacesProto.SpacesResponse
import com.lanvovo.protocol.SpacesProto.TileCaseListResponse
import com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.Style.PROMOTION
import com.lanvovo.protocol.caseSearchRequest
import com.lanvovo.protocol.multiCaseRequest
import com.lanvovo.protocol.reactionRequest
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class CasesRepository @Inject constructor(
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val casesService: CasesService,
    private val featuresRepository: FeaturesRepository,
    private val promotionRepository: PromotionRepository,
    private val caseDetailRepository: CaseDetailRepository,
    envelopeRepository: EnvelopeRepository,
) {
    init {
        logInitialized(CasesRepository::class.java)
    }

    /**
     * Holds the section ids per tab from the latest getSpaces run. Every run clears this map and
     * then refills it, and it can be read from other threads.
     */
    val sectionIdsMap: MutableMap<CasesTab, LongArray> = ConcurrentHashMap()
    /**
     * Acts as a version counter. A StateFlow hands its current value to each new collector, so the
     * initial 0 starts the first load as soon as spacesResponseFlow is shared.
     */
    private val _spacesVersionFlow = MutableStateFlow(0)

    // Only envelopes that can change the spaces data trigger a reload
    private val filteredEnvelopeFlow = envelopeRepository.envelopeFlow.filter {
        when (it.type) {
            Envelope.Type.CASE_REPLY,
            Envelope.Type.SPACES_TILE_BADGE,
            Envelope.Type.NEW_CASE,
            Envelope.Type.READ,
            Envelope.Type.CASE_UPDATED,
            Envelope.Type.CONTACTS_UPDATED -> true

            else -> false
        }
    }

    /**
     * The debounce collapses bursts of envelopes into one reload. For example, three READ
     * envelopes 100 ms apart cause a single getSpaces call 250 ms after the last one. Refresh
     * requests from the version flow skip the debounce.
     */
    val spacesResponseFlow = merge(
        filteredEnvelopeFlow.debounce(250),
        _spacesVersionFlow
    ).transformLatest { emitAll(getSpaces()) }.shareIn(applicationScope, SharingStarted.Eagerly, 1)

    /**
     * Fetches spaces first so the local flag can be updated from the server response, then reads
     * the flag. If the body is null, the flag is read without being updated.
     */
    fun isCasesTabEnabled() = resourceFlow {
        casesService.getSpaces().body()?.let { space ->
            checkForCasesTabAvailability(space)
        }
        featuresRepository.isFeatureEnabled(LOCAL_FEATURE_TEAMS_CASES_TAB)
    }

    /**
     * Emits the raw response, which may be null, and updates sectionIdsMap, the promotion cards
     * and the cases-tab flag along the way.
     */
    fun getSpaces() = resourceFlow {
        Timber.d("getSpaces() called")
        val paidMap = mutableMapOf<CasesTab, MutableList<PromotionCardData>>()
        val casesTabSectionIds = mutableMapOf<CasesTab, MutableList<Long>>()
        val response = casesService.getSpaces().body()
        response?.run {
            checkForCasesTabAvailability(this)
            sectionList?.let { sections ->
                for (section in sections) {
                    val tab = section.tab
                    // Records every section id under its tab in response order, including
                    // promotion sections.
                    casesTabSectionIds.getOrPut(tab) { mutableListOf() }.add(section.sectionId)
                    if (section.style == PROMOTION) {
                        val promotion = section.promotion
                        // Promotions with an empty id are skipped. The !! throws if the tab
                        // converts to null, which fails this resource flow.
                        if (promotion.promotionId.isNotEmpty()) {
                            paidMap.getOrPut(tab) { mutableListOf() }.add(promotion.convertTo(tab.convertTo()!!))
                        }
                    }
                }
            }
        }
        // Runs even when the response body is null, so such a run leaves sectionIdsMap empty.
        sectionIdsMap.clear()
        for ((tab, ids) in casesTabSectionIds) {
            sectionIdsMap[tab] = ids.toLongArray()
        }
        // Runs on every load, even with an empty map.
        promotionRepository.bulkPromotionCardsUpdate(paidMap)
        response
    }

    fun refreshSpaces() {
        // Each call stores a new, distinct value, so the StateFlow emits and spacesResponseFlow
        // reloads.
        _spacesVersionFlow.value++
    }

    /**
     * Builds a new paging source on every call. The source receives responseLiveData to publish
     * the tile responses it loads.
     */
    fun getCaseList(
        tileId: Long,
        filter: List<Long>,
        responseLiveData: MutableLiveData<TileCaseListResponse>
    ) = CaseListPagingSource(context, casesService, filter, tileId, responseLiveData)

    /**
     * One-shot actions like this one use the no-retry flow and emit only whether the HTTP call
     * succeeded.
     */
    fun acceptTerms(sectionId: Long) = resourceFlowWithoutRetry {
        casesService.acceptSpacesSectionTerms(sectionId).isSuccessful()
    }

    fun bookmark(caseId: String) = resourceFlowWithoutRetry {
        casesService.bookmark(caseId).body()?.convertTo()
    }

    fun deleteBookmark(caseId: String) = resourceFlowWithoutRetry {
        casesService.deleteBookmark(caseId).isSuccessful()
    }

    fun muteTile(tileId: Long) = resourceFlowWithoutRetry {
        Timber.d("mute tile called")
        casesService.mute(tileId).isSuccessful()
    }

    fun unMuteTile(tileId: Long) = resourceFlowWithoutRetry {
        Timber.d("unmute tile called")
        casesService.unMute(tileId).isSuccessful()
    }

    /**
     * Not wrapped in a flow, so exceptions reach the caller. The result is null when the response
     * has no body.
     */
    suspend fun createCase(request: CreateCaseRequest) = casesService.createCase(request).body()

    fun searchCases(tileId: Long, filters: List<Long>, query: String) = resourceFlowWithoutRetry {
        val request = caseSearchRequest {
            this.query = query
            // The filter ids are sent as repeated filterId fields next to the free-text query.
            filterId.addAll(filters)
        }
        casesService.searchCases(tileId, request).body()?.let { it.convertTo() }
    }

    fun searchCasesForMention(caseId: String, query: String) = resourceFlowWithoutRetry {
        val request = caseSearchRequest {
            this.query = query
        }
        casesService.searchCasesForMention(caseId, request).body()?.let { it.convertTo() }
    }

    fun recentCases(tileId: Long) = resourceFlowWithoutRetry {
        casesService.recentCases(tileId).body()?.let { it.convertTo() }
    }

    suspend fun retrieveCaseHeader(caseId: String): CaseHeader {
        Timber.d("retrieveCaseHeader() called with caseId: $caseId")
        // Converts the whole service result here, not a response body, so there is no null case in
        // this method.
        return casesService.retrieveCaseHeader(caseId).let { it.convertTo() }
    }

    suspend fun clearRecentCases(tileId: Long): Boolean {
        return casesService.clearRecentCases(tileId).isSuccessful()
    }

    fun clearNetworkTabBadge(generationTs: Long) = resourceFlowWithoutRetry {
        casesService.clearNetworkTabBadge(generationTs)
    }

    fun clearCasesTabBadge(generationTs: Long) = resourceFlowWithoutRetry {
        casesService.clearCasesTabBadge(generationTs)
    }

    suspend fun createDraft(request: CreateCaseRequest): CreateCaseResponse? {
        return casesService.createDraft(request).body()?.let { it.convertTo() }
    }

    fun deleteDraft(caseId: String) = resourceFlowWithoutRetry {
        casesService.deleteDraft(caseId)
    }

    fun deleteCase(caseId: String) = resourceFlowWithoutRetry {
        casesService.deleteCase(caseId)
    }

    /**
     * Sends GLOVE_LIKE unless another type is given. Any exception is logged and turned into a
     * null result instead of being thrown.
     */
    suspend fun react(caseId: String, reactionType: ReactionInfo.Reaction.ReactionType = GLOVE_LIKE) = try {
        Timber.d("react() called with caseId: $caseId, reactionType: $reactionType")
        val request = reactionRequest { type = reactionType }
        casesService.react(caseId, request).convertTo()
    } catch (e: Exception) {
        Timber.e(e, "error react() with caseId: $caseId, reactionType: $reactionType")
        null
    }

    /**
     * Mirrors react: it builds the same request and returns null on any exception.
     */
    suspend fun removeReact(caseId: String, reactionType: ReactionInfo.Reaction.ReactionType = GLOVE_LIKE) = try {
        Timber.d("removeReact() called with caseId: $caseId")
        val request = reactionRequest { type = reactionType }
        casesService.removeReact(caseId, request).convertTo()
    } catch (e: Exception) {
        Timber.e(e, "error removeReact() with caseId: $caseId, reactionType: $reactionType")
        null
    }

    /**
     * Returns the response's success flag directly.
     */
    suspend fun markCasesAsSeen(tileId: Long, caseIds: Array<String>?): Boolean {
        Timber.d("marking cases as seen...tileId: $tileId, caseIds: ${caseIds?.map { "$it " }}")
        val request = multiCaseRequest {
            // A null array sends a request with no case ids.
            if (caseIds != null) {
                caseId.addAll(caseIds.toList())
            }
        }
        return casesService.seen(request, tileId).isSuccessful
    }

    /**
     * Delegates to the detail repository.
     */
    fun getCurrentCaseId() = caseDetailRepository.currentCaseId

    /**
     * The tab counts as enabled when any section belongs to CASES_TAB or when the converted empty
     * state is non-empty. For example, a flag that is true plus a response with only other-tab
     * sections and an empty empty-state sets the flag to false. The flag is written only when the
     * value changes.
     */
    fun checkForCasesTabAvailability(spaces: SpacesResponse) {
        val isFeatureActive = featuresRepository.isFeatureEnabled(LOCAL_FEATURE_TEAMS_CASES_TAB)
        val hasCasesSections = spaces.sectionList.any { it.tab == CASES_TAB }

        val isSpacesCasesEnabled = hasCasesSections || spaces.casesEmptyState.convertTo().isNotEmpty()
        if (isFeatureActive != isSpacesCasesEnabled) {
            Timber.d("cases tab feature...old: %b, new: %b", isFeatureActive, isSpacesCasesEnabled)
            featuresRepository.updateFeatureValueLocally(LOCAL_FEATURE_TEAMS_CASES_TAB, isSpacesCasesEnabled)
        }
        Timber.d("FEATURE_TEAMS_CASES_TAB: %b", featuresRepository.isFeatureEnabled(LOCAL_FEATURE_TEAMS_CASES_TAB))
    }

    companion object {
        /**
         * Keys cached contact entries per section. Tab CASES_TAB with sectionId 42 gives
         * "CASES_TAB_space_section_42".
         */
        fun SpacesSection.getContactEntriesCacheKey(): ContactEntriesCacheKey {
            return ContactEntriesCacheKey(
                "${tab.name}_space_section_${sectionId}",
                contactEntries
            )
        }
    }
}
