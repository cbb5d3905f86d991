/*
 * Wraps CasesService calls for the cases and spaces screens as flows, suspend results or a paging
 * source, and keeps a replayed stream of server envelopes that triggers reloads. The init block
 * seeds that stream with null and then, on applicationScope, relays filtered envelopes from
 * EnvelopeRepository for the life of the singleton. getSpaces collects the stream, debounces it
 * and reloads the spaces list for each event that gets through, cancelling any load still running.
 * The first medical directory it fetches is cached in an atomic reference and appended to later
 * loads. Each other method makes one service call.
 */
package com.lanvovo.android.cases.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lanvovo.android.cases.models.BookmarkCase
import com.lanvovo.android.cases.models.MedicalDirectory
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.protocol.util.toBookmarkCase
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.nano.CasesProto
import com.lanvovo.protocol.nano.Protos
import com.lanvovo.protocol.nano.SpacesProto
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class CasesRepository @Inject constructor(
    context: Context,
    private val applicationScope: CoroutineScope,
    private val casesService: CasesService,
    private val envelopeRepository: EnvelopeRepository
) {

    /**
     * replay = 1 hands the latest envelope to every new collector at once, so with the seeded null
     * each collector's first value has index 0.
     */
    private val casesEnvelopeSharedFlow = MutableSharedFlow<Protos.Envelope?>(replay = 1)
    val casesEnvelopeFlow: SharedFlow<Protos.Envelope?> = casesEnvelopeSharedFlow.asSharedFlow()

    init {
        //emits null so to force requests to execute on first request
        casesEnvelopeSharedFlow.tryEmit(null)

        // forwards only the envelope types relevant to cases and spaces
        applicationScope.launch(Dispatchers.Default) {
            // A null envelope fails every check, so only non-null envelopes of these six types are
            // relayed.
            envelopeRepository.envelopeFlow.filter {
                it?.type == 28 ||
                        it?.type == 25 ||
                        it?.type == 27 ||
                        it?.type == 1 ||
                        it?.type == 30 ||
                        it?.type == 10
            }.collect {
                casesEnvelopeSharedFlow.emit(it)
            }
        }
    }

    /**
     * Set only when the network preview is non-null and never cleared here, so a missing preview
     * makes the next load call the network again.
     */
    private val medicalDirectorySectionDataRef: AtomicReference<MedicalDirectory?> =
        AtomicReference<MedicalDirectory?>()

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    fun getSpaces(): Flow<Resource<List<ItemData>>> =
        casesEnvelopeFlow.withIndex().filter {
            // Index 0 passes the replayed value whatever its type, so subscribing always triggers
            // one load, even when the latest envelope is type 1 or 30, which never trigger reloads
            // after that.
            it.index == 0 ||
                    it.value?.type == 28 ||
                    it.value?.type == 27 ||
                    it.value?.type == 10 ||
                    it.value?.type == 25
        }.debounce(500).transformLatest {
            emitAll(resourceFlow {
                val itemDataList = mutableListOf<ItemData>()
                // A null spaces body returns the empty list at once and skips the directory step.
                casesService.getSpaces().body()?.let {
                    itemDataList.addAll(it.section.map { section ->
                        ItemData(
                            id = section.sectionId.toString(),
                            spacesSectionData = section
                        )
                    })
                } ?: return@resourceFlow itemDataList
                if (medicalDirectorySectionDataRef.get() == null) {
                    casesService.retrieveLanvovoNetwork().body()?.also { searchResponse ->
                        searchResponse.preview?.let {
                            medicalDirectorySectionDataRef.set(
                                MedicalDirectory(
                                    directories = it.asList(),
                                    verificationModal = searchResponse.verificationBlockModal
                                )
                            )
                        }
                    }
                }
                // The directory entry always goes after the sections, under the fixed id
                // "directory".
                medicalDirectorySectionDataRef.get()?.let {
                    itemDataList.add(ItemData(id = "directory", directory = it))
                }
                itemDataList
            })
        }

    /**
     * Each call builds a new paging source; note that filter is passed before tileId.
     */
    fun getCaseList(
        tileId: Long,
        filter: List<Long>,
        responseLiveData: MutableLiveData<SpacesProto.TileCaseListResponse>
    ) = CaseListPagingSource(
        casesService,
        filter,
        tileId,
        responseLiveData
    )

    /**
     * Without retry, a failed call is not repeated; the flow carries whether the response
     * succeeded.
     */
    fun acceptTerms(sectionId: Long) = resourceFlowWithoutRetry {
        casesService.acceptSpacesSectionTerms(sectionId).isSuccessful
    }

    fun bookmark(caseId: String): Flow<Resource<BookmarkCase?>> = resourceFlowWithoutRetry {
        // Gives null when the response has no body.
        casesService.bookmark(caseId).body()?.toBookmarkCase()
    }

    fun deleteBookmark(caseId: String): Flow<Resource<Boolean>> = resourceFlowWithoutRetry {
        casesService.deleteBookmark(caseId).isSuccessful
    }

    suspend fun muteTile(tileId: Long): Boolean {
        Timber.d("mute tile called")
        return casesService.mute(tileId).isSuccessful
    }

    suspend fun unMuteTile(tileId: Long): Boolean {
        Timber.d("unmute tile called")
        return casesService.unMute(tileId).isSuccessful
    }

    suspend fun createCase(request: CasesProto.CreateCaseRequest): CasesProto.CreateCaseResponse? {
        return casesService.createCase(request).body()
    }

    fun searchCases(
        tileId: Long,
        filters: List<Long>,
        query: String
    ): Flow<Resource<CasesProto.CaseSearchResponse>> = resourceFlow {
        // Unlike the bookmark calls, search uses resourceFlow, which may repeat the request.
        val caseSearchRequest = CasesProto.CaseSearchRequest()
        caseSearchRequest.query = query
        caseSearchRequest.filterId = filters.toLongArray()
        casesService.searchCases(tileId, caseSearchRequest).body()
    }

    suspend fun markCasesAsSeen(tileId: Long, caseIds: Array<String>?): Boolean {
        Timber.d("marking cases as seen...tileId: $tileId, caseIds: ${caseIds?.map { "$it " }}")
        val multiCaseRequest = CasesProto.MultiCaseRequest()
        // A null caseIds sends the request with caseId left at its default.
        caseIds?.also {
            multiCaseRequest.caseId = it
        }
        return casesService.seen(multiCaseRequest, tileId).isSuccessful
    }
}
