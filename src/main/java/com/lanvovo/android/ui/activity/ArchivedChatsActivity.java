/*
 * Activity with no logic of its own; it only hands the patient archived-chats layout to
 * DefaultLanvovoActivity.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

public class ArchivedChatsActivity extends DefaultLanvovoActivity {
  public ArchivedChatsActivity() {
    super(R.layout.activity_patient_archived_chats);
  }
}
