/*
 * Declares the component method that injects PreVerificationActivity's fields.
 */
package com.lanvovo.android.profile.verification.ui;

public interface PreVerificationActivity_GeneratedInjector {
  void injectPreVerificationActivity(PreVerificationActivity preVerificationActivity);
}
