/*
 * Returns one fixed string naming a view model class; no instance can be created.
 */
package com.lanvovo.android.search.ui.viewmodel;

public final class SendMyLinkViewModel_HiltModules$KeyModule {
  private SendMyLinkViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.search.ui.viewmodel.SendMyLinkViewModel";
  }
}
