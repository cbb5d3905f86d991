/*
 * Adds an event bus to the base chat-opening callback. The base takes the activity, the contact
 * id, extras and the finish-after-opening flag. The bus is exposed as a public final field.
 */
package com.lanvovo.android.ui.util;

import android.app.Activity;
import android.os.Bundle;

import com.lanvovo.nucleus.android.proto.util.OpenChatLoadCallback;
import com.lanvovo.android.util.EventBus;

/** The navigator's chat-opening callback; keeps the navigator's event bus. */
public class LanvovoOpenChatLoadCallback extends OpenChatLoadCallback {

    public final EventBus eventBus;

    public LanvovoOpenChatLoadCallback(Activity activity, long contactId, Bundle extras, boolean finishAfterOpening, EventBus eventBus) {
        super(activity, contactId, extras, finishAfterOpening);
        this.eventBus = eventBus;
    }
}
