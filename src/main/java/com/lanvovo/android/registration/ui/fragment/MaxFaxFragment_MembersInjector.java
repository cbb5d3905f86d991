/*
 * Holds a static setter that assigns an AccountControl directly to a MaxFaxFragment's
 * package-visible field.
 */
package com.lanvovo.android.registration.ui.fragment;

import com.lanvovo.android.control.AccountControl;

public abstract class MaxFaxFragment_MembersInjector {
  public static void injectAccountControl(
      MaxFaxFragment instance, AccountControl accountControl) {
    instance.accountControl = accountControl;
  }
}
