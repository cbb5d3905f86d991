/*
 * Pairs protocol contacts with a nullable verification modal definition from design components.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.MiscProto

data class MedicalDirectory(
  val contacts: List<ContactsProto.ContactList.Contact>,
  val verificationModal: MiscProto.DesignComponents.ModalDefinition?,
)
