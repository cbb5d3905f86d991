/*
 * Checks two ways a case's HLS video attachment reaches the UI: as a pager page that starts the
 * streaming player, and as a reply row in the case detail. In both tests another account posts the
 * case through CasesService. openDetail then brings the registered user to that case's detail, and
 * resumed waits for a resumed fragment of a given class. The attachment is built directly as a
 * proto, with type VIDEO_HLS, the M3U8 MIME type and one URL on the test server.
 */
package com.lanvovo.android.media

import androidx.media3.common.MimeTypes
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.attachments.ui.StreamingVideoAttachmentFragment
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentDirections
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseReferenceReplyViewHolder
import com.lanvovo.android.cases.openDetail
import com.lanvovo.android.cases.post
import com.lanvovo.android.cases.resumed
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.media.ui.activity.StreamingVideoPlayerActivity
import com.lanvovo.android.model.media.toAttachmentDetails
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.CasesProto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A streamed (HLS) video of a case: its page in the case's attachment pager opens the player on its playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class StreamingVideoTest : StandInTest() {
    @Test
    fun aCasesStreamedVideoOpensThePlayerOnItsPlaylist() {
        account.register("+31600000130", "Anna")
        val alice = account.registerOther(TestUser("+31600000131"), "Alice")
        post(account.retrofitAs(alice).create(CasesService::class.java), "Gait", "Walking, filmed")
        // openDetail finds the case by title and description and returns the main activity showing
        // its detail.
        val main = openDetail(app, "Gait", "Walking, filmed")
        // the detail's own action opens the pager on a VIDEO_HLS attachment
        val playlist = server.url("/hls/gait/index.m3u8")
        val video = AttachmentsProto.Attachment.newBuilder().setType(AttachmentsProto.Attachment.Type.VIDEO_HLS).setName("gait")
            .setMimeType(MimeTypes.APPLICATION_M3U8).addAttachmentUrls(playlist).build()
        // The pager is reached through the detail's navigation action with position 0 and a
        // one-element array, so the streaming page is the first and only page.
        resumed(main, CaseDetailFragment::class.java).findNavController()
            .navigate(CaseDetailFragmentDirections.openAttachmentsViewPager(0, arrayOf(video.toAttachmentDetails())))

        // Clicking the page's image must start the player activity.
        resumed(main, StreamingVideoAttachmentFragment::class.java).binding.image.performClick()
        // nextStartedActivity is null until something has been started, so the wait retries.
        val started = waitFor("the player's intent") { shadowOf(main).nextStartedActivity }
        assertEquals(StreamingVideoPlayerActivity::class.java.name, started.component!!.className)
        // The player activity is built from that very intent, so the intent's contents decide what
        // it plays.
        val player = Robolectric.buildActivity(StreamingVideoPlayerActivity::class.java, started).setup().get()
            .findViewById<PlayerView>(R.id.video_view).player!!
        // localConfiguration holds the URI and MIME type the media item was built with.
        val item = player.currentMediaItem!!.localConfiguration!!
        // Comparing pairs checks the URI and the MIME type in one assertion.
        assertEquals(playlist to MimeTypes.APPLICATION_M3U8, item.uri.toString() to item.mimeType)
    }

    @Test
    fun aCasesStreamedVideoReplyShowsAmongItsReplies() {
        account.register("+31600000132", "Anna")
        val alice = account.registerOther(TestUser("+31600000133"), "Alice")
        val cases = account.retrofitAs(alice).create(CasesService::class.java)
        // post returns the new case's id, which is the target of the reply below.
        val caseId = post(cases, "Gait", "Walking, filmed")
        val video = AttachmentsProto.Attachment.newBuilder().setType(AttachmentsProto.Attachment.Type.VIDEO_HLS).setName("gait")
            .setMimeType(MimeTypes.APPLICATION_M3U8).addAttachmentUrls(server.url("/hls/gait/index.m3u8")).build()
        // The reply is an ATTACHMENT message carrying only the video; reply is a suspending call,
        // so it runs inside runBlocking.
        runBlocking { cases.reply(CasesProto.CaseMessage.newBuilder().setType(CasesProto.CaseMessage.CaseMessageType.ATTACHMENT).addAttachment(video).build(), caseId) }

        // the detail lists the reply as a row of its own, below the case
        val detail = resumed(openDetail(app, "Gait", "Walking, filmed"), CaseDetailFragment::class.java)
        val list = detail.binding.recyclerView
        // Looks only at the rows currently attached to the list, and waits until one of them is a
        // RowCaseReferenceReplyViewHolder.
        waitFor("the video's reply row") { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is RowCaseReferenceReplyViewHolder } }
    }
}
