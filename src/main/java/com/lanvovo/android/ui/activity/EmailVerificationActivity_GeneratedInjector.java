/*
 * Injector interface that Hilt_EmailVerificationActivity casts its generated component to before
 * injecting.
 */
package com.lanvovo.android.ui.activity;

public interface EmailVerificationActivity_GeneratedInjector {
  void injectEmailVerificationActivity(EmailVerificationActivity emailVerificationActivity);
}
