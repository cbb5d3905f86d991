/*
 * Assigns the injected SearchControl directly to NetworkFragment's non-private field.
 */
package com.lanvovo.android.cases.ui;

import com.lanvovo.android.control.SearchControl;

public final class NetworkFragment_MembersInjector {
  public static void injectSearchControl(NetworkFragment instance, SearchControl searchControl) {
    instance.searchControl = searchControl;
  }
}
