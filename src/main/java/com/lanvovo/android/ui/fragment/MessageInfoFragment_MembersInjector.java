/*
 * Assigns the given ContactControl directly to MessageInfoFragment's contactControl field, with no
 * validation.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.ContactControl;

public abstract class MessageInfoFragment_MembersInjector {
  public static void injectContactControl(MessageInfoFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }
}
