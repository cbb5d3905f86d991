/*
 * Adds one contact to each given group through repository.groupAddContacts.
 */
package com.lanvovo.android.repository

internal class AddContactToGroupsBlock(
    private val groupIds: Set<Long>,
    private val repository: ContactRepository,
    private val contactId: Long,
    private val analyticsContext: String?,
) : suspend () -> Boolean {
    /**
     * map calls groupAddContacts for every group, even after a false; the result is true only if
     * no call returned false, so an empty set yields true.
     */
    override suspend fun invoke(): Boolean =
        groupIds
            .map { groupId ->
                repository.groupAddContacts(
                    groupId,
                    listOf(contactId),
                    analyticsContext,
                )
            }.contains(false)
            .not()
}
