/*
 * Lets the dependency-injection component inject a GuardianActivity's members.
 */
package com.lanvovo.android.security.screenguardian.ui;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GuardianActivity.class
)
public interface GuardianActivity_GeneratedInjector {
  void injectGuardianActivity(GuardianActivity guardianActivity);
}
