/*
 * Declares the single method that injects dependencies into a CaseAccessOverviewFragment.
 */
package com.lanvovo.android.cases.accessoverview.ui;

public interface CaseAccessOverviewFragment_GeneratedInjector {
  void injectCaseAccessOverviewFragment(CaseAccessOverviewFragment caseAccessOverviewFragment);
}
