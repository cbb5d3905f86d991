/*
 * Static helpers, one per field, that write a supplied dependency straight into a CallActivity;
 * nothing is checked, so whatever reference the caller passes, null included, ends up in the
 * field.
 */
package com.lanvovo.android.call.ui;

import android.content.SharedPreferences;

import com.lanvovo.android.call.utils.CallingManager;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.util.EventBus;

public abstract class CallActivity_MembersInjector {
   /**
    * These direct assignments require CallActivity's fields to stay visible from this package.
    */
   public static void injectAccountControl(CallActivity instance, AccountControl accountControl) {
      instance.accountControl = accountControl;
   }

   public static void injectContactControl(CallActivity instance, ContactControl contactControl) {
      instance.contactControl = contactControl;
   }

   public static void injectSharedPreferences(CallActivity instance,
      SharedPreferences sharedPreferences) {
      instance.sharedPreferences = sharedPreferences;
   }

   public static void injectEventBus(CallActivity instance, EventBus eventBus) {
      instance.eventBus = eventBus;
   }

   public static void injectCallingManager(CallActivity instance, CallingManager callingManager) {
      instance.callingManager = callingManager;
   }
}
