/*
 * Contact and group event whose data is an optional Long id, with an optional extras Bundle.
 */
package com.lanvovo.android.event;

import android.os.Bundle;

public class ContactEvent extends BaseEvent<ContactEvent.Type, Long> {
    public enum Type {
        CONTACTS_UPDATED, CONTACT_UPDATED, CONTACT_LAST_SEEN_UPDATED, GROUP_ADDED, GROUP_UPDATED,
        GROUP_LEAVE, GROUP_LEAVE_FAILED, CONTACT_ACCEPTED, CONTACT_BLOCKED, CONTACT_QR_CODE_SCANNED, CALL_STARTED, CALL_ENDED
    }

    public ContactEvent(Type type) {
        this(type, null);
    }

    public ContactEvent(Type type, Long id) {
        this(type, id, null);
    }

    /**
     * Both shorter constructors end here, so extras are always set through setExtras, and null is
     * stored when no bundle is given.
     */
    public ContactEvent(Type type, Long id, Bundle bundle) {
        super(type, id);
        setExtras(bundle);
    }
}
