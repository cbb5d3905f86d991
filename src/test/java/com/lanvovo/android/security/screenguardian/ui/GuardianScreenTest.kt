/*
 * Drives GuardianActivity by clicking its digit buttons, first on a start whose lock has timed out
 * and then from the Change PIN row in Settings. AppSettings registers the user with its PIN and
 * starts each screen. enter waits for the shown PinGuardianFragment, taps the digits, then waits
 * for a prompt text to appear anywhere in the window. closed waits for the activity to finish and
 * returns its result code, and the final checks ask ScreenGuardian directly.
 */
package com.lanvovo.android.security.screenguardian.ui

import android.app.Activity
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.security.screenguardian.ui.fragment.PinGuardianFragment
import com.lanvovo.android.settings.AppSettings
import com.lanvovo.android.texts
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The PIN screen: the app started with its lock timed out asks for the PIN (a wrong one refused, the right one
 * unlocks); Settings -> Security -> Change PIN takes the old PIN, refuses a weak new one, and stores the new one
 * once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class GuardianScreenTest : StandInTest() {
    @Test
    fun lockedAppUnlocksAndChangePinStoresTheNewPin() {
        // locked = true zeroes the last auth time, so the main screen starts the guard for a
        // result.
        val main = AppSettings.main(app, AppAccount(app, server), "+31600000070", "Pia", locked = true)
        var lock = AppSettings.started(main, GuardianActivity::class.java, forResult = true)
        // The refused PIN leaves the same activity open for another try.
        enter(lock, "24680", "Wrong PIN")
        enter(lock, AppSettings.PIN)
        assertEquals(Activity.RESULT_OK, closed(lock))

        val settings = AppSettings.settings(main)
        AppSettings.tap(settings, app.getString(R.string.settings_security_title))
        AppSettings.tap(settings, app.getString(R.string.settings_change_pin_title))
        // The Change PIN row starts a new GuardianActivity, and lock is reassigned to it.
        lock = AppSettings.started(settings, GuardianActivity::class.java, forResult = true)
        // The order is: old PIN, the weak PIN that is refused, the new PIN, then the new PIN again
        // to confirm. Each prompt is awaited before the next digits go in.
        enter(lock, AppSettings.PIN, "Choose a PIN")
        enter(lock, "12345", "This PIN is too easy to guess")
        enter(lock, "97531", "Confirm your PIN")
        enter(lock, "97531")
        assertEquals(Activity.RESULT_OK, closed(lock))
        val guardian = ScreenGuardian.getInstance(app)
        // The new PIN verifies and the old one no longer does.
        assertTrue(guardian.verify("97531"))
        assertFalse(guardian.verify(AppSettings.PIN))
    }

    /** Taps [pin]'s digits on the PIN fragment shown, then waits for it to show [then]. */
    private fun enter(lock: GuardianActivity, pin: String, then: String? = null) {
        // The fragment is looked up on every call instead of being kept, so each entry uses
        // whichever PIN fragment is shown then. isShown holds the taps back until it is visible.
        val pad = waitFor("the PIN pad") { (lock.supportFragmentManager.findFragmentById(R.id.fragment_placeholder) as PinGuardianFragment?)?.view?.takeIf { it.isShown } }
        // digit - '0' turns the character into its index in DIGITS, from 0 to 9.
        for (digit in pin) pad.findViewById<android.view.View>(DIGITS[digit - '0']).performClick()
        // then is searched for among all texts in the window, so the prompt ends the wait wherever
        // on screen it appears.
        if (then != null) waitFor("'$then' after $pin") { texts(lock.window.decorView).takeIf { then in it } }
    }

    private fun closed(screen: Activity): Int {
        // takeIf turns false into null, so waitFor keeps polling until the activity finishes.
        waitFor("${screen.javaClass.simpleName} finishing") { screen.isFinishing.takeIf { it } }
        return shadowOf(screen).resultCode
    }

    companion object {
        /**
         * The list is indexed by digit value, so its order must stay 0 to 9.
         */
        private val DIGITS = listOf(R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9)
    }
}
