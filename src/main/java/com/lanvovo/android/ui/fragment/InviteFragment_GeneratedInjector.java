/*
 * Declares the one method that receives an InviteFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface InviteFragment_GeneratedInjector {
  void injectInviteFragment(InviteFragment InviteFragment);
}
