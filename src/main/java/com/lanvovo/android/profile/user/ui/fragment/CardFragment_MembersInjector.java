/*
 * Static setters, each writing one dependency (ContactControl, AccountControl, Client or EventBus)
 * straight into the matching CardFragment field. They perform no null checks, and each call
 * overwrites the field, so calling order does not matter.
 */
package com.lanvovo.android.profile.user.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.tompoes.util.EventBus;

public final class CardFragment_MembersInjector {
  public static void injectContactControl(CardFragment instance, ContactControl contactControl) {
    // Direct field assignment needs the target field to be accessible from this package, so it
    // cannot be private.
    instance.contactControl = contactControl;
  }

  public static void injectAccountControl(CardFragment instance, AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectClient(CardFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectEventBus(CardFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
