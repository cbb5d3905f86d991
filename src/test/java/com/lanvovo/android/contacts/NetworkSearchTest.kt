/*
 * Registers two users on the test backend, builds a NetworkSearchViewModel over a real
 * SearchRepository and SearchService taken from the app's Hilt graph, and calls its paging source
 * directly rather than through a pager. It checks that a network-scoped query matches the other
 * user's name regardless of case and accent, and that an unmatched query yields a single
 * no-results card keyed by the query's hash.
 */
package com.lanvovo.android.contacts

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.repository.SearchRepository
import com.lanvovo.android.search.service.SearchService
import com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.ContactsProto.SearchV3.Request.SearchScope
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class NetworkSearchTest {
    /** A name typed into the network search (the page its pager loads) finds another registered user through the backend. */
    @Test
    fun theNetworkSearchFindsAnotherRegisteredUser() {
        val app = RuntimeEnvironment.getApplication()
        // Reuses a backend that another test left running, otherwise starts one; the test's last
        // line stops it and clears the field so later tests start afresh.
        val server = BackendHarness.server ?: BackendHarness.start(app)
        val account = AppAccount(app, server)
        account.register("+31600000001", "Ada")
        val other = account.registerOther(TestUser("+31600000002"), "Émile")
        val hilt = EntryPoints.get(app, ClientEntryPoint::class.java)
        val service = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(SearchService::class.java)
        val search = NetworkSearchViewModel(SavedStateHandle(), SearchRepository(hilt.conversationControl(), service), hilt.contactRepository())
        search.configureSearch(SearchScope.LANVOVO_NETWORK, 0, null)
        // Each call builds a new paging source and runs one refresh load of up to 40 items; the
        // cast throws if the load returns an error result instead of a page.
        fun listed(query: String) = runBlocking {
            (search.SearchV2PagingSource(query).load(PagingSource.LoadParams.Refresh(null, 40, false)) as PagingSource.LoadResult.Page).data
        }

        // single() fails on zero or several items, so the upper-case, accent-free query must match
        // that one user only.
        val hit = listed("EMIL").single().data as SearchHit
        assertEquals(other.id to "Émile", hit.contact.contactId to hit.contact.name)
        // The expected id is the prefix plus the query's String.hashCode(), recomputed the same
        // way the card's key must be built.
        assertEquals("no_contact_results_card_" + "Bob".hashCode(), listed("Bob").single().itemId)
        server.stop().also { BackendHarness.server = null }
    }
}
