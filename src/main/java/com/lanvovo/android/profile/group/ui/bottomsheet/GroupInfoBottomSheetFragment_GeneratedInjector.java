/*
 * Contract the fragment component implements to inject GroupInfoBottomSheetFragment.
 */
package com.lanvovo.android.profile.group.ui.bottomsheet;

public interface GroupInfoBottomSheetFragment_GeneratedInjector {
  void injectGroupInfoBottomSheetFragment(GroupInfoBottomSheetFragment groupInfoBottomSheetFragment);
}
