/*
 * Hosts child fragments in the primary_content_container of its layout. newInstance stores a
 * child, and onCreateView places it there without a back stack entry; replaceFragment and
 * addFragment then put further children in the same container, optionally on the back stack. Back
 * presses pop that stack, giving visible children the first chance to consume them, and fall
 * through to the wrapped fragment once the stack is empty. Transactions use
 * commitAllowingStateLoss unless the boolean constructor turned it off.
 */
package com.lanvovo.tompoes.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.fragment.BaseFragment;
import com.lanvovo.tompoes.ui.util.BackPressCallback;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.List;

@Deprecated
public class WrapperFragment extends BaseFragment {
    /**
     * True for the no-argument constructor. When true, commits are allowed after the host's state
     * is saved, and such a commit can be lost if that state is restored later. When false, commit
     * throws in that case.
     */
    public final boolean commitAllowingStateLoss;
    /**
     * Set by newInstance; it is read only by onCreateView and as the last resort in onBackPressed.
     */
    public Fragment wrappedFragment;

    public WrapperFragment() {
        this(true);
    }

    public WrapperFragment(boolean commitAllowingStateLoss) {
        super(R.layout.fragment_wrapper);
        this.commitAllowingStateLoss = commitAllowingStateLoss;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(wrappedFragment != null
                && getChildFragmentManager().findFragmentById(R.id.primary_content_container) == null){
            // The initial fragment is not added to the back stack, so back never pops it; it is
            // only placed when the container holds no child yet.
            replaceFragment(wrappedFragment, false);
        }
        return view;
    }

    public void replaceFragment(@NonNull Fragment fragment, boolean shouldAddToBackStack){
        FragmentTransaction fragmentTransaction;
        if (shouldAddToBackStack) {
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            //use the primary container
            fragmentTransaction.replace(R.id.primary_content_container, fragment);
            fragmentTransaction.addToBackStack(null);
        } else {
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.primary_content_container, fragment);
        }

        if (commitAllowingStateLoss) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    @Deprecated
    public void addFragment(@NonNull Fragment fragment, boolean shouldAddToBackStack){
        FragmentTransaction fragmentTransaction;
        if (shouldAddToBackStack) {
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            //use the primary container
            fragmentTransaction.add(R.id.primary_content_container, fragment);
            fragmentTransaction.addToBackStack(null);
        } else {
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.primary_content_container, fragment);
        }

        if (commitAllowingStateLoss) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    public static WrapperFragment newInstance(@NonNull Fragment fragment){
        final WrapperFragment fragment1 = new WrapperFragment();
        fragment1.wrappedFragment = fragment;
        return fragment1;
    }

    @Override
    public boolean onBackPressed() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (getUserVisibleHint() && fragmentManager.getBackStackEntryCount() > 0) {
            if (!handleBackPressOnVisibleFragments(fragmentManager.getFragments())) {
                // popBackStack is asynchronous, unlike the immediate pop in StackWrapperFragment;
                // true is returned either way because the press was handled here.
                fragmentManager.popBackStack();
            }
            return true;
        }
        // Reached when this fragment is not visible or nothing is back-stacked. instanceof is
        // false for a null wrappedFragment, so the result is then false.
        return wrappedFragment instanceof BackPressCallback && ((BackPressCallback) wrappedFragment).onBackPressed();
    }

    public boolean handleBackPressOnVisibleFragments(@Nullable List<Fragment> fragments) {
        // Children are tried in list order, and the first visible BackPressCallback that returns
        // true stops the loop.
        for(Fragment fragment : CollectionUtils.orEmpty(fragments)){
            if(fragment.isVisible()
               && fragment instanceof BackPressCallback
              && ((BackPressCallback) fragment).onBackPressed()) return true;
        }
        return false;
    }
}
