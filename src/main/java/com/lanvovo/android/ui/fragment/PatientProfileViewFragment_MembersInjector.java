/*
 * Writes each of five dependencies straight into the matching public field of a
 * PatientProfileViewFragment, one static method per field. Nothing here checks for null, so any
 * value passed in is stored as it is. The fields must stay reachable from this package and
 * non-final for these assignments to compile.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.util.EventBus;

public final class PatientProfileViewFragment_MembersInjector {
  public static void injectContactControl(PatientProfileViewFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectPatientControl(PatientProfileViewFragment instance,
      PatientControl patientControl) {
    instance.patientControl = patientControl;
  }

  public static void injectAccountControl(PatientProfileViewFragment instance,
      AccountControl accountControl) {
    instance.accountControl = accountControl;
  }

  public static void injectEventBus(PatientProfileViewFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectScreenNavigator(PatientProfileViewFragment instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
