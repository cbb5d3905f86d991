/*
 * Returns ItemActionViewModel's fully qualified class name as a string key for dependency
 * injection.
 */
package com.lanvovo.android.util.viemwodel;

public final class ItemActionViewModel_HiltModules$KeyModule {
  private ItemActionViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "com.lanvovo.android.util.viemwodel.ItemActionViewModel";
  }
}
