/*
 * A single static helper that assigns the view-model factory directly to the given
 * NotificationsDialogFragment, storing even null unchanged.
 */
package com.lanvovo.android.registration.ui.dialog;

import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public abstract class NotificationsDialogFragment_MembersInjector {
  public static void injectViewModelFactory(NotificationsDialogFragment instance,
      RegFlowViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
