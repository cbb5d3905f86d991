/*
 * Supplies a constant string naming a view model class through a static method only.
 */
package com.lanvovo.android.search.ui.viewmodel;

public final class SearchViewModel_HiltModules$KeyModule {
  private SearchViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.search.ui.viewmodel.SearchViewModel";
  }
}
