/*
 * Assigns the given Client and UiStateHelper to NucleusActivity's fields, one static method per
 * field. Each method only writes the field, so the activity receives exactly the value passed,
 * null included.
 */
package com.lanvovo.android.base.ui.activity;

import com.lanvovo.android.Client;
import com.lanvovo.android.ui.helper.UiStateHelper;

/**
 * Sets each injected field of NucleusActivity directly; the fields must stay public for this to
 * compile.
 */
public final class NucleusActivity_MembersInjector {
  public static void injectUiStateHelper(NucleusActivity instance, UiStateHelper uiStateHelper) {
    instance.uiStateHelper = uiStateHelper;
  }

  public static void injectClient(NucleusActivity instance, Client client) {
    instance.client = client;
  }
}
