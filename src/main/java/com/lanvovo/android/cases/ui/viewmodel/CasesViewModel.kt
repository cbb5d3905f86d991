/*
 * Turns the repository's stream of spaces responses into the item list for the cases tab, and
 * re-runs that build whenever local state changes without fetching anything new. Two local
 * triggers are merged: the set of collapsed section ids, which is stored as JSON in
 * SharedPreferences, and a version counter. Collectors started in init bump the counter. Each
 * successful response is filtered and resolved against the contact cache, then flattened into
 * header and content items. A tile requested through requestOpenTile is looked for in those items
 * and exposed through tileToOpenPair. mainTab must be assigned before a successful response is
 * mapped or clearTabBadge is called.
 */
package com.lanvovo.android.cases.ui.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.lanvovo.android.cases.common.data.repository.CasesRepository
import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.Header
import com.lanvovo.android.cases.data.model.HeaderSet
import com.lanvovo.android.cases.data.model.ListItemHeader
import com.lanvovo.android.cases.data.model.SpacesResponse
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.cases.data.model.SpacesSectionInfo
import com.lanvovo.android.cases.data.model.TileInfo
import com.lanvovo.android.cases.data.model.toSectionDetails
import com.lanvovo.android.cases.util.ReactionsHelper
import com.lanvovo.android.cases.util.ReactionsHelperImpl
import com.lanvovo.android.contacts.adapters.viewholders.ContactEntriesContextualInfoProvider
import com.lanvovo.android.contacts.util.ContactEntriesCache
import com.lanvovo.android.contacts.util.ContactEntriesCacheImpl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.model.asItemData
import com.lanvovo.android.network.data.repository.NetworkRepository
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.ui.util.Spacer
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.isNetworkAvailable
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.openChat
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.MiscProto
import com.lanvovo.protocol.SpacesProto

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Reactions handling is delegated to an instance built from the repository context and the "case"
 * key. Contact-entry caching is delegated to an instance built from contactRepository, and
 * takeSpacesSection reads that cache through the delegated getContactEntriesCachedOrDefault.
 */
class CasesViewModel @Inject constructor(
    private val casesRepository: CasesRepository,
    private val networkRepository: NetworkRepository,
    private val mediaControl: MediaControl,
    private val sharedPreferences: SharedPreferences,
    private val featuresRepository: FeaturesRepository,
    private val lanvovoRepository: LanvovoRepository,
    private val contactRepository: ContactRepository,
    private val promotionRepository: PromotionRepository,
) : ViewModel(),
    ReactionsHelper by ReactionsHelperImpl(lanvovoRepository.context, "case"),
    ContactEntriesCache by ContactEntriesCacheImpl(contactRepository){

    /**
     * Taken from the last successful, non-null response. It stays 0 until one arrives, so
     * clearTabBadge sends 0 before that.
     */
    private var generationTs: Long = 0

    /**
     * This is lateinit, so retrieveTabBadge and clearTabBadge throw if it is read before the owner
     * assigns it.
     */
    lateinit var mainTab: MainTab

    /**
     * Only the changes in its value matter. Each increment is a new distinct value, so the
     * StateFlow emits it and the merged local trigger fires.
     */
    private val _localVersionFlow = MutableStateFlow(0)

    private val sectionToFocusFlow: MutableStateFlow<SpacesSectionInfo?> = MutableStateFlow(null)
    /**
     * asLiveData only collects while the LiveData has active observers.
     */
    private val sectionToFocusLiveData: LiveData<SpacesSectionInfo?> = sectionToFocusFlow.asLiveData()


    private val _showInternetErrorSnackBarLiveData = MutableLiveData<Event<Unit>>()
    val showInternetErrorSnackBarLiveData: LiveData<Event<Unit>>
        get() = _showInternetErrorSnackBarLiveData

    /**
     * Every collector here only calls refreshLocalData. That method touches only
     * _localVersionFlow, which is declared above this block and is therefore initialized even if a
     * collector runs before the properties below exist.
     */
    init {
        viewModelScope.launch {
            promotionRepository.dismissedPromotionCardIdFlow.collect{
                Timber.d("promotion card dismissed...refreshing local data")
                refreshLocalData()
            }
        }

        viewModelScope.launch {
            // debounce(500) waits until cache-version updates have been quiet for half a second,
            // so a burst of updates causes one rebuild.
            contactRepository.carouselContactEntriesCacheVersionFlow.debounce(500).collect{
                Timber.d("carousel contact entries cache updated...refreshing data")
                refreshLocalData()
            }
        }

        viewModelScope.launch {
            contactRepository.lastAddressBookUploadTimeStateFlow.debounce(1000).collect{
                // Null upload times are ignored. Only a recorded upload time triggers a rebuild.
                it?.let { uploadAddressBookTime ->
                    Timber.d("uploadAddressBook: medical directory is refreshed after uploading address book time: $uploadAddressBookTime")
                    refreshLocalData()
                }
            }
        }

        logInitialized(CasesViewModel::class.java)
    }

    private val gson = Gson()

    /**
     * Read once at construction. The key must match the one used in storeHeaders. If the key is
     * missing, the result is an empty set, so every section starts open.
     */
    private val initialClosedHeaders: HeaderSet = sharedPreferences
        .getString("NetworkViewModel.closed_headers", null)
        ?.let { gson.fromJson(it, HeaderSet::class.java) }
        ?: HeaderSet(emptySet())

    fun getSectionToFocusLiveData() = sectionToFocusLiveData

    /**
     * sectionToFocusFlow is a StateFlow, so emitting the section that is already current produces
     * no new value for observers.
     */
    fun setSectionToFocus(section: SpacesSectionInfo?) = viewModelScope.launch{
        sectionToFocusFlow.emit(section)
    }

    /**
     * Forces the cases pipeline to rebuild items from the latest cached response. It makes no
     * network request.
     */
    fun refreshLocalData() {
        _localVersionFlow.value = _localVersionFlow.value + 1
    }

    /*
       If no internet will show error snackbar and returns false
   */
    fun checkIsNetworkOrShowErrorSnackbar(context: Context): Boolean{
        val networkOrNot = context.isNetworkAvailable()
        if(!networkOrNot){
            // postValue allows calls from any thread. If several posts happen before the main
            // thread runs, only the last value is delivered.
            _showInternetErrorSnackBarLiveData.postValue(Event(Unit))
        }
        return networkOrNot
    }

    private val _latestSpacesResponseFlow = MutableStateFlow<SpacesResponse?>(null)

    var carouselSectionPositionPairInfo: Pair<*, *>? = null

    /**
     * A pending request holding the section id and tile id. The cases pipeline clears it only when
     * the tile is found, so an unmatched request keeps being checked on every later rebuild.
     */
    private var _requestedOpenTilePair: Pair<Long, Long>? = null

    /**
     * The request is stored first, so the rebuild triggered by the next two calls can see it. The
     * section is force-opened because a collapsed DEFAULT-style section contributes no content
     * item, and its tiles could not be found. refreshData then asks the repository for fresh
     * spaces.
     */
    fun requestOpenTile(sectionId: Long, tileId: Long) = viewModelScope.launch {
        Timber.d("requestOpenTile() called...sectionId: $sectionId, tileId: $tileId")

        _requestedOpenTilePair = Pair(sectionId, tileId)

        toggleSection(sectionId = sectionId, forceOpen = true)
        refreshData()
    }

    /**
     * Forwards to the openChat extension on the activity and supplies contactRepository.
     */
    fun onOpenChat(
        activity: FragmentActivity,
        contactId: Long,
        extras: Bundle?,
        analyticsContext: String?,
        finishAfterOpening: Boolean
    ) = activity.openChat(
        contactId = contactId,
        extras = extras,
        analyticsContext = analyticsContext,
        finishAfterOpening = finishAfterOpening,
        repository = contactRepository,
    )

    /**
     * Walks the sections in response order and emits at most a header item and a content item for
     * each. Unrecognized styles are skipped. Promotion sections are skipped when their promotion
     * was dismissed or when they belong to a tab other than the cases tab. Item ids are built from
     * section values, so unchanged sections keep stable ids across rebuilds.
     */
    private suspend fun prepareResults(spacesResponse: SpacesResponse): List<ItemData> {
        val dismissedPromotionCards = promotionRepository.getDismissedPromotionCards()

        val items = mutableListOf<ItemData>()
            spacesResponse.sectionList.forEach { dataSpacesSection ->

            // skip section if its style is unknown
            if (dataSpacesSection.style == SpacesProto.SpacesResponse.SpacesSection.Style.UNRECOGNIZED) return@forEach

            // skip section if its promotion card
            if (dataSpacesSection.style == SpacesProto.SpacesResponse.SpacesSection.Style.PROMOTION
                && (
                    dismissedPromotionCards.contains(dataSpacesSection.promotion.promotionId)
                    ||
                    dataSpacesSection.tab != MiscProto.CasesTab.CASES_TAB
                )
            ) return@forEach

            // For contact carousels this may replace the entries with cached ones, and both the
            // header and the content below use the replaced entries.
            val spacesSection = takeSpacesSection(dataSpacesSection)

            // A header is added only when the section has a name and a header style other than
            // NONE. Styles outside the branches below, promotion among them, get no header even
            // when named.
            if (spacesSection.sectionName.isNotEmpty() && spacesSection.headerStyle != SpacesProto.SpacesResponse.SpacesSection.HeaderStyle.NONE)
                when (spacesSection.style) {
                    SpacesProto.SpacesResponse.SpacesSection.Style.LARGE,
                    SpacesProto.SpacesResponse.SpacesSection.Style.SQUARE,
                    SpacesProto.SpacesResponse.SpacesSection.Style.CAROUSEL -> {

                        val header = Header(
                            sectionId = spacesSection.sectionId,
                            sectionName = spacesSection.sectionName,
                            sectionDetails = spacesSection.toSectionDetails(),
                            logoUrl = spacesSection.logoUrl,
                            description = spacesSection.description,
                            count = spacesSection.unreadCount,
                            headerStyle = spacesSection.headerStyle,
                            headerButton = spacesSection.headerButton
                        )

                        // A null deeplink is rendered as "null". For example, section 7 named
                        // Cardiology with no header button gets the id "header 7 Cardiology null".
                        items.add(
                            header.asItemData(
                                itemId =
                                "header " +
                                    "${spacesSection.sectionId} " +
                                    "${spacesSection.sectionName} " +
                                    spacesSection.headerButton?.deeplink,
                            )
                        )
                    }
                    SpacesProto.SpacesResponse.SpacesSection.Style.CONTACTS_CAROUSEL -> {

                        // The header's contextual info comes from the same contact entries that
                        // the content item shows.
                        val header = ListItemHeader(
                            title = spacesSection.sectionName,
                            contextualInfoProvider = ContactEntriesContextualInfoProvider(
                                entries = spacesSection.contactEntries
                            ),
                            deeplink = spacesSection.headerButton?.deeplink
                        )

                        val contextualIdString = "contact entries header " +
                            "${spacesSection.sectionId} " +
                            "${spacesSection.sectionName} " +
                            spacesSection.headerButton?.deeplink

                        items.add(header.asItemData(contextualIdString))
                    }
                    SpacesProto.SpacesResponse.SpacesSection.Style.NETWORKS_CAROUSEL -> {

                        val header = ListItemHeader(
                            title = spacesSection.sectionName,
                            deeplink = spacesSection.headerButton?.deeplink
                        )

                        val contextualIdString = "network entries header " +
                            "${spacesSection.sectionId} " +
                            "${spacesSection.sectionName} " +
                            spacesSection.headerButton?.deeplink

                        items.add(header.asItemData(contextualIdString))
                    }
                    else -> { }
                }

            // This is decided independently of the header. A section with header style NONE still
            // gets its content item.
            if (shouldAddSectionContent(spacesSection)) {
                when (spacesSection.style) {
                    SpacesProto.SpacesResponse.SpacesSection.Style.CONTACTS_CAROUSEL -> {
                        // The id includes the search scope and query, so a different search in the
                        // same section produces a different item id.
                        val contextualIdString = "contact entries " +
                            "${spacesSection.sectionId}_" +
                            "${spacesSection.contactEntries.searchRequest.scope}_" +
                            "${spacesSection.contactEntries.searchRequest.query}}"

                        items.add(
                            spacesSection.contactEntries.asItemData(contextualIdString)
                        )
                    }
                    SpacesProto.SpacesResponse.SpacesSection.Style.NETWORKS_CAROUSEL -> {
                        val contextualIdString = "network entries " +
                            spacesSection.sectionId

                        items.add(
                            spacesSection.networkEntries.asItemData(contextualIdString)
                        )
                    }
                    else -> {
                        // The section itself becomes the item, with its id as the string. The tile
                        // lookup in cases searches the item data for these SpacesSection values.
                        items.add(
                            spacesSection.asItemData(spacesSection.sectionId.toString())
                        )
                    }
                }
            }
        }

        Timber.d("prepareResults ended with: ${items.size} items")

        return items
    }

    /**
     * Sections that are not contact carousels are returned unchanged. For contact carousels, the
     * cache key is derived through CasesRepository's companion extension, and the response's
     * entries are passed as the fallback. A null result keeps the original section. copy builds a
     * new section, so the response's own section object is never mutated.
     */
    private suspend fun takeSpacesSection(dataSpacesSection: SpacesSection):SpacesSection {
        if (dataSpacesSection.style != SpacesProto.SpacesResponse.SpacesSection.Style.CONTACTS_CAROUSEL) return dataSpacesSection
        val contactEntriesCacheKey = with(CasesRepository) { dataSpacesSection.getContactEntriesCacheKey() }
        val contactEntries = dataSpacesSection.contactEntries
        val cachedEntries = getContactEntriesCachedOrDefault(
            scope = viewModelScope,
            key = contactEntriesCacheKey,
            fallbackEntries = contactEntries
        )
        return cachedEntries?.let { contactEntries ->
            dataSpacesSection.copy(
                contactEntries = contactEntries
            )
        } ?: dataSpacesSection
    }

    /**
     * Only DEFAULT-style headers can hide content. For example, with closed ids {7}, section 7
     * with a DEFAULT header returns false, while the same section with any other header style
     * returns true.
     */
    internal fun shouldAddSectionContent(spacesSection: SpacesSection): Boolean {
        return !isHeaderClosed(spacesSection.sectionId) || (spacesSection.headerStyle != SpacesProto.SpacesResponse.SpacesSection.HeaderStyle.DEFAULT)
    }

    /**
     * Rewritten on every successful rebuild, either to the found section and tile or to null.
     * Consumers therefore see only the result of the latest emission.
     */
    var tileToOpenPair: Pair<SpacesSection, TileInfo>? = null

    /**
     * Returns the pipeline declared further down. It is safe because it is only called after
     * construction has finished.
     */
    fun getCases(): LiveData<Resource<Pair<List<ItemData>, Pair<Int, SpacesProto.SpacesResponse.TabBadgeType>>>> {
        return cases
    }

    /**
     * Seeded from preferences. Every assignment in toggleSection also triggers a rebuild through
     * localRefreshFlow.
     */
    private val closedHeaders =
        MutableStateFlow(initialClosedHeaders)

    /**
     * Both sources are StateFlows and emit their current value when collected, so the combine in
     * cases starts as soon as spacesResponseFlow emits too. The emitted values themselves are
     * ignored there.
     */
    private val localRefreshFlow = merge(
        closedHeaders,
        _localVersionFlow,
    )

    fun headerClicked(header: Header) {
        toggleSection(sectionId = header.sectionId)
    }

    /**
     * Toggles the id on a copy of the set, but forceOpen always removes it. For example, starting
     * from {3}, toggleSection(5) gives {3, 5}, toggleSection(3) gives {5}, and toggleSection(5,
     * true) gives {}. The set is written to preferences before the flow is updated.
     */
    fun toggleSection(sectionId: Long, forceOpen: Boolean = false) {
        val tempHeaders = closedHeaders.value.closedHeadersSet.toMutableSet()

        if (!tempHeaders.contains(sectionId) && !forceOpen) {
            tempHeaders.add(sectionId)
        }
        else {
            tempHeaders.remove(sectionId)
        }

        val newHeaders = HeaderSet(tempHeaders)
        storeHeaders(newHeaders)
        closedHeaders.value = newHeaders
    }

    fun isHeaderClosed(header: Header): Boolean = isHeaderClosed(header.sectionId)

    /**
     * Reads the current in-memory set, not preferences.
     */
    internal fun isHeaderClosed(sectionId: Long): Boolean = closedHeaders.value.closedHeadersSet.contains(sectionId)

    /**
     * The core-ktx edit helper applies asynchronously by default, so the write is not on disk when
     * this returns.
     */
    fun storeHeaders(headers: HeaderSet) = sharedPreferences.edit {
        putString(
            "NetworkViewModel.closed_headers",
            gson.toJson(headers)
        )
    }

    /**
     * Each of these wraps a repository flow as LiveData. The work runs only while that LiveData is
     * observed.
     */
    fun acceptTerms(sectionId: Long) = casesRepository.acceptTerms(sectionId).asLiveData()

    fun muteUnmuteTile(
        tileId: Long,
        mute: Boolean,
    ) = (
        if (mute) {
            casesRepository.muteTile(tileId)
        }
        else {
            casesRepository.unMuteTile(tileId)
        }
    )
        .asLiveData()

    fun refreshData() = casesRepository.refreshSpaces()

    /**
     * Uses the generationTs of the last successful response. The cases tab clears the cases badge,
     * and any other tab clears the network badge.
     */
    fun clearTabBadge() = when (mainTab) {
        MainTab.CASES -> {
            casesRepository.clearCasesTabBadge(generationTs)
        }
        else -> {
            casesRepository.clearNetworkTabBadge(generationTs)
        }
    }
        .asLiveData()
    fun addBookmark(caseId: String) = casesRepository.bookmark(caseId).asLiveData()

    fun deleteBookmark(caseId: String) = casesRepository.deleteBookmark(caseId).asLiveData()

    fun sendBookmarkAnalyticEvent(
        context: Context,
        sectionId: Long,
        caseHeader: CaseHeader,
        analyticsContext: String
    ) {
        // The topic ids are joined with commas. For example, topics 4 and 9 give "4,9".
        AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_BOOKMARKED
            .logEvent(
                context,
                analyticsContext,
                sectionId,
                stringParam = caseHeader.topic.joinToString(",") { it.topicId.toString() }
            )
    }

    fun joinOpenNetwork(analyticsContext: String, networkId: String) =
        viewModelScope.launchForLiveData {
            networkRepository.joinOpenNetwork(analyticsContext, networkId)
        }

    /**
     * Recomputed whenever a local trigger or a new repository result arrives, always against the
     * latest result. LOADING and ERROR are passed through without data. A SUCCESS result is
     * converted, and a null conversion becomes an error. Otherwise the items are built, the
     * pending tile request is resolved, and the badge is attached. An empty list is reported as an
     * error carrying the response's empty-state mode. conflate drops intermediate results if the
     * collector is slow, and flowOn moves this work off the main thread.
     */
    private val cases: LiveData<Resource<Pair<List<ItemData>, Pair<Int, SpacesProto.SpacesResponse.TabBadgeType>>>> = localRefreshFlow.combine(casesRepository.spacesResponseFlow) { _, result ->
        Timber.d("refreshing data.....")
        when (result.status) {
            Resource.Status.LOADING -> {
                return@combine Resource.loading<Pair<List<ItemData>, Pair<Int, SpacesProto.SpacesResponse.TabBadgeType>>>(
                    data = null
                )
            }
            Resource.Status.ERROR -> {
                return@combine Resource.error<Pair<List<ItemData>, Pair<Int, SpacesProto.SpacesResponse.TabBadgeType>>>(
                    cause = result.errorCause,
                    data = null
                )
            }
            Resource.Status.SUCCESS -> {
                val spacesResponse = result.data?.convertTo()
                _latestSpacesResponseFlow.value = spacesResponse
                if (spacesResponse == null) {
                    return@combine Resource.error<Pair<List<ItemData>, Pair<Int, SpacesProto.SpacesResponse.TabBadgeType>>>(
                        cause = RuntimeException("SpacesResponse is null"),
                        data = null,
                        errorDisplayMode = null
                    )
                } else {
                    // Stored before the items are built, so clearTabBadge uses this generation
                    // even if the list turns out empty.
                    generationTs = spacesResponse.generationTs

                    val items = prepareResults(
                        spacesResponse = spacesResponse
                    )
                    // Find the requested tile to open and reset the request once it is found.
                    val memoryTileToOpenPair = _requestedOpenTilePair?.let { tilePair ->
                        val sectionId = tilePair.first
                        val tileId = tilePair.second
                        // Only content items whose data is a SpacesSection are searched,
                        // restricted to the requested section. A matching tile in the tile list
                        // wins over a header button carrying the same tile id.
                        items.mapNotNull { it.data as? SpacesSection }.filter { it.sectionId == sectionId }
                            .firstNotNullOfOrNull { sectionData ->
                            val activeTile: TileInfo? =
                                sectionData.tileList.firstOrNull { it.tileId == tileId }
                            val activeHeaderTile: TileInfo? = sectionData.headerButton?.takeIf { it.tileId == tileId }
                            (activeTile ?: activeHeaderTile)?.let {
                                Timber.d("...resetting _tileToOpenPair")
                                // Cleared only on a match, so a tile that has not arrived yet can
                                // still be opened after a later refresh.
                                _requestedOpenTilePair = null
                                Pair(sectionData, it)
                            }
                        } // if not null, resets, else return null
                    }
                    // Becomes null when there is no request or the tile was not found.
                    tileToOpenPair = memoryTileToOpenPair
                    //end of logic

                    if (items.isEmpty()) {
                        Resource.error<Pair<List<ItemData>, Pair<Int, SpacesProto.SpacesResponse.TabBadgeType>>>(
                            cause = RuntimeException("There is no any cases on Cases tab yet"),
                            data = null,
                            errorDisplayMode = spacesResponse.casesEmptyState
                        )
                    } else {
                        // add some space to the bottom of the list
                        val spacer = Spacer(100).asItemData("spacer_100")
                        // Appended after every section item, so the spacer is always last. Its
                        // fixed id keeps it stable across rebuilds.
                        val itemsWithSpacer = items.plus(spacer)

                        Resource.success<Pair<List<ItemData>, Pair<Int, SpacesProto.SpacesResponse.TabBadgeType>>>(
                            data = Pair(
                                itemsWithSpacer,
                                retrieveTabBadge(spacesResponse)
                            )
                        )
                    }
                }
            }
        }
    }
        .conflate()
        .flowOn(Dispatchers.Default).asLiveData()

    /**
     * Only the cases tab takes its count and type from the response. Every other tab gets 0 with
     * UNRECOGNIZED.
     */
    private fun retrieveTabBadge(spacesResponse: SpacesResponse): Pair<Int, SpacesProto.SpacesResponse.TabBadgeType> {
        return when (mainTab) {
            MainTab.CASES ->
                Pair(spacesResponse.casesBadge, spacesResponse.casesBadgeType)
            else -> Pair(0, SpacesProto.SpacesResponse.TabBadgeType.UNRECOGNIZED)
        }
    }

    companion object
}
