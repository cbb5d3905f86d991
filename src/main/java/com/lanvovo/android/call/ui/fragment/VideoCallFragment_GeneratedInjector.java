/*
 * Callback through which a component fills a VideoCallFragment's fields.
 */
package com.lanvovo.android.call.ui.fragment;

public interface VideoCallFragment_GeneratedInjector {
   void injectVideoCallFragment(VideoCallFragment videoCallFragment);
}
