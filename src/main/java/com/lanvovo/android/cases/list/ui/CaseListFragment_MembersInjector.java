/*
 * Writes a supplied MediaControl straight into a CaseListFragment's mediaControl field, with no
 * null check.
 */
package com.lanvovo.android.cases.list.ui;

import com.lanvovo.android.control.MediaControl;

public abstract class CaseListFragment_MembersInjector  {
  public static void injectMediaControl(CaseListFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
