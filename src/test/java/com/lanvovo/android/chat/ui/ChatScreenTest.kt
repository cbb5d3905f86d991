/*
 * Checks one text in each direction between the chat screen and the server. The typed text must
 * reach bob in an envelope that decrypts to it, and bob's reply must show after a poll. The user
 * and bob are registered and made contacts, and polling is marked active, all before the activity
 * is built with bob's id. assertShows then waits on the Compose texts at each step.
 */
package com.lanvovo.android.chat.ui

import com.lanvovo.android.waitFor
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lanvovo.android.poll
import com.lanvovo.android.texts
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.workers.PollingWorker
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libsodium.jni.crypto.Box
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat screen as the app opens it (startChat's intent): a text typed and sent reaches the contact, and the contact's reply shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class ChatScreenTest : StandInTest() {
    @Test
    fun aTextSentFromTheChatReachesTheContactAndTheirReplyShows() {
        val me = account.register("+31600000050", "App")
        val bob = account.registerOther(TestUser("+31600000051"), "Bob")
        runBlocking { account.retrofitAs(bob).create(ContactService::class.java).sendChatRequest(me) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()
        chat.findViewById<EditText>(R.id.chat_text_input).setText("Hello Bob")
        val send = chat.findViewById<View>(R.id.chat_send_button)
        // A down event and an up event are dispatched as a real tap, not through performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { send.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, 0f, 0f, 0)) }

        val bobs = account.retrofitAs(bob).create(ConversationService::class.java)
        // bob's inbox also holds the accept's CONTACTS_UPDATED: wait for the CONTENT the app sends off the main thread
        val sent = waitFor("the message at bob's", step = {}) { bobs.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!
            .envelopesList.firstOrNull { it.type == Protos.Envelope.Type.CONTENT } }
        // Uses the same key pair as the sender, reversed: the app's public key with bob's private
        // key.
        val box = Box(account.security.getPublicKey()!!.toBytes(), bob.boxKeys.privateKey.toBytes())
        // The text is read from the first part of the decrypted content message.
        val text = Protos.ContentMessage.parseFrom(box.decrypt(sent.getPayload(0).nonce.toByteArray(), sent.getPayload(0).payload.toByteArray())).getParts(0).text
        // Sender and text are checked together as one pair.
        assertEquals(me to "Hello Bob", sent.senderId to text)
        assertShows(chat.window.decorView, "Hello Bob")

        // AppAccount.content seals "Hi App" for the app's user as message 1.
        bobs.sendMessage(AppAccount.content(bob, me, account.security.getPublicKey()!!.toBytes(), 1, "Hi App")).execute()
        // The reply can only show once this poll has fetched it, and the poll must report success.
        assertEquals(Result.success(), poll(app))
        assertShows(chat.window.decorView, "Hi App")
    }

    /** The chat rows (the Compose semantics tree) show [text] once the main looper has run what the app's threads
     *  posted, its clock moved on past the chat's 500 ms debounce of message events. */
    private fun assertShows(screen: View, text: String) {
        // texts(screen) collects the screen's texts; returning null makes waitFor try again.
        waitFor("$text on the chat screen") { text.takeIf { it in texts(screen) } }
    }
}
