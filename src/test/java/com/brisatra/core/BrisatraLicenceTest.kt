/*
 * Robolectric tests that scanning and chip reading are refused, and that nothing is launched or
 * stored, unless a licence verifies.
 */
package com.brisatra.core

import com.brisatra.core.domain.brisatraLicence.BrisatraLicenceHelper
import com.brisatra.core.exceptions.LicenceNotValidException
import com.brisatra.core.listeners.BrisatraResultListener
import com.brisatra.core.result.BrisatraResult
import com.brisatra.nfc.BrisatraNfc
import java.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrisatraLicenceTest {

    @Test
    fun scanIsRefusedWithoutAValidLicence() {
        val app = RuntimeEnvironment.getApplication()
        var error: Throwable? = null
        // Sets a licence in the header-then-Base64 form; the asserts below expect it to fail
        // verification.
        Brisatra.setLicence(app, "LICENCE\n" + Base64.getEncoder().encodeToString(ByteArray(300)))
        // The refusal comes back through onError, which this listener records.
        Brisatra.startScan(app, object : BrisatraResultListener {
            override fun onSuccess(result: BrisatraResult) = Unit
            override fun onError(e: Throwable) { error = e }
            override fun onCanceled() = Unit
        })
        // Three outcomes are expected: the app is not authenticated, a LicenceNotValidException is
        // reported, and no activity is started.
        assertFalse(Brisatra.isAuthenticated())
        assertTrue(error is LicenceNotValidException)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun unsignedLicenceIsRejected() {
        // Verification returns false and leaves no licence info behind.
        assertFalse(BrisatraLicenceHelper.verifyLicence(RuntimeEnvironment.getApplication().packageName, "HEADER\nAAAA"))
        assertNull(BrisatraLicenceHelper.licenceInfo)
    }

    /**
     * Passes only if start throws LicenceNotValidException.
     */
    @Test(expected = LicenceNotValidException::class)
    fun chipReadingIsRefusedWithoutAValidLicence() {
        BrisatraNfc.start(RuntimeEnvironment.getApplication(), BrisatraResult())
    }
}
