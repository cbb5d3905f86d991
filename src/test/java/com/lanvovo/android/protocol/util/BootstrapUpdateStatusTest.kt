/*
 * Checks two predicates on the bootstrap response's update status over every declared enum value:
 * which statuses block the bootstrap and which are notified. The notified set is the blocking set
 * plus OPTIONAL and MESSAGE.
 */
package com.lanvovo.android.protocol.util

import com.lanvovo.protocol.Protos.Bootstrap.Response.UpdateStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** The bootstrap's update status: which states stop the app and which only tell the user. */
class BootstrapUpdateStatusTest {
    @Test
    fun onlyMandatoryUnsupportedAndFailedVerificationBlock() {
        // UNRECOGNIZED is protobuf's value for unknown wire numbers. It is left out so the set
        // covers only declared statuses.
        val blocking = UpdateStatus.values().filter { it != UpdateStatus.UNRECOGNIZED && it.isBlockingBootstrap() }
        assertEquals(setOf(UpdateStatus.MANDATORY, UpdateStatus.UNSUPPORTED, UpdateStatus.USER_VERIFICATION_FAILED), blocking.toSet())
    }

    @Test
    fun everyBlockingStateIsAlsoNotified() {
        val notified = UpdateStatus.values().filter { it != UpdateStatus.UNRECOGNIZED && it.isNotifiableBootstrap() }
        assertEquals(setOf(UpdateStatus.MANDATORY, UpdateStatus.UNSUPPORTED, UpdateStatus.USER_VERIFICATION_FAILED, UpdateStatus.OPTIONAL, UpdateStatus.MESSAGE), notified.toSet())
    }
}
