/*
 * Declares the single method that injects dependencies into a CaseDetailFragment.
 */
package com.lanvovo.android.cases.detail.ui;

public interface CaseDetailFragment_GeneratedInjector {
  void injectCaseDetailFragment(CaseDetailFragment caseDetailFragment);
}
