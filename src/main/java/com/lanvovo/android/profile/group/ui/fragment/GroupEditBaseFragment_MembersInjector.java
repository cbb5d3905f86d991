package com.lanvovo.android.profile.group.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.settings.repository.FeaturesRepository;

/**
 * Field setters for GroupEditBaseFragment; each one only assigns the value it is given.
 */
public abstract class GroupEditBaseFragment_MembersInjector {

  /**
   * Injects {@code mediaControl} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment}.
   */
  public static void injectMediaControl(GroupEditBaseFragment instance, MediaControl mediaControl) {
    // The dependency is assigned to the field with no null check.
    instance.mediaControl = mediaControl;
  }

  /**
   * Injects {@code contactControl} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment}.
   */
  public static void injectContactControl(GroupEditBaseFragment instance,
      ContactControl contactControl) {
    // The dependency is assigned to the field with no null check.
    instance.contactControl = contactControl;
  }

  /**
   * Injects {@code contactRepository} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment}.
   */
  public static void injectContactRepository(GroupEditBaseFragment instance,
      ContactRepository contactRepository) {
    // The dependency is assigned to the field with no null check.
    instance.contactRepository = contactRepository;
  }

  /**
   * Injects {@code client} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment}.
   */
  public static void injectClient(GroupEditBaseFragment instance, Client client) {
    // The dependency is assigned to the field with no null check.
    instance.client = client;
  }

  /**
   * Injects {@code featuresRepository} into the {@link
   * com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment}.
   */
  public static void injectFeaturesRepository(GroupEditBaseFragment instance,
      FeaturesRepository featuresRepository) {
    // The dependency is assigned to the field with no null check.
    instance.featuresRepository = featuresRepository;
  }
}
