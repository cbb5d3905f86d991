/*
 * Declares the injection entry point that supplies GroupEditFragment's dependencies.
 */
package com.lanvovo.android.profile.group.ui.fragment;

public interface GroupEditFragment_GeneratedInjector {
  void injectGroupEditFragment(GroupEditFragment groupEditFragment);
}
