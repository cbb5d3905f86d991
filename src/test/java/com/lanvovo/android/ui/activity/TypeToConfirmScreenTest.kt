/*
 * Walks the locked app's forgot-PIN path through GuardianActivity and TypeToConfirmDialogActivity.
 * A wrong PIN brings up the forgot-PIN button, and its click starts the confirmation activity.
 * That activity's positive button stays disabled until the typed text is the word in any case, and
 * once it matches the field reads back in upper case. After the dialog finishes with RESULT_OK,
 * the test hands the result to the PIN screen itself with receiveResult. It then checks that the
 * registration and the PIN are gone and that the forgot-PIN preference was written.
 */
package com.lanvovo.android.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.preference.PreferenceManager
import android.view.View
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity
import com.lanvovo.android.settings.AppSettings
import com.lanvovo.android.texts
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The locked app's "forgot PIN" (shown after a wrong PIN) asks to type the confirmation word: a wrong word
 * keeps the reset button off, the word (typed in any case) confirms, and the app's data is wiped for the restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class TypeToConfirmScreenTest : StandInTest() {
    /**
     * Runs after each test because ScreenGuardian.instance and dirty live on the class, not on the
     * test. A guardian left over from the wiped app would otherwise be reused by the next test in
     * the same JVM.
     */
    @After
    fun stop() {
        // the wiped app's guardian is not the next test's
        ScreenGuardian.instance = null
        ScreenGuardian.dirty = false
    }

    @Test
    fun forgotPinConfirmedByTypingTheWordWipesTheApp() {
        val main = AppSettings.main(app, AppAccount(app, server), "+31600000078", "Oda", locked = true)
        val lock = AppSettings.started(main, GuardianActivity::class.java, forResult = true)
        waitFor("the PIN pad") { lock.findViewById<View>(R.id.btn_2)?.takeIf { it.isShown } }
        // Five digits are entered one click at a time. The next wait requires the "Wrong PIN"
        // text, so this entry must not match the PIN the locked app was set up with.
        for (digit in listOf(R.id.btn_2, R.id.btn_4, R.id.btn_6, R.id.btn_8, R.id.btn_0)) lock.findViewById<View>(digit).performClick()
        // The button alone is not enough to wait for: the condition also requires the error text
        // in the window, so the click happens only after the wrong PIN has been handled.
        waitFor("the forgot-PIN button") { lock.findViewById<View>(R.id.forgot_pin_button).takeIf { it.isShown && "Wrong PIN" in texts(lock.window.decorView) } }.performClick()

        val confirm = AppSettings.started(lock, TypeToConfirmDialogActivity::class.java, forResult = true)
        val reset = confirm.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Type RESET to confirm", confirm.editText.hint.toString())
        // "reste" has the right letters in the wrong order, so the check is on the exact word and
        // not on its letters.
        confirm.editText.setText("reste")
        assertFalse(reset.isEnabled)
        confirm.editText.setText("reset")
        // Typing the lower-case word enables the button, and the field's text now reads "RESET".
        // Both checks sit in one pair so a failure shows both values.
        assertEquals("RESET" to true, confirm.editText.text.toString() to reset.isEnabled)
        reset.performClick()
        waitFor("the confirmation's answer") { shadowOf(confirm).resultCode.takeIf { it == Activity.RESULT_OK } }
        waitFor("the confirmation finishing") { confirm.isFinishing.takeIf { it } }

        // the PIN screen takes the answer: the app's data wiped, the app restarted
        shadowOf(lock).receiveResult(confirm.intent, Activity.RESULT_OK, null)
        assertFalse(main.client.isRegistered)
        assertFalse(ScreenGuardian.ensureCreated(app).isPinSet)
        // The flag is read from the default SharedPreferences with false as the fallback, so true
        // proves the forgot-PIN flow wrote it; the PIN screen also finishes.
        assertEquals(true to true, lock.isFinishing to PreferenceManager.getDefaultSharedPreferences(app).getBoolean("PREF_FROM_FORGOT_PIN_FLOW", false))
    }
}
