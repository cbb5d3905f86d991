package com.lanvovo.android.registration.walk

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.backend.ShadowRetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A new user walks the registration flow from the launcher, step by step, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class RegFlowWalkTest {
    private val main = shadowOf(Looper.getMainLooper())
    private lateinit var flow: RegFlowActivity
    private val host get() = flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val screen get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun newUserWalksTheRegistrationSteps() {
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The launcher opens the flow once its bootstrap (off the main thread) has answered.
        val next = (1..300).firstNotNullOfOrNull { main.idle(); app.nextStartedActivity ?: null.also { Thread.sleep(100) } }!!
        flow = Robolectric.buildActivity(RegFlowActivity::class.java, next).setup().get()
        reach(R.id.fragment_regflow_join_or_login)

        click(R.id.button_new_user)
        reach(R.id.fragment_regflow_terms)
        click(R.id.button_yes_agree)
        reach(R.id.fragment_regflow_names)
        type(R.id.reg_first_name, "Anna")
        type(R.id.reg_last_name, "Visser")
        click(R.id.button_done)
        reach(R.id.fragment_regflow_profession)
        // The names reached the flow's view model. The stand-in's bootstrap sends no profession tree, so
        // this step lists no category to pick and the walk ends here.
        assertEquals("Hello Anna, what is your profession?", screen.findViewById<TextView>(R.id.reg_flow_profession_text1).text.toString())
    }

    private fun click(id: Int) {
        screen.findViewById<View>(id).performClick()
        main.idle()
    }

    private fun type(id: Int, text: String) {
        screen.findViewById<EditText>(id).setText(text)
        main.idle()
    }

    /** Idles the main looper until the flow shows [destination] (steps that wait on IO answer off the main thread). */
    private fun reach(destination: Int) {
        val res = flow.resources
        repeat(100) {
            main.idle()
            if (host.navController.currentDestination?.id == destination) return
            Thread.sleep(100)
        }
        assertEquals(res.getResourceEntryName(destination), host.navController.currentDestination?.id?.let(res::getResourceEntryName))
    }
}
