/*
 * Static setters that assign each injected dependency directly to the matching lateinit field of
 * the QR code info fragment.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.settings.repository.FeaturesRepository;
import com.lanvovo.android.util.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QRCodeInfoFragment_MembersInjector {
  // Each call overwrites the field, so calling it again replaces the earlier instance.
  public static void injectClient(QRCodeInfoFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectFeaturesRepository(QRCodeInfoFragment instance,
      FeaturesRepository featuresRepository) {
    instance.featuresRepository = featuresRepository;
  }

  public static void injectContactControl(QRCodeInfoFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  // Setting a lateinit field here keeps later reads of it from throwing
  // UninitializedPropertyAccessException.
  public static void injectEventBus(QRCodeInfoFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
