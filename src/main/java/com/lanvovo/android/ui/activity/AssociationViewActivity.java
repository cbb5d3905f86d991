/*
 * Activity that only passes the association view layout to DefaultLanvovoActivity; the deprecated
 * Screens.ASSOCIATION_VIEW descriptor is built from it.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;

public class AssociationViewActivity extends DefaultLanvovoActivity {
  public AssociationViewActivity() {
    super(R.layout.activity_association_view);
  }
}
