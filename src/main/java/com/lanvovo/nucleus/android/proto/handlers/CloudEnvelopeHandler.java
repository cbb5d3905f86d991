/*
 * Starts a cloud sync when an incoming envelope's type is 20; envelopes of any other type are only
 * logged. The CloudControl is looked up through the Hilt entry point on each matching envelope
 * rather than injected.
 */
package com.lanvovo.nucleus.android.proto.handlers;

import android.content.Context;

import com.lanvovo.android.control.CloudControl;
import com.lanvovo.protocol.nano.Protos;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class CloudEnvelopeHandler extends BaseEnvelopeHandler {

    @Inject
    public CloudEnvelopeHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Protos.Envelope env) {
        Timber.d("handle() called");
        if (env.type == 20) {
            CloudControl cloudControl = getCloudControl();
            Timber.d("syncWithCloud...from envelope handling");
            cloudControl.syncWithCloud();
        }
    }

    public CloudControl getCloudControl() {
        return getHiltEntryPoint().cloudControl();
    }
}
