/*
 * Declares one method that accepts the fragment instance for field injection.
 */
package com.lanvovo.android.search.ui;

public interface BaseContactSearchFragment_GeneratedInjector {
  void injectBaseContactSearchFragment(BaseContactSearchFragment baseContactSearchFragment);
}
