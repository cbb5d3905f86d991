/*
 * Wrapper fragment whose back handling works on its own child back stack. The top child may
 * consume back; otherwise the stack is popped at once and the newly exposed child is told through
 * BackStackCallback.
 */
package com.lanvovo.tompoes.android.ui.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.tompoes.ui.util.BackPressCallback;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.List;

@Deprecated
public class StackWrapperFragment extends WrapperFragment {
    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Nothing is done unless this fragment is user-visible and its child back stack holds at
        // least one entry.
        if(getUserVisibleHint()){
            int backstackCount = fragmentManager.getBackStackEntryCount();
            if(backstackCount > 0){
                // The last fragment in the list is the top entry.
                List<Fragment> fragments = fragmentManager.getFragments();
                Fragment topFragment = fragments.get(fragments.size() - 1);
                if (topFragment instanceof BackPressCallback && ((BackPressCallback) topFragment).onBackPressed()) {
                    return true;
                }
                // popBackStackImmediate applies the pop before the fragment list is read again.
                fragmentManager.popBackStackImmediate();
                fragments = fragmentManager.getFragments();
                if (--backstackCount > 0 && !fragments.isEmpty()) {
                    topFragment = fragments.get(fragments.size() - 1);
                    if (topFragment instanceof BackStackCallback) {
                        ((BackStackCallback) topFragment).onBackStackPopped();
                    }
                }
                
                // True only while entries remain after the pop. With one entry, the pop leaves
                // zero and false is returned, so the caller still handles back even though this
                // fragment already popped.
                return backstackCount > 0;
            }
        }
        return false;
    }

    @Nullable
    public Fragment getTopFragment(){
        if(isAdded()){
            final FragmentManager fragmentManager = getChildFragmentManager();
            if(!CollectionUtils.isEmpty(fragmentManager.getFragments())){
                // Returns the first child in the manager's list, or null when this fragment is not
                // added or has no children.
                return fragmentManager.getFragments().get(0);
            }
        }
        return null;
    }

    public interface BackStackCallback{
        void onBackStackPopped();
    }
}
