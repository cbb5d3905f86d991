/*
 * Sorts protobuf verification statuses into overlapping boolean groups and builds a tooltip
 * balloon shown on click. The status checks share no state, and IDENTIFIED is true in all three of
 * them. setupTooltip builds one balloon up front and shows that same balloon under the anchor view
 * on every click.
 */
package com.lanvovo.android.ui.util

import android.view.Gravity
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner

import com.lanvovo.android.R
import com.lanvovo.protocol.ContactsProto
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

fun ContactsProto.User.Profile.VerificationStatus.notYetMedicallyVerified() =
    this == ContactsProto.User.Profile.VerificationStatus.UNVERIFIED || this == ContactsProto.User.Profile.VerificationStatus.IDENTIFIED



/**
 * Widens notYetMedicallyVerified by UNVERIFIED_NONMEDICAL, so any status true there is also true
 * here.
 */
fun ContactsProto.User.Profile.VerificationStatus.shouldConfirmBeforeAccess() : Boolean =
    this == ContactsProto.User.Profile.VerificationStatus.UNVERIFIED || this == ContactsProto.User.Profile.VerificationStatus.IDENTIFIED || this == ContactsProto.User.Profile.VerificationStatus.UNVERIFIED_NONMEDICAL

/**
 * UNKNOWN counts as verified here, as do both identified states and VERIFIED.
 */
fun ContactsProto.User.Profile.VerificationStatus.identityVerified() =
        this == ContactsProto.User.Profile.VerificationStatus.IDENTIFIED
                || this == ContactsProto.User.Profile.VerificationStatus.VERIFIED
                || this == ContactsProto.User.Profile.VerificationStatus.IDENTIFIED_NONMEDICAL
                || this == ContactsProto.User.Profile.VerificationStatus.UNKNOWN

/**
 * viewAlign supplies the context, the text resource and the anchor, while viewClickable only
 * triggers the balloon; the lifecycle owner is handed to the balloon builder.
 */
fun setupTooltip(viewAlign: View, viewClickable: View, textResId: Int, lifecycleOwner: LifecycleOwner) {
    // The !! throws if the font resource cannot be loaded.
    val typeface = ResourcesCompat.getFont(viewAlign.context, R.font.tt_norms_medium)!!
    val builder = Balloon.Builder(viewAlign.context)
        .setHeight(BalloonSizeSpec.WRAP)
        .setText(viewAlign.resources.getString(textResId))
        .setTextColorResource(R.color.backgroundUI)
        .setTextTypeface(typeface)
        .setTextSize(15f)
        .setTextGravity(Gravity.START)
        .setWidthRatio(0.75f)
        .setTextLineSpacing(5.getPx().toFloat())
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowSize(10)
        .setArrowPosition(0.5f)
        .setPadding(12)
        .setCornerRadius(8f)
        .setBackgroundColorResource(R.color.callToAction)
        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        .setLifecycleOwner(lifecycleOwner)

    val balloon = builder.build()

    viewClickable.setOnClickListener {
        balloon.showAlignBottom(viewAlign)
    }
}
