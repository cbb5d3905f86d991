/*
 * Drives the main screen under Robolectric against the test server. Each test registers a user,
 * stores the screen lock's PIN, and sets up the opening activity. It then builds MainActivity from
 * the intent that activity started. The shows helper taps a bottom-navigation tab and keeps idling
 * the main looper until a resumed fragment of the expected class displays the expected text, so
 * the tests rest on that polling rather than on exact timing. The last two tests tap a tab right
 * after create, while only three tabs exist, and only then start the activity so the cases tab is
 * enabled afterwards.
 */
package com.lanvovo.android.main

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
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lanvovo.android.poll
import com.lanvovo.android.fragments
import com.lanvovo.android.texts
import com.lanvovo.android.waitFor
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.cases.ui.CasesFragment
import com.lanvovo.android.core.ui.fragment.MainTabHolderFragment
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.network.ui.NetworkFeedListFragment
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.fragment.ChatsFragment
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.workers.PollingWorker
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A registered user opens the app on the main screen and goes through its tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
// the cases package instrumented as well: a sandbox of its own, so that no other test's app left its statics (the
// spaces' shared flows, WorkManager) to the tabs the main screen loads
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "com.lanvovo.android.cases.common"])
class MainScreenTest : StandInTest() {
    /**
     * The main looper's shadow, which shows idles in 100 ms steps between taps, shared by all
     * three tests.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun eachTabShowsItsScreen() {
        // The registered account is the receiver of every message below; each message's content is
        // built for it with the account's own public key.
        val me = account.register("+31600000040", "Anna")
        // As the registration's PIN step leaves the lock: the PIN stored, just unlocked.
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        // A second account sends one message through its own Retrofit client, so the chats tab
        // later has a row whose preview is the text checked in the first shows call.
        val alice = account.registerOther(TestUser("+31600000041"), "Alice")
        account.retrofitAs(alice).create(ConversationService::class.java)
            .sendMessage(AppAccount.content(alice, me, account.security.getPublicKey()!!.toBytes(), 1, "hello Anna")).execute()
        // Two more senders bring the conversation count to three, the number the row checks below
        // expect.
        for ((phone, name) in listOf("+31600000042" to "Bob", "+31600000043" to "Carol")) {
            val other = account.registerOther(TestUser(phone), name)
            account.retrofitAs(other).create(ConversationService::class.java)
                .sendMessage(AppAccount.content(other, me, account.security.getPublicKey()!!.toBytes(), 1, "hi from $name")).execute()
        }
        // Runs the app's poll once, after all three messages are sent and before any screen is
        // built.
        poll(app)

        // The opening activity, once set up, starts the next activity; that intent is taken from
        // the application's shadow to build MainActivity, so the main screen is reached as the app
        // launches it.
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the resumed main screen starts the client's foreground poll
        assertTrue(screen.client.isPollingRunning)
        shows(screen, MainTab.CHATS, ChatsFragment::class.java, "Alice : hello Anna")
        // The three conversations' rows lie one below the other, each within the screen.
        val list = fragments(screen.supportFragmentManager).filterIsInstance<ChatsFragment>().first().recyclerView
        // Waits until the adapter holds exactly three items and no layout pass is pending, since
        // child counts and bounds read before layout would be stale or zero.
        waitFor("three conversations") { list.takeIf { it.adapter?.itemCount == 3 && !it.isLayoutRequested } }
        // Only the attached children are read, so the assertion below also proves all three rows
        // were laid out.
        val rows = (0 until list.childCount).map(list::getChildAt)
        assertEquals(3, rows.size)
        // Each pair of neighbours must not overlap: the upper row's bottom is at most the lower
        // row's top.
        rows.zipWithNext { above, below -> assertTrue(above.bottom <= below.top) }
        // getLocationInWindow fills a two-element array with x and y; y plus the height must not
        // pass the decor view's height, so every row lies fully on screen, and a zero height fails
        // as well.
        rows.forEach { row -> assertTrue(row.height > 0 && IntArray(2).also(row::getLocationInWindow)[1] + row.height <= screen.window.decorView.height) }
        // The cases tab comes once the server's spaces (the stand-in's one section) hold a cases section.
        shows(screen, MainTab.CASES, CasesFragment::class.java, "Cardiology")
        // No post in the user's networks yet: the feed shows the empty state the stand-in answers.
        shows(screen, MainTab.NETWORK_FEED, NetworkFeedListFragment::class.java, "Nothing here yet")
        shows(screen, MainTab.PROFILE, MyProfileFragment::class.java, "Anna")
    }

    @Test
    fun profileStaysShownWhenTheCasesTabComesOn() {
        account.register("+31600000044", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // Only create runs here, so the activity is neither started nor resumed when the tab is
        // clicked below.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val screen = controller.get()
        // Profile tapped while the main screen still has three tabs; the spaces, asked for once it shows, turn the cases tab on.
        screen.bottomNavigationView.findViewById<View>(MainTab.PROFILE.tabId).performClick()
        // The remaining lifecycle steps run by hand, in the order setup would run them after
        // create.
        controller.start().postCreate(null).resume().visible()
        // Polls the activity's enabledTabs until the cases tab is among them.
        waitFor("the cases tab") { MainTab.CASES.takeIf { it in screen.enabledTabs } }
        // After the tab set changed, profile must still be the fragment shown and the current tab.
        shows(screen, MainTab.PROFILE, MyProfileFragment::class.java, "Anna")
    }

    @Test
    fun linksIntoTheFeedReachTheFeedTabAfterTheCasesTabComesOn() {
        account.register("+31600000045", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // As in the profile test, only create runs before the tab click.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val screen = controller.get()
        // The feed tapped while the main screen still has three tabs; the cases tab then comes on before it.
        screen.bottomNavigationView.findViewById<View>(MainTab.NETWORK_FEED.tabId).performClick()
        controller.start().postCreate(null).resume().visible()
        waitFor("the cases tab") { MainTab.CASES.takeIf { it in screen.enabledTabs } }
        // The feed must be the tab shown once the cases tab has come in before it.
        shows(screen, MainTab.NETWORK_FEED, NetworkFeedListFragment::class.java, "Nothing here yet")
        // An in-app link into the feed (a tile, a section) looks the tab's holder up: the feed's own, not another tab's.
        val feed = fragments(screen.supportFragmentManager).single { it is MainTabHolderFragment && it.arguments?.getString("tab_name") == MainTab.NETWORK_FEED.name }
        // assertSame compares identity: the pager adapter's lookup for the feed tab must return
        // this very holder instance.
        assertSame(feed, screen.pagerAdapter.getFragmentForTab(MainTab.NETWORK_FEED))
    }

    /** Taps [tab] and waits for its fragment to be resumed and to show [text]. */
    private fun shows(screen: MainActivity, tab: MainTab, fragment: Class<out Fragment>, text: String) {
        // (a tab the app hasn't enabled yet falls back to the chats: tapped again)
        waitFor("$tab showing $text", step = { if (screen.currentTab != tab) screen.bottomNavigationView.findViewById<View>(tab.tabId).performClick(); main.idleFor(Duration.ofMillis(100)) }) {
            // A match needs the expected class, a resumed state and the text among the view's
            // texts; while none matches, firstOrNull gives null and the wait goes on.
            fragments(screen.supportFragmentManager).firstOrNull { fragment.isInstance(it) && it.isResumed && text in texts(it.requireView()) }
        }
        // After the wait, the activity's own current tab must equal the tapped one.
        assertEquals(tab, screen.currentTab)
    }
}
