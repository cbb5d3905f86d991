/*
 * Assigns the given AccountControl straight to HelpCenterFragment's accountControl field, without
 * checks or null handling.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.AccountControl;

public abstract class HelpCenterFragment_MembersInjector {
  public static void injectAccountControl(HelpCenterFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }
}
