/*
 * Runs group creation across real activities under Robolectric and checks delivery at the test
 * backend. Two contacts are registered and connected to the account first. The main screen's
 * speed-dial action then opens GroupCreateActivity, whose picker and naming fragments are driven
 * in turn until a ChatActivity intent appears. That intent's contact_id extra is the new group's
 * id, which one member reads back. The message sent from the chat is fetched from each member's
 * inbox and decrypted with that member's key. The local waitFor moves the main looper clock on by
 * 100 ms per try, so delayed UI work runs while it polls.
 */
package com.lanvovo.android.profile.group

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.fragments
import com.lanvovo.android.texts
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.ui.activity.GroupCreateActivity
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.dialog.EditTextDialog
import com.lanvovo.android.ui.fragment.ContactsPickerFragment
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import com.leinardi.android.speeddial.FabWithLabelView
import java.time.Duration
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

/** A registered user makes a group from the chats tab's "new group" action: picks two contacts, names it, creates it at
 *  the stand-in, and a text sent in the group chat that opens reaches both contacts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class GroupCreateFlowTest : StandInTest() {
    /**
     * Shadow of the main looper, idled and advanced by waitFor and after the name dialog.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun aGroupMadeFromTheChatsTabReachesBothContacts() {
        val me = account.register("+31600000070", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        // Each other user sends the account a chat request through their own client and is
        // accepted, so both appear in the contact picker.
        val others = listOf(TestUser("+31600000071") to "Bob", TestUser("+31600000072") to "Carol").map { (u, name) ->
            account.registerOther(u, name).also {
                runBlocking { account.retrofitAs(it).create(ContactService::class.java).sendChatRequest(me) }
                assertTrue(account.client.contactControl.acceptContact(it.id))
            }
        }

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The speed dial must be opened before its new-group item's fab can be clicked.
        main.fab.open()
        main.fab.findViewById<FabWithLabelView>(R.id.fab_new_group_chat).fab.performClick()
        val create = Robolectric.buildActivity(GroupCreateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // Waits until the picker lists Carol, the second contact, before both rows are clicked.
        val picker = waitFor { fragments(create.supportFragmentManager).filterIsInstance<ContactsPickerFragment>().firstOrNull { "Carol" in texts(it.requireView()) } }
        listOf("Bob", "Carol").forEach { row(picker.requireView(), it).performClick() }
        // The toolbar action moves from the picker to the group details.
        picker.requireView().findViewById<View>(R.id.toolbar_action).performClick()

        // The name row's label is the group_name_n string formatted with 30, and the row is found
        // by that exact text.
        val nameRow = app.getString(R.string.group_name_n, 30)
        val names = waitFor { fragments(create.supportFragmentManager).filterIsInstance<GroupCreateFragment>().firstOrNull { it.isResumed && nameRow in texts(it.requireView()) } }
        row(names.requireView(), nameRow).performClick()
        // The cast to EditTextDialog? yields null while no dialog has the tag, so waitFor keeps
        // trying.
        val nameDialog = waitFor { names.childFragmentManager.findFragmentByTag("name_edit_dialog") as EditTextDialog? }
        nameDialog.editText.setText("Ward 3")
        (nameDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dialog's positive action run its posted work before the toolbar action creates
        // the group.
        looper.idle()
        names.requireView().findViewById<View>(R.id.toolbar_action).performClick()

        // Creating the group starts ChatActivity, and an intent of any other class is taken off
        // the queue and dropped while polling.
        val opened = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ChatActivity::class.java.name } }
        // Falls back to 0 if the extra is missing.
        val groupId = opened.getLongExtra("contact_id", 0)
        // Read as Bob, a member, so the check shows the group's name and all three participant ids
        // as the backend gives them to a participant.
        val made = runBlocking { account.retrofitAs(others[0]).create(ContactService::class.java).contactById(groupId) }.getContacts(0)
        assertEquals("Ward 3" to setOf(me, others[0].id, others[1].id), made.name to made.participantsList.toSet())

        // Sets the client's polling flags as if a poll had just succeeded, before the group chat
        // is built.
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        chat.findViewById<EditText>(R.id.chat_text_input).setText("Hello both")
        val send = chat.findViewById<View>(R.id.chat_send_button)
        // The send button gets a down and an up touch event at its origin instead of performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { send.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, 0f, 0f, 0)) }

        others.forEach { other ->
            val inbox = account.retrofitAs(other).create(ConversationService::class.java)
            // Each try asks the member's inbox with a 100 ms timeout and takes the first content
            // envelope.
            val sent = waitFor { inbox.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!
                .envelopesList.firstOrNull { it.type == Protos.Envelope.Type.CONTENT } }
            // The envelope carries one payload per recipient, and single fails unless exactly one
            // is addressed to this member.
            val payload = sent.payloadList.single { it.recipient == other.id }
            // Box pairs the sender's public key with the member's private key, so only the payload
            // meant for this member decrypts.
            val box = Box(account.security.getPublicKey()!!.toBytes(), other.boxKeys.privateKey.toBytes())
            // The decrypted bytes parse as a ContentMessage whose first part carries the text.
            val text = Protos.ContentMessage.parseFrom(box.decrypt(payload.nonce.toByteArray(), payload.payload.toByteArray())).getParts(0).text
            // Sender, group and text must all match for each member.
            assertEquals(Triple(me, groupId, "Hello both"), Triple(sent.senderId, sent.groupId, text))
        }
    }

    /** [get]'s first non-null answer, the main looper run (its clock moved on) between tries. */
    private fun <T : Any> waitFor(get: () -> T?): T = com.lanvovo.android.waitFor("not shown", step = { looper.idleFor(Duration.ofMillis(100)) }, get = get)

    /** The list row (a RecyclerView's child) that shows [text]. */
    private fun row(v: View, text: String): View = rows(v).first { text in texts(it) }

    /**
     * Collects the direct children of every RecyclerView in the tree, and first in row throws if
     * none of them shows the text.
     */
    private fun rows(v: View): List<View> = when (v) {
        is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
        is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }
}
