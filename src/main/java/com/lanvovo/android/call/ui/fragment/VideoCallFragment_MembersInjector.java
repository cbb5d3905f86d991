/*
 * Static helpers, one per field, that assign a given AccountControl, CallingManager or
 * ContactControl directly into a VideoCallFragment, so those fields must stay visible from this
 * package.
 */
package com.lanvovo.android.call.ui.fragment;

import com.lanvovo.android.call.utils.CallingManager;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;

public abstract class VideoCallFragment_MembersInjector {
   public static void injectAccountControl(VideoCallFragment instance,
      AccountControl accountControl) {
      instance.accountControl = accountControl;
   }

   public static void injectCallingManager(VideoCallFragment instance,
      CallingManager callingManager) {
      instance.callingManager = callingManager;
   }

   public static void injectContactControl(VideoCallFragment instance,
      ContactControl contactControl) {
      instance.contactControl = contactControl;
   }
}
