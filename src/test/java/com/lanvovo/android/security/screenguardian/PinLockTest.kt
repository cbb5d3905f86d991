/*
 * Exercises HashedPinStrategy under Robolectric, on top of a CryptoControl backed by a
 * PersistentStorageStrategy. It covers: no PIN at first, setting one with no old PIN, accepting
 * only an exact match, and refusing a change when the old PIN given is wrong.
 */
package com.lanvovo.android.security.screenguardian

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.persistence.strategy.PersistentStorageStrategy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    @Test
    fun theLockOpensForTheStoredPinOnly() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The software key store the app takes where the Android key store is unusable (as on the JVM).
        val storage = PersistentStorageStrategy(context, "pin").apply { putString("SecurePinStores.STORE_TYPE", "API_17_COMPAT") }
        // Keys are generated up front, before the strategy uses the CryptoControl.
        val lock = HashedPinStrategy(context, CryptoControl(context, storage).apply { generateKeys() })
        assertFalse(lock.isPinAvailable())
        // A null old PIN is accepted because none is stored yet.
        assertTrue(lock.setPin(null, "13579".toCharArray()))
        assertTrue(lock.isPinAvailable())
        assertTrue(lock.isPinValid("13579".toCharArray()))
        // Empty, shorter, different and longer inputs all fail, and each input doubles as its own
        // failure message.
        for (wrong in listOf("", "1357", "24680", "135790")) assertFalse(wrong, lock.isPinValid(wrong.toCharArray()))
        // The wrong old PIN blocks the change, and the next line shows the stored PIN is
        // untouched.
        assertFalse(lock.setPin("24680".toCharArray(), "11112".toCharArray()))
        assertTrue(lock.isPinValid("13579".toCharArray()))
    }
}
