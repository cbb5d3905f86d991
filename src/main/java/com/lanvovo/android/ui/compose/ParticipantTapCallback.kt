package com.lanvovo.android.ui.compose

import com.lanvovo.protocol.ContactsProto

// Default no-op callback for SelectedParticipantsLazyRow
val ParticipantTapCallback = { _: ContactsProto.ContactList.Contact -> }
