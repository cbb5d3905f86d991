/*
 * Media or attachment event carrying either sets of affected ids and file names, or a general
 * payload. The three constructors never fill both at once.
 */
package com.lanvovo.android.event;

import java.util.Set;

public class MediaEvent extends BaseEvent<MediaEvent.Type, Object> {
    public enum Type {
        ARCHIVE_STATUS_UPDATED,
        ATTACHMENTS_ADDED,
        ATTACHMENTS_DELETED
    }

    public final Set affectedIds;
    public final Set affectedFileNames;

    public MediaEvent(MediaEvent.Type type) {
        this(type, null, null);
    }

    public MediaEvent(MediaEvent.Type type, Set affectedIds, Set affectedFileNames) {
        super(type);
        this.affectedIds = affectedIds;
        this.affectedFileNames = affectedFileNames;
    }

    /**
     * Using this constructor leaves both sets null. The other two constructors leave data null, so
     * a receiver can tell which form it got by checking for null.
     */
    public MediaEvent(Type type, Object data) {
        super(type, data);
        affectedIds = null;
        affectedFileNames = null;
    }
}
