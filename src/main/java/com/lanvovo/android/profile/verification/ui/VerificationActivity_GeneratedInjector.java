/*
 * Declares the component method that injects VerificationActivity's fields.
 */
package com.lanvovo.android.profile.verification.ui;

public interface VerificationActivity_GeneratedInjector {
  void injectVerificationActivity(VerificationActivity verificationActivity);
}
