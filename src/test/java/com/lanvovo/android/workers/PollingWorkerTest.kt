/*
 * Runs the app's polling worker through the `poll` helper against the backend server that the
 * StandInTest base exposes as `account` and `server`. Each test first sets up server or client
 * state, then checks the worker's Result and its effects. Envelopes must be stored in the
 * conversation database and acknowledged on the next poll, buffered analytics events must be
 * flushed, and a failed poll must be answered with retry or failure depending on `pollingRunning`.
 */
package com.lanvovo.android.workers

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.lanvovo.android.poll
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's PollingWorker (made by the app's Hilt worker factory) long-polling the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class PollingWorkerTest : StandInTest() {
    /**
     * `apply` returns the account itself, so `client` belongs to the account registered here, and
     * alice is registered as another user of the same server.
     */
    private val client = account.apply { register("+31600000020", "App") }.client
    private val alice = account.registerOther(TestUser("+31600000021"))
    private val dao = EntryPoints.get(app, EnvelopeHandlerEntryPoint::class.java).conversationDao()

    @Test
    fun thePollStoresWhatArrivedAndItsAckClearsTheServersInbox() {
        // Requests made through this service are signed as alice, so the envelopes go out with her
        // as sender.
        val fromAlice = account.retrofitAs(alice).create(ConversationService::class.java)
        // The envelopes are built for the client's public key, and `!!` fails the test outright if
        // the client holds none.
        val key = client.cryptoRepository.getPublicKey()!!.toBytes()
        fromAlice.sendMessage(AppAccount.content(alice, client.userId, key, 1, "one")).execute()
        fromAlice.sendMessage(AppAccount.content(alice, client.userId, key, 2, "two")).execute()
        assertEquals(Result.success(), poll(app))
        // Message ids 1 and 2 are the lookup keys, so a message that was not stored gives null and
        // breaks the list equality.
        assertEquals(listOf("one", "two"), listOf(1, 2).map { dao.getMessage(client.readableDatabase, alice.id, it, null)?.text })

        fromAlice.sendMessage(AppAccount.content(alice, client.userId, key, 3, "three")).execute()
        assertEquals(Result.success(), poll(app))
        assertEquals("three", dao.getMessage(client.readableDatabase, alice.id, 3, null)?.text)
        // the second poll acknowledged 1 and 2: the server keeps only 3, until a poll acknowledges it
        val polling = EntryPoints.get(app, RegistrationControlEntryPoint::class.java).clientServiceFactory().pollingService
        // This queries the server directly with an Ack that names no message, so nothing more is
        // acknowledged, and the 100 ms timeout bounds the wait if the inbox were empty.
        val left = polling.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!
        assertEquals(listOf(3), left.envelopesList.map { it.msgId })
    }

    @Test
    fun theEventsTheLastSessionBufferedGoOutWithTheNextStartsPoll() {
        val viewed = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_VIEW).setAnalyticsContext("chat")
        // the user opted in to crash reporting, and the last session left an event in the stored buffer
        client.sharedPreferences.edit().putBoolean("privacy_crash_reporting", true)
            .putString("PREF_ANALYTICS_CACHE", Gson().toJson(listOf(viewed))).commit()
        // The preferences were written with commit(), which is synchronous, so the provider built
        // next sees the buffered event.
        client.analyticsProvider = null // the next start's client makes its provider anew
        assertEquals(listOf(viewed), client.getAnalyticsProvider().getBufferedEvents().toList())
        assertEquals(Result.success(), poll(app))
        // the poll's ack carried it: the buffer holds it no more
        assertEquals(emptyList<LanvovoEventData>(), client.getAnalyticsProvider().getBufferedEvents().toList())
    }

    @Test
    fun aFailedPollIsRetriedWhilePollingRunsAndEndsOnceStopped() {
        // With the server down, the poll's request fails.
        server.stop()
        client.pollingRunning = true
        // This is set to a real time so the next assertion shows the failed poll reset it to -1.
        client.lastSuccessfulPoll = System.currentTimeMillis()
        assertEquals(Result.retry(), poll(app))
        assertEquals(-1L, client.lastSuccessfulPoll)
        // The same failure with polling stopped ends the work instead of retrying.
        client.pollingRunning = false
        assertEquals(Result.failure(), poll(app))
    }
}
