/*
 * Declares the single method that supplies a CardFragment's dependencies.
 */
package com.lanvovo.android.profile.user.ui.fragment;

public interface CardFragment_GeneratedInjector {
  void injectCardFragment(CardFragment cardFragment);
}
