/*
 * Sets the fragment's accountControl field by direct assignment, so that field must be visible
 * within this package.
 */
package com.lanvovo.android.profile.user.ui.fragment;

import com.lanvovo.android.control.AccountControl;

public abstract class CompleteTrainingRequestBottomSheetFragment_MembersInjector {
  public static void injectAccountControl(
      CompleteTrainingRequestBottomSheetFragment instance, AccountControl accountControl) {
    instance.accountControl = accountControl;
  }
}
