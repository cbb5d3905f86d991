/*
 * Static helper that assigns the given PushHelper to the service's pushHelper field exactly as
 * passed.
 */
package com.lanvovo.android.fcm;

import com.lanvovo.android.client.push.helper.PushHelper;

public final class LanvovoFcmListenerService_MembersInjector {
    public static void injectPushHelper(LanvovoFcmListenerService instance, PushHelper pushHelper) {
        instance.pushHelper = pushHelper;
    }
}
