/*
 * Shows a settings detail screen from the layout given to the base activity, and reads the
 * settings mode from the launching intent's "mode" extra. The options menu then uses that mode to
 * decide whether a diagnostics entry is shown, and picking that entry opens the diagnostics
 * screen.
 */
package com.lanvovo.android.settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lanvovo.android.R;
import com.lanvovo.android.diagnostics.ui.DiagnosticsActivity;
import com.lanvovo.android.settings.ui.fragment.SettingsFragment;
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity;
import com.lanvovo.android.util.LanvovoUtils;

public class SettingsDetailActivity extends DefaultLanvovoActivity {

  public SettingsFragment.Mode mode;


  public SettingsDetailActivity() {
    super(R.layout.activity_settings_detail);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final String modeAsString = getIntent().getStringExtra("mode");
    if (modeAsString != null) {
      // valueOf needs the exact constant name and throws IllegalArgumentException for any other
      // text; with no extra, mode stays null.
      mode = SettingsFragment.Mode.valueOf(modeAsString);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.settings_detail, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem diagnosticsMenuItem = menu.findItem(R.id.menu_settings_detail_diagnostics);
    // A null mode fails the GENERAL check, so the entry is hidden unless the mode is GENERAL and
    // the app is a beta build.
    diagnosticsMenuItem.setVisible(mode == SettingsFragment.Mode.GENERAL && LanvovoUtils.isBetaApp(this));

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.menu_settings_detail_diagnostics) {
      startActivity(new Intent(this, DiagnosticsActivity.class));
    }
    // Also reached after starting diagnostics, so the base class still sees every selection.
    return super.onOptionsItemSelected(item);
  }
}
