/*
 * Fills a case header row's thumbnail frame from the first attachment of a CaseHeader.
 * setupItemView clears the previous attachment view, picks a new view by attachment type, sizes it
 * in pixels and inserts it as the frame's first child. Audio attachments get their wave bars from
 * MediaControl on the IO dispatcher inside the supplied coroutine scope. Image views are filled by
 * Glide, whose ready callback decides which media icon overlays the thumbnail. The optimizing box
 * is inflated once per helper and reused on each bind that needs it.
 */
package com.lanvovo.android.cases.adapters.util

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.ui.AudioWaveView
import com.lanvovo.android.media.ui.ReferenceThumbnailView
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.ui.util.RowHelper
import com.lanvovo.android.ui.util.convertDpToPx
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.glide.GlideApp
import com.lanvovo.protocol.AttachmentsProto

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * imageWidth and imageHeight are in dp. An imageWidth of -1 is passed through unscaled, which
 * ConstraintLayout.LayoutParams reads as MATCH_PARENT.
 */
class CaseHeaderThumbnailDisplayHelper(
    val coroutineScope: CoroutineScope,
    itemView: View,
    val mediaControl: MediaControl,
    val imageWidth: Int,
    val imageHeight: Int
) : RowHelper(itemView) {
    /**
     * Inflated without a parent, so the same view object is re-added on every bind of an
     * optimising HLS video. The removal loop in setupItemView detaches it from the frame before it
     * is added again.
     */
    val optimizingView: View = LayoutInflater.from(context).inflate(R.layout.optimizing_box, null, false)

    fun setupItemView(item: CaseHeader) {
        val imageFrameLayout = itemView.findViewById<ViewGroup>(R.id.img_case_header)!!
        val imageIcon = itemView.findViewById<View?>(R.id.media_icon)
        val imageIconContent = itemView.findViewById<ImageView?>(R.id.media_icon_content)
        val attachmentInfo = item.attachment.firstOrNull()
        val density = resources.displayMetrics.density
        // Example: an imageWidth of 80 at density 2.0 gives 160 px. A width of -1 skips scaling.
        val imgWidth = if (imageWidth != -1)
            (imageWidth * density).toInt()
        else imageWidth
        val imgHeight = (imageHeight * density).toInt()


        // The icon starts hidden and is shown again only by Glide's ready callback, for video or
        // PDF thumbnails.
        imageIcon?.hide()
        // Keep the spacer and the media icon, drop any previous attachment view
        imageFrameLayout.children
            .filter { (it.id!=R.id.spacer && it.id !=R.id.media_icon) }
            .forEach { view ->
                imageFrameLayout.removeView(view)
            }
        // The frame stays hidden unless an attachment view is added below.
        imageFrameLayout.visibility = View.GONE
        if (attachmentInfo != null) {
            // AUDIO gets a wave view and REFERENCE gets a reference thumbnail, both with 8dp
            // corners. An HLS video that is still optimising gets the shared optimizing box. Every
            // other type, including plain video, finished HLS and PDF, gets an ImageView that
            // Glide fills.
            val attachmentView: View = when {
                attachmentInfo.type == AttachmentsProto.Attachment.Type.AUDIO ->
                    AudioWaveView(context)
                            .setRoundedCorners(itemView.context.convertDpToPx(8F))
                attachmentInfo.type == AttachmentsProto.Attachment.Type.REFERENCE ->
                    ReferenceThumbnailView(context, null, 0)
                            .setRoundedCorners(itemView.context.convertDpToPx(8F))

                attachmentInfo.type == AttachmentsProto.Attachment.Type.VIDEO_HLS && attachmentInfo.optimising-> optimizingView
                else ->
                    ImageView(context)
            }
            val layoutParams = ConstraintLayout.LayoutParams(
                    imgWidth,
                    imgHeight
            )
            // The view starts after the spacer and is pinned top, bottom and end to the parent,
            // since 0 is ConstraintLayout's parent id.
            layoutParams.startToEnd = R.id.spacer
            layoutParams.topToTop = 0
            layoutParams.bottomToBottom = 0
            layoutParams.endToEnd = 0

            attachmentView.layoutParams = layoutParams
            // The attachment view does not take taps itself.
            attachmentView.isClickable = false

            // Index 0 puts it first in child order, so the kept media icon is drawn on top of it.
            imageFrameLayout.addView(attachmentView, 0)
            imageFrameLayout.visibility = View.VISIBLE


            // A non-empty server thumbnail URL is preferred. Otherwise the attachment's own media
            // URI at THUMBNAIL size is used.
            val url = if (attachmentInfo.thumbnailUrl.isNotEmpty())
                attachmentInfo.thumbnailUrl
            else
                attachmentInfo.toLanvovoMediaUri(AttachmentFile.Size.THUMBNAIL)

            if (attachmentInfo.type == AttachmentsProto.Attachment.Type.AUDIO) {
                val audioWaveView = (attachmentView as AudioWaveView)
                // The lookup runs on IO and the view is updated back on the scope's dispatcher. A
                // null result leaves the bars unchanged, and any exception is only logged.
                coroutineScope.launch {
                    try {
                        // This name shadows the outer attachmentInfo. Inside the run block below,
                        // samples comes from the retrieved info.
                        val attachmentInfo = withContext(Dispatchers.IO) {
                            mediaControl.retrieveAttachmentInfo(Uri.parse(url))
                        }

                        attachmentInfo?.run {
                            audioWaveView.setDefaultColor(ContextCompat.getColor(context, R.color.primaryText))
                            // At most the first 30 characters of the samples are shown as bars.
                            audioWaveView.bars = samples.take(30).toByteArray()
                        }
                    } catch (e: Exception) {
                        Timber.e(e,"Error downloading audio file")
                    }
                }
            } else if (attachmentView is ImageView) {
                // The image is loaded without disk caching, decoded at the computed pixel size,
                // center-cropped and then rounded by 8dp, which is 16 px at density 2.0. The
                // camera icon shows until it loads.
                GlideApp.with(imageFrameLayout)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(
                        imgWidth,
                        imgHeight
                    )
                    .placeholder(
                        R.drawable.ic_camera_white_48dp
                    )
                    .transform(
                        CenterCrop(),
                        RoundedCornersTransformation((8 * density).toInt(), 0)
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A VIDEO, or an HLS video that is no longer optimising, gets the
                            // camera icon. A PDF gets the PDF icon, and every other type keeps the
                            // icon hidden.
                            imageIcon?.let {
                                when (attachmentInfo.type) {
                                    AttachmentsProto.Attachment.Type.VIDEO, AttachmentsProto.Attachment.Type.VIDEO_HLS -> {
                                        if(attachmentInfo.type == AttachmentsProto.Attachment.Type.VIDEO || !attachmentInfo.optimising) {
                                            imageIconContent?.setImageResource(R.drawable.videocamera)
                                            it.show()
                                        }else{
                                            it.hide()
                                        }
                                    }
                                    AttachmentsProto.Attachment.Type.PDF -> {
                                        imageIconContent?.setImageResource(R.drawable.ic_pdf_white)
                                        it.show()
                                    }
                                    else -> it.hide()
                                }
                            }
                            // Returning false lets Glide set the drawable into the ImageView
                            // itself.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide, and the media icon
                            // stays hidden because it was hidden before the load.
                            return false
                        }

                    })
                    .into(attachmentView)
            }
        } else {
            imageFrameLayout.visibility = View.GONE
        }

    }
}
