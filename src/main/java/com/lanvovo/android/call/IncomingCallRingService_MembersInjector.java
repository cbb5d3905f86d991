/*
 * Sets the injected CallControl directly on the public callControl field of an
 * IncomingCallRingService.
 */
package com.lanvovo.android.call;

import com.lanvovo.android.control.CallControl;

public final class IncomingCallRingService_MembersInjector {
  public static void injectCallControl(IncomingCallRingService instance,
      CallControl callControl) {
    instance.callControl = callControl;
  }
}
