/*
 * Declares the single method that injects a PatientProfileViewFragment's dependencies.
 */
package com.lanvovo.android.ui.fragment;

public interface PatientProfileViewFragment_GeneratedInjector {
  void injectPatientProfileViewFragment(PatientProfileViewFragment patientProfileViewFragment);
}
