/*
 * Each static method writes one dependency into the matching field of the OpeningActivity it is
 * given, with no check, so a null argument leaves that field null. The methods share no state and
 * depend on no call order among themselves, and each field holds whatever was written last.
 */
package com.lanvovo.android.ui.activity;

import android.content.SharedPreferences;

import com.lanvovo.android.Client;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.client.push.helper.PushHelper;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.registration.repository.RegistrationRepository;

/**
 * Holds only static methods and keeps nothing between calls; every method needs a non-null
 * instance, or the field write throws NullPointerException.
 */
public final class OpeningActivity_MembersInjector {
  public static void injectAccountControl(OpeningActivity instance, AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectRegistrationRepository(OpeningActivity instance, RegistrationRepository registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }

  public static void injectMediaControl(OpeningActivity instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectConversationControl(OpeningActivity instance, ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }

  public static void injectClient(OpeningActivity instance, Client client) {
    instance.client = client;
  }

  public static void injectCryptoControl(OpeningActivity instance, CryptoControl cryptoControl) {
    instance.cryptoControl = cryptoControl;
  }

  public static void injectSharedPreferences(OpeningActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPushHelper(OpeningActivity instance, PushHelper pushHelper) {
    instance.pushHelper = pushHelper;
  }
}
