/*
 * Exercises selection mode in a one-to-one chat: a long press selects a row, and the selection bar
 * leads to a reply sheet, which quotes or exports to PDF, and to a delete sheet, for me or for
 * all. Rows are Compose, so row finds the text's semantics node and touch dispatches raw
 * MotionEvents at its centre to the hosting view. Holding the finger down until the selection bar
 * shows makes the long press. Messages arrive through bobSays, go out through send, and are
 * checked at bob's end with bobGot. openChat must run first, because it registers the accounts
 * that bobs, bobGot and poll use.
 */
package com.lanvovo.android.chat.ui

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
import androidx.fragment.app.DialogFragment
import androidx.work.ListenableWorker.Result
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.fragments
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.persistence.db.dao.AttachmentDao
import com.lanvovo.android.nodes
import com.lanvovo.android.poll
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.texts
import com.lanvovo.android.ui.bottomsheet.DefaultListBottomSheetFragment
import com.lanvovo.android.ui.fragment.ChatFragment
import com.lanvovo.android.ui.fragment.DeleteMessageBottomSheetMenuFragment
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.libsodium.jni.crypto.Box
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A chat's messages selected (a long press on a row) and replied to or deleted from the selection bar, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class ChatSelectionTest : StandInTest() {
    private val bob = TestUser("+31600000071")
    /**
     * Lazy, so the service is built on first use, after openChat has registered bob.
     */
    private val bobs by lazy { account.retrofitAs(bob).create(ConversationService::class.java) }

    private fun openChat(): ChatActivity {
        account.register("+31600000070", "App")
        account.registerOther(bob, "Bob")
        // Bob's chat request must come before acceptContact, or the accept returns false and the
        // assert fails.
        runBlocking { account.retrofitAs(bob).create(ContactService::class.java).sendChatRequest(account.client.userId) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()
        return Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()
    }

    private fun bobSays(chat: ChatActivity, msgId: Int, text: String) {
        // Bob's text is sealed to the app user with msgId as its id; the poll brings it in, and
        // the wait lasts until the screen shows it.
        bobs.sendMessage(AppAccount.content(bob, account.client.userId, account.security.getPublicKey()!!.toBytes(), msgId, text)).execute()
        assertEquals(Result.success(), poll(app))
        waitFor(text) { text.takeIf { it in texts(chat.window.decorView) } }
    }

    /** What reached bob: each envelope with the text it carries, opened with his key. */
    private fun bobGot(): List<Pair<Protos.Envelope, String?>> {
        val box = Box(account.security.getPublicKey()!!.toBytes(), bob.boxKeys.privateKey.toBytes())
        // Every envelope is kept. Non-CONTENT envelopes, such as a delete for all, pair with null,
        // and CONTENT ones pair with their first part's text.
        return bobs.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!.envelopesList.map { e -> e to e.takeIf { it.type == Protos.Envelope.Type.CONTENT }
            ?.let { Protos.ContentMessage.parseFrom(box.decrypt(it.getPayload(0).nonce.toByteArray(), it.getPayload(0).payload.toByteArray())).getParts(0).text } }
    }

    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.chat_text_input).setText(text)
        val button = chat.findViewById<View>(R.id.chat_send_button)
        // A raw down and up on the send button; both events sit at (0, 0) of the button.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, 0f, 0f, 0)) }
        // Returns only when the sent text appears on screen.
        waitFor(text) { text.takeIf { it in texts(chat.window.decorView) } }
    }

    /** The chat's Compose view and its row showing [text]. */
    private fun row(v: View, text: String): Pair<View, SemanticsNode>? = when {
        // The match is on the node's Text entries, compared whole; the Compose root view is
        // returned with the node because events go to that view.
        v is RootForTest -> nodes(v).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { v to it }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { row(v.getChildAt(it), text) }
        else -> null
    }

    /** A finger on the row of [text]: held until [held] holds (a long press), or lifted at once (a tap). */
    private fun touch(chat: ChatActivity, text: String, held: (() -> Boolean)? = null) {
        val (view, node) = waitFor(text) { row(chat.window.decorView, text) }
        // Bounds in root are the Compose root's own coordinates, so the centre can be used as the
        // touch point on that view.
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        // With held given, the finger stays down until held is true. With none, the up follows at
        // once, a tap, which adds a row to a selection already made.
        held?.let { waitFor("a long press on $text") { it().takeIf { h -> h } } }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /**
     * Held until the selection bar container shows, which marks the long press as taken.
     */
    private fun select(chat: ChatActivity, text: String) = touch(chat, text) { chat.findViewById<View>(R.id.selection_mode_bar_container).isShown }

    /**
     * Returns the showing sheet's decor view, so its texts and ids can be searched.
     */
    private inline fun <reified T : DialogFragment> sheet(chat: ChatActivity): View =
        waitFor("the sheet") { fragments(chat.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true } }.dialog!!.window!!.decorView

    @Test
    fun aMessageRepliedToFromTheSelectionSheetIsQuotedAndTheReplyReachesTheContactWithItsQuote() {
        val chat = openChat()
        bobSays(chat, 7, "Ward round at nine")

        select(chat, "Ward round at nine")
        chat.findViewById<View>(R.id.action_reply_direct).performClick()
        // one received text selected, one-to-one: no message info or direct message
        val sheet = sheet<DefaultListBottomSheetFragment>(chat)
        // The exact items, in order, for a single received text in a one-to-one chat.
        assertEquals(listOf("Reply", "Copy", "Export as PDF", "Share in chats"), texts(sheet))
        sheet.findViewById<View>(R.id.media_bottomsheet_item_reply).performClick()
        val quote = chat.findViewById<View>(R.id.quote_input_wrapper)
        waitFor("the quote") { texts(quote).takeIf { "Ward round at nine" in it } }

        send(chat, "On my way")
        val reply = waitFor("the reply at bob's") { bobGot().firstOrNull { it.second == "On my way" }?.first }
        // The reply quotes id 7, the id bobSays gave the message.
        assertEquals(7, reply.quotedMessage.msgId)
        // Sending clears the quote above the input.
        assertTrue(texts(quote).isEmpty())
    }

    @Test
    fun theSelectedMessageExportedFromTheSelectionSheetIsSavedAsAPdfOfItsOwn() {
        val chat = openChat()
        bobSays(chat, 7, "Ward round at nine")
        bobSays(chat, 8, "Bed 4 is free")

        select(chat, "Bed 4 is free")
        chat.findViewById<View>(R.id.action_reply_direct).performClick()
        sheet<DefaultListBottomSheetFragment>(chat).findViewById<View>(R.id.media_bottomsheet_item_export_pdf).performClick()
        // the PDF is kept among the user's pinned files, with the selected message alone
        val media = EntryPoints.get(app, ControlsEntryPoint::class.java).mediaControl()
        // Waits until the pinned-files query returns exactly one attachment; a second one would
        // keep the wait going.
        val pdf = waitFor("the saved PDF") { media.attachmentDao.retrieveAttachmentInfos(account.client.readableDatabase, AttachmentDao.SQL_ATTACHMENTS_PINNED_MEDIA_ONLY).singleOrNull() }
        // Loads the stored full-size file and extracts its text with PDFBox; use closes the
        // document.
        val text = PDDocument.load(media.loadMedia(media.retrieveFileForId(pdf.id, AttachmentFile.Size.FULL))).use { PDFTextStripper().getText(it) }
        // The extracted text is the assertion's message, shown if the check fails.
        assertTrue(text, "Bed 4 is free" in text && "Ward round at nine" !in text)
    }

    @Test
    fun messagesDeletedForMeLeaveTheChatAndOneDeletedForAllReachesTheContact() {
        val chat = openChat()
        send(chat, "Lunch at noon")
        send(chat, "Bed 4 discharged")
        bobSays(chat, 9, "Noted")
        val screen = chat.window.decorView

        // one of mine and one of bob's: only "delete for me" is offered
        select(chat, "Lunch at noon")
        touch(chat, "Noted")
        // The tap on Noted, with no hold, must leave both messages in the view model's selection.
        waitFor("two selected") { fragments(chat.supportFragmentManager).filterIsInstance<ChatFragment>().single().chatViewModel.uiState.value.selectedMessages.takeIf { it.size == 2 } }
        chat.findViewById<View>(R.id.action_delete).performClick()
        var sheet = sheet<DeleteMessageBottomSheetMenuFragment>(chat)
        // With one of bob's messages selected, delete for all is not offered.
        assertFalse("Delete for all" in texts(sheet))
        sheet.findViewById<View>(R.id.bottomsheet_delete_for_me).performClick()
        // the stand-in hands the delete back to the user's app, whose poll removes both; the chat says how many
        assertEquals(Result.success(), poll(app))
        // Both rows are gone, with no deleted placeholder left, a two-message notice shows, and
        // the unselected message stays.
        waitFor("both gone") { texts(screen).takeIf { "2 messages deleted" in it && "Lunch at noon" !in it && "Noted" !in it && "Deleted this message you" !in it && "Bed 4 discharged" in it } }

        select(chat, "Bed 4 discharged")
        chat.findViewById<View>(R.id.action_delete).performClick()
        sheet = sheet<DeleteMessageBottomSheetMenuFragment>(chat)
        assertTrue("Delete for me" in texts(sheet))
        sheet.findViewById<View>(R.id.bottomsheet_delete_for_all).performClick()
        // Waits for a DELETE_FOR_ALL envelope in bob's inbox.
        val deleted = waitFor("the delete at bob's") { bobGot().firstOrNull { it.first.type == Protos.Envelope.Type.DELETE_FOR_ALL }?.first }
        // Calls bobGot again and needs the text envelope still listed; the delete must name
        // exactly that envelope's msgId.
        assertEquals(listOf(bobGot().single { it.second == "Bed 4 discharged" }.first.msgId), deleted.affectedMessagesList.map { it.msgId })
        // the user's own inbox gets it too, marking it deleted here
        assertEquals(Result.success(), poll(app))
        // After the app's own poll the row shows as deleted instead of its text.
        waitFor("deleted on the screen") { texts(screen).takeIf { "Bed 4 discharged" !in it && "Deleted this message you" in it } }
    }

    @Test
    fun aDeleteForAllThatCannotReachTheServerLeavesTheMessageAsItWas() {
        val chat = openChat()
        send(chat, "Bed 4 discharged")
        // sent and its row settled before the long press
        waitFor("Bob's copy") { bobGot().firstOrNull { it.second == "Bed 4 discharged" } }
        // Runs a second of main-looper time so the row settles before the long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        select(chat, "Bed 4 discharged")
        // Snapshot of the selected message, whose status is compared with the status after the
        // failed delete.
        val sent = fragments(chat.supportFragmentManager).filterIsInstance<ChatFragment>().single().chatViewModel.uiState.value.selectedMessages.single()
        // With the server stopped, the delete-for-all send cannot succeed.
        server.stop()

        chat.findViewById<View>(R.id.action_delete).performClick()
        sheet<DeleteMessageBottomSheetMenuFragment>(chat).findViewById<View>(R.id.bottomsheet_delete_for_all).performClick()
        // marked as deleting at once; the send that fails gives the message its status back
        val dao = EntryPoints.get(app, EnvelopeHandlerEntryPoint::class.java).conversationDao()
        // Waits until the stored message's status equals the snapshot again; a missing message
        // keeps the wait going.
        waitFor("the message's status back") { dao.getMessage(account.client.readableDatabase, bob.id, sent.msgId, null)?.takeIf { it.status == sent.status } }
    }
}
