/*
 * Rebuilds a row of square thumbnails from the attachment list each time setupAttachments runs,
 * loading each image through Glide. Every tap reaches openMediaGalleryClickCallback with a Bundle,
 * and a thumbnail's Bundle also carries its attachment id.
 */
package com.lanvovo.android.ui.adapter.viewholder.util

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.MediaSetInfo

/**
 * The shared-media row (a horizontal LinearLayout): thumbnails of the first attachments; a tap on
 * one opens the media set's gallery at it, a tap elsewhere on the row opens the gallery.
 */
class MediaGridRowHelper(
    val fragment: Fragment,
    val itemView: View,
    val openMediaGalleryClickCallback: (MediaSetInfo, Bundle?) -> Unit
) {
    fun setupAttachments(mediaSetInfo: MediaSetInfo, attachments: List<*>?) {
        // itemView must be a ViewGroup, or this cast throws.
        val row = itemView as ViewGroup
        // Clearing first keeps a rebound row from piling up old thumbnails.
        row.removeAllViews()
        // Each square's side is a quarter of the screen width in integer pixels; for example, 1081
        // px gives 270 px squares.
        val size = itemView.resources.displayMetrics.widthPixels / MAX_ITEMS
        // the gallery requires its analytics context: the one its opening is logged with (logMediaGalleryView)
        val analyticsContext = if (mediaSetInfo.type == MediaSetInfo.Type.FROM_CHAT) "profile_shared_media" else "lanvovo_media"
        // Entries that are not AttachmentInfo are dropped before four are taken, so a null or
        // mixed list still yields at most four tiles.
        attachments.orEmpty().filterIsInstance<AttachmentInfo>().take(MAX_ITEMS).forEach { info ->
            row.addView(ImageView(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(fragment).load(info.fileIdUri).into(this)
                setOnClickListener { openMediaGalleryClickCallback(mediaSetInfo, bundleOf("analytics_context" to analyticsContext, "attachment_id" to info.id)) }
            })
        }
        itemView.setOnClickListener { openMediaGalleryClickCallback(mediaSetInfo, bundleOf("analytics_context" to analyticsContext)) }
    }

    companion object {
        const val MAX_ITEMS = 4
    }
}
