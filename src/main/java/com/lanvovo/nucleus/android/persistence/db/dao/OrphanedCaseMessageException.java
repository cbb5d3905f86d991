/*
 * Unchecked exception that carries only a message, so throwers need not declare it.
 */
package com.lanvovo.nucleus.android.persistence.db.dao;

public class OrphanedCaseMessageException extends RuntimeException {
    public OrphanedCaseMessageException(String message) {
        super(message);
    }
}
