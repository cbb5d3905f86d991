/*
 * Declares the component method that injects RegistrationInputActivity's fields.
 */
package com.lanvovo.android.profile.verification.ui;

public interface RegistrationInputActivity_GeneratedInjector {
  void injectRegistrationInputActivity(RegistrationInputActivity registrationInputActivity);
}
