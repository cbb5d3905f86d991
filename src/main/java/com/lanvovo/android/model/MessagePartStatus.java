/*
 * Enumerates message part states, each tied to a fixed integer code.
 */
package com.lanvovo.android.model;

public enum MessagePartStatus {
    NORMAL(0),
    DELETED(1);

    private final int number;

    MessagePartStatus(final int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Linear search over values() by code: valueOf(1) returns DELETED, while an unknown code such
     * as 7 returns null rather than throwing.
     */
    public static MessagePartStatus valueOf(final int value) {
        for (final MessagePartStatus candiate : values()) {
            if(candiate.getNumber() == value) {
                return candiate;
            }
        }

        return null;
    }
}
