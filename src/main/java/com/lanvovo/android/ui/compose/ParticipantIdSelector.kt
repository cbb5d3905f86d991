package com.lanvovo.android.ui.compose

import com.lanvovo.protocol.ContactsProto

// Items key lambda of SelectedParticipantsLazyRow
// Key: use contactId as unique identifier
val ParticipantIdSelector: (ContactsProto.ContactList.Contact) -> Any = { it.contactId }
