/*
 * Tests the verification code step of the registration flow activity under Robolectric with the
 * backend harness. The test starts the flow with a default registration config, puts a phone
 * number into the flow's shared view model, navigates straight to the code step, and waits for the
 * code request the step sends on opening. It then checks that empty and short codes keep the form
 * not ready and that the real code makes it ready with no error title. Last, a code with one
 * changed digit, or an empty field, shows the error title after Done.
 */
package com.lanvovo.android.registration

import com.lanvovo.android.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.mapper.convertTo
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.registration.ui.fragment.VerificationCodeRegFlowFragment
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel
import com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.protocol.Protos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class VerificationCodeRulesTest {
    @After
    fun stop() {
        BackendHarness.server?.stop()
        BackendHarness.server = null
    }

    /** The SMS code step: empty and short codes can't be sent, and a code that fails the sent checksum is refused on the device. */
    @Test
    fun emptyShortAndMalformedCodesAreRefused() {
        val app = RuntimeEnvironment.getApplication()
        val phone = "+31612345678"
        val intent = Intent(app, RegFlowActivity::class.java)
            .putExtra("registration_config", Protos.Bootstrap.Response.RegistrationConfig.getDefaultInstance().convertTo())
        val activity = Robolectric.buildActivity(RegFlowActivity::class.java, intent).setup().get()
        // The phone is set on the activity-scoped model before navigating, so the code step asks
        // for a code for this number.
        ViewModelProvider(activity)[RegFlowViewModel::class.java].phoneNumber = phone
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.fragment_regflow_verification_code)
        val main = shadowOf(Looper.getMainLooper())
        // Idling runs the navigation, so the code step exists and is the primary fragment.
        main.idle()
        val step = host.childFragmentManager.primaryNavigationFragment as VerificationCodeRegFlowFragment
        // the step asks for a code as it opens; the answer carries the checksum the device checks codes against
        val model = ViewModelProvider(step)[VerificationCodeViewModel::class.java]
        // Each poll idles the looper. The response stays null until the code request answers.
        waitFor("the code request's answer", step = { main.idle() }) { model.lastVerificationCodeResponse }
        val code = BackendHarness.server!!.backend.codeFor(phone)!!

        val field = step.requireView().findViewById<EditText>(R.id.reg_verification_code)
        val title = step.requireView().findViewById<TextView>(R.id.regflow_verification_code_text1)
        val error = activity.getString(R.string.regflow_verification_code_text1_error)
        // The empty text and the first five characters are both shorter than the full code.
        for (short in listOf("", code.take(5))) {
            field.setText(short)
            assertFalse(short, step.isFormReady)
        }
        field.setText(code)
        assertTrue(step.isFormReady)
        // The real code leaves the title without the error text.
        assertNotEquals(error, title.text.toString())

        // a mistyped digit (not a leading 0, which only the server checks) fails the checksum before any request
        // (a checksum of 0 leaves the check to the server, whose refusal shows the same error)
        field.setText(code.dropLast(1) + (code.last() - '0' + 1) % 10)
        step.onDoneClicked()
        // The error may be set after posted work, so the looper is idled on each poll.
        waitFor("the error shown", step = { main.idle() }) { title.text.toString().takeIf { it == error } }
        field.setText("")
        step.onDoneClicked()
        // An empty field shows the same error with no waiting.
        assertEquals(error, title.text.toString())
    }
}
