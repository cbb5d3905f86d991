/*
 * Pairs a contact list with an optional verification modal, which may be null.
 */
package com.lanvovo.android.cases.models

import com.lanvovo.protocol.nano.ContactsProto

data class MedicalDirectory(val contacts: List<ContactsProto.ContactList.Contact>,
                            val verificationModal: ContactsProto.Search.ModalDefinition?)
