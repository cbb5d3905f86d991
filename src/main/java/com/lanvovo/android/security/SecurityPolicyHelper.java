package com.lanvovo.android.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanvovo.android.security.screenguardian.data.model.PinEvent;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.event.BootstrapEvent;
import com.lanvovo.protocol.Protos;
import com.lanvovo.android.util.EventBus;
import com.squareup.otto.Subscribe;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Helper class that persists SecurityPolicy changes received from the BootstrapEvent.
 */
@Singleton
public class SecurityPolicyHelper {

  private static final String SECURITY_POLICY_KEY = "SAVED_SECURITY_POLICY_SETTING";

  public final SharedPreferences sharedPreferences;
  public final EventBus eventBus;
  public SecurityPolicySetting securityPolicySetting;

  @Inject public SecurityPolicyHelper(final Context context, final SharedPreferences sharedPreferences,
                                      final EventBus eventBus, CryptoControl cryptoControl) {
    this.sharedPreferences = sharedPreferences;
    this.eventBus = eventBus;
    // Registering in the constructor means bootstrap and PIN events can arrive before the saved
    // setting below is loaded, so the handlers must tolerate a not-yet-assigned
    // securityPolicySetting.
    this.eventBus.register(this);
    //read the last saved setting or start with a default new one
    final String savedSecurityPolicyAsJson = sharedPreferences.getString(SECURITY_POLICY_KEY, null);
    // Both null (key never written) and an empty string fall back to a fresh default setting
    // rather than parsing.
    if (!TextUtils.isEmpty(savedSecurityPolicyAsJson)) {
      this.securityPolicySetting = new Gson().fromJson(savedSecurityPolicyAsJson, SecurityPolicySetting.class);
    } else {
      this.securityPolicySetting = new SecurityPolicySetting();
    }
  }

  /**
   * Overwrites the current SecurityPolicySetting.
   */
  public void setSecurityPolicySetting(final SecurityPolicySetting securityPolicySetting) {
    Objects.requireNonNull(securityPolicySetting, "SecurityPolicySetting must not be null");
    this.securityPolicySetting = securityPolicySetting;
    // Written asynchronously with apply(); the in-memory field is updated first so readers see the
    // new value immediately.
    sharedPreferences.edit().putString(SECURITY_POLICY_KEY, new Gson().toJson(securityPolicySetting))
        .apply();
  }

  /**
   * Returns the current SecurityPolicySetting that represents the most recent SecurityPolicy from
   * the bootstrap response.
   */
  public SecurityPolicySetting getSecurityPolicySetting() {
    return securityPolicySetting;
  }

  /**
   * Returns true if the setting "strict privacy" can be disabled.
   * @return true if setting can be disabled, false if setting can not be disabled
   */
  public boolean canDisableNotificationTextReplaced() {
    // Reads the policy from the bootstrap response, not the user preference: when the policy
    // replaces notification text, the user may not turn "strict privacy" off.
    return !getSecurityPolicySetting().isNotificationTextReplaced();
  }

  /**
   * Returns true if the notification text shown in the Android Notification Panel should be replaced
   * ("strict_privacy"). Defaults to true.
   */
  public boolean isNotificationTextReplaced() {
    // Missing key means enabled, so removing the key elsewhere restores the default.
    return sharedPreferences.getBoolean("strict_privacy", true);
  }


  /**
   * Returns true if the user still has to define a new PIN because the security policy started
   * requiring a lock screen.
   */
  public boolean requiresDefineNewPin() {
    return sharedPreferences.getBoolean("PREF_REQUIRE_DEFINE_NEW_PIN", false);
  }

  /**
   * Returns true if the setting "Lock Screen required" is enabled. Defaults to true.
   */
  public boolean isLockscreenRequired() {
    return sharedPreferences.getBoolean("pin_required", true);
  }

  @Subscribe
  public void onBootstrapEvent(final BootstrapEvent event) {
    Timber.d("onBootstrapEvent() called with %s", " event: " + event);
    if (event.getType() == BootstrapEvent.Type.BOOTSTRAP_SUCCESSFUL) {
      // Assumes a successful bootstrap always carries a Bootstrap.Response; any other data type
      // throws ClassCastException.
      final Protos.Bootstrap.Response bootstrapResponse = (Protos.Bootstrap.Response) event.getData();
      Protos.Bootstrap.Response.SecurityPolicy securityPolicy = bootstrapResponse.getSecurityPolicy();
      if (securityPolicy == null) {
        // An absent policy is treated as an empty one, so the stored setting is still overwritten
        // with defaults instead of keeping the last policy.
        securityPolicy = Protos.Bootstrap.Response.SecurityPolicy.getDefaultInstance();
      }

      final SecurityPolicySetting securityPolicySetting = new SecurityPolicySetting(securityPolicy);
      setSecurityPolicySetting(securityPolicySetting);

      final SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
      boolean pinHasChanged = false;

      boolean requiredLockscreenOnSubsequentLogins = securityPolicySetting.isLockscreenRequired();
      if (requiredLockscreenOnSubsequentLogins) {
        // Only a switch from "not required" to "required" asks for a new PIN; if the user already
        // has the lock screen on, no prompt is raised.
        if (!isLockscreenRequired()) {
          pinHasChanged = true;
          sharedPreferencesEditor.putBoolean("PREF_REQUIRE_DEFINE_NEW_PIN", true);
          //security policy is enforcing a PIN, we have to ask the user to set it
        }
        // The policy can only force the lock screen on; when it no longer requires it, the user's
        // current choice is left unchanged.
        sharedPreferencesEditor.putBoolean("pin_required", true);
      }

      if (securityPolicySetting.isNotificationTextReplaced()) {
        //reset strict_privacy to its default (enabled)
        sharedPreferencesEditor.remove("strict_privacy");
      }

      //apply all writes to the shared pref in one go
      sharedPreferencesEditor.apply();

      // Posted after apply() so subscribers that call requiresDefineNewPin() see the flag already
      // set in memory.
      if (pinHasChanged) {
        //the security policy now requires a PIN that hasn't been set yet, so ask the user now
        eventBus.post(new PinEvent(PinEvent.Type.REQUIRE_DEFINE_NEW_PIN));
      }
    }
  }

  /**
   * Receives {@link PinEvent}s.
   */
  @Subscribe
  public void onPinEvent(final PinEvent pinEvent) {
    Timber.d("onPinEvent() called with %s", pinEvent.getType());
    // The flag is checked first so ordinary PIN changes or entries cause no preference write when
    // no new PIN was requested.
    if (requiresDefineNewPin() && (pinEvent.getType() == PinEvent.Type.CHANGED
        || pinEvent.getType() == PinEvent.Type.ENTERED)) {
      //as soon as the user has changed or entered a PIN,
      //mark the request for defining a new PIN as done
      markNewPinDefinedAsDone();
    }
  }

  /**
   * Marks the new PIN setup request as done.
   */
  public void markNewPinDefinedAsDone() {
    Timber.d("markNewPinDefinedAsDone() called");
    // Removing the key makes requiresDefineNewPin() fall back to its default of false.
    sharedPreferences.edit().remove("PREF_REQUIRE_DEFINE_NEW_PIN").apply();
  }
}
