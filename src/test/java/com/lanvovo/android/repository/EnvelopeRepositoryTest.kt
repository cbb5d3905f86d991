package com.lanvovo.android.repository

import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.core.AppUser
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Envelopes through the app's EnvelopeRepository to their handlers, with the real app and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class EnvelopeRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppUser.server(app)
    private val client = AppUser.register(app, server, "+31600000010")
    private val alice = AppUser.registerOther(app, server, TestUser("+31600000011"))
    private val prefs = EntryPoints.get(app, BaseApplicationEntryPoint::class.java).sharedPreferences()
    private val dao = EntryPoints.get(app, EnvelopeHandlerEntryPoint::class.java).conversationDao()

    @After
    fun stop() = server.stop().also { BackendHarness.server = null }

    @Test
    fun aContentEnvelopeIsDecryptedStoredAndAcked() = runBlocking {
        val envelope = AppUser.content(alice, client.userId, client.cryptoRepository.getPublicKey()!!.toBytes(), 7, "hello")
        val list = Protos.EnvelopeList.newBuilder().addEnvelopes(envelope).build()
        EnvelopeRepository(app, prefs).processEnvelopes(list.envelopesList, true)
        val stored = dao.getMessage(client.readableDatabase, alice.id, 7, null)!!
        assertEquals(Triple("hello", alice.id, envelope.ts), Triple(stored.text, stored.senderId, stored.ts))
        assertEquals(7 to envelope.ts, client.lastAckedMsgId to client.lastAckedTs)
    }
}
