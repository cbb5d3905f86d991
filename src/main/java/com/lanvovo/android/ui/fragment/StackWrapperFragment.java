/*
 * Routes a back press through the child fragment back stack. The top child gets the first chance
 * to consume it; otherwise one entry is popped, and the result tells the caller whether any stack
 * entries remain.
 */
package com.lanvovo.android.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.ui.util.BackPressCallback;

import java.util.List;

@Deprecated
public class StackWrapperFragment extends WrapperFragment {

    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getChildFragmentManager();
        boolean containsStack = false;

        // A fragment whose user-visible hint is false never consumes the back press and returns
        // false.
        if (getUserVisibleHint()) {
            int fragmentCount = fragmentManager.getBackStackEntryCount();
            if (fragmentCount > 0) {
                List<Fragment> fragments = fragmentManager.getFragments();
                // The last fragment in the list is the top entry.
                Fragment currentFragment = fragments.get(fragments.size() - 1);

                // Pass the back press to the current child fragment first
                if (currentFragment instanceof BackPressCallback && ((BackPressCallback) currentFragment).onBackPressed()) {
                    return true;
                }

                // Example: with two entries this pops one and returns true. With one entry it pops
                // the last one and returns false, so the caller still handles the press.
                fragmentManager.popBackStack();
                fragmentCount--;
                if (fragmentCount > 0) {
                    fragments = fragmentManager.getFragments();
                    currentFragment = fragments.get(fragments.size() - 1);
                }
                containsStack = fragmentCount > 0;
            }
        }
        return containsStack;
    }
}
