package com.lanvovo.android.cases.ui;

/** Generated entry point for an {@link Fragment}. */
public interface CaseListFragment_GeneratedInjector {
  /**
   * Hilt entry point that injects this fragment.
   */
  void injectCaseListFragment(CaseListFragment caseListFragment);
}
