/*
 * Static setters that assign the media control, contact control and repository directly into a
 * CaseDetailFragment's fields. Each call is independent, so no order is required, and the fields
 * must stay visible within this package for the assignments to compile.
 */
package com.lanvovo.android.cases.detail.ui;

import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.repository.LanvovoRepository;

public abstract class CaseDetailFragment_MembersInjector {
  public static void injectMediaControl(CaseDetailFragment instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectContactControl(CaseDetailFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectLanvovoRepository(CaseDetailFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
