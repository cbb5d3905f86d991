/*
 * Fills ChatFragment's injected fields with one static method per dependency. These are the
 * client, the account and contact controls, the contact and patient-case repositories, the media
 * control, the shared preferences, the exporter helper, the event bus and the persistent settings
 * repository. Each method only assigns its argument to the field of the same name, so those fields
 * must stay non-private and in this package for the code to compile. No method reads another's
 * field or keeps state, so the calls need no particular order. Nothing is validated, and a null
 * argument leaves the field null.
 */
package com.lanvovo.android.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.patientcases.repo.PatientCasesRepository;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.settings.repository.PersistentSettingsRepository;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.ExporterHelper;

public abstract class ChatFragment_MembersInjector {
  /**
   * A second call overwrites the earlier value; nothing guards against injecting twice.
   */
  public static void injectClient(ChatFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectContactControl(ChatFragment instance, ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectAccountControl(ChatFragment instance, AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectContactRepository(ChatFragment instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectPatientCasesRepository(ChatFragment instance,
      PatientCasesRepository patientCasesRepository) {
    instance.patientCasesRepository = patientCasesRepository;
  }

  public static void injectMediaControl(ChatFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectSharedPreferences(ChatFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectExporterHelper(ChatFragment instance, ExporterHelper exporterHelper) {
    instance.exporterHelper = exporterHelper;
  }

  public static void injectEventBus(ChatFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPersistentSettingsRepository(ChatFragment instance,
      PersistentSettingsRepository persistentSettingsRepository) {
    instance.persistentSettingsRepository = persistentSettingsRepository;
  }
}
