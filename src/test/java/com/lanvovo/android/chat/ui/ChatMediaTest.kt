/*
 * Drives chat media flows under Robolectric against the test server: a photo and a PDF from a
 * contact are stored, viewed and shown in the profile's gallery; two picked documents are
 * previewed and sent; a download warning survives the viewer being recreated; a .mov is typed as
 * video; a sent-media record is found again by a new storage. openChat registers the app's user
 * and bob, accepts bob's chat request and launches ChatActivity, so it runs before any helper that
 * sends as bob. uploadAsBob and attachmentFromBob together build what bob's app would send.
 * document and the Documents provider serve picked files, and bobReceives reads and opens bob's
 * inbox.
 */
package com.lanvovo.android.chat.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.fragments
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.profile.user.ui.activity.UserProfileActivity
import com.lanvovo.android.profile.user.ui.adapter.UserProfileAdapter
import com.lanvovo.android.ui.activity.MediaGalleryActivity
import com.lanvovo.android.ui.adapter.viewholder.DateViewHolder
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity
import com.lanvovo.android.ui.activity.ChatMediaViewerActivity
import com.lanvovo.android.attachments.service.AttachmentsService
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import com.google.protobuf.ByteString
import dagger.hilt.EntryPoints
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.Protos
import java.io.File
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.util.MetadataUtils
import com.lanvovo.android.media.util.sendmedia.SentMediaMessage
import com.lanvovo.android.media.util.sendmedia.SentMediaStorage
import com.lanvovo.android.model.media.MediaMetadata
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libsodium.jni.crypto.Box
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat's media, reply, delete and message info, in a chat opened as ChatScreenTest opens it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class ChatMediaTest : StandInTest() {
    /**
     * Bob's box keys seal what he sends and open what the app sends him; openChat registers him as
     * a contact.
     */
    private val bob = TestUser("+31600000061")

    /** The device's documents: files picked from the system picker, by name (the picker's content provider; their
     *  contents are served as streams). */
    class Documents : ContentProvider() {
        // Returning true reports the provider ready, so Robolectric can attach it.
        override fun onCreate() = true
        // Resolves a URI to the cache file that document wrote under the same last path segment.
        private fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, uri.lastPathSegment!!)
        // Only the extension is checked: a name ending in .pdf gives application/pdf, and any
        // other name, walk.mov included, gives image/png.
        override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".pdf")) "application/pdf" else "image/png"
        // Answers one row with the display name and the file's length, whatever projection or
        // selection is asked; a missing file gives length 0.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
        // The provider is read-only: insert returns no URI, and update and delete below report 0
        // rows changed.
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    /** A document on the device, its content written by [write]. */
    private fun document(name: String, write: (java.io.OutputStream) -> Unit): Uri {
        // Attaches the provider under the documents authority on every call; the URI built below
        // must use the same authority to reach it.
        Robolectric.setupContentProvider(Documents::class.java, "com.android.providers.documents")
        // write fills the cache file, and use closes the stream even if write throws.
        val file = File(app.cacheDir, name).apply { outputStream().use(write) }
        // The supplier opens a new stream on the file for each openInputStream, so the app can
        // read the same document more than once.
        return Uri.parse("content://com.android.providers.documents/$name").also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
    }

    /** Taps the chat's media row [index] (of [count]): its click, which takes a long press too (Compose semantics). */
    private fun tapMedia(screen: View, count: Int, index: Int) {
        // Walks the view tree. At each Compose root it collects semantics nodes one level at a
        // time, and ifEmpty(null) ends the sequence when a level has no children. It keeps nodes
        // that offer both click and long click and carry no Text of their own.
        fun nodes(v: View): List<SemanticsNode> = when (v) {
            is RootForTest -> generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten()
                .filter { SemanticsActions.OnClick in it.config && SemanticsActions.OnLongClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null }.toList()
            is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Waits until at least count such nodes exist, then calls the OnClick action of the node
        // at index directly, with no touch events. Index follows the level-by-level order, so
        // index 0 is the topmost matching node.
        waitFor("the media rows in ${com.lanvovo.android.texts(screen)}") { nodes(screen).takeIf { it.size >= count } }[index].config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A CONTENT envelope from bob to the app's user carrying [attachment], sealed as AppAccount.content seals text. */
    private fun attachmentFromBob(msgId: Int, attachment: AttachmentsProto.Attachment): Protos.Envelope {
        // libsodium's crypto_box takes a 24-byte nonce; a fresh random one is drawn for each
        // envelope.
        val nonce = ByteArray(24).also { java.security.SecureRandom().nextBytes(it) }
        val message = Protos.ContentMessage.newBuilder().addParts(Protos.ContentMessage.Part.newBuilder()
            .setAttachment(Protos.ContentMessage.Part.AttachmentGroup.newBuilder().addAttachments(attachment))).build()
        // Sealed with the app user's public key and bob's private key, so the app opens it with
        // its own private key and bob's public key.
        val sealed = Box(account.security.getPublicKey()!!.toBytes(), bob.boxKeys.privateKey.toBytes()).encrypt(nonce, message.toByteArray())
        // The payload is addressed to the app user's id, and msgId identifies the message within
        // bob's sends.
        return Protos.Envelope.newBuilder().setSenderId(bob.id).setType(Protos.Envelope.Type.CONTENT).setMsgId(msgId).setTs(System.currentTimeMillis())
            .addPayload(Protos.Envelope.Payload.newBuilder().setRecipient(account.client.userId).setPayload(ByteString.copyFrom(sealed)).setNonce(ByteString.copyFrom(nonce))).build()
    }

    /** What bob's app does to send a file: one chunk, sealed with a new key (the app's CryptoControl), uploaded to the stand-in. */
    private fun uploadAsBob(type: AttachmentsProto.Attachment.Type, name: String, mime: String, data: ByteArray): AttachmentsProto.Attachment {
        // Takes the app's own CryptoControl from Hilt, so the key and the ciphertext are in the
        // form the app's downloader decrypts.
        val crypto = EntryPoints.get(app, ControlsEntryPoint::class.java).mediaControl().cryptoControl
        val key = crypto.generateSymmetricKey()
        // The whole file goes in a single chunk, with numberOfChunks set to 1.
        val chunk = AttachmentsProto.AttachmentUpload.Request.newBuilder().setNumberOfChunks(1).setChunkData(ByteString.copyFrom(crypto.encryptDataSymmetric(data, key, 1))).build()
        // Uploads with bob's credentials; the response lists the URLs the recipient downloads
        // from.
        val uploaded = runBlocking { account.retrofitAs(bob).create(AttachmentsService::class.java).uploadAttachment(chunk) }
        // The symmetric key travels inside the attachment, so any recipient who can open the
        // envelope can decrypt the file. sizeInKb is set to 1 whatever the data's size.
        return AttachmentsProto.Attachment.newBuilder().setType(type).setName(name).setMimeType(mime).setSizeInKb(1).setSymmetricKey(ByteString.copyFrom(key))
            .addAllAttachmentUrls(uploaded.attachmentUrlsList).build()
    }

    private fun openChat(): ChatActivity {
        val me = account.register("+31600000060", "App")
        account.registerOther(bob, "Bob")
        // Bob asks for the chat, and the next line accepts it; the assertTrue fails the test if
        // acceptContact returns false.
        runBlocking { account.retrofitAs(bob).create(com.lanvovo.android.contacts.service.ContactService::class.java).sendChatRequest(me) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        // Marks polling as running, with a last successful poll of now, before the chat opens.
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()
        // The contact_id extra selects bob's conversation, and setup drives the activity to
        // resumed.
        return Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()
    }

    /** The parts of the CONTENT messages that reach bob, opened with his key, once [count] have come. */
    private fun bobReceives(count: Int): List<Pair<Protos.Envelope, Protos.ContentMessage>> {
        val bobs = account.retrofitAs(bob).create(ConversationService::class.java)
        val box = Box(account.security.getPublicKey()!!.toBytes(), bob.boxKeys.privateKey.toBytes())
        val got = ArrayList<Pair<Protos.Envelope, Protos.ContentMessage>>()
        waitFor("bob's messages") {
            // Each retrieval is filtered to CONTENT envelopes, and drop(got.size) skips those
            // already opened. This relies on each retrieval listing earlier CONTENT envelopes
            // again in the same order. Each envelope's first payload is opened with its own nonce.
            bobs.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!.envelopesList
                .filter { it.type == Protos.Envelope.Type.CONTENT }.drop(got.size)
                .forEach { e -> got += e to Protos.ContentMessage.parseFrom(box.decrypt(e.getPayload(0).nonce.toByteArray(), e.getPayload(0).payload.toByteArray())) }
            // Returns once count or more have come, so the result can hold more than count.
            got.takeIf { it.size >= count }
        }
        return got
    }

    @Test
    fun aPhotoAndAPdfFromTheContactAreDownloadedTheirRowOpensTheViewerOnThePhotoAndTheProfilesGalleryShowsBoth() {
        val chat = openChat()
        // A 40×30 PNG; its size is checked again once the viewer decodes it.
        val picture = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val bobs = account.retrofitAs(bob).create(ConversationService::class.java)
        val sent = listOf(uploadAsBob(AttachmentsProto.Attachment.Type.IMAGE, "xray.png", "image/png", picture),
            uploadAsBob(AttachmentsProto.Attachment.Type.PDF, "referral.pdf", "application/pdf", "%PDF-1.4 referral".toByteArray()))
        // Message ids 1 and 2 keep the two envelopes distinct.
        sent.forEachIndexed { i, attachment -> bobs.sendMessage(attachmentFromBob(i + 1, attachment)).execute() }
        // One synchronous poll must succeed to pull both envelopes into the app.
        assertEquals(androidx.work.ListenableWorker.Result.success(), com.lanvovo.android.poll(app))

        // the rows load their thumbnails through the app's downloader, which fetches both from the stand-in and stores them
        val media = EntryPoints.get(app, ControlsEntryPoint::class.java).mediaControl()
        // retrieveMediaId returns -1 until a full-size file is stored for the attachment's URI, so
        // this waits until both downloads have finished.
        waitFor("both stored") { sent.all { media.retrieveMediaId(MediaControl.getAttachmentUri(it, AttachmentFile.Size.FULL)) != -1L }.takeIf { it } }

        // the photo's row opens the chat's media viewer, which stays open on the photo, the first of two
        tapMedia(chat.window.decorView, 2, 0)
        // Waits for the tap to start an activity, then checks that it is the media viewer.
        val viewer = waitFor("the viewer") { shadowOf(chat).nextStartedActivity }
        assertEquals(ChatMediaViewerActivity::class.java.name, viewer.component!!.className)
        val viewed = Robolectric.buildActivity(ChatMediaViewerActivity::class.java, viewer).setup().get()
        // Waits until a PhotoViewFragment has a decoded bitmap; a drawable that is not a
        // BitmapDrawable counts as not loaded yet.
        val photo = waitFor("the photo") { fragments(viewed.supportFragmentManager).filterIsInstance<PhotoViewFragment>().firstOrNull()?.photoView?.drawable as? BitmapDrawable }
        assertEquals(40 to 30, photo.bitmap.width to photo.bitmap.height)
        // The toolbar title is photo_viewer_title formatted with 1 and 2: the photo is the first
        // of two items.
        assertEquals(app.getString(R.string.photo_viewer_title, 1, 2), viewed.getToolbar().title.toString())
        assertFalse(viewed.isFinishing)

        // the chat's title opens bob's profile (the screen guardian's starts, left from the screens before, passed over): its
        // shared media shows both, and opens the chat's gallery with both
        chat.findViewById<View>(R.id.toolbar).performClick()
        // Started activities that are not the profile are skipped until the profile's intent
        // comes.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitFor("the profile") { shadowOf(chat).nextStartedActivity?.takeIf { it.component!!.className == UserProfileActivity::class.java.name } }).setup().get()
        val list = profile.findViewById<RecyclerView>(R.id.recycler_view)
        // Finds the adapter position whose view type is the shared-media row; an absent adapter
        // counts as 0 items.
        val at = waitFor("the shared media") { (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { list.adapter!!.getItemViewType(it) == UserProfileAdapter.ViewType.SHARED_MEDIA.ordinal } }
        // Scrolls to that row each try, because the row only has a view holder once laid out, and
        // clicks it once it holds two thumbnails.
        waitFor("its two thumbnails") { list.scrollToPosition(at); (list.findViewHolderForAdapterPosition(at)?.itemView as? ViewGroup)?.takeIf { it.childCount == 2 } }.performClick()
        // The profile starts the gallery for a result; its intent is replayed into a new activity.
        val gallery = Robolectric.buildActivity(MediaGalleryActivity::class.java, shadowOf(profile).nextStartedActivityForResult.intent).setup().get()
        val grid = gallery.findViewById<RecyclerView>(R.id.recycler_view)
        // Date headers are left out, so exactly two media cells must be laid out.
        waitFor("both in the gallery") { (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }.filterNot { it is DateViewHolder }.takeIf { it.size == 2 } }
    }

    @Test
    fun aPhotoAndAPdfPickedFromTheAttachButtonArePreviewedSentAndReachTheContact() {
        val chat = openChat()
        // The PNG's bytes are written straight into the document's file.
        val photo = document("ward.png") { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pdf = document("notes.pdf") { it.write("%PDF-1.4 notes of the ward round".toByteArray()) }
        // Granted up front, so the gallery item goes to the picker rather than asking for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        // attach → the sheet's gallery → the system picker, which answers two documents
        chat.findViewById<View>(R.id.button_attach).performClick()
        // The attach sheet is the first DialogFragment whose dialog is showing.
        val sheet = waitFor("the attach sheet") { fragments(chat.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        sheet.dialog!!.findViewById<View>(R.id.media_bottomsheet_item_gallery).performClick()
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Two items in one ClipData, photo first; the preview must keep that order.
        val picked = ClipData.newRawUri(null, photo).apply { addItem(ClipData.Item(pdf)) }
        // Answers the picker as the system would, with a result that carries the two URIs.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })

        // the preview shows both; its done ("Send") returns them to the chat, which sends them
        val opened = waitFor("the preview") { shadowOf(chat).nextStartedActivityForResult }
        assertEquals(MediaPreviewActivity::class.java.name, opened.intent.component!!.className)
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, opened.intent).setup().get()
        // Each preview input is a wrapped URI string; parsing it gives the metadata name the
        // provider reported.
        assertEquals(listOf("ward.png", "notes.pdf"), preview.inputList.map { WrappedUri.parse(it).mediaMetadata.name })
        // clickMenuItem returns true only if the done item was handled.
        assertTrue(shadowOf(preview).clickMenuItem(R.id.action_done))
        assertTrue(preview.isFinishing)
        // Replays the preview's result code and intent into the chat, which then sends both files.
        shadowOf(chat).receiveResult(opened.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)

        // Each message's first part holds one attachment group; its first attachment is taken.
        val attachments = bobReceives(2).map { it.second.getParts(0).attachment.getAttachments(0) }
        assertEquals(setOf(AttachmentsProto.Attachment.Type.IMAGE, AttachmentsProto.Attachment.Type.PDF), attachments.map { it.type }.toSet())
        // The server must hold two attachments uploaded by the app's user.
        assertEquals(2, server.backend.attachments.of(account.client.userId).size)
    }

    @Test
    fun theDownloadWarningOverTheViewerComesBackWhenTheViewerIsRecreated() {
        val chat = openChat()
        val picture = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        account.retrofitAs(bob).create(ConversationService::class.java)
            .sendMessage(attachmentFromBob(1, uploadAsBob(AttachmentsProto.Attachment.Type.IMAGE, "xray.png", "image/png", picture))).execute()
        assertEquals(androidx.work.ListenableWorker.Result.success(), com.lanvovo.android.poll(app))
        tapMedia(chat.window.decorView, 1, 0)
        // Keeps the controller rather than the activity, because recreate needs the controller.
        val viewer = Robolectric.buildActivity(ChatMediaViewerActivity::class.java, waitFor("the viewer") { shadowOf(chat).nextStartedActivity }).setup()

        // the warning as a reference's "open with" shows it; the viewer is then rotated, and the warning is there again and closes
        viewer.get().showDownloadWarningBottomSheet {}
        // Destroys and re-creates the viewer, as a rotation does; the idle runs the restore of the
        // dialog fragment.
        viewer.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The cast fails if no fragment with this tag was restored.
        val sheet = viewer.get().supportFragmentManager.findFragmentByTag("downloadWarningBottomSheet") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.download_warning_button_go_back).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Going back must remove the fragment, not just hide its dialog.
        assertEquals(null, viewer.get().supportFragmentManager.findFragmentByTag("downloadWarningBottomSheet"))
    }

    @Test
    fun aMovPickedFromTheDocumentsIsTakenAsAVideo() {
        // The content is 64 zero bytes; only the name and the provider's answers reach wrapUri.
        val clip = document("walk.mov") { it.write(ByteArray(64)) }
        assertEquals(AttachmentsProto.Attachment.Type.VIDEO, MetadataUtils.wrapUri(app, clip).mediaMetadata.mediaType)
    }

    @Test
    fun aPhotoThatFailedToSendIsFoundAgainForItsResendAfterARestart() {
        account.register("+31600000062", "App")
        val media = EntryPoints.get(app, ControlsEntryPoint::class.java).mediaControl()
        val photo = MediaDescriptor(MediaMetadata(AttachmentsProto.Attachment.Type.IMAGE), "ward round".toByteArray())
        // Records a sent photo under 7 and 1_700_000_000_000, with 42 as the third argument, which
        // the lookup below reads back as contactId.
        SentMediaStorage(app, media).add(SentMediaMessage(7, photo, 42L, null, 1_700_000_000_000, null))

        // after a restart a new storage reads the file; the chat's resend looks the photo up on a background thread
        val lookup = FutureTask { SentMediaStorage(app, media).find(7, 1_700_000_000_000) }
        Thread(lookup).start()
        // get times out after 20 seconds, and a null result fails on the !!.
        assertEquals(42L, lookup.get(20, TimeUnit.SECONDS)!!.contactId)
    }
}
