package com.lanvovo.android.ui.compose

import com.lanvovo.protocol.ContactsProto

// Items contentType lambda of SelectedParticipantsLazyRow
// Content type: no content type is given for participant items
val ParticipantNoContentType: (ContactsProto.ContactList.Contact) -> Any? = {
    null
}
