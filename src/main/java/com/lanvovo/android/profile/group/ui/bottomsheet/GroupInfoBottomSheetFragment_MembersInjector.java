/*
 * Static setters that write ContactControl, ScreenNavigator and Client into the bottom sheet's
 * public fields. The fragment's onResume reads all three, so each must be assigned before the
 * sheet resumes or it will fail on null.
 */
package com.lanvovo.android.profile.group.ui.bottomsheet;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;

public final class GroupInfoBottomSheetFragment_MembersInjector {
  public static void injectContactControl(GroupInfoBottomSheetFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectScreenNavigator(GroupInfoBottomSheetFragment instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectClient(GroupInfoBottomSheetFragment instance, Client client) {
    instance.client = client;
  }
}
