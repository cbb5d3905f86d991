/*
 * Follows a photo from the chat's attach sheet to the bytes bob receives. A PNG served through a
 * content Uri is returned as the gallery pick, shown in MediaPreviewActivity, sent into
 * PhotoEditActivity and drawn on. Each activity is built by hand from the intent its caller
 * recorded, and results go back through receiveResult, so the order of setup, result and
 * receiveResult calls follows the real activity stack. At the end the upload is decrypted with the
 * key carried in bob's encrypted envelope and compared with the editor's output file.
 */
package com.lanvovo.android.chat.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.fragments
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.ui.activity.PhotoEditActivity
import com.lanvovo.android.ui.fragment.PhotoEditFragment
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.Protos
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A photo picked for the chat is edited from the media preview's edit action (an arrow drawn), and the edited photo is the one sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class PhotoEditScreenTest : StandInTest() {
    @Test
    fun aPhotoEditedFromThePreviewIsTheOneSent() {
        val me = account.register("+31600000120", "App")
        val bob = account.registerOther(TestUser("+31600000121"), "Bob")
        // The two accounts are connected before the chat is opened with bob's id as contact_id.
        runBlocking { account.retrofitAs(bob).create(ContactService::class.java).sendChatRequest(me) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()
        // ChatMediaTest's Documents provider is set up under the authority that the photo Uri
        // below uses.
        Robolectric.setupContentProvider(ChatMediaTest.Documents::class.java, "com.android.providers.documents")
        // A blank 400 by 300 PNG is the original photo. Its bytes are compared with the edit
        // later, so the drawn arrow must change them.
        val file = File(app.cacheDir, "wound.png").apply { outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Every open of the Uri gets a fresh stream of that file.
        val photo = Uri.parse("content://com.android.providers.documents/wound.png").also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
        // READ_MEDIA_IMAGES is granted before the gallery item is used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        // attach → gallery → the photo picked → the preview
        chat.findViewById<View>(R.id.button_attach).performClick()
        // The attach sheet is the first DialogFragment whose dialog is showing.
        val sheet = waitFor("the attach sheet") { fragments(chat.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        sheet.dialog!!.findViewById<View>(R.id.media_bottomsheet_item_gallery).performClick()
        // The picker started for a result is answered OK, with the photo Uri in clipData rather
        // than in data.
        val picker = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri(null, photo) })
        // The chat then starts the preview for a result; that intent is kept so the preview's
        // result can be returned under it later.
        val opened = waitFor("the preview") { shadowOf(chat).nextStartedActivityForResult }
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, opened.intent).setup().get()
        // The photo counts as shown once a PhotoViewFragment is resumed.
        waitFor("the photo shown") { fragments(preview.supportFragmentManager).firstOrNull { it is PhotoViewFragment && it.isResumed } }

        // the preview's edit opens the photo editor; an arrow drawn on the photo, saved
        shadowOf(preview).clickMenuItem(R.id.action_edit)
        val edit = waitFor("the editor") { shadowOf(preview).nextStartedActivityForResult }
        assertEquals(PhotoEditActivity::class.java.name, edit.intent.component!!.className)
        val editor = Robolectric.buildActivity(PhotoEditActivity::class.java, edit.intent).setup().get()
        // The fragment is usable once its editor property has been set.
        val editing = waitFor("the photo in the editor") { fragments(editor.supportFragmentManager).filterIsInstance<PhotoEditFragment>().firstOrNull { it.editor != null } }
        // Picks the arrow tool; the gesture that follows draws one arrow.
        editor.findViewById<View>(R.id.photo_editor_add_arrow).performClick()
        val down = SystemClock.uptimeMillis()
        // One gesture sharing a down time: down at (20,20), moves to (60,60) and (160,160), and up
        // at (160,160), in photoView's coordinates.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 160f, MotionEvent.ACTION_UP to 160f).forEach { (action, at) ->
            editing.photoView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, at, 0))
        }
        // The gesture must yield exactly one drawn element.
        assertEquals(1, editing.editor.elements.size)
        shadowOf(editor).clickMenuItem(R.id.action_save)
        // Save finishes the editor, and its result must be RESULT_OK.
        waitFor("the editor done") { editor.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // back in the preview, which sends the edited photo
        shadowOf(preview).receiveResult(edit.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // The preview's media control then holds an editor for its single input. The edited file
        // must differ from the original.
        val edited = waitFor("the edit kept") { preview.getMediaControl().getPhotoEditor(preview.inputList.single()) }.editedFile.readBytes()
        assertFalse(edited.contentEquals(file.readBytes()))
        // clickMenuItem returns true only if the done item was handled.
        assertTrue(shadowOf(preview).clickMenuItem(R.id.action_done))
        // Handing the preview's result back to the chat is what leads to the send.
        shadowOf(chat).receiveResult(opened.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)

        val bobs = account.retrofitAs(bob).create(ConversationService::class.java)
        // Bob's inbox is retried until it holds a CONTENT envelope.
        val sent = waitFor("the photo at bob's") { bobs.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!
            .envelopesList.firstOrNull { it.type == Protos.Envelope.Type.CONTENT } }
        // The app's user made exactly one upload, of exactly one chunk.
        val upload = server.backend.attachments.of(me).single().chunks.single()!!
        val crypto = dagger.hilt.EntryPoints.get(app, com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint::class.java).mediaControl().cryptoControl
        // A libsodium Box built from the app's public key and bob's private key opens the payload
        // as bob would.
        val box = org.libsodium.jni.crypto.Box(account.security.getPublicKey()!!.toBytes(), bob.boxKeys.privateKey.toBytes())
        // The first payload's nonce and ciphertext decrypt to a ContentMessage; its first part's
        // first attachment is the photo.
        val attachment = Protos.ContentMessage.parseFrom(box.decrypt(sent.getPayload(0).nonce.toByteArray(), sent.getPayload(0).payload.toByteArray())).getParts(0).attachment.getAttachments(0)
        assertEquals(AttachmentsProto.Attachment.Type.IMAGE, attachment.type)
        // The upload, decrypted with that attachment's symmetric key, must equal the edited bytes,
        // so the edited photo was sent and not the original.
        assertTrue(edited.contentEquals(crypto.decryptDataSymmetric(upload, attachment.symmetricKey.toByteArray(), 1)))
    }
}
