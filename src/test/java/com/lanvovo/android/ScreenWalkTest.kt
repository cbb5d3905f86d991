/*
 * Drives the app from the opening activity through the registration flow, tapping its buttons and
 * looking at each step. It then registers an account and a second user, has that user send a
 * message, and opens the main screen. There it looks at the chat list, the new-chat menu and each
 * bottom tab, taps the conversation row and asserts that ChatActivity starts. The faults
 * ScreenLook gathers over the whole walk must be empty at the end.
 */
package com.lanvovo.android

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.lanvovo.android.ScreenLook.look
import com.lanvovo.android.ScreenLook.tap
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.fragment.ChatsFragment
import com.lanvovo.android.util.MainTab
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens near the start on a phone of 360 by 740 dp, walked by touch: the registration flow's ways in for a new
 * user, then the main screen's tabs, its new-chat button and the touch on a conversation that opens its chat for a
 * registered one. No control or text the code uses may be 0 px, off the screen, covered, or out of a touch's reach
 * (ScreenLook; the pictures go to target/walk).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LanvovoApplication::class, qualifiers = "w360dp-h740dp", shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "com.lanvovo.android.cases.common"])
class ScreenWalkTest : StandInTest() {
    /**
     * The main looper's shadow is idled between steps so that posted navigation and UI work run.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun theScreensNearTheStartAreUsable() {
        // ScreenLook is an object, so faults left by an earlier test in the same process would
        // otherwise remain.
        ScreenLook.faults.clear()
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // The flow activity is built from the next intent the application has started.
        val flow = Robolectric.buildActivity(RegFlowActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val steps = (flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        fun step(id: Int, name: String) {
            // Each step waits until the nav controller reaches the expected destination, idling
            // the looper between checks, and only then looks at the screen.
            waitFor(name, step = { main.idle() }) { steps.currentDestination?.id?.takeIf { it == id } }
            look(flow, name)
        }
        step(R.id.fragment_regflow_join_or_login, "join-or-login")
        tap(flow.findViewById(R.id.button_existing_user))
        step(R.id.fragment_regflow_phoneinput, "login-phone")
        // Back returns to join-or-login, which is looked at again under a new name so its files
        // are not overwritten.
        flow.onBackPressedDispatcher.onBackPressed()
        step(R.id.fragment_regflow_join_or_login, "join-or-login-again")
        tap(flow.findViewById(R.id.button_new_user))
        step(R.id.fragment_regflow_terms, "terms")
        tap(flow.findViewById(R.id.button_yes_agree))
        step(R.id.fragment_regflow_names, "names")

        // From here the account is set up through account, not through the names screen.
        val me = account.register("+31600000090", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val alice = account.registerOther(TestUser("+31600000091"), "Alice")
        // Alice sends one message to Anna, built with Anna's public key.
        account.retrofitAs(alice).create(ConversationService::class.java)
            .sendMessage(AppAccount.content(alice, me, account.security.getPublicKey()!!.toBytes(), 1, "hello Anna")).execute()
        poll(app)
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // MainActivity is built from the intent the second opening activity started.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = fragments(home.supportFragmentManager).filterIsInstance<ChatsFragment>().first().recyclerView
        // A row counts only once the list has finished layout and is shown. Its first child is
        // taken as the conversation.
        fun row() = waitFor("the conversation") { list.takeIf { !it.isLayoutRequested && it.isShown }?.getChildAt(0) }
        row()
        look(home, "chats")
        // This tap opens the new-chat menu so it can be looked at.
        tap(home.findViewById(R.id.sd_main_fab))
        look(home, "new-chat-menu")
        // Tapping the same button again closes the menu, so the tabs are looked at without it.
        tap(home.findViewById(R.id.sd_main_fab))
        // CHATS comes last, which brings the list back so row() can find the conversation again.
        for (tab in listOf(MainTab.CASES, MainTab.NETWORK_FEED, MainTab.PROFILE, MainTab.CHATS)) {
            // (a tab the app hasn't enabled yet falls back to the chats: touched again)
            waitFor("the $tab tab", step = { if (home.currentTab != tab) tap(home.bottomNavigationView.findViewById<View>(tab.tabId)); main.idleFor(Duration.ofMillis(200)) }) { home.currentTab.takeIf { it == tab } }
            // An extra second lets the tab's content settle before it is looked at.
            main.idleFor(Duration.ofSeconds(1))
            look(home, tab.name.lowercase())
        }
        tap(row())
        // Started intents are drained until one with a component appears. The faults so far go
        // into the wait's message so they show if the chat never opens.
        val next = waitFor("the chat the conversation opens; ${ScreenLook.faults}") { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null } }
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        // Comparing against an empty string prints every fault in the failure message.
        assertEquals("", ScreenLook.faults.joinToString("\n"))
    }
}
