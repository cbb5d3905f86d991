/*
 * Feeds hand-built envelopes through EnvelopeRepository.processEnvelopes under Robolectric, then
 * checks the conversation DAO's rows and the client's last acked message id and timestamp. Each
 * time JUnit builds the class, the app's user is registered and a second account is made.
 * AppAccount.content seals text for a given recipient id and public key, so passing a different id
 * or key produces the failure cases. Each test runs in runBlocking, so processEnvelopes has
 * finished before the assertions run.
 */
package com.lanvovo.android.repository

import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint
import com.lanvovo.android.persistence.db.dao.OrphanedCaseMessageException
import com.lanvovo.android.protocol.handlers.EnvelopeHandler
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Envelopes through the app's EnvelopeRepository to their handlers, with the real app and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class EnvelopeRepositoryTest : StandInTest() {
    /**
     * register runs inside apply before client is read, so the client belongs to the registered
     * user.
     */
    private val client = account.apply { register("+31600000010", "App") }.client
    private val alice = account.registerOther(TestUser("+31600000011"))
    private val prefs = EntryPoints.get(app, BaseApplicationEntryPoint::class.java).sharedPreferences()
    private val dao = EntryPoints.get(app, EnvelopeHandlerEntryPoint::class.java).conversationDao()

    @Test
    fun aContentEnvelopeIsDecryptedStoredAndAcked() = runBlocking {
        // Sealed to the client's own id and public key, with message id 7, so it decrypts.
        val envelope = AppAccount.content(alice, client.userId, client.cryptoRepository.getPublicKey()!!.toBytes(), 7, "hello")
        val list = Protos.EnvelopeList.newBuilder().addEnvelopes(envelope).build()
        EnvelopeRepository(app, prefs).processEnvelopes(list.envelopesList, true)
        val stored = dao.getMessage(client.readableDatabase, alice.id, 7, null)!!
        assertEquals(Triple("hello", alice.id, envelope.ts), Triple(stored.text, stored.senderId, stored.ts))
        // The ack state takes the envelope's message id and timestamp, here 7 and envelope.ts.
        assertEquals(7 to envelope.ts, client.lastAckedMsgId to client.lastAckedTs)
    }

    @Test
    fun aBubbleSentAgainToAGroupReplacesItsEarlierCopy() = runBlocking {
        // The group id becomes the contact id the message is stored under, as both the raw query
        // and getMessage show.
        val group = 5000L
        val bubble = Protos.Envelope.RichBubbleData.newBuilder().setType(Protos.Envelope.RichBubbleData.RichBubbleType.BOT_BUBBLE).setTitle("Rounds").build()
        fun sent(text: String, ts: Long) = AppAccount.content(alice, client.userId, client.cryptoRepository.getPublicKey()!!.toBytes(), 11, text).let {
            // Both copies share message id 11 and differ only in text and ts (1000, then 2000).
            // The rich bubble is set on the first payload of each.
            it.toBuilder().setGroupId(group).setTs(ts).setPayload(0, it.getPayload(0).toBuilder().setRichBubbleData(bubble)).build()
        }
        EnvelopeRepository(app, prefs).processEnvelopes(listOf(sent("at 9", 1000L)), true)
        EnvelopeRepository(app, prefs).processEnvelopes(listOf(sent("at 10", 2000L)), true)
        // The table is queried directly because getMessage returns a single row, and only the full
        // list shows whether the first copy survived.
        val held = client.readableDatabase.rawQuery("SELECT ts FROM messages WHERE contact_id = ? AND msg_id = ?", arrayOf(group.toString(), "11"))
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
        // One row with ts 2000 means the later copy replaced the earlier one instead of being
        // added beside it.
        assertEquals(listOf(2000L), held)
        assertEquals("at 10", dao.getMessage(client.readableDatabase, group, 11, null)!!.text)
    }

    @Test
    fun aFailingEnvelopeIsTriedThreeTimesAnOrphanedCaseOnceAndBothAreStillAcked() = runBlocking {
        val tries = HashMap<Int, Int>()
        // The handler lookup is overridden, so every envelope type goes to a handler that counts
        // tries per msgId and always throws.
        val repository = object : EnvelopeRepository(app, prefs) {
            override fun getEnvelopeHandler(type: Protos.Envelope.Type) = object : EnvelopeHandler {
                override suspend fun handle(envelope: Protos.Envelope, sendTimestamp: Int?) {
                    tries.merge(envelope.msgId, 1, Int::plus)
                    // msgId 1 throws an ordinary exception and msgId 2 throws
                    // OrphanedCaseMessageException. The counts below show that only the first is
                    // retried.
                    throw if (envelope.msgId == 1) IllegalStateException("broken") else OrphanedCaseMessageException("no case")
                }
            }
        }
        val emitted = ArrayList<Int>()
        // UNDISPATCHED starts collecting at once on this thread, so the collector is subscribed
        // before processEnvelopes emits. A default start inside runBlocking would not run it until
        // the current coroutine suspends.
        val listener = launch(start = CoroutineStart.UNDISPATCHED) { repository.envelopeFlow.collect { emitted += it.msgId } }
        val envelopes = listOf(1, 2).map { Protos.Envelope.newBuilder().setSenderId(alice.id).setType(Protos.Envelope.Type.CONTENT).setMsgId(it).setTs(100L + it).build() }
        repository.processEnvelopes(envelopes, true)
        // runBlocking waits for its child jobs, so the collector is cancelled before the block
        // returns.
        listener.cancel()
        // msgId 1 is tried 3 times and msgId 2 once.
        assertEquals(mapOf(1 to 3, 2 to 1), tries)
        // both are passed on and acked, so the next poll doesn't get them again
        assertEquals(listOf(1, 2), emitted)
        // The ack lands on the last envelope: msgId 2, with ts 100 + 2 = 102.
        assertEquals(2 to 102L, client.lastAckedMsgId to client.lastAckedTs)
    }

    @Test
    fun aPayloadSealedForAnotherKeyIsKeptAsUndecryptableAndOneForAnotherUserIsIgnored() = runBlocking {
        val carol = account.registerOther(TestUser("+31600000012"))
        // Addressed to the client but sealed with another account's public key, so decryption
        // fails.
        val wrongKey = AppAccount.content(alice, client.userId, carol.boxKeys.publicKey.toBytes(), 8, "for carol's key")
        // Addressed to a different user altogether.
        val forCarol = AppAccount.content(alice, carol.id, carol.boxKeys.publicKey.toBytes(), 9, "for carol")
        EnvelopeRepository(app, prefs).processEnvelopes(listOf(wrongKey, forCarol), true)
        val kept = dao.getMessage(client.readableDatabase, alice.id, 8, null)!!
        // The envelope is kept with the unable_decrypt text and status 500 instead of being
        // dropped.
        assertEquals(app.getString(R.string.unable_decrypt) to 500, kept.text to kept.status)
        assertNull(dao.getMessage(client.readableDatabase, alice.id, 9, null))
        // The ignored envelope still moves the ack forward to 9.
        assertEquals(9, client.lastAckedMsgId)
    }
}
