/*
 * Builds a MediaGridRowHelper on a fragment hosted in a bare FragmentActivity. It feeds the helper
 * six image attachments with ids 1 to 6 and records every gallery-open callback as its media set
 * and extras bundle. It checks that the row holds only MAX_ITEMS children, that tapping a child
 * opens the gallery at that attachment, and that tapping the row itself passes the analytics
 * context.
 */
package com.lanvovo.android.ui.adapter.viewholder.util

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.MediaSetInfo
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared-media row shows the first attachments; a tap opens the set's gallery (with its analytics context) at the tapped one. */
@RunWith(RobolectricTestRunner::class)
class MediaGridRowHelperTest {

    @Test
    fun showsTheFirstAttachmentsAndOpensTheGalleryAtTheTappedOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so it is attached to the activity before the
        // helper is built on it.
        val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, null).commitNow() }
        val row = LinearLayout(activity)
        val opened = mutableListOf<Pair<MediaSetInfo, Bundle?>>()
        val set = MediaSetInfo(MediaSetInfo.Type.PINNED)
        MediaGridRowHelper(fragment, row) { s, extras -> opened += s to extras }
            .setupAttachments(set, (1L..6L).map { AttachmentInfo(MediaMetadata(Type.IMAGE)).setId(it) })

        assertEquals(MediaGridRowHelper.MAX_ITEMS, row.childCount)
        // Child indexes start at 0 and the ids at 1, so child 1 is attachment id 2, as the
        // "attachment_id" extra must show. The second click on the row produces the second
        // recorded entry.
        row.getChildAt(1).performClick()
        row.performClick()
        assertEquals(set, opened[0].first)
        assertEquals(2L, opened[0].second!!.getLong("attachment_id"))
        assertEquals("lanvovo_media", opened[1].second!!.getString("analytics_context")) // the gallery requires it
    }
}
