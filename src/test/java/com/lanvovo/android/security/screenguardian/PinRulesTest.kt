/*
 * Checks that PinUtil.pinValid refuses ascending, descending and repeated runs and the short run
 * 0123, and accepts the PINs the other tests use.
 */
package com.lanvovo.android.security.screenguardian

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PinRulesTest {
    @Test
    fun easyPinsAreRefused() {
        for (pin in listOf("12345", "98765", "11111", "0123")) assertFalse(pin, PinUtil.pinValid(pin))
        for (pin in listOf("13579", "24680", "11112")) assertTrue(pin, PinUtil.pinValid(pin))
    }
}
