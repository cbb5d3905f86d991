/*
 * Static helpers that write a shared-preferences instance and a view-model factory straight into a
 * RegFlowActivity's fields. There are no checks, so a null argument is stored as is.
 */
package com.lanvovo.android.registration.ui;

import android.content.SharedPreferences;

import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public abstract class RegFlowActivity_MembersInjector {
  public static void injectSharedPreferences(RegFlowActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(RegFlowActivity instance,
      RegFlowViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
