package com.lanvovo.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.util.MainTab
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Exploration: the screens within a few touches of the start on a 360 by 740 dp phone; each view's size and place, and a picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LanvovoApplication::class, qualifiers = "w360dp-h740dp", shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "com.lanvovo.android.cases.common"])
class ScreenWalkTest : StandInTest() {
    private val main = shadowOf(Looper.getMainLooper())
    private val out = File("target/walk").apply { mkdirs() }
    private var n = 0
    private val faults = mutableListOf<String>()

    @Test
    fun registration() {
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val flow = Robolectric.buildActivity(RegFlowActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val host = flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun at(d: Int) = waitFor("step", step = { main.idle() }) { host.navController.currentDestination?.id?.takeIf { it == d } }
        at(R.id.fragment_regflow_join_or_login); look(flow, "join")
        tap(flow, R.id.button_new_user); at(R.id.fragment_regflow_terms); look(flow, "terms")
        tap(flow, R.id.button_yes_agree); at(R.id.fragment_regflow_names); look(flow, "names")
        flow.onBackPressedDispatcher.onBackPressed(); main.idle(); flow.onBackPressedDispatcher.onBackPressed(); main.idle()
        at(R.id.fragment_regflow_join_or_login)
        tap(flow, R.id.button_existing_user); at(R.id.fragment_regflow_phoneinput); look(flow, "phone")
        report()
    }

    @Test
    fun mainScreen() {
        val me = account.register("+31600000090", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val alice = account.registerOther(TestUser("+31600000091"), "Alice")
        account.retrofitAs(alice).create(ConversationService::class.java)
            .sendMessage(AppAccount.content(alice, me, account.security.getPublicKey()!!.toBytes(), 1, "hello Anna")).execute()
        poll(app)
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle(); look(screen, "chats")
        for (tab in listOf(MainTab.CASES, MainTab.NETWORK_FEED, MainTab.PROFILE)) {
            waitFor("tab $tab", step = { screen.bottomNavigationView.findViewById<View>(tab.tabId)?.performClick(); idle() }) { screen.currentTab.takeIf { it == tab } }
            idle(); idle(); look(screen, tab.name.lowercase())
        }
        report()
    }

    private fun idle() = main.idleFor(Duration.ofMillis(500))
    private fun tap(a: Activity, id: Int) = ScreenLook.tap(a.findViewById(id))
    private fun look(a: Activity, name: String) = ScreenLook.look(a, "%02d-%s".format(++n, name))
    private fun report() = println(ScreenLook.faults.joinToString("\n"))
}
