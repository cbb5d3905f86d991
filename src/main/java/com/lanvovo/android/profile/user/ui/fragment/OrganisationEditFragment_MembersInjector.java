/*
 * Sets OrganisationEditFragment's package-private @Inject accountControl field by direct
 * assignment.
 */
package com.lanvovo.android.profile.user.ui.fragment;

import com.lanvovo.android.control.AccountControl;

public abstract class OrganisationEditFragment_MembersInjector {
  public static void injectAccountControl(OrganisationEditFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }
}
