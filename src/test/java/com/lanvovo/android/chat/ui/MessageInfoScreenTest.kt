/*
 * Drives a group chat end to end against the backend and then the message info screen. Three
 * accounts are linked as contacts, bob makes a group of three, and the app's user sends a text
 * from ChatActivity. The test waits until both other members have the message and posts bob's READ
 * envelope, and a poll brings that receipt in before any UI step. Selection works through Compose
 * semantics: press finds the row's node across every RootForTest in the view tree and dispatches
 * raw touches at its centre. The order send, receipt, poll, select, sheet is what the assertions
 * rely on.
 */
package com.lanvovo.android.chat.ui

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.protobuf.ByteString
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.fragments
import com.lanvovo.android.poll
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.service.OldContactService
import com.lanvovo.android.texts
import com.lanvovo.android.ui.bottomsheet.DefaultListBottomSheetFragment
import com.lanvovo.android.ui.fragment.ChatFragment
import com.lanvovo.android.ui.fragment.MessageInfoFragment
import com.lanvovo.android.ui.viewmodel.MessageInfoState
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A message sent in a group of three, read by one member: its info, opened from the selected message, shows the message read and the members it went to; two selected messages offer no info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, qualifiers = "h2000dp", shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class MessageInfoScreenTest : StandInTest() {
    @Test
    fun aGroupMessagesInfoShowsItReadAndItsMembers() {
        // register's result is used as the app user's id: it is the target of chat requests, a
        // group participant and the receipt's recipient.
        val me = account.register("+31600000110", "Anna")
        // Each other account sends a chat request that the app then accepts, so both are connected
        // before the group is made. The destructuring takes the two users in list order.
        val (bob, carol) = listOf(TestUser("+31600000111") to "Bob", TestUser("+31600000112") to "Carol").map { (u, name) ->
            account.registerOther(u, name).also {
                // runBlocking keeps the test thread waiting until the request has been sent, so
                // the accept below finds it.
                runBlocking { account.retrofitAs(it).create(ContactService::class.java).sendChatRequest(me) }
                // acceptContact reports success as a boolean; asserting it stops the test here
                // rather than at a later, less clear step.
                assertTrue(account.client.contactControl.acceptContact(it.id))
            }
        }
        // The group is created from bob's side through the older contact API, with the app's user
        // and carol as participants. The !! fails at once on an empty body.
        val groupId = account.retrofitAs(bob).create(OldContactService::class.java).groupCreate(ContactsProto.GroupMutation.Request.newBuilder()
            .setName("Ward 5").addAllParticipants(listOf(me, carol.id)).build()).execute().body()!!.groupId
        // The group is fetched into the app's contact store before ChatActivity is opened with its
        // id as contact_id.
        account.client.contactControl.retrieveById(groupId, true)
        // The client's polling state is set by hand as though a poll had just succeeded.
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()

        // Anna sends a text in the group chat; it reaches Bob and Carol, and Bob's app sends its read receipt
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", groupId)).setup().get()
        // Types the text, then sends it with a raw down/up pair on the send button, so the
        // button's touch handling runs rather than performClick.
        fun send(text: String) {
            chat.findViewById<EditText>(R.id.chat_text_input).setText(text)
            val send = chat.findViewById<View>(R.id.chat_send_button)
            // Both events use down time 0 and point (0,0) inside the button, with no meta state.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { send.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, 0f, 0f, 0)) }
        }
        send("Rounds at nine")
        // Each other member's inbox is retried with a 100 ms timeout until it holds a CONTENT
        // envelope for this group. The empty step means waitFor only repeats the request. Only
        // bob's envelope is kept, for its msgId.
        val (atBob, _) = listOf(bob, carol).map { u ->
            val service = account.retrofitAs(u).create(ConversationService::class.java)
            waitFor("the message at ${u.phone}", step = {}) { service.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!
                .envelopesList.firstOrNull { it.type == Protos.Envelope.Type.CONTENT && it.groupId == groupId } }
        }
        // A READ envelope with the received msgId, the group id, the app's user as recipient and
        // an empty payload is the receipt bob's app would send.
        account.retrofitAs(bob).create(ConversationService::class.java).sendMessage(Protos.Envelope.newBuilder().setSenderId(bob.id)
            .setType(Protos.Envelope.Type.READ).setMsgId(atBob.msgId).setTs(System.currentTimeMillis()).setGroupId(groupId)
            .addPayload(Protos.Envelope.Payload.newBuilder().setRecipient(me).setPayload(ByteString.EMPTY)).build()).execute()
        // One poll, run on the test thread, must succeed; it brings the READ receipt in before the
        // info screen reads the status.
        assertEquals(androidx.work.ListenableWorker.Result.success(), poll(app))

        // the message selected (a long press on its row); the selection bar's sheet offers its info, and its info item opens it
        val fragment = fragments(chat.supportFragmentManager).filterIsInstance<ChatFragment>().single()
        // This is the selection size that press waits on.
        fun selected() = fragment.chatViewModel.uiState.value.selectedMessages
        // Clicks the selection bar's action_reply_direct button and returns the decor view of the
        // first bottom sheet whose dialog is showing. Its items live in that dialog's window, not
        // in the activity's view tree.
        fun sheet(): View {
            chat.findViewById<View>(R.id.action_reply_direct).performClick()
            return waitFor("the sheet") { fragments(chat.supportFragmentManager).filterIsInstance<DefaultListBottomSheetFragment>()
                .firstOrNull { it.dialog?.isShowing == true } }.dialog!!.window!!.decorView
        }
        // The long press ends only once exactly one message is selected.
        press(chat.window.decorView, "Rounds at nine", long = true) { selected().size == 1 }
        // With one message selected the info item must be visible. Clicking it starts
        // MessageInfoActivity, which Robolectric records instead of launching.
        sheet().findViewById<View>(R.id.media_bottomsheet_item_info).also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        val started = waitFor("the message info") { shadowOf(chat).nextStartedActivity }
        assertEquals(MessageInfoActivity::class.java.name, started.component!!.className)
        // The recorded intent is turned into the activity by hand, so the info screen gets the
        // extras the chat put in it.
        val info = Robolectric.buildActivity(MessageInfoActivity::class.java, started).setup().get()
        // Passes once each of the message text and both names is contained in some text on the
        // screen.
        waitFor("the message and its members") { texts(info.window.decorView).takeIf { listOf("Rounds at nine", "Bob", "Carol").all { t -> it.any { t in it } } } }
        // The cast fails the test if the state is anything but Success, for example still loading.
        val state = fragments(info.supportFragmentManager).filterIsInstance<MessageInfoFragment>().single().messageInfoViewModel.uiState.value as MessageInfoState.Success
        assertEquals(3, state.message.status) // read: the status its row's indicator shows
        // Compared as a set: both members other than the sender, in any order.
        assertEquals(setOf(bob.id, carol.id), state.contacts.map { it.contactId }.toSet())

        // two messages selected: the sheet offers no info
        send("Bring the charts")
        // Starts the selection again with the first message, then a short tap on the second adds
        // it, so the size goes from 1 to 2.
        press(chat.window.decorView, "Rounds at nine", long = true) { selected().size == 1 }
        press(chat.window.decorView, "Bring the charts", long = false) { selected().size == 2 } // a tap adds to the selection
        // With two messages selected the info item is GONE, not just disabled.
        assertEquals(View.GONE, sheet().findViewById<View>(R.id.media_bottomsheet_item_info).visibility)
    }

    /** Presses the chat row showing [text], held until [done] when [long] (Compose's long-press timeout, in real time), then lifts. */
    private fun press(screen: View, text: String, long: Boolean, done: () -> Boolean) {
        // Searches the unmerged semantics of every Compose root in the view tree for a node whose
        // Text holds exactly text, and keeps the root so the events go to its view. waitFor
        // retries until such a node exists.
        val (root, node) = waitFor(text) { roots(screen).firstNotNullOfOrNull { r -> all(r.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }?.let { r to it } } }
        // The centre is in root coordinates, matching the root view that receives the events.
        val (x, y) = node.boundsInRoot.center.let { it.x to it.y }
        // The same down time is used for both events, so they form one gesture.
        val down = SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // For a long press the finger stays down while waitFor retries until done holds, letting
        // the long-press timeout pass between tries.
        if (long) waitFor("$text pressed") { done().takeIf { it } }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // After the lift done must hold too; for a tap this is the only point where the selection
        // changes.
        waitFor("$text selected") { done().takeIf { it } }
    }

    /**
     * Flattens a semantics tree depth first, each parent before its children.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /**
     * Collects each RootForTest in the view tree; a view that is a RootForTest is not searched
     * further.
     */
    private fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
}
