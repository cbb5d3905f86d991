/*
 * Shows one child fragment inside the wrapped_fragment container and passes events on to its
 * children. A fragment handed to newInstance is put into the container each time the view is
 * created, and replaceFragment and addFragment swap in or stack further children, optionally on
 * the child back stack. While the view exists, the wrapper listens to the child back stack and
 * forwards each change to children that also listen. A back press first pops or is handled within
 * that child stack, and only then falls back to the wrapped fragment.
 */
package com.lanvovo.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.BackPressCallback;
import com.lanvovo.android.util.CollectionUtils;

import java.util.List;

import timber.log.Timber;

/**
 * Hosts a child fragment and forwards back stack changes and back presses to it.
 */
@Deprecated public class WrapperFragment extends BaseFragment
  implements FragmentManager.OnBackStackChangedListener {

  /**
   * Set by newInstance and placed by onCreateView; onBackPressed also falls back to it when the
   * child back stack is empty.
   */
  public Fragment wrappedFragment;

  /**
   * Selects commitAllowingStateLoss instead of commit for every transaction; the no-argument
   * constructor sets it to true.
   */
  public final boolean commitAllowingStateLoss;

  public WrapperFragment() {
    this(true);
  }

  public WrapperFragment(boolean commitAllowingStateLoss) {
    super(R.layout.fragment_wrapper);
    this.commitAllowingStateLoss = commitAllowingStateLoss;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    // Runs after super has built the layout that holds the container, and adds no back stack
    // entry, so the first child is not popped by Back.
    if (wrappedFragment != null) replaceFragment(wrappedFragment, false);

    return rootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Paired with the removal in onDestroy.
    this.getChildFragmentManager().addOnBackStackChangedListener(this);
  }

  @Override public void onBackStackChanged() {
    Timber.d("onBackStackChanged() called");

    FragmentManager childFragmentManager = this.getChildFragmentManager();
    // Iterates the child manager's fragments through CollectionUtils.orEmpty, so each child that
    // implements the listener hears the change.
    List<Fragment> fragmentList = CollectionUtils.orEmpty(childFragmentManager.getFragments());

    for (Fragment fragment : fragmentList) {
      if (fragment instanceof FragmentManager.OnBackStackChangedListener) {
        ((FragmentManager.OnBackStackChangedListener) fragment).onBackStackChanged();
      }
    }
  }

  @Override public void onDestroy() {
    // Detaches the listener added in onViewCreated.
    getChildFragmentManager().removeOnBackStackChangedListener(this);
    super.onDestroy();
  }

  /**
   * Replaces the current wrapped {@link Fragment} with the passed one.
   *
   * @param fragment the {@link Fragment} to display
   * @param addToBackStack whether the transaction is added to the child back stack
   */
  public void replaceFragment(Fragment fragment, boolean addToBackStack) {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction;


    // Uses a null back stack name; popBackStack in onBackPressed later undoes the newest such
    // entry.
    if (addToBackStack) {
      transaction = fragmentManager.beginTransaction().replace(R.id.wrapped_fragment, fragment).addToBackStack(null);
    } else {
      transaction = fragmentManager.beginTransaction().replace(R.id.wrapped_fragment, fragment);
    }


    if (commitAllowingStateLoss) {
      transaction.commitAllowingStateLoss();
    } else {
      transaction.commit();
    }
  }

  public void addFragment(Fragment fragment, boolean addToBackStack) {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction;


    if (addToBackStack) {
      transaction = fragmentManager.beginTransaction().add(R.id.wrapped_fragment, fragment).addToBackStack(null);
    } else {
      transaction = fragmentManager.beginTransaction().add(R.id.wrapped_fragment, fragment);
    }


    if (commitAllowingStateLoss) {
      transaction.commitAllowingStateLoss();
    } else {
      transaction.commit();
    }

    // Unlike replaceFragment, a fragment that implements the listener is also registered directly
    // with the child manager.
    if (fragment instanceof FragmentManager.OnBackStackChangedListener) {
      fragmentManager.addOnBackStackChangedListener(
        (FragmentManager.OnBackStackChangedListener) fragment);
    }
  }

  public static WrapperFragment newInstance(Fragment wrappedFragment) {
    WrapperFragment fragment = new WrapperFragment();
    fragment.wrappedFragment = wrappedFragment;

    return fragment;
  }

  @Override public boolean onBackPressed() {
    FragmentManager fragmentManager = this.getChildFragmentManager();
    // When the child back stack has entries, the press is always consumed: a visible child may
    // handle it, and otherwise the top entry is popped.
    if (this.getUserVisibleHint() && fragmentManager.getBackStackEntryCount() > 0) {
      boolean handled = handleBackPressOnVisibleFragments(fragmentManager.getFragments());

      if (!handled) {
        fragmentManager.popBackStack();
      }

      return true;
    }

    // Give the wrapped fragment a chance to handle the back press
    return wrappedFragment instanceof BackPressCallback && ((BackPressCallback) wrappedFragment).onBackPressed();
  }

  /**
   * Stops at the first visible BackPressCallback child that returns true; hidden children and
   * other types are skipped, and false means none handled it.
   */
  public boolean handleBackPressOnVisibleFragments(List<Fragment> fragments) {
    for (Fragment fragment : CollectionUtils.orEmpty(fragments)) {
      if (fragment.isVisible() && fragment instanceof BackPressCallback) {
        boolean handled = ((BackPressCallback) fragment).onBackPressed();
        if (handled) {
          return true;
        }
      }
    }
    return false;
  }

  @Override public String toString() {
    return "WrapperFragment{" + wrappedFragment + '}';
  }
}
