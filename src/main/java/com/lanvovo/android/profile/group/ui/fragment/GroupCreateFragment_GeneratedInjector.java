/*
 * Declares the injection entry point that supplies GroupCreateFragment's dependencies.
 */
package com.lanvovo.android.profile.group.ui.fragment;

public interface GroupCreateFragment_GeneratedInjector {
  void injectGroupCreateFragment(GroupCreateFragment groupCreateFragment);
}
