/*
 * Static helpers that write the injected CloudControl and EventBus into WebSessionsFragment's
 * package-private fields, which onActivityCreated and onResume then read.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.util.EventBus;

public abstract class WebSessionsFragment_MembersInjector {
  public static void injectCloudControl(WebSessionsFragment instance, CloudControl cloudControl) {
    instance.cloudControl = cloudControl;
  }

  public static void injectEventBus(WebSessionsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
