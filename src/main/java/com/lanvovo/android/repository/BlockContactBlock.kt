/*
 * Wraps blockContact on repository.contactControl as a suspend call, passes the deleteConversation
 * flag through and returns its Boolean.
 */
package com.lanvovo.android.repository

internal class BlockContactBlock(
    private val repository: ContactRepository,
    private val contactId: Long,
    private val deleteConversation: Boolean,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean =
        repository.contactControl.blockContact(contactId, deleteConversation)
}
