/*
 * Dispatches incoming envelopes by type to contact operations. Types 10, 11 and 12 go to the
 * ContactControl, fetched through the Hilt entry point on each call. Type 21 is published on the
 * event bus. Other types are ignored.
 */
package com.lanvovo.nucleus.android.proto.handlers;

import android.content.Context;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ContactEnvelopeHandler extends BaseEnvelopeHandler {
    public final EventBus eventBus;

    @Inject
    public ContactEnvelopeHandler(Context context, EventBus eventBus) {
        super(context);
        this.eventBus = eventBus;
    }

    @Override
    public void handle(Protos.Envelope env) {
        ContactControl contactControl = getContactControl();

        int msgType = env.type;
        Timber.d("handle() called with envelope type: %d", msgType);

        // Forces a contact sync, passing true to ensureContactsSynced.
        if (msgType == 10) {
            contactControl.ensureContactsSynced(true);

        } else if (msgType == 11) {
            // A positive groupId means the deletion targets that id: a group is disabled,
            // otherwise the contact with that id is marked deleted. With no positive groupId, the
            // sender is marked deleted.
            if (env.groupId > 0) {
                if (contactControl.isGroupContact(env.groupId)) {
                    contactControl.disableGroup(env.groupId);
                } else {
                    contactControl.markContactAsDeleted(env.groupId);
                }
            } else {
                contactControl.markContactAsDeleted(env.senderId);
            }

            // Runs after either deletion path, so the local state is followed by a forced sync.
            contactControl.ensureContactsSynced(true);

        } else if (msgType == 12) {
            // Records the envelope's timestamp as the sender's last-seen time.
            contactControl.updateLastSeen(env.senderId, env.ts);

        } else if (msgType == 21) {
            // Other components receive this through the event bus, with the sender id boxed as a
            // Long.
            eventBus.post(new ContactEvent(ContactEvent.Type.CONTACT_QR_CODE_SCANNED, Long.valueOf(env.senderId)));
        }
    }

    public ContactControl getContactControl() {
        return getHiltEntryPoint().contactControl();
    }
}
