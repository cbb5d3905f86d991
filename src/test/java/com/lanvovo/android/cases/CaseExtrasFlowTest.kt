/*
 * Robolectric flow tests that drive the app against the test backend. A second registered user
 * posts cases through their own service, while the app's user acts in the UI. The server's state
 * is then checked through the app's own service.
 */
package com.lanvovo.android.cases

import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.cases.list.ui.CaseListFragment
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.cases.topicfilter.ui.FilterTopicFragment
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.texts
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A case list and a case's detail, reached from the cases tab, against the backend stand-in: a bookmark, a topic filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class CaseExtrasFlowTest : StandInTest() {
    /**
     * This is the app user's service from the app's injection graph, built lazily once app is
     * available.
     */
    private val cases by lazy { EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(CasesService::class.java) }

    @Test
    fun aCaseIsBookmarkedFromItsDetailAndTheBookmarkRemoved() {
        account.register("+31600000090", "Anna")
        val alice = account.registerOther(TestUser("+31600000091"), "Alice")
        val caseId = post(account.retrofitAs(alice).create(CasesService::class.java), "Chest pain", "Since Monday")
        val main = openDetail(app, "Chest pain", "Since Monday")
        // Asks the server on every call, so each check sees the state after the latest click.
        fun bookmarked() = runBlocking { cases.retrieveCaseDetails(caseId, "test") }.body()!!.caseHeader.bookmarked

        // The same menu item toggles: the first click bookmarks the case and the second removes
        // the bookmark.
        shadowOf(main).clickMenuItem(R.id.action_bookmark_case)
        waitFor("the bookmark's snackbar") { texts(main.window.decorView).firstOrNull { it == "Bookmarked: 1 cases" } }
        assertEquals(true, bookmarked())
        shadowOf(main).clickMenuItem(R.id.action_bookmark_case)
        // takeIf yields false, which is non-null, once the bookmark is gone, and null before that,
        // so waitFor keeps polling until the server reports false.
        waitFor("the bookmark removed") { bookmarked().takeIf { !it } }
    }

    @Test
    fun theCaseListIsFilteredByATopicPickedFromItsFilterBar() {
        account.register("+31600000096", "Anna")
        val alice = account.registerOther(TestUser("+31600000097"), "Alice")
        // Gives the topic ids 31 and 32 their names for tile 5 on the test backend.
        server.backend.caseSeen.tileTopics[5] = mapOf(31L to "Cardiology", 32L to "Neurology")
        val alices = account.retrofitAs(alice).create(CasesService::class.java)
        // Chest pain carries both topics and Headache only 32, so filtering on Cardiology, id 31,
        // keeps Chest pain alone.
        post(alices, "Chest pain", "Since Monday", 32, 31)
        post(alices, "Headache", "Since Sunday", 32)
        val main = openList(app)
        waitFor("both cases") { listOf("Chest pain", "Headache").takeIf { listed(main).containsAll(it) } }

        tap(main, CaseListFragment::class.java, "Topics")
        tap(main, FilterTopicFragment::class.java, "Cardiology")
        // Confirms the picked topic.
        shadowOf(main).clickMenuItem(R.id.action_next)
        // the filter bar names the topic picked; the list holds its case only, its row named by the topic picked of its two
        waitFor("the list on Cardiology") { listed(main).takeIf { "Cardiology" in it && "Chest pain" in it && "Headache" !in it && "Cardiology+1" in it } }
    }
}
