package com.lanvovo.android.teamhandle.ui;

/**
 * Supplies the fully qualified name of OnboardingInboxTeamViewModel as its Hilt key.
 */
public final class OnboardingInboxTeamViewModel_HiltModules$KeyModule {
  private OnboardingInboxTeamViewModel_HiltModules$KeyModule() {}

  /**
   * Returns the fully qualified class name used as this view model's key; renaming or moving the
   * class means changing this string as well.
   */
  public static String provide() {
    return "com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamViewModel";
  }
}
