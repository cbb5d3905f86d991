/*
 * Event raised for a database version change, holding the old and new version numbers; its payload
 * is always null.
 */
package com.lanvovo.tompoes.android.events;

public class DatabaseEvent extends BaseEvent<DatabaseEvent.Type, Object> {

    public final int newVersion;
    public final int oldVersion;

    public DatabaseEvent(Type type, int oldVersion, int newVersion) {
        super(type);
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check keeps a subclass instance from equalling a DatabaseEvent;
        // super.equals then compares type and extras.
        if (o == null || DatabaseEvent.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DatabaseEvent that = (DatabaseEvent) o;

        if (oldVersion != that.oldVersion) {
            return false;
        }
        return newVersion == that.newVersion;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds both versions into the base hash: with old 1 and new 2 the result is 961*h + 33
        // for base hash h.
        result = 31 * result + oldVersion;
        result = 31 * result + newVersion;
        return result;
    }

    public enum Type {UPGRADED}
}
