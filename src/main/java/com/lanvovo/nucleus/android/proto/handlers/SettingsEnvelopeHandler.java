/*
 * Reacts to an envelope of type 22 by marking persistent settings as dirty and then starting their
 * sync. It reads nothing else from the envelope.
 */
package com.lanvovo.nucleus.android.proto.handlers;

import android.content.Context;

import com.lanvovo.nucleus.android.control.PersistentSettingsControl;
import com.lanvovo.protocol.nano.Protos;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsEnvelopeHandler extends BaseEnvelopeHandler {

    @Inject
    public SettingsEnvelopeHandler(final Context context) {
        super(context);
    }

    @Override
    public void handle(final Protos.Envelope envelope) {
        // Any other type is rejected with IllegalArgumentException, so a misrouted envelope fails
        // instead of triggering a sync.
        if (envelope.type != 22) {
            throw new IllegalArgumentException("Incompatible envelope type: " + envelope.type + " for this handler");
        }

        PersistentSettingsControl persistentSettingsControl = getPersistentSettingsControl();
        // mark as dirty and sync persistent settings
        persistentSettingsControl.markAsDirty();
        // Called only after markAsDirty has run.
        persistentSettingsControl.syncPersistentSettingsAsynchronously();
    }

    public PersistentSettingsControl getPersistentSettingsControl() {
        return getHiltEntryPoint().persistentSettingsControl();
    }
}
