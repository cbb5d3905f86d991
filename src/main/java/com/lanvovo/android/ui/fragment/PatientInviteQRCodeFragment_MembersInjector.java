/*
 * Dagger-generated helper with one static setter for each @Inject field of
 * PatientInviteQRCodeFragment: patientControl, eventBus and accountControl. Each setter assigns
 * directly to the public field, so these fields must stay accessible under the same names.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.AccountControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.tompoes.util.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientInviteQRCodeFragment_MembersInjector {
  public static void injectPatientControl(PatientInviteQRCodeFragment instance,
      PatientControl patientControl) {
    instance.patientControl = patientControl;
  }

  public static void injectEventBus(PatientInviteQRCodeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAccountControl(PatientInviteQRCodeFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }
}
