/*
 * Declares the single method that injects dependencies into a CreateCaseFragment.
 */
package com.lanvovo.android.cases.create.ui;

public interface CreateCaseFragment_GeneratedInjector {
  void injectCreateCaseFragment(CreateCaseFragment createCaseFragment);
}
