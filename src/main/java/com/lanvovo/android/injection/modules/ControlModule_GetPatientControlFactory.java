/*
 * Static factory that asks ControlModule for a PatientControl built from the app context, throwing
 * through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;

import com.lanvovo.nucleus.android.control.PatientControl;

import dagger.internal.Preconditions;

public final class ControlModule_GetPatientControlFactory
{
  public static PatientControl getPatientControl(ControlModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.getPatientControl(appContext));
  }
}
