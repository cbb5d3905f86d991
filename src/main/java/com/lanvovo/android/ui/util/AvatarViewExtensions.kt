/*
 * Extension functions that fill an AvatarView from raw picture bytes, a picture url, or the
 * initials of a name.
 */
@file:JvmName("AvatarViewExtensionsKt")

package com.lanvovo.android.ui.util

import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.protocol.ContactsProto

/** Shows the picture at [avatarUrl], or the initials of [fullAvatarName] when there is none. */
@JvmOverloads
fun AvatarView.setAvatarOrInitials(
    avatarUrl: String?,
    fullAvatarName: String?,
    size: Int = 85,
    initialsSize: Int = 23,
    verificationStatus: ContactsProto.User.Profile.VerificationStatus? = null
) {
    // Initials are set up only when the url is null or empty, and the Glide call below runs in
    // both cases with the url as given.
    if (avatarUrl.isNullOrEmpty()) {
        setupAvatarInitials(fullAvatarName.orEmpty(), initialsSize)
    }
    setupCircularAvatarImageViewGlide(avatarUrl, size, verificationStatus = verificationStatus)
}

/** As above, the picture's bytes, when given, shown first. */
fun AvatarView.setAvatarOrInitials(
    avatarUrl: String?,
    fullAvatarName: String?,
    avatarImageData: ByteArray?,
    size: Int,
    initialsSize: Int
) {
    // Bytes, when present, take priority, so neither the url nor the name is used.
    if (avatarImageData != null) {
        setupCircularAvatarImageViewGlide(avatarImageData, size)
    } else {
        setAvatarOrInitials(avatarUrl, fullAvatarName, size, initialsSize)
    }
}
