package com.lanvovo.android.cases.ui;

/** Generated entry point for an {@link Fragment}. */
public interface CaseDetailFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of the fragment.
   */
  void injectCaseDetailFragment(CaseDetailFragment caseDetailFragment);
}
