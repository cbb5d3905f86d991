/*
 * Field-injection helpers for CaseDetailFragment. Each static method assigns one dependency
 * straight to the fragment's field, so those fields cannot be private.
 */
package com.lanvovo.android.cases.ui;

import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;

public final class CaseDetailFragment_MembersInjector {
  public static void injectContactControl(CaseDetailFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectMediaControl(CaseDetailFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
