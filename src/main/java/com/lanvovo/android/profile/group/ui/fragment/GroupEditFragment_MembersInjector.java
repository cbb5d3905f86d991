/*
 * Sets the EventBus field on a GroupEditFragment instance so the fragment can use the injected
 * bus.
 */
package com.lanvovo.android.profile.group.ui.fragment;

import com.lanvovo.android.util.EventBus;

public abstract class GroupEditFragment_MembersInjector {

  /**
   * Injects {@code eventBus} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment}.
   */
  public static void injectEventBus(GroupEditFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
