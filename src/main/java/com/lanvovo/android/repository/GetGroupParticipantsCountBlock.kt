/*
 * Suspend call that returns the participant count contactDao reports for one group id.
 */
package com.lanvovo.android.repository

internal class GetGroupParticipantsCountBlock(
    private val repository: ContactRepository,
    private val groupId: Long,
) : suspend () -> Int {
    override suspend fun invoke(): Int =
        repository.contactDao.getGroupParticipantsCount(groupId)
}
