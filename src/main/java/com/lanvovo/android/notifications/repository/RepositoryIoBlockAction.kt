/*
 * Builds a new NotificationsRepositoryIoBlock on every call and passes it as the withContext body,
 * so it runs with the IO scope as receiver and the caller suspends until it finishes.
 */
package com.lanvovo.android.notifications.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend lambda that runs the repository's IO block on Dispatchers.IO; the count argument is
 * ignored.
 */
internal class RepositoryIoBlockAction(
    private val repository: NotificationsRepository,
) : suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        NotificationsRepositoryIoBlock(repository)
            .also { block -> withContext(Dispatchers.IO, block) }
    }

}
