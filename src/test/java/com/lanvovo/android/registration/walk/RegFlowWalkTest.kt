/*
 * Drives the registration flow end to end under Robolectric. Each test builds the launcher, then
 * builds the flow activity from the intent the launcher started, then taps, types and waits on the
 * flow's navigation controller. The helpers click, type and reach all act on the fragment the
 * NavHostFragment shows at that moment, so every move to a new screen is followed by reach before
 * that screen is touched. Work that answers off the main thread is awaited by idling the main
 * looper over and over through waitFor. The shared BackendHarness server is stopped and cleared
 * after each test.
 */
package com.lanvovo.android.registration.walk

import com.lanvovo.android.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.registration.ui.ProfessionPickerActivity
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.registration.ui.fragment.BaseRegFlowFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.service.AccountService
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.util.PinListView
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.host.AndroidKeyStoreProvider
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A new user walks the registration flow from the launcher, step by step, against the backend stand-in, to a registered app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class RegFlowWalkTest {
    /**
     * The paused main looper. Every helper idles it after acting, so posted UI work and navigation
     * run before the next check.
     */
    private val main = shadowOf(Looper.getMainLooper())
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var opening: OpeningActivity
    private lateinit var flow: RegFlowActivity
    /**
     * This is recomputed on every read because flow is assigned only in openFlow. Reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private val host get() = flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * This is the view of the fragment shown right now, so a reference taken before a navigation
     * goes stale. The tests read it again after each reach.
     */
    private val screen get() = screenOf(flow)

    /**
     * The field is set to null as well as stopped, so the next test does not see this server.
     */
    @After
    fun stop() { BackendHarness.server?.stop(); BackendHarness.server = null } // started for the app's first client

    @Test
    fun newUserRegistersThroughTheFlow() {
        AndroidKeyStoreProvider.install()
        openFlow()
        click(R.id.button_new_user)
        reach(R.id.fragment_regflow_terms)
        click(R.id.button_yes_agree)
        reach(R.id.fragment_regflow_names)
        type(R.id.reg_first_name, "Anna")
        type(R.id.reg_last_name, "Visser")
        click(R.id.button_done)
        reach(R.id.fragment_regflow_profession)

        // The stand-in's catalogue lists its category; tapping it opens the picker for a result.
        row(screen, "Doctor").performClick()
        main.idle()
        // The category row starts the picker for a result instead of navigating. Robolectric does
        // not launch started activities, so the test builds the picker from the recorded intent
        // itself.
        val pick = shadowOf(flow).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ProfessionPickerActivity::class.java, pick.intent).setup().get()
        row(screenOf(picker), "Cardiologist").performClick()
        main.idle()
        assertEquals("Cardiologist", screenOf(picker).findViewById<TextView>(R.id.reg_flow_profession_chosen_text1).text.toString())
        screenOf(picker).findViewById<View>(R.id.button_next).performClick()
        main.idle()
        assertTrue(picker.isFinishing)
        // The picker's result is handed back by hand. receiveResult matches the pending request by
        // its intent, which is why pick.intent is passed.
        shadowOf(flow).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        reach(R.id.fragment_regflow_regflow_email)

        type(R.id.reg_email, "anna.visser@example.org")
        click(R.id.button_done)
        reach(R.id.fragment_regflow_email_confirmation)
        assertEquals("anna.visser@example.org", screen.findViewById<TextView>(R.id.reg_email).text.toString())
        click(R.id.button_done)
        reach(R.id.fragment_regflow_phoneinput)

        // The step puts the country's code in front of the number typed (+31, the fallback country).
        type(R.id.reg_phonenumber, "612345678")
        // This checks the field's own text, so the prefix has to be written into the EditText, not
        // only added when the number is sent.
        assertEquals("+31612345678", screen.findViewById<EditText>(R.id.reg_phonenumber).text.toString())
        click(R.id.button_done)
        reach(R.id.fragment_regflow_verification_code)
        // The step asks the server for a code for that phone; the stand-in's code is the SMS the user reads.
        type(R.id.reg_verification_code, until { BackendHarness.server!!.backend.codeFor("+31612345678") })
        click(R.id.button_done)
        reach(R.id.fragment_regflow_notifications)
        click(R.id.option_secure)
        click(R.id.button_done)
        reach(R.id.fragment_regflow_consent)
        click(R.id.button_done)
        reach(R.id.fragment_regflow_pin_def)

        // The PIN, typed twice on the soft keyboard, goes to the PIN store; then the account is registered.
        val keyboard = screen.findViewById<PinListView>(R.id.pin_bullets).onCreateInputConnection(EditorInfo())
        // Ten digits go in: the first five choose the PIN and the next five confirm it. Idling
        // after each commit lets the view take every digit before the next one.
        repeat(2) { "13579".forEach { keyboard.commitText(it.toString(), 1); main.idle() } }
        // This waits for the finish because registration ends off the main thread after the
        // confirmation.
        until { flow.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertTrue(EntryPoints.get(app, BaseApplicationEntryPoint::class.java).client().isRegistered)
        assertTrue(ScreenGuardian.getInstance(app).verify("13579"))

        // The flow's result reaches the launcher, which opens the main screen.
        shadowOf(opening).receiveResult(flow.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        // The application shadow records starts from every activity, including the launcher, so
        // the main screen's intent is read there.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The email step asks the server: an address another account holds (in any case) sends the user to log in instead. */
    @Test
    fun anEmailAnAccountHoldsSendsTheUserToLogIn() {
        openFlow()
        val server = BackendHarness.server!!
        // A second account claims the lowercase address first, through its own authenticated
        // client. The upper-cased input below therefore tests a case-insensitive match.
        val other = AppAccount(app, server).registerOther(TestUser("+31687654321"))
        AppAccount(app, server).retrofitAs(other).create(AccountService::class.java).update(Protos.Registration.UpdateRequest.newBuilder().setEmail("anna@example.org").build()).execute()
        // This jumps straight to the email step and skips the earlier steps this test does not
        // need.
        host.navController.navigate(R.id.fragment_regflow_regflow_email)
        reach(R.id.fragment_regflow_regflow_email)
        type(R.id.reg_email, "Anna@example.org")
        click(R.id.button_done)
        reach(R.id.fragment_regflow_duplicated_doctolib)
    }

    /** A keyboard that ends its composing commits empty text: the PIN step types nothing for it and takes the digits after it. */
    @Test
    fun anEmptyCommitOnThePinStepTypesNothing() {
        openFlow()
        // A sign-up that may skip the phone reaches the PIN step without a phone's token.
        (host.childFragmentManager.primaryNavigationFragment as BaseRegFlowFragment).viewModel.allowSkipPhone = true
        host.navController.navigate(R.id.fragment_regflow_pin_def)
        reach(R.id.fragment_regflow_pin_def)
        val keyboard = screen.findViewById<PinListView>(R.id.pin_bullets).onCreateInputConnection(EditorInfo())
        // The empty commit comes before any digit.
        keyboard.commitText("", 1)
        "13579".forEach { keyboard.commitText(it.toString(), 1); main.idle() }
        // The label text is the only check that the five digits after the empty commit were all
        // taken.
        assertEquals(app.getString(R.string.regflow_pin_def_text3), screen.findViewById<TextView>(R.id.regflow_pin_def_text2).text.toString())
    }

    /** The launcher opens the flow once its bootstrap (off the main thread) has answered. */
    private fun openFlow() {
        // setup() runs the launcher to resumed. It starts the flow only after its bootstrap
        // answers, so the flow's intent is polled with until.
        opening = Robolectric.buildActivity(OpeningActivity::class.java).setup().get()
        flow = Robolectric.buildActivity(RegFlowActivity::class.java, until { shadowOf(app).nextStartedActivity }).setup().get()
        // Every test starts from this first step, either going forward from it or navigating on
        // from it.
        reach(R.id.fragment_regflow_join_or_login)
    }

    /**
     * Resolves the current destination's view for any FragmentActivity that has a nav host. It
     * serves the flow and the profession picker alike.
     */
    private fun screenOf(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The row of the screen's list that shows [title]. */
    private fun row(screen: View, title: String): View {
        // Only attached children are searched, so the row has to be laid out. A title not among
        // them makes first throw NoSuchElementException.
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The safe call skips rows that lack the text view instead of failing on them.
        return (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.text)?.text == title }
    }

    private fun click(id: Int) {
        // The view is looked up on the current screen, so the id must belong to the step that
        // reach last confirmed.
        screen.findViewById<View>(id).performClick()
        main.idle()
    }

    private fun type(id: Int, text: String) {
        // setText goes through the field's text watchers as typing would, and idling lets their
        // posted work run.
        screen.findViewById<EditText>(id).setText(text)
        main.idle()
    }

    /** Idles the main looper until [value] gives something (steps that wait on IO answer off the main thread). */
    private fun <T : Any> until(value: () -> T?): T = waitFor(step = { main.idle() }, get = value)

    /** Idles the main looper until the flow shows [destination]. */
    private fun reach(destination: Int) {
        // The resource entry name makes a failed wait say which step it was waiting for. takeIf
        // turns any other destination into null, so waitFor keeps trying.
        waitFor("the step ${flow.resources.getResourceEntryName(destination)}", step = { main.idle() }) { host.navController.currentDestination?.id?.takeIf { it == destination } }
    }
}
