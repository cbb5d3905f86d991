/*
 * Dagger-generated helper with one static setter for each @Inject field of
 * PatientCreateChatFragment: patientControl, eventBus and screenNavigator. Each setter assigns
 * directly to the public field, so renaming or hiding any of these fields requires regenerating
 * this class.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.util.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientCreateChatFragment_MembersInjector {
  public static void injectPatientControl(PatientCreateChatFragment instance,
      PatientControl patientControl) {
    instance.patientControl = patientControl;
  }

  public static void injectEventBus(PatientCreateChatFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectScreenNavigator(PatientCreateChatFragment instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
