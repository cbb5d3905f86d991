/*
 * Helpers that UI tests use to reach app screens the way a user does under Robolectric. main
 * registers the account, sets the PIN, builds the launcher, then builds the main screen from the
 * intent the launcher started. started and settings turn recorded start requests into built
 * activities, because Robolectric does not launch them itself. tap searches the Compose semantics
 * trees in a window for a clickable node with a given text and calls its click action.
 */
package com.lanvovo.android.settings

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvovo.android.R
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The settings screens as a user reaches them: the main screen, the profile tab's settings entry, the rows of a settings page. */
object AppSettings {
    /**
     * Registers the app's user (its PIN set, as registration leaves it), starts the app: the main screen it opens.
     * [locked]: started again once the PIN's timeout has run out; [before]: what happens (to the user's id) before the app starts.
     */
    fun main(app: Application, account: AppAccount, phone: String, name: String, locked: Boolean = false, before: (Long) -> Unit = {}): MainActivity {
        // before receives the registered user's id before the PIN is set or any activity is built.
        before(account.register(phone, name))
        ScreenGuardian.getInstance(app).setPin(null, PIN)
        // Zeroing the last auth time puts the timeout long past by the time the main screen
        // starts.
        if (locked) ScreenGuardian.getInstance(app).lastAuthRequestTime = 0
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // Nothing is waited on here: the main screen's intent is read right after the launcher's
        // setup.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The profile tab's settings entry: the settings screen it opens. */
    fun settings(main: MainActivity): SettingsActivity {
        // The profile tab is tapped through its view, then the test waits for the settings entry
        // to show.
        main.bottomNavigationView.findViewById<View>(MainTab.PROFILE.tabId).performClick()
        waitFor("the profile's settings entry") { main.findViewById<View>(R.id.settings)?.takeIf { it.isShown } }.performClick()
        return started(main, SettingsActivity::class.java)
    }

    /** The [cls] screen that [from] started (for a result: [forResult]), created and resumed. */
    fun <T : Activity> started(from: Activity, cls: Class<T>, forResult: Boolean = false): T {
        val shadow = shadowOf(from)
        val intent = waitFor("${cls.simpleName} started") {
            // Recorded start requests are drained in order, and any for other classes are skipped
            // and lost. A null ends the sequence, so waitFor tries again later.
            generateSequence { if (forResult) shadow.nextStartedActivityForResult?.intent else shadow.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
        }
        // setup drives the built activity to resumed.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps the row of [activity]'s Compose content that shows [text]. */
    fun tap(activity: Activity, text: String) {
        val row = waitFor("a row '$text'") {
            // Only nodes with a click action and a text exactly equal to the one given count, and
            // the first in tree order wins.
            nodes(activity.window.decorView).firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        // The node's click action is called directly; no touch event is dispatched.
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Walks the view tree depth first and switches to the semantics tree at each Compose root.
     * Other leaf views give no nodes.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> nodes(v.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node comes before its children, so a parent is matched ahead of them.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * The PIN that main sets. It passes PinUtil.pinValid, as PinRulesTest shows.
     */
    const val PIN = "13579"
}
