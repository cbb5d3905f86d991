/*
 * Declares the hook a Hilt component uses to inject a CasesFragment.
 */
package com.lanvovo.android.cases.ui;

public interface CasesFragment_GeneratedInjector {
  void injectCasesFragment(CasesFragment casesFragment);
}
