/*
 * Returns the fully qualified NetworkTermsViewModel class name as a string key. The private
 * constructor prevents instances.
 */
package com.lanvovo.android.network.terms.viewmodel;

public final class NetworkTermsViewModel_HiltModules$KeyModule {
  private NetworkTermsViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.network.terms.viewmodel.NetworkTermsViewModel";
  }
}
