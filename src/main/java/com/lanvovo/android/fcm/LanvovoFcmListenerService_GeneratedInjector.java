/*
 * Contract the service component implements so the base service can inject
 * LanvovoFcmListenerService.
 */
package com.lanvovo.android.fcm;

public interface LanvovoFcmListenerService_GeneratedInjector {
    void injectLanvovoFcmListenerService(LanvovoFcmListenerService lanvovoFcmListenerService);
}
