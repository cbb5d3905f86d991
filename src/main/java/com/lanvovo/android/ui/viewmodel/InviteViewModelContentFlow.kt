/*
 * Builds a one-shot flow that loads the user's own contact and an invite scan request. The scan
 * request is the user's QR code or a group link, depending on groupId. It emits both together as a
 * single Pair.
 */
package com.lanvovo.android.ui.viewmodel

import androidx.core.util.Pair
import com.lanvovo.protocol.ContactsProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun InviteViewModel.contentFlow(): Flow<Pair<ContactsProto.ContactList.Contact?, ContactsProto.QRCode.ScanRequest?>> {
  return flow {
    val contact = profileRepository.getMyContact()
    // Without a group (null or -1) the user's own contact QR code is used
    var request = when (val currentGroupId = groupId) {
      -1L, null -> {
        profileRepository.retrieveMyContactQRCode(revoke)
      }
      else -> {
        contactRepository.retrieveGroupLink(currentGroupId)
      }
    }
    // Revoke is one-shot: clearing it means later reloads request the QR code without revoking
    // again.
    if (revoke) {
      revoke = false
    }
    emit(Pair(contact, request))
  }
}
