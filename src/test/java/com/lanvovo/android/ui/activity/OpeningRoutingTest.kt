package com.lanvovo.android.ui.activity

import com.lanvovo.android.registration.ui.RegFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The opening screen: a registered user goes on to the main screen, a new one to registration. */
class OpeningRoutingTest {
    @Test
    fun registeredUserGoesToMainNewUserToRegistration() {
        assertEquals(MainActivity::class.java, OpeningActivity.nextScreen(true))
        assertEquals(RegFlowActivity::class.java, OpeningActivity.nextScreen(false))
    }
}
