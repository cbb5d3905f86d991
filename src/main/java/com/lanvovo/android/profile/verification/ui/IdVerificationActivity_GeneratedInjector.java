/*
 * Declares the component method that injects IdVerificationActivity's fields.
 */
package com.lanvovo.android.profile.verification.ui;

public interface IdVerificationActivity_GeneratedInjector {
  void injectIdVerificationActivity(IdVerificationActivity idVerificationActivity);
}
