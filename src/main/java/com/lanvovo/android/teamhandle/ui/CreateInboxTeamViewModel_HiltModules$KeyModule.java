package com.lanvovo.android.teamhandle.ui;

/**
 * Supplies the fully qualified name of CreateInboxTeamViewModel as its Hilt key.
 */
public final class CreateInboxTeamViewModel_HiltModules$KeyModule {
  private CreateInboxTeamViewModel_HiltModules$KeyModule() {}

  /**
   * Returns the fully qualified class name, which serves as the key for this view model's Hilt
   * binding.
   */
  public static String provide() {
    return "com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel";
  }
}
