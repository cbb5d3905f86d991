/*
 * Renders one avatar in a lazy avatar stack from the access entry at the given index, blurring it
 * unless the contact's identity is verified.
 */
package com.lanvovo.android.cases.chatpatientcase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvovo.android.patientcases.model.AccessEntry
import com.lanvovo.android.ui.util.identityVerified

@Composable
private fun LazyItemScope.UserAvatarStackItem(
    items: List<AccessEntry>,
    index: Int,
) {
    // Throws if index is outside items.
    val accessEntry = items[index]
    // A missing avatar URL becomes an empty string.
    UserAvatar(
        avatarUrl = accessEntry.contact.avatarUrl.orEmpty(),
        userName = accessEntry.contact.name,
        blurImage = !accessEntry.contact.verificationStatus.identityVerified(),
    )
}
