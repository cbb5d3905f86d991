/*
 * Null-tolerant checks for whether a helper's database is open. Any exception while getting it is
 * logged and treated as closed.
 */
package com.lanvovo.android.util

import com.lanvovo.android.persistence.db.LanvovoDatabaseHelper
import timber.log.Timber

val LanvovoDatabaseHelper.isOpened: Boolean
    get() {
        return try {
            readableDatabase.isOpen
        } catch (e: Exception) {
            Timber.w(e)
            false
        }
    }

val LanvovoDatabaseHelper?.isNullOrClosed: Boolean
    get() = this == null || !isOpened
