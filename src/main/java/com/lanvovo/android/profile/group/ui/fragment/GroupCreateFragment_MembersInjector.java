package com.lanvovo.android.profile.group.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.repository.ContactRepository;

/**
 * Sets the injected fields directly, so they must stay visible to this package.
 */
public abstract class GroupCreateFragment_MembersInjector {

  /**
   * Injects {@code contactControl} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment}.
   */
  public static void injectContactControl(GroupCreateFragment instance,
      ContactControl contactControl) {
    // The dependency is assigned to the field with no null check.
    instance.contactControl = contactControl;
  }

  /**
   * Injects {@code contactRepository} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment}.
   */
  public static void injectContactRepository(GroupCreateFragment instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * Injects {@code client} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment}.
   */
  public static void injectClient(GroupCreateFragment instance, Client client) {
    // The client supplies the user id that the fragment puts at the head of the admin and
    // participant lists.
    instance.client = client;
  }
}
