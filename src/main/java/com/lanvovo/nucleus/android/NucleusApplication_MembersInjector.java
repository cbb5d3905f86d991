/*
 * Static setters, one per injected field of a NucleusApplication, each assigning its argument
 * directly. onCreate reads sharedPreferences, timberTree, foregroundLifecycleObserver and
 * lifecycleOwner, and getWorkManagerConfiguration reads workerFactory, so these must be assigned
 * before those calls.
 */
package com.lanvovo.nucleus.android;

import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lanvovo.android.notifications.helper.NotificationsHelper;

import timber.log.Timber;

public final class NucleusApplication_MembersInjector {

  public static void injectWorkerFactory(NucleusApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectClient(NucleusApplication instance, Client client) {
    instance.client = client;
  }

  public static void injectNotificationsHelper(NucleusApplication instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectSharedPreferences(NucleusApplication instance,
      SharedPreferences sharedPreferences) {
    // Also backs getSharedPreferences, which setupAnalytics uses to read the
    // privacy_crash_reporting flag.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTimberTree(NucleusApplication instance, Timber.Tree timberTree) {
    instance.timberTree = timberTree;
  }

  public static void injectForegroundLifecycleObserver(NucleusApplication instance,
      ForegroundLifecycleObserver foregroundLifecycleObserver) {
    // Must be set before setupObservers adds this observer to the lifecycle.
    instance.foregroundLifecycleObserver = foregroundLifecycleObserver;
  }

  public static void injectLifecycleOwner(NucleusApplication instance,
      ProcessLifecycleOwner lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }
}
