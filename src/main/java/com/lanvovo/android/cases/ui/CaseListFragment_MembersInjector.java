/*
 * Assigns the injected MediaControl directly to CaseListFragment's non-private field.
 */
package com.lanvovo.android.cases.ui;

import com.lanvovo.android.control.MediaControl;

public final class CaseListFragment_MembersInjector {
  public static void injectMediaControl(CaseListFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
