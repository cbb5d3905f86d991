/*
 * Static setters that write the two @Inject fields of EmailVerificationActivity; each is a plain
 * assignment, so they may run in either order.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.control.AccountControl;
import com.lanvovo.tompoes.util.EventBus;

public final class EmailVerificationActivity_MembersInjector {
  public static void injectAccountControl(EmailVerificationActivity instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectEventBus(EmailVerificationActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
