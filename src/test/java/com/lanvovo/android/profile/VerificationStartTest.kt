/*
 * Checks that converting a verification start response into the app's model keeps the run id and
 * leaves the SDK token null when the response never set one.
 */
package com.lanvovo.android.profile

import com.lanvovo.android.profile.verification.data.mapper.convertTo
import com.lanvovo.protocol.Protos.Verification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VerificationStartTest {

    // The identity workflow starts only with the SDK token (its licence) and a run id: a start
    // response without a token must reach the screen with none, not with an empty one.
    @Test
    fun aStartWithoutTheSdkTokenCarriesNone() {
        // Only the flow and the run id are set, so the token field stays at its protobuf default.
        val start = Verification.StartResponse.newBuilder()
            .setUseFlow(Verification.VerificationFlow.IXSAFEN)
            .setIxsafenWorkflowRunId("run-1")
            .build().convertTo()
        assertNull(start.ixsafenSdkToken)
        assertEquals("run-1", start.ixsafenWorkflowRunId)
    }
}
