/*
 * Activity that only hands the patient profile view layout to DefaultLanvovoActivity; Screens
 * pairs it with PatientProfileViewFragment.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

public class PatientProfileActivity extends DefaultLanvovoActivity {
  public PatientProfileActivity() {
    super(R.layout.activity_patient_profile_view);
  }
}
