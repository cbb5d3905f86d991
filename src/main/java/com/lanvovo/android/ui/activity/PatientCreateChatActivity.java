/*
 * Activity whose screen is entirely the activity_patient_create_chat layout given to
 * DefaultLanvovoActivity; it adds no behaviour of its own.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

/**
 * Hosts PatientCreateChatFragment, the start of a chat with a patient.
 */
public class PatientCreateChatActivity extends DefaultLanvovoActivity {
  public PatientCreateChatActivity() {
    super(R.layout.activity_patient_create_chat);
  }
}
