/*
 * Runs the chats tab's search against the backend, starting from the opening screen.
 * OpeningActivity starts MainActivity, the resumed ChatsFragment's search field is filled, and
 * result rows are found by the text they show. The first test follows a hit into ChatActivity,
 * sends a message, checks on the other account that it arrived as a chat request and accepts it,
 * then polls and syncs until the chat shows the contact reminder. The second checks which
 * characters of a Korean name the search marks with RoundedBackgroundSpan. All waits idle the main
 * looper in 100 ms steps through the private waitFor.
 */
package com.lanvovo.android.contacts

import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lanvovo.android.poll
import com.lanvovo.android.worker
import com.lanvovo.android.texts
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.fragment.ChatsFragment
import com.lanvovo.android.util.RoundedBackgroundSpan
import com.lanvovo.android.workers.ContactsSyncWorker
import com.lanvovo.android.workers.PollingWorker
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.android.service.OldContactService
import com.lanvovo.android.StandInTest
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactStatus
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A registered user finds a colleague in the chats tab's search, opens the chat, and their first message is the chat request the colleague accepts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class FindColleagueFlowTest : StandInTest() {
    /**
     * The shadow of the main looper that the private waitFor advances.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun aColleagueFoundInTheSearchGetsTheFirstMessageAsAChatRequest() {
        val me = account.register("+31600000060", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val carla = account.registerOther(TestUser("+31600000061"), "Carla Jansen")
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The chats tab may sit one fragment level down, so both the top fragments and their
        // children are searched.
        val chats = waitFor("the chats tab") { screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ChatsFragment>().firstOrNull { it.isResumed } }

        poll(app) // the main screen's foreground poll: the app is online

        // the chats tab's search field: tapped, the colleague's name typed
        val field = chats.requireView().findViewById<EditText>(R.id.search_edit_field)
        field.performClick()
        // Types a lower-case part of the surname.
        field.setText("jans")
        // Waits for an attached row whose texts include the full name.
        val row = waitFor("Carla in the results") { chats.recyclerView.rowShowing("Carla Jansen") }
        row.performClick()

        // Each try takes one started intent; intents for other activities are dropped until
        // ChatActivity's arrives.
        val chat = waitFor("the chat with Carla") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ChatActivity::class.java.name } }
            .let { Robolectric.buildActivity(ChatActivity::class.java, it).setup().get() }
        // Before the first message the chat shows the chat-request reminder, formatted with the
        // name.
        waitFor("the chat-request reminder") { app.getString(R.string.chat_request_reminder_message, "Carla Jansen").takeIf { it in texts(chat.window.decorView) } }
        chat.findViewById<EditText>(R.id.chat_text_input).setText("Hello Carla")
        val send = chat.findViewById<View>(R.id.chat_send_button)
        // Sent with raw touch events on the button rather than performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { send.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, 0f, 0f, 0)) }

        // Carla's side holds the first message and the request it made; she accepts it
        val hers = account.retrofitAs(carla).create(OldContactService::class.java)
        // On carla's side the app's user is listed with status REQUEST.
        waitFor("the request at Carla's") { hers.contacts(0).execute().body()!!.contactsList.firstOrNull { it.contactId == me && it.contactStatus == ContactStatus.REQUEST } }
        val inbox = account.retrofitAs(carla).create(ConversationService::class.java).retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!
        // Her inbox holds exactly one envelope: CONTENT, from the app's user.
        assertEquals(listOf(me to Protos.Envelope.Type.CONTENT), inbox.envelopesList.map { it.senderId to it.type })
        // Accepting returns the contact as CONNECTED.
        assertEquals(ContactStatus.CONNECTED, hers.acceptContact(me).execute().body()!!.getContacts(0).contactStatus)

        // This poll brings the accept's update into the app.
        poll(app)
        (worker(app, ContactsSyncWorker::class.java, Data.Builder().putBoolean("force", true).build()) as Worker).doWork() // the sync the accept's CONTACTS_UPDATED enqueued
        // After the sync the chat shows the reminder for an accepted contact.
        waitFor("Carla's chat as a contact's") { app.getString(R.string.chat_ephemeral_reminder_message_contact).takeIf { it in texts(chat.window.decorView) } }
    }

    @Test
    fun aColleagueWithAKoreanNameIsFoundByOneSyllableAndItIsTheOneMarked() {
        account.register("+31600000062", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        account.registerOther(TestUser("+31600000063"), "김한나")
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val chats = waitFor("the chats tab") { screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ChatsFragment>().firstOrNull { it.isResumed } }
        poll(app)

        val field = chats.requireView().findViewById<EditText>(R.id.search_edit_field)
        field.performClick()
        // A single syllable, the middle one of the three in the name.
        field.setText("한")
        // Of the row's TextViews, takes the one whose text is exactly the name.
        val name = waitFor("김한나 in the results") { chats.recyclerView.rowShowing("김한나")?.let { names(it) }?.firstOrNull { it.text.toString() == "김한나" } }
        // the typed syllable is the one marked in the name
        val marked = name.text as Spanned
        // Exactly one span, over index 1 to 2, which is the typed syllable; the first and last
        // syllables stay unmarked.
        assertEquals(listOf(1 to 2), marked.getSpans(0, marked.length, RoundedBackgroundSpan::class.java).map { marked.getSpanStart(it) to marked.getSpanEnd(it) })
    }

    /**
     * All TextViews under a view, depth first, the view itself included.
     */
    private fun names(v: View): List<TextView> =
        listOfNotNull(v as? TextView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { names(g.getChildAt(it)) } } ?: emptyList())

    /** The value [get] gives once the main looper has run what the app's threads posted, within 10 s. */
    private fun <T : Any> waitFor(what: String, get: () -> T?): T = com.lanvovo.android.waitFor("no $what", step = { main.idleFor(Duration.ofMillis(100)) }, get = get)

    /**
     * Only children currently attached to the RecyclerView are searched, so a row that is not laid
     * out is not found.
     */
    private fun RecyclerView.rowShowing(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { text in texts(it) }
}
