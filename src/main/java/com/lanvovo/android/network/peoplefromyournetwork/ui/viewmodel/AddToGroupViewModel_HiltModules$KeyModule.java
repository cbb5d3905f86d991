/*
 * Returns the fully qualified AddToGroupViewModel class name as a string key. The private
 * constructor prevents instances, leaving only the static method.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel;

public final class AddToGroupViewModel_HiltModules$KeyModule {
  private AddToGroupViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel";
  }
}
