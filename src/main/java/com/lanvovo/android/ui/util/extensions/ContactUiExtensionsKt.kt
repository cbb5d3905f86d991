/*
 * Maps a contact's verification status to badge resources and applies them to views. Each get
 * function turns a status into a drawable id, or a Pair of string id and drawable id, and returns
 * null when that status has no badge. The matching setup function then either shows the badge or
 * hides the view, and the shield path hands that step to ContactUiExtensions.
 */
@file:JvmName("ContactUiExtensionsKt")

package com.lanvovo.android.ui.util.extensions

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovo.android.R
import com.lanvovo.protocol.ContactsProto

fun ContactsProto.User.Profile.VerificationStatus?.getVerificationDrawableIds() : Int? =
    when (this) {
        // The receiver is nullable. A null status falls to else and yields null, as does
        // IDENTIFIED_NONMEDICAL, so the shield is hidden. Here IDENTIFIED shares the unverified
        // badge.
        ContactsProto.User.Profile.VerificationStatus.IDENTIFIED,
        ContactsProto.User.Profile.VerificationStatus.PENDING,
        ContactsProto.User.Profile.VerificationStatus.UNVERIFIED,
        ContactsProto.User.Profile.VerificationStatus.UNVERIFIED_NONMEDICAL -> R.drawable.ic_badge_unverified
        ContactsProto.User.Profile.VerificationStatus.VERIFIED -> R.drawable.ic_badge_medicalpro
        ContactsProto.User.Profile.VerificationStatus.FAILED -> R.drawable.ic_badge_failed
        else -> null
    }

fun ContactsProto.User.Profile.VerificationStatus?.setupVerificationShields(shieldView: ImageView) {
    ContactUiExtensions.setupVerificationShields(shieldView, this.getVerificationDrawableIds())
}

fun ContactsProto.User.Profile.VerificationStatus.getIdentityBadgeInfo(): Pair<Int, Int>? =
    when (this){
        // The first value is the label string and the second is the drawable. For example, FAILED
        // gives blocked_user with ic_badge_failed, while UNKNOWN and UNRECOGNIZED give null.
        ContactsProto.User.Profile.VerificationStatus.UNVERIFIED,
        ContactsProto.User.Profile.VerificationStatus.PENDING,
        ContactsProto.User.Profile.VerificationStatus.UNVERIFIED_NONMEDICAL -> Pair(R.string.unverified_identity, R.drawable.ic_badge_unverified)
        ContactsProto.User.Profile.VerificationStatus.IDENTIFIED,
        ContactsProto.User.Profile.VerificationStatus.VERIFIED,
        ContactsProto.User.Profile.VerificationStatus.IDENTIFIED_NONMEDICAL ->  Pair(R.string.verified_identity,  R.drawable.ic_badge_verified)
        ContactsProto.User.Profile.VerificationStatus.FAILED ->  Pair(R.string.blocked_user,  R.drawable.ic_badge_failed)
        ContactsProto.User.Profile.VerificationStatus.UNKNOWN -> null
        ContactsProto.User.Profile.VerificationStatus.UNRECOGNIZED -> null
    }

fun ContactsProto.User.Profile.VerificationStatus.setupIdentityBadgeTextView(identityBadgeTextView: TextView) {
    val badgeInfo = getIdentityBadgeInfo()
    // A null badge sets the view to GONE. A found badge sets the text and the left drawable but
    // leaves visibility as it was.
    if (badgeInfo == null) identityBadgeTextView.visibility = View.GONE
    else {
        identityBadgeTextView.setText(badgeInfo.first)
        identityBadgeTextView.setCompoundDrawablesWithIntrinsicBounds(badgeInfo.second, 0, 0, 0)
    }
}

fun ContactsProto.User.Profile.VerificationStatus.getRtpBadgeInfo(): Pair<Int, Int>? = when(this) {
    // Only UNVERIFIED, PENDING, IDENTIFIED and VERIFIED yield a badge. Any other status, such as
    // FAILED, gives null, and setupRtpBadgeTextView then hides the view.
    ContactsProto.User.Profile.VerificationStatus.UNVERIFIED,
    ContactsProto.User.Profile.VerificationStatus.PENDING,
    ContactsProto.User.Profile.VerificationStatus.IDENTIFIED -> Pair(R.string.unverified_rtp, R.drawable.ic_badge_unverified)
    ContactsProto.User.Profile.VerificationStatus.VERIFIED -> Pair(R.string.verified_rtp, R.drawable.ic_badge_medicalpro)
    else -> null
}

fun ContactsProto.User.Profile.VerificationStatus.setupRtpBadgeTextView(rtpBadgeTextView: TextView) {
    val badgeInfo = getRtpBadgeInfo()
    if (badgeInfo == null) rtpBadgeTextView.visibility = View.GONE
    else {
        rtpBadgeTextView.setText(badgeInfo.first)
        rtpBadgeTextView.setCompoundDrawablesWithIntrinsicBounds(badgeInfo.second, 0, 0, 0)
    }
}
