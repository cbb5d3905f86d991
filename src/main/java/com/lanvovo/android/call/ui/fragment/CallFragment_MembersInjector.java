/*
 * Assigns the given CallControl to the callControl field of the given CallFragment.
 */
package com.lanvovo.android.call.ui.fragment;

import com.lanvovo.android.control.CallControl;

public final class CallFragment_MembersInjector {
    public static void injectCallControl(CallFragment instance, CallControl callControl) {
        instance.callControl = callControl;
    }
}
