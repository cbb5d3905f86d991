/*
 * Writes an EventBus and a Client straight into a VerificationCodeRegFlowFragment's fields; the
 * two static setters are independent and may run in either order.
 */
package com.lanvovo.android.registration.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.tompoes.util.EventBus;

public final class VerificationCodeRegFlowFragment_MembersInjector {
  public static void injectEventBus(VerificationCodeRegFlowFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectClient(VerificationCodeRegFlowFragment instance, Client client) {
    instance.client = client;
  }
}
