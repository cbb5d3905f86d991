/*
 * Static helpers that each assign one dependency straight onto a DiagnosticsFragment field.
 * Because they write the fields directly, those fields cannot be private. Each setter is
 * independent, so no call order is needed, and the values are stored without checks.
 */
package com.lanvovo.android.settings.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.repository.LanvovoRepository;
import com.lanvovo.android.teams.repository.TeamRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class DiagnosticsFragment_MembersInjector {
  public static void injectTeamRepository(DiagnosticsFragment instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectLanvovoRepository(DiagnosticsFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }

  public static void injectCloudControl(DiagnosticsFragment instance, CloudControl cloudControl) {
    instance.cloudControl = cloudControl;
  }

  public static void injectSharedPreferences(DiagnosticsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
