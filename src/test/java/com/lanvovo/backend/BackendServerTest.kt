/*
 * Runs the app's own Retrofit services against the backend that BackendHarness starts, checking
 * registration, the bootstrap call and message delivery end to end. Each test instance starts a
 * server in its field initializer. The shadowed RetrofitUtils sends every client the app builds to
 * BackendHarness.server, so that shared static is cleared when a test stops.
 * BackendHarness.register signs up a TestUser, and BackendHarness.retrofit builds a client as that
 * user or, given null, as no user.
 */
package com.lanvovo.backend

import com.lanvovo.android.service.AccountService
import com.lanvovo.android.service.ConversationService
import com.lanvovo.protocol.Protos
import com.google.protobuf.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric applies a shadow only to instrumented classes, and RetrofitUtils is app code outside
 * the Android SDK, so its package is listed for ShadowRetrofitUtils to replace configureClient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendTestApp::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class BackendServerTest {
    private val app = RuntimeEnvironment.getApplication() as BackendTestApp
    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly started
     * server.
     */
    private var server = BackendHarness.start(app)

    @After
    fun stop() = server.stop().also { BackendHarness.server = null }

    @Test
    fun registrationGivesEachPhoneItsAccountAndKeyVersions() {
        val alice = TestUser("+31600000001")
        val first = BackendHarness.register(app, server, alice)
        assertEquals(1L, first.keyVersion)
        assertTrue(BackendHarness.register(app, server, TestUser("+31600000002")).userId != first.userId)
        // the same phone registering again (a new device) keeps its account and gets new keys
        val again = BackendHarness.register(app, server, TestUser("+31600000001"))
        // Comparing pairs checks the kept userId and the key version going from 1 to 2 in one
        // assertion.
        assertEquals(first.userId to 2L, again.userId to again.keyVersion)
    }

    @Test
    fun bootstrapAnswersTheAppsClockAndBuild() {
        val request = Protos.Bootstrap.Request.newBuilder().setBuildNumber(18235).setClientTs(1234).build()
        val answer = BackendHarness.retrofit(app, null).create(AccountService::class.java).bootstrap(request).execute().body()!!
        assertEquals(1234L, answer.clientTs)
        assertTrue(Math.abs(answer.serverTs - System.currentTimeMillis()) < 60_000)
        assertEquals(Protos.Bootstrap.Response.UpdateStatus.UPDATE_STATUS_UNSPECIFIED, answer.updateStatus)

        // minBuild 18236 is one above the request's build 18235, so the same request must now come
        // back as a mandatory update.
        server = BackendHarness.start(app, minBuild = 18236)
        val old = BackendHarness.retrofit(app, null).create(AccountService::class.java).bootstrap(request).execute().body()!!
        assertEquals(Protos.Bootstrap.Response.UpdateStatus.MANDATORY, old.updateStatus)
    }

    @Test
    fun aMessageSentByOneUserArrivesAtTheOther() {
        val alice = TestUser("+31600000001").also { BackendHarness.register(app, server, it) }
        val bob = TestUser("+31600000002").also { BackendHarness.register(app, server, it) }
        val fromAlice = BackendHarness.retrofit(app, alice).create(ConversationService::class.java)
        val toBob = BackendHarness.retrofit(app, bob).create(ConversationService::class.java)
        val sent = Protos.Envelope.newBuilder().setSenderId(alice.id).setType(Protos.Envelope.Type.CONTENT).setMsgId(1).setTs(99)
            .addPayload(Protos.Envelope.Payload.newBuilder().setRecipient(bob.id).setPayload(ByteString.copyFromUtf8("sealed"))).build()
        assertTrue(fromAlice.sendMessage(sent).execute().isSuccessful)

        // The equality against sent shows that the server hands bob the envelope exactly as alice
        // built it.
        val received = toBob.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(5000).build()).execute().body()!!
        assertEquals(listOf(sent), received.envelopesList)
        // acknowledged, it is not delivered again; bob's read receipt reaches alice
        val ack = Protos.Ack.newBuilder().setMsgId(1).setTs(99).setTimeoutMs(100).build()
        assertEquals(0, toBob.retrieveMessages(ack).execute().body()!!.envelopesCount)
        val read = Protos.BatchRead.Request.ReadMessage.newBuilder().setSenderId(alice.id).setMsgId(1)
        toBob.batchRead(Protos.BatchRead.Request.newBuilder().addRead(read).build()).execute()
        // getEnvelopes(0) throws on an empty answer, so a missing receipt fails the test here.
        val receipt = fromAlice.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(5000).build()).execute().body()!!.getEnvelopes(0)
        assertEquals(Protos.Envelope.Type.READ to bob.id, receipt.type to receipt.senderId)

        // a request without alice's signature is refused
        val forged = BackendHarness.retrofit(app, null).create(ConversationService::class.java)
        assertEquals(401, forged.sendMessage(sent).execute().code())
    }
}
