package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.util.EventBus;

/**
 * Sets the EventBus and LanvovoRepository fields on ChatsFragment by direct assignment, without any
 * checks.
 */
public abstract class ChatsFragment_MembersInjector {
  public static void injectEventBus(ChatsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLanvovoRepository(ChatsFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
