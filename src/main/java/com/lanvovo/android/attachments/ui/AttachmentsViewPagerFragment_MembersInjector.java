/*
 * Assigns the ContactControl dependency directly to the fragment's contactControl field, so that
 * field must stay non-private.
 */
package com.lanvovo.android.attachments.ui;

import com.lanvovo.android.control.ContactControl;

public abstract class AttachmentsViewPagerFragment_MembersInjector {
  public static void injectContactControl(AttachmentsViewPagerFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }
}
