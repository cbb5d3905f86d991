/*
 * Assigns the injected EventBus directly to PhoneInputRegFlowFragment's package-visible field.
 */
package com.lanvovo.android.registration.ui.fragment;

import com.lanvovo.android.util.EventBus;

public abstract class PhoneInputRegFlowFragment_MembersInjector {

    public static void injectEventBus(PhoneInputRegFlowFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
