/*
 * Fills a case header row's thumbnail container from the first attachment of the case.
 * setupItemView first clears what an earlier bind left in the container, keeping only the media
 * icon. It then picks a view by attachment type, sizes it from dp to pixels, and inserts it into
 * the container. Audio attachments get their waveform samples on the IO dispatcher inside the
 * supplied coroutine scope. Plain image views load through Glide, and Glide's success callback
 * decides which media-type badge to show.
 */
package com.lanvovo.android.network.ui.adapter.viewholder.util

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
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
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class NetworkHeaderThumbnailDisplayHelper(
    private val coroutineScope: CoroutineScope,
    itemView: View,
    private val mediaControl: MediaControl,
    private val imageWidth: Int,
    private val imageHeight: Int,
) : RowHelper(itemView) {

    /**
     * This view is inflated once per helper and reused for every optimising HLS video. The
     * clearing step in setupItemView detaches it from this container before it is added again,
     * because adding a view that still has a parent throws.
     */
    private val optimizingView: View =
        LayoutInflater.from(context).inflate(R.layout.optimizing_box, null, false)


    fun setupItemView(item: CaseHeader) {
        val imgCaseHeader = itemView.findViewById<ViewGroup>(R.id.img_case_header)
        val ivMediaIcon = itemView.findViewById<View>(R.id.media_icon)
        val ivMediaIconContent = itemView.findViewById<ImageView>(R.id.media_icon_content)
        val attachment = item.attachment.firstOrNull()
        val density = resources.displayMetrics.density
        // MATCH_PARENT is passed through unchanged, and any other width is treated as dp and
        // scaled by density. For example, 120 at density 2.0 gives 240 px.
        val width = if (imageWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            LayoutParams.MATCH_PARENT
        } else {
            (imageWidth * density).toInt()
        }
        // Height has no MATCH_PARENT case, so it is always scaled. For example, 90 at density 3.0
        // gives 270 px.
        val height = (imageHeight * density).toInt()

        // The badge starts hidden on every bind, and only a successful Glide load can show it
        // again.
        ivMediaIcon?.run {
            hide()
        }

        // Every child except the media icon is removed, so a recycled row does not stack
        // thumbnails from earlier binds.
        imgCaseHeader.children
            .filterNot { child -> child.id == R.id.media_icon }.apply {
                forEach { child -> imgCaseHeader.removeView(child) }
            }
        // The container stays hidden unless an attachment adds a view below.
        imgCaseHeader.visibility = View.GONE

        attachment?.let { a ->
            val imageView: View = when {
                a.type == Type.AUDIO -> AudioWaveView(context).apply {
                    setRoundedCorners(itemView.context.convertDpToPx(8.0F))
                }

                a.type == Type.REFERENCE -> ReferenceThumbnailView(context).apply {
                    setRoundedCorners(itemView.context.convertDpToPx(8.0F))
                }

                a.type == Type.VIDEO_HLS && a.optimising -> {
                    optimizingView
                }

                else -> ImageView(context)
            }
            val layoutParams = LayoutParams(
                width,
                height
            )
            layoutParams.startToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            imageView.layoutParams = layoutParams
            // The thumbnail is marked non-clickable so that it does not take taps for itself.
            imageView.isClickable = false

            // Index 0 draws the thumbnail before the remaining media icon, so the badge is drawn
            // on top of it.
            imgCaseHeader.addView(imageView, 0)
            imgCaseHeader.visibility = View.VISIBLE

            // The attachment's own thumbnail URL is used when it is present. When it is empty, a
            // thumbnail-size media URI is built from the attachment instead.
            val url = if (a.thumbnailUrl.isNotEmpty()) {
                a.thumbnailUrl
            } else {
                a.toLanvovoMediaUri(AttachmentFile.Size.THUMBNAIL)
            }

            if (a.type == Type.AUDIO) {
                val waveView: AudioWaveView = imageView as AudioWaveView
                // The attachment info is fetched off the main thread, and the colour and bars are
                // then applied back on the scope's dispatcher. A null result leaves the wave view
                // without bars, and any exception is logged instead of being thrown.
                coroutineScope.launch {
                    try {

                        val attachmentInfo = withContext(Dispatchers.IO) {
                            mediaControl.retrieveAttachmentInfo(Uri.parse(url))
                        }
                        attachmentInfo?.let {
                            waveView.setDefaultColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.primaryText
                                )
                            )
                            waveView.setBars(it.samples)
                        }

                    } catch (e: Exception) {
                        Timber.e(e, "Error downloading audio file")
                    }
                }
            } else if (imageView is ImageView) {
                // Load image thumbnail
                GlideApp.with(imgCaseHeader)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(width, height)
                    .placeholder(R.drawable.ic_camera_white_48dp)
                    .transform(CenterCrop(), RoundedCornersTransformation((8 * density).toInt(), 0))
                    .listener(object : RequestListener<Drawable?> {
                        // Returning false leaves failure handling to Glide, and the badge stays
                        // hidden from the reset at the top.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The badge depends on type. Plain video always gets the camera icon,
                            // HLS gets it only once optimising has finished, and PDF gets its own
                            // icon. Every other type keeps the badge hidden.
                            if (ivMediaIcon != null) {
                                if (a.type == Type.VIDEO || a.type == Type.VIDEO_HLS) {
                                    if (a.type == Type.VIDEO || !a.optimising) {
                                        ivMediaIconContent?.setImageResource(R.drawable.videocamera)
                                        ivMediaIcon.show()
                                    } else {
                                        ivMediaIcon.hide()
                                    }
                                } else if (a.type == Type.PDF) {
                                    ivMediaIconContent?.setImageResource(R.drawable.ic_pdf_white)
                                    ivMediaIcon.show()
                                } else {
                                    ivMediaIcon.hide()
                                }
                            }
                            // Returning false lets Glide still put the drawable into the image
                            // view itself.
                            return false
                        }
                    }).into(imageView)
            }
        } ?: run {
            // With no attachment, the container stays hidden and holds no thumbnail.
            imgCaseHeader.visibility = View.GONE
        }
    }
}
