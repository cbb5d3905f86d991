/*
 * Drives the "Create case" item of a chat's attach sheet through ChatCaseCreateActivity, with the
 * account and app provided by StandInTest. Each test registers the app user and bob, has bob send
 * a chat request that the app accepts, sets the client's polling flags and opens ChatActivity for
 * bob. The attach sheet's item then starts the case screen, which the test builds from the intent
 * it started. The first test fills in the form and follows the case to bob: it decrypts his
 * NEW_TOPIC envelope with a libsodium Box. The second test follows a camera refusal through the
 * settings dialog, across a recreation of the screen.
 */
package com.lanvovo.android.chat.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.DialogFragment
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.StandInTest
import com.lanvovo.android.chat.chatcase.ui.ChatCaseCreateActivity
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.fragments
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.ui.fragment.ChatCaseCreateFragment
import com.lanvovo.android.waitFor
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.Protos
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
import org.robolectric.shadows.ShadowToast

/** A case made from the chat's attach sheet ("Create case"), in a chat opened as ChatMediaTest opens it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class ChatCaseCreateTest : StandInTest() {
    /**
     * bob's TestUser holds the box keys used at the end to decrypt what the app sent him.
     */
    private val bob = TestUser("+31600000071")

    @Test
    fun aCaseFromTheAttachSheetReachesTheContactAndTheScreenCloses() {
        // register returns the app user's id, which is later expected as the envelope's sender.
        val me = account.register("+31600000070", "App")
        account.registerOther(bob, "Bob")
        // The request goes through bob's own Retrofit client, and the app must then accept it.
        runBlocking { account.retrofitAs(bob).create(ContactService::class.java).sendChatRequest(me) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()
        // The "contact_id" extra opens the chat with bob.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()

        // attach → the sheet's "Create case" opens the case screen for bob
        chat.findViewById<View>(R.id.button_attach).performClick()
        // The sheet is the first DialogFragment whose dialog is showing.
        val sheet = waitFor("the attach sheet") { fragments(chat.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        sheet.dialog!!.findViewById<View>(R.id.media_bottomsheet_item_create_case).performClick()
        // The click only records the started intent; the test builds the activity itself from that
        // intent.
        val started = shadowOf(chat).nextStartedActivity
        assertEquals(ChatCaseCreateActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ChatCaseCreateActivity::class.java, started).setup().get()
        assertEquals(app.getString(R.string.title_new_case), screen.supportActionBar!!.title)
        // The test waits for the view model's caseInfo so the form is loaded before typing.
        val form = waitFor("the form with bob's case info") { fragments(screen.supportFragmentManager).filterIsInstance<ChatCaseCreateFragment>().firstOrNull()?.takeIf { it.viewModel?.caseInfo != null } }
        // Looks the item up again on every call rather than keeping one found earlier.
        val done = { screen.getToolbar().menu.findItem(R.id.action_done) }

        // with no title, done stays hidden
        form.descriptionEditText.setText("Fever since the operation, CRP 80")
        // The item may not exist yet: a null item keeps waiting.
        waitFor("done hidden") { done()?.takeIf { !it.isVisible } }

        // a title too: done shows, and its tap sends the case to bob and closes the screen
        form.titleEditText.setText("Fever after surgery")
        // Done must be both visible and enabled before the test taps it.
        waitFor("done shown") { done()?.takeIf { it.isVisible && it.isEnabled } }
        // Runs the done action's handler the way a tap on the toolbar item would.
        screen.getToolbar().menu.performIdentifierAction(R.id.action_done, 0)
        waitFor("the screen closes") { screen.isFinishing.takeIf { it } }
        assertEquals(app.getString(R.string.msg_case_created), ShadowToast.getTextOfLatestToast())

        // Bob's ConversationService reads the messages the server holds for him.
        val bobs = account.retrofitAs(bob).create(ConversationService::class.java)
        val case = waitFor("bob's case") {
            // Each look asks for bob's messages with a 100 ms timeout and keeps the first
            // NEW_TOPIC envelope.
            bobs.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!.envelopesList.firstOrNull { it.type == Protos.Envelope.Type.NEW_TOPIC }
        }
        // The Box pairs the app's public key with bob's private key, the pair that decrypts what
        // the app sent to bob.
        val box = Box(account.security.getPublicKey()!!.toBytes(), bob.boxKeys.privateKey.toBytes())
        // The first payload's nonce and ciphertext decrypt to the ContentMessage.
        val content = Protos.ContentMessage.parseFrom(box.decrypt(case.getPayload(0).nonce.toByteArray(), case.getPayload(0).payload.toByteArray()))
        // The case title arrives as the message title, and the description as the text of its
        // first part.
        assertEquals("Fever after surgery" to "Fever since the operation, CRP 80", content.title to content.getParts(0).text)
        assertEquals(me, case.senderId)
    }

    @Test
    fun theCameraGrantedInTheSettingsOpensItOnACaseScreenRecreatedMeanwhile() {
        val me = account.register("+31600000070", "App")
        account.registerOther(bob, "Bob")
        runBlocking { account.retrofitAs(bob).create(ContactService::class.java).sendChatRequest(me) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()
        chat.findViewById<View>(R.id.button_attach).performClick()
        val sheet = waitFor("the attach sheet") { fragments(chat.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        sheet.dialog!!.findViewById<View>(R.id.media_bottomsheet_item_create_case).performClick()
        val screen = Robolectric.buildActivity(ChatCaseCreateActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        val form = waitFor("the form") { fragments(screen.get().supportFragmentManager).filterIsInstance<ChatCaseCreateFragment>().firstOrNull()?.takeIf { it.viewModel?.caseInfo != null } }

        // the camera (the media sheet's camera item) refused at its request; the denial dialog's "go to settings" opens the app's settings
        form.mediaAccessHelper.pickFromCamera(AttachmentsProto.Attachment.Type.IMAGE)
        // The requested permission is recorded; a denial is then fed back through the activity's
        // own result callback.
        val asked = shadowOf(screen.get()).lastRequestedPermission
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The denial dialog is looked up by its tag in the form's child fragment manager.
        val denial = waitFor("the denial dialog") { (form.childFragmentManager.findFragmentByTag("camera_permission_denied") as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        // android.R.id.button1 is the dialog's positive button.
        denial.findViewById<View>(android.R.id.button1).performClick()
        val settings = waitFor("the app's settings") { shadowOf(screen.get()).nextStartedActivityForResult }

        // the screen is recreated while the user grants the camera there; back on it, the camera opens
        screen.recreate()
        // The permission is granted only after the recreation, while the user is away in the
        // settings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The result goes to the new activity instance with RESULT_CANCELED; the camera is still
        // expected to open because the permission is now granted.
        shadowOf(screen.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        val camera = waitFor("the camera") { shadowOf(screen.get()).nextStartedActivityForResult }
        // The camera opens as MediaPreviewActivity.
        assertEquals(MediaPreviewActivity::class.java.name, camera.intent.component!!.className)
    }
}
