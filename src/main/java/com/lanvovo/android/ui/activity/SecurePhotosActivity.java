/*
 * Activity that only supplies the secure photos layout; Screens.MEDIA_PINNED_VIEW pairs it with
 * SecurePhotosFragment.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

public class SecurePhotosActivity extends DefaultLanvovoActivity {
  public SecurePhotosActivity() {
    super(R.layout.activity_secure_photos);
  }
}
