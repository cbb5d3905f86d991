/*
 * Declares the single method that injects dependencies into an AddToGroupFragment.
 */
package com.lanvovo.android.network.peoplefromyournetwork;

public interface AddToGroupFragment_GeneratedInjector {
  void injectAddToGroupFragment(AddToGroupFragment addToGroupFragment);
}
