/*
 * Robolectric flow tests through MainActivity against the test backend. One test opens a case from
 * the cases tab and checks that a reply reaches the server; the other scrolls a case list and
 * checks that the draft label stays with the draft. The helpers poll on the main looper: shown
 * waits for a resumed fragment showing a text and scrolls its lists until it does. tap then climbs
 * from that text to a clickable ancestor.
 */
package com.lanvovo.android.cases

import com.lanvovo.android.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.fragments
import com.lanvovo.android.texts
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.list.ui.CaseListFragment
import com.lanvovo.android.cases.list.ui.adapter.viewholder.CaseListViewHolder
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.cases.ui.CasesFragment
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.CasesProto.CaseFieldValue.CaseFieldType
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A registered user opens a case from a tile of the cases tab and replies to it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class CaseListFlowTest : StandInTest() {
    /**
     * The main looper's shadow is idled so queued UI work and posted results run between checks.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun aTileListsItsCaseWhichOpensAndTakesAReply() {
        val me = account.register("+31600000060", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val alice = account.registerOther(TestUser("+31600000061"), "Alice")
        val aliceCases = account.retrofitAs(alice).create(CasesService::class.java)
        fun field(type: CaseFieldType, value: String) = CasesProto.CaseFieldValue.newBuilder().setType(type).setValue(value)
        // The other user creates the case on tile 5 directly through their service, so it exists
        // before the app opens.
        val caseId = runBlocking {
            aliceCases.createCase(CasesProto.CreateCaseRequest.newBuilder().setTileId(5)
                .addCaseField(field(CaseFieldType.TITLE, "Chest pain")).addCaseField(field(CaseFieldType.DESCRIPTION, "Since Monday")).build())
        }.body()!!.caseHeader.caseId

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // MainActivity is built from the intent that OpeningActivity started.
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the stand-in's tile of the cases section, by its title
        tap(screen, CasesFragment::class.java, "All cases") {
            // This runs on every polling step and switches to the cases tab only while another tab
            // is current.
            if (screen.currentTab != MainTab.CASES) screen.bottomNavigationView.findViewById<View>(MainTab.CASES.tabId).performClick()
        }
        tap(screen, CaseListFragment::class.java, "Chest pain")
        val detail = shown(screen, CaseDetailFragment::class.java, "Since Monday")

        detail.binding.textInput.chatTextInput.setText("Seen at nine")
        detail.binding.textInput.chatSendButton.performClick()
        val reply = waitFor("the reply at the server") { runBlocking { aliceCases.retrieveCaseDetails(caseId, "test") }.body()!!.replies.messagesList.firstOrNull() }
        // The reply must come from the registered user, whose contact id register returned, and
        // carry the typed text.
        assertEquals(listOf(me, "Seen at nine"), listOf(reply.sender.contactId, reply.text))
    }

    @Test
    fun aRowThatShowedTheUsersDraftMarksNoOtherCaseAsADraftOnceScrolledOn() {
        account.register("+31600000062", "Anna")
        val alices = account.retrofitAs(account.registerOther(TestUser("+31600000063"), "Alice")).create(CasesService::class.java)
        val mine = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(CasesService::class.java)
        runBlocking { mine.createDraft(CasesProto.CreateCaseRequest.newBuilder().setTileId(5)
            .addCaseField(CasesProto.CaseFieldValue.newBuilder().setType(CaseFieldType.TITLE).setValue("My draft")).build()) }
        (1..12).forEach { post(alices, "Case $it", "Seen on day $it") }
        val screen = openList(app)
        waitFor("the draft listed") { listed(screen).takeIf { "My draft" in it } }

        // the list scrolled down and back up, as a user would: the titles of the rows marked as a draft on the way, with any reply count they show
        val list = resumed(screen, CaseListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.cases_recycler_view)
        // Sixteen half-height steps down, then sixteen back up, idling after each so the list lays
        // out. Every visible row whose draft label is shown adds its title and members text to the
        // set.
        val marked = (0 until 32).flatMap { step ->
            list.scrollBy(0, if (step < 16) list.height / 2 else -list.height / 2)
            main.idle()
            (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? CaseListViewHolder }
                .filter { it.binding.labelDraft.isShown }.map { "${it.binding.tvCaseTitle.text}${it.binding.avatarList.tvMembersInfo.text}" }
        }.toSet()
        // Only the draft may ever show the label, and with no members text. A rebound row that
        // kept the label would add a second entry, for example one starting with Case 3.
        assertEquals(setOf("My draft"), marked)
    }

    /** Waits for [fragment] to show [text], then taps the row that shows it. */
    private fun tap(screen: MainActivity, fragment: Class<out Fragment>, text: String, before: () -> Unit = {}) {
        // Starting from the matching text view, parents are climbed until one has a click
        // listener; the text view itself may be that row.
        var row: View? = shown(screen, fragment, text, before).requireView().let { find(it, text) }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        assertNotNull("a row to tap showing $text", row)
        row!!.performClick()
    }

    /** Waits for [fragment] to be resumed and to show [text]. */
    private fun <F : Fragment> shown(screen: MainActivity, fragment: Class<F>, text: String, before: () -> Unit = {}): F {
        // Each polling step runs before, then idles the main looper for 100 ms.
        val shown = waitFor("${fragment.simpleName} showing $text", step = { before(); main.idleFor(Duration.ofMillis(100)) }) {
            val candidates = fragments(screen.supportFragmentManager).filter { fragment.isInstance(it) && it.isResumed }
            // Several resumed instances of the class may exist; the first one showing the text is
            // taken.
            candidates.firstOrNull { text in texts(it.requireView()) }
                // not on screen yet: scroll its lists on, as a user would
                ?: null.also { candidates.forEach { f -> lists(f.requireView()).forEach { it.scrollBy(0, it.height / 2) } } }
        }
        return fragment.cast(shown)
    }

    /**
     * Searches depth first, taking the view itself before its children.
     */
    private fun lists(v: View): List<RecyclerView> =
        listOfNotNull(v as? RecyclerView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Hidden views and everything under them are skipped. Texts are compared whole after trimming,
     * and the first match in child order wins.
     */
    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView -> v.takeIf { it.text.toString().trim() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
