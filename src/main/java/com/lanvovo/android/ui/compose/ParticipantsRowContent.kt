/*
 * Builds the lazy row content: one item per participant, keyed by contactId, with no content type,
 * and each drawn by ParticipantRowItemContent. The count, keys, content types and item content all
 * index into the same participants list, so their lookups agree.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.lanvovo.protocol.ContactsProto

// Content of the SelectedParticipantsLazyRow LazyRow: one item per participant
class ParticipantsRowContent(
    private val participants: List<ContactsProto.ContactList.Contact>,
    private val onRemove: (ContactsProto.ContactList.Contact) -> Unit,
    private val dirty: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Keys must be unique within a lazy list, so participants may not hold two contacts with
        // the same contactId. The group key -632812321 matches the trace key used in
        // ParticipantRowItemContent.
        lazyRow.items(
            count = participants.size,
            key = ParticipantKeyAt(ParticipantIdSelector, participants),
            contentType = ParticipantContentTypeAt(ParticipantNoContentType, participants),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                ParticipantRowItemContent(participants, onRemove, dirty)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
