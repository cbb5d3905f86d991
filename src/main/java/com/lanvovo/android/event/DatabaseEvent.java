/*
 * Signals a database upgrade and carries the old and new version numbers; the event's data is
 * always null.
 */
package com.lanvovo.android.event;

public class DatabaseEvent extends BaseEvent<DatabaseEvent.Type, Void> {
    public enum Type {
        UPGRADED
    }
    public final int oldVersion;
    public final int newVersion;

    public DatabaseEvent(Type type, int oldVersion, int newVersion) {
        super(type);
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    /**
     * Runs the base comparison of type, data and extras first, and then requires both version
     * numbers to match as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DatabaseEvent that = (DatabaseEvent) o;

        if (oldVersion != that.oldVersion) return false;
        return newVersion == that.newVersion;
    }

    @Override
    public int hashCode() {
        // Folds the two versions into the base hash. For a base hash h, oldVersion 3 and
        // newVersion 4, the result is 31 * (31 * h + 3) + 4 = 961h + 97, with int overflow
        // wrapping.
        int result = super.hashCode();
        result = 31 * result + oldVersion;
        result = 31 * result + newVersion;
        return result;
    }
}
