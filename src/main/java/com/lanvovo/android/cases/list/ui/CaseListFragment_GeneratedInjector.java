/*
 * Declares the hook a Hilt component uses to inject a CaseListFragment.
 */
package com.lanvovo.android.cases.list.ui;

public interface CaseListFragment_GeneratedInjector {
  void injectCaseListFragment(CaseListFragment caseListFragment);
}
