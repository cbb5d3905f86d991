/*
 * Shows a count badge for participants beyond the first three in the avatar stack.
 */
package com.lanvovo.android.cases.chatpatientcase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvovo.android.patientcases.model.AccessEntry

@Composable
private fun LazyItemScope.UserAvatarStackOverflowItem(
    participants: List<AccessEntry>,
) {
    // The badge text is the count minus three: with 5 participants it reads "+2".
    UserNumberAvatar(
        extraParticipantsNumber = "+" + (participants.size - 3),
    )
}
