/*
 * Callback through which a component fills an IncomingCallRingService's fields.
 */
package com.lanvovo.android.call.service;

public interface IncomingCallRingService_GeneratedInjector {
   void injectIncomingCallRingService(IncomingCallRingService service);
}
