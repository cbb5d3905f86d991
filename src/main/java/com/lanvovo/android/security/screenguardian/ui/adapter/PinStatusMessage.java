/*
 * Immutable value holding one PIN status line: its text, whether it reports an error, and the
 * epoch-millisecond time it was made. The two shorter constructors chain into the full one,
 * filling in a non-error flag and the current clock time, and equality and hashing cover all three
 * fields together.
 */
package com.lanvovo.android.security.screenguardian.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PinStatusMessage {
    @NonNull
    public final String message;
    public final boolean isError;
    public final long timestamp;

    public PinStatusMessage(@NonNull String message) {
        this(message, false);
    }

    public PinStatusMessage(@NonNull String message, boolean isError) {
        // The timestamp comes from System.currentTimeMillis() at construction, so two messages
        // with the same text built a millisecond apart are not equal.
        this(message, System.currentTimeMillis(), isError);
    }

    public PinStatusMessage(@NonNull String message, long timestamp, boolean isError) {
        this.message = message;
        this.isError = isError;
        this.timestamp = timestamp;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return isError;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PinStatusMessage that = (PinStatusMessage) o;

        if (isError != that.isError) return false;
        if (timestamp != that.timestamp) return false;
        return message != null ? message.equals(that.message) : that.message == null;
    }

    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (isError ? 1 : 0);
        // Folds the 64-bit timestamp into 32 bits by XORing its two halves; for example 4294967297
        // (high half 1, low half 1) XORs to 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
