/*
 * Activity whose only job is to give DefaultLanvovoActivity the media picker layout.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

public class MediaStreamPickerActivity extends DefaultLanvovoActivity {
  public MediaStreamPickerActivity() {
    super(R.layout.activity_media_picker);
  }
}
