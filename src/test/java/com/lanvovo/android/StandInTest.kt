/*
 * Base class of the flow tests: each test instance holds Robolectric's application, a server from
 * AppAccount.server, and an account made on first use.
 */
package com.lanvovo.android

import android.app.Application
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.backend.BackendHarness
import org.junit.After
import org.robolectric.RuntimeEnvironment

/** The flow and screen tests' common part: the real app, the backend stand-in it talks to, its account there; the stand-in stops after each test. */
abstract class StandInTest {
    protected val app: Application = RuntimeEnvironment.getApplication()
    protected val server = AppAccount.server(app)
    protected val account by lazy { AppAccount(app, server) }

    @After
    fun stopStandIn() {
        // runCatching keeps a failing stop from failing the test or skipping the reset below.
        runCatching { server.stop() }
        BackendHarness.server = null
    }
}
