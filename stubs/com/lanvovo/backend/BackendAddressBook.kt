// Backend stand-in: the address-book upload, part of Backend (its users and links, under its lock): the hashed
// numbers of the device's address book (`POST contacts/address_book`: each the first 8 bytes of the SHA-1 of an
// E.164 number) matched to the registered users' phones; a match becomes the uploader's contact, the uploader told of it (CONTACTS_UPDATED). Every answer
// comes from what was sent before.
package com.lanvovo.backend

import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactStatus
import com.lanvovo.protocol.Protos
import java.nio.ByteBuffer
import java.security.MessageDigest

class BackendAddressBook(
    private val users: Map<Long, Backend.User>,
    private val linked: (Long, Long) -> Boolean,
    private val link: (Long, Long, ContactStatus) -> Unit,
    private val updated: (Long, Long) -> Unit,
) {
    private fun hash(phone: String) = ByteBuffer.wrap(MessageDigest.getInstance("SHA-1").digest(phone.toByteArray())).long

    /** The registered users in the uploaded address book, not yet linked to the uploader, become its contacts. */
    fun upload(r: Req): Nothing? {
        val hashes = Protos.AddressBook.Request.parseFrom(r.body).contactHashesList.toSet()
        val found = users.values.filter { it.id != r.uid && hash(it.phone) in hashes && !linked(r.uid, it.id) }
        found.forEach { link(r.uid, it.id, ContactStatus.CONNECTED); updated(r.uid, it.id) }
        return null
    }
}
