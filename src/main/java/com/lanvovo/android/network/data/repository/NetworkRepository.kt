/*
 * Wraps the network service calls for networks and turns their protobuf or HTTP responses into app
 * models: a paged category feed that is cached through the base provider, joining open networks,
 * headers, case search, recent cases and acceptance of terms. A successful join is recorded in an
 * in-memory set and bumps a version counter, so observers can refresh and filterOutJoinedNetworks
 * can hide cards for networks joined in this session. Most calls catch failures, log them and
 * return null or false. Search, recent cases and terms acceptance are instead returned as Resource
 * flows.
 */
package com.lanvovo.android.network.data.repository

import android.content.Context
import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.data.model.CaseSearchResponse
import com.lanvovo.android.network.data.mapper.convertTo
import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.network.data.model.NetworkFeedResponse
import com.lanvovo.android.network.data.model.NetworkHeader
import com.lanvovo.android.network.service.NetworkService
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.FeedProto
import javax.inject.Inject
import com.lanvovo.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class NetworkRepository @Inject constructor(
    private val context: Context,
    private val networkService: NetworkService
) : NetworkEntriesProvider() {

    // Ids of the networks joined during this session
    private val _joinedNetworksInSession = mutableSetOf<String>()

    /**
     * Starts at 0 and goes up by one for each successful join. Being a StateFlow, it gives
     * collectors the latest count, not every step.
     */
    private val _joinNetworkVersionFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val joinNetworkVersionFlow: SharedFlow<Int> = _joinNetworkVersionFlow.asSharedFlow()

    override suspend fun fetchNetworkFeed(
        nextPageToken: String?,
        params: NetworkPageLoadParams?
    ): NetworkFeedResponse? {
        return try {
            // A missing params object throws a plain Exception. That lands in the second catch and
            // is logged as an error, while the -1 id checks below are logged only at debug level.
            // Either way the method returns null.
            val feedPageLoadParams = params
                ?: throw Exception("feedPageLoadParams is required")

            val networkId = feedPageLoadParams.networkId
            val categoryId = feedPageLoadParams.categoryId

            // -1 means the id was never set, so no request is sent.
            if (networkId == -1L) {
                throw IllegalArgumentException("networkId is required")
            }

            if (categoryId == -1L) {
                throw IllegalArgumentException("categoryId is required")
            }

            Timber.d("fetchFeedResponse() called...networkId: $networkId, categoryId: $categoryId, nextPageToken: $nextPageToken")

            val request = FeedProto.FeedRequest.newBuilder().apply {
                // A null token leaves page unset. The placeholder key is sent as an empty page,
                // which asks for the first page.
                nextPageToken?.let {
                    val token = if (it == "FIRST_PAGE_KEY_PLACEHOLDER") "" else it
                    page = token
                }
            }.build()

            val proto =
                networkService.retrieveNetworkCategoryFeed(request, networkId, categoryId)
            proto.convertTo(context).also {
                // The cache is keyed by the token the caller passed, placeholder included, not by
                // the value sent in the request.
                addToCache(nextPageToken, it)
            }
        } catch (e: IllegalArgumentException) {
            Timber.d(e, "error fetchFeedResponse")
            null
        } catch (e: Exception) {
            Timber.e(e, "error fetchFeedResponse")
            null
        }
    }

    suspend fun joinOpenNetwork(joinContext: String, id: String): Boolean {
        return try {
            Timber.d("joinOpenNetwork() called with $id")
            val request = ContactsProto.Networks.JoinRequest.newBuilder().apply {
                context = joinContext
            }.build()
            val response = networkService.joinNetwork(request, id)
            // Only a successful response updates the session set and the counter. A failed one
            // just returns false.
            if (response.isSuccessful) {
                Timber.d("successfully joined the network: $id")

                _joinedNetworksInSession.add(id)
                _joinNetworkVersionFlow.value = _joinNetworkVersionFlow.value + 1
            }
            response.isSuccessful
        } catch (e: Exception) {
            Timber.e(e, "error joinOpenNetwork id: $id")
            false
        }
    }

    internal fun hasJoinedNetwork(networkId: String) = _joinedNetworksInSession.contains(networkId)

    /**
     * Returns the same instance when no card was removed. Otherwise it builds a new NetworkEntries
     * that keeps the original type. For example, with 5 cards of which 2 were joined this session,
     * the result holds the other 3.
     */
    fun filterOutJoinedNetworks(networkEntries: NetworkEntries): NetworkEntries {
        val filteredNetworkCards = networkEntries.networkCards.filter {
            !hasJoinedNetwork(it.id)
        }

        return if (filteredNetworkCards.size != networkEntries.networkCards.size) {
            NetworkEntries(filteredNetworkCards, type = networkEntries.type)
        } else {
            networkEntries
        }
    }

    suspend fun retrieveNetworkHeader(networkId: Long): NetworkHeader? {
        Timber.d("retrieveNetworkHeader() called with networkId: $networkId")
        return try {
            networkService.retrieveNetworkHeader(networkId).convertTo()
        } catch (e: Exception) {
            Timber.e(e, "error retrieveNetworkHeader() with caseId: $networkId")
            null
        }
    }

    fun searchCases(
        networkId: Long,
        filters: List<Long>,
        query: String
    ): Flow<Resource<CaseSearchResponse?>> {
        return resourceFlow {
            val request = CasesProto.CaseSearchRequest.newBuilder().apply {
                this.query = query
                addAllFilterId(filters)
            }.build()
            // A response with no body yields a null value inside the resource.
            networkService.searchFeed(networkId, request).body()?.convertTo()
        }
    }

    fun recentCases(
        networkId: Long
    ): Flow<Resource<CaseSearchResponse?>> {
        return resourceFlow {
            networkService.recentFeedCases(networkId).body()?.convertTo()
        }
    }

    /**
     * Has no try/catch, so an exception from the service reaches the caller.
     */
    suspend fun clearRecentCases(networkId: Long): Boolean {
        return networkService.clearRecentCases(networkId).isSuccessful
    }

    fun acceptNetworkTerms(networkId: Long): Flow<Resource<Boolean>> {
        // Uses the no-retry resource builder, unlike the search and recent-case flows.
        return resourceFlowWithoutRetry {
            networkService.acceptNetworkTerms(networkId).isSuccessful
        }
    }
}
