/*
 * Declares how an IncomingCallRingService receives its injected dependencies.
 */
package com.lanvovo.android.call;

public interface IncomingCallRingService_GeneratedInjector {
  void injectIncomingCallRingService(IncomingCallRingService incomingCallRingService);
}
