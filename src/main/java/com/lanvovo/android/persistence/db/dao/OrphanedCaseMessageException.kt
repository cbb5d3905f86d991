/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.lanvovo.android.persistence.db.dao

class OrphanedCaseMessageException(message: String) : RuntimeException(message)
