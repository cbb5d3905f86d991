/*
 * Returns the fully qualified GroupInfoViewModel class name as a constant string, from a
 * non-instantiable holder.
 */
package com.lanvovo.android.profile.group.ui.util;

public final class GroupInfoViewModel_HiltModules$KeyModule {
  private GroupInfoViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel";
  }
}
