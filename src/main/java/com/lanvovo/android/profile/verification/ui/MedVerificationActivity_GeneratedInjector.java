/*
 * Declares the component method that injects MedVerificationActivity's fields.
 */
package com.lanvovo.android.profile.verification.ui;

public interface MedVerificationActivity_GeneratedInjector {
  void injectMedVerificationActivity(MedVerificationActivity medVerificationActivity);
}
