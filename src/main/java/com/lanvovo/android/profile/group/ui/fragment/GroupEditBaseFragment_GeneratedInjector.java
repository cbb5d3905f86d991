/*
 * Declares the injection entry point that supplies GroupEditBaseFragment's dependencies.
 */
package com.lanvovo.android.profile.group.ui.fragment;

public interface GroupEditBaseFragment_GeneratedInjector {
  void injectGroupEditBaseFragment(GroupEditBaseFragment groupEditBaseFragment);
}
