/*
 * Binds promotion cards and chat attachment thumbnails into generated view-binding rows, and
 * empties a ListAdapter. setupPromotionRow sets row margins, then hides any promotion whose style
 * is not MEDIUM. For a MEDIUM one it applies colours, text and media, and wires a card click that
 * tries a parsed OpenRequest link, then panels, then a raw URL, and otherwise shows a toast. The
 * card click logs actions through sendPromoActionEvent. The first setupAttachment overload turns
 * an Attachment into a thumbnail URI and type, then hands them to the second, which resets the row
 * and loads the image through Glide.
 */
package com.lanvovo.android.ui.adapter.viewholder

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.cases.ui.CasesFragment
import com.lanvovo.android.cases.ui.CasesFragmentDirections
import com.lanvovo.android.databinding.IncludeRowChatMediaBinding
import com.lanvovo.android.databinding.RowPromotionCardBinding
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.network.ui.NetworkFeedListFragment
import com.lanvovo.android.network.ui.NetworkFeedListFragmentDirections
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.android.promotion.ui.PromotionPanelActivity
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.adapter.util.GradientTransform
import com.lanvovo.android.ui.util.findNavControllerOrNull
import com.lanvovo.android.ui.util.getPx
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.loadImage
import com.lanvovo.android.ui.util.showOvalShapedSnackbar
import com.lanvovo.android.ui.util.startActivity
import com.lanvovo.android.ui.viewmodel.MainViewModel
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.getTabNumber
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.android.util.glide.GlideApp
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.MiscProto
import jp.wasabeef.glide.transformations.MaskTransformation
import timber.log.Timber

fun RowPromotionCardBinding.setupPromotionRow(fragment: Fragment, promotion: Promotion, isDarkMode: Boolean, layoutTopPadDp: Int = 8, layoutBottomPadDp: Int = 8) {
    // Scoped to the host activity, so viewed and dismissed promotion state is shared with other
    // fragments of that activity; the delegate resolves on first use.
    val mainViewModel: MainViewModel by fragment.activityViewModels()
    val searchParams: ViewGroup.MarginLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
    // Margins are given in dp and converted to pixels by getPx; the params are assigned back to
    // root so the new margins reach the view.
    searchParams.topMargin = layoutTopPadDp.getPx()
    searchParams.bottomMargin = layoutBottomPadDp.getPx()
    root.layoutParams = searchParams
    // Only the MEDIUM display style draws a card; any other style hides the whole root through the
    // else branch.
    if (promotion.displayStyle == MiscProto.Promotion.DisplayStyle.MEDIUM) {
        root.visibility = View.VISIBLE
        val id = promotion.promotionId
        // The callback is keyed by the promotion's tab, falling back to CHATS when it has none,
        // and skips any id already in viewedPromotionIds before logging the view event.
        mainViewModel.addTabPromoAnalyticsCallback(promotion.mainTab ?: MainTab.CHATS) {
            if (id !in mainViewModel.viewedPromotionIds) {
                AnalyticsProtos.Analytics.UserAnalytic.Type.PROMOTION_CARD_VIEW.logEvent(
                    bgPromotionCard.context,
                    doubleParam = promotion.mainTab?.getTabNumber()?.toDouble() ?: MainTab.CHATS.getTabNumber()!!.toDouble(),
                    stringParam = id)
                mainViewModel.markPromotionCardAsViewed(promotion)
            }
        }

        val backgroundColor = if (isDarkMode) promotion.backgroundColorDark else promotion.backgroundColor
        if (backgroundColor.isNotEmpty()) {
            // Colour strings may omit the hash, so "1A2B3C" becomes "#1A2B3C" before parsing;
            // Color.parseColor throws on text it cannot parse. An empty string skips tinting and
            // leaves the current tint in place.
            val bgColor = Color.parseColor(if (backgroundColor.startsWith("#")) backgroundColor else "#$backgroundColor")
            bgPromotionCard.backgroundTintList = ColorStateList.valueOf(bgColor)
        }

        // Click precedence: a ctaUrl that OpenRequest can parse wins, then a non-empty panel list,
        // then any ctaUrl as a plain link, and otherwise an error toast.
        bgPromotionCard.setOnClickListener { view ->
            var action: NavDirections? = null
            val openRequest: OpenRequest? = if (!promotion.ctaUrl.isNullOrEmpty()) {
                // parseLink may give null, which sends control on to the panel and plain-URL
                // branches below.
                OpenRequest.parseLink(Uri.parse(promotion.ctaUrl))
            } else null
            if (openRequest != null) {
                Timber.d("promo CTA openRequest: $openRequest")
                bgPromotionCard.startActivity(openRequest.toIntent(bgPromotionCard.context, closeSearch = true, tag = "promotion"))
                bgPromotionCard.sendPromoActionEvent(promotion)
                // Returning here keeps the panel and ACTION_VIEW branches from also firing after
                // the in-app link is opened.
                return@setOnClickListener
            }

            if (promotion.panels.isNotEmpty()) {
                // Only these two fragment types have a generated navigation action; from any other
                // fragment, action stays null and the activity fallback is used.
                if (fragment is CasesFragment) {
                    action = CasesFragmentDirections.openPromotionPanel(promotion)
                } else if (fragment is NetworkFeedListFragment) {
                    action = NetworkFeedListFragmentDirections.openPromotionPanel(promotion)
                }

                val navController = bgPromotionCard.findNavControllerOrNull()
                // With no action or no reachable NavController, the panels open in
                // PromotionPanelActivity, with the promotion passed as the "promotion" extra.
                if (action == null || navController == null) {
                    val intent = Intent(bgPromotionCard.context, PromotionPanelActivity::class.java)
                    intent.putExtra("promotion", promotion)
                    bgPromotionCard.startActivity(intent)
                } else {
                    navController.navigate(action)
                }
            } else if (!promotion.ctaUrl.isNullOrEmpty()) {
                // A ctaUrl reaching this point did not parse as an OpenRequest, so it goes to the
                // system as a generic VIEW intent.
                bgPromotionCard.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(promotion.ctaUrl)))
                bgPromotionCard.sendPromoActionEvent(promotion)
            } else {
                view.context.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
            }
        }

        tvPromotionTitle.text = promotion.headlineText
        val headlineColor = if (isDarkMode) promotion.headlineTextColourDark else promotion.headlineTextColor
        if (headlineColor.isNotEmpty()) {
            tvPromotionTitle.setTextColor(Color.parseColor(if (headlineColor.startsWith("#")) headlineColor else "#$headlineColor"))
        }
        tvPromotionBodyText.text = promotion.bodyText
        val bodyColor = if (isDarkMode) promotion.bodyTextColourDark else promotion.bodyTextColour
        if (bodyColor.isNotEmpty()) {
            tvPromotionBodyText.setTextColor(Color.parseColor(if (bodyColor.startsWith("#")) bodyColor else "#$bodyColor"))
        }
        // Empty body text or CTA text collapses the matching view with GONE, so it takes no space
        // in the card.
        tvPromotionBodyText.visibility = if (promotion.bodyText.isEmpty()) View.GONE else View.VISIBLE
        btnPromotionCard.text = promotion.ctaText
        btnPromotionCard.visibility = if (promotion.ctaText.isEmpty()) View.GONE else View.VISIBLE
        when (promotion.mediaType) {
            MiscProto.Promotion.MediaType.IMAGE -> {
                imgPromotionCard.visibility = View.VISIBLE
                imgPromotionCard.loadImage(promotion.mediaUrl)
            }
            MiscProto.Promotion.MediaType.LOTTIE -> {
                imgPromotionCard.visibility = View.VISIBLE
                // The Lottie view is given the URL and started only when it is not already
                // animating; unlisted media types leave the image view's visibility as it was.
                imgPromotionCard.setAnimationFromUrl(promotion.mediaUrl)
                if (!imgPromotionCard.isAnimating) {
                    imgPromotionCard.playAnimation()
                }
            }
            MiscProto.Promotion.MediaType.NONE -> {
                imgPromotionCard.hide()
            }
            else -> Unit
        }

        // dismiss
        imgCloseButton.setOnClickListener { view ->
            mainViewModel.dismissPromotion(promotion)

            // The dismissal snackbar is shown only when the host activity is MainActivity and has
            // a fab; it is placed using the fab and bottom navigation view.
            val activity = fragment.activity as? MainActivity
            val fab = activity?.fab
            val bottomNavigationView = activity?.bottomNavigationView
            if (fab != null) {
                val message = activity!!.getString(R.string.promocard_dismissed)
                fab.showOvalShapedSnackbar(message, bottomNavigationView, fab)
            }
        }
    } else {
        root.hide()
    }
}

/**
 * Logs a PROMOTION_ACTION event with the promotion id, sending the tab number or 0.0 when the
 * promotion has no tab.
 */
fun ConstraintLayout.sendPromoActionEvent(promotion: Promotion) {
    AnalyticsProtos.Analytics.UserAnalytic.Type.PROMOTION_ACTION.logEvent(this.context,
        doubleParam = promotion.mainTab?.getTabNumber()?.toDouble() ?: 0.0,
        stringParam = promotion.promotionId)
}

fun IncludeRowChatMediaBinding.setupAttachment(
    fragment: Fragment,
    attachment: Attachment
) {
    // The URI stays null when the attachment has no symmetric key, and null is what the loader
    // receives; otherwise it points at the THUMBNAIL size.
    var lanvovoMediaUri: String? = null
    val attachmentType: Attachment.Type = attachment.type
    if (attachment.symmetricKey != null) {
        lanvovoMediaUri = attachment.toLanvovoMediaUri(AttachmentFile.Size.THUMBNAIL)
    }
    setupAttachment(fragment, lanvovoMediaUri, attachmentType)
}

fun IncludeRowChatMediaBinding.setupAttachment(
    fragment: Fragment,
    lanvovoMediaUri: String?,
    attachmentType: Attachment.Type
) {
    // A 200 dp square in pixels; at density 2.0 this is (200 * 2.0).toInt() = 400, used for both
    // override dimensions.
    val attachmentThumbnailSize: Int = (200 * fragment.resources.displayMetrics.density).toInt()

    // Rows may be rebound from earlier content, so icon, retry button, colour filter, padding and
    // gradient are reset before loading.
    mediaIcon.visibility = View.GONE
    buttonRetry.visibility = View.GONE
    image.clearColorFilter()
    image.setPadding(0, 0, 0, 0)
    mediaGradient.visibility = View.GONE
    val transformations: Array<Transformation<Bitmap>>
    // Glide applies transformations in array order: crop first, then the gradient for videos and
    // PDFs, then the bubble mask last so its shape clips everything drawn before it.
    transformations = if (attachmentType == Attachment.Type.VIDEO || attachmentType == Attachment.Type.PDF) {
        arrayOf(
            CenterCrop(),
            GradientTransform(fragment.requireContext()),
            MaskTransformation(R.drawable.bubble_info)
        )

    } else {
        arrayOf(
            CenterCrop(),
            MaskTransformation(R.drawable.bubble_info)
        )
    }


    GlideApp
        .with(fragment.requireActivity())
        .load(lanvovoMediaUri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .override(attachmentThumbnailSize, attachmentThumbnailSize)
        .placeholder(if(attachmentType == Attachment.Type.PDF) R.drawable.ic_pdf_export_dark else R.drawable.ic_picture_landscape_dark)
        .transform(*transformations)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Timber.e(e, "error loading attachment")
                // Returning false lets Glide continue its normal failure handling on the target
                // after the error is logged.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The icon is hidden first and then shown only for VIDEO (play icon) or PDF (PDF
                // icon), so it appears only once a thumbnail has loaded.
                mediaIcon.visibility = View.GONE
                if (attachmentType == Attachment.Type.VIDEO) {
                    mediaIcon.setImageResource(R.drawable.ic_play_video_in_circle_bg)
                    mediaIcon.visibility = View.VISIBLE
                } else if (attachmentType == Attachment.Type.PDF) {
                    mediaIcon.setImageResource(R.drawable.ic_pdf_light)
                    mediaIcon.visibility = View.VISIBLE
                } else {
                    mediaIcon.visibility = View.GONE
                }

                // Returning false lets Glide put the loaded drawable into the image view itself.
                return false
            }

        })
        .into(image)

}
fun ListAdapter<*, *>.clearItems() {
    // A null list is submitted first, and then an empty list, so afterwards the adapter holds a
    // non-null empty list.
    this.submitList(null)
    this.submitList(listOf())
}
