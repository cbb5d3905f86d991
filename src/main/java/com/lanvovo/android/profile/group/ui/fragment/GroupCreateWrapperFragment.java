/*
 * Sends back presses to the top fragment on the child back stack and pops the stack when that
 * fragment does not consume the press.
 */
package com.lanvovo.android.profile.group.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.ui.fragment.WrapperFragment;
import com.lanvovo.android.ui.util.BackPressCallback;

public class GroupCreateWrapperFragment extends WrapperFragment {

  @Override
  public boolean onBackPressed() {
    // Guarding
    FragmentManager fm = getChildFragmentManager();
    if (!getUserVisibleHint()) {
      return false;
    }

    int backStackCount = fm.getBackStackEntryCount();
    if (backStackCount <= 0) {
      return false;
    }

    // The fragment at index count minus one is treated as the top of the stack.
    Fragment topFragment = fm.getFragments().get(backStackCount - 1);
    if (topFragment instanceof BackPressCallback) {
      boolean internalBackPress = ((BackPressCallback) topFragment).onBackPressed();

      if (internalBackPress) {
        return true;
      }
    }

    boolean handled;
    fm.popBackStack();
    backStackCount--;
    // With count 1 the pop leaves nothing, so false lets the host handle back; with count 2 it
    // returns true.
    handled = backStackCount > 0;
    return handled;
  }
}
