/*
 * Wraps acceptContact on repository.contactControl as a suspend call and returns its Boolean
 * result.
 */
package com.lanvovo.android.repository

internal class AcceptContactBlock(
    private val repository: ContactRepository,
    private val contactId: Long,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean =
        repository.contactControl.acceptContact(contactId)
}
