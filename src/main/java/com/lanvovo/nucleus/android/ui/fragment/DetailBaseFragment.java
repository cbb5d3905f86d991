/*
 * Base fragment that decides whether its menu and title live on the host activity's toolbar or on
 * a toolbar inside its own layout. In onActivityCreated, if the layout has a view with id toolbar
 * and ScreenNavigator reports a detail view, that toolbar is shown and given a back icon, a click
 * handler and a title. Otherwise it is hidden and the activity toolbar stays in use.
 * setHasOptionsMenu records the menu request that onActivityCreated reads. configureOptionsMenu
 * runs on resume and on invalidation, and rebuilds the menu on the fragment's own toolbar.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.ui.fragment.BaseFragment;
import com.lanvovo.tompoes.util.ActivityUtils;

public abstract class DetailBaseFragment extends BaseFragment {
    /**
     * Host activity's toolbar, set in onActivityCreated; getActiveToolbar returns it whenever
     * hasDetailView is false.
     */
    public Toolbar activityToolbar;
    /**
     * Fragment's own toolbar; stays null unless the layout has one and a detail view is reported,
     * and configureOptionsMenu does nothing while it is null.
     */
    public Toolbar toolbar;
    /**
     * Last value passed to setHasOptionsMenu; it is kept even when the call is not forwarded to
     * super.
     */
    public boolean hasOptionsMenu;
    /**
     * False until onActivityCreated finds the layout toolbar and ScreenNavigator reports a detail
     * view, so a setHasOptionsMenu call made earlier is forwarded to super.
     */
    public boolean hasDetailView;

    public DetailBaseFragment(@LayoutRes int layout) {
        super(layout);
    }

    @Override
    @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a NucleusActivity; any other activity makes this cast throw
        // ClassCastException.
        NucleusActivity activity = (NucleusActivity) getActivity();

        // Toolbar that is always present in NucleusActivity
        activityToolbar = activity.getToolbar();

        // Without an R.id.toolbar view in the layout, hasDetailView stays false and toolbar stays
        // null, so titles and menus all go to the activity toolbar.
        Toolbar detailToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (detailToolbar != null) {
            hasDetailView = ScreenNavigator.hasDetailView(activity);
            if (hasDetailView) {
                toolbar = detailToolbar;
                toolbar.setVisibility(View.VISIBLE);
                if (hasBackArrowOnDetailView()) {
                    toolbar.setNavigationIcon(getBackArrowResId());
                }
                toolbar.setNavigationOnClickListener(v -> onNavigationIconClicked());
                int titleRes = getTitleStringResId();
                // -1 is the default from getTitleStringResId and means the title is left unset.
                if (titleRes != -1) {
                    toolbar.setTitle(titleRes);
                }
                // setHasOptionsMenu(true) may already have reached super before hasDetailView was
                // known; this turns it off so only configureOptionsMenu fills the menu, on the
                // fragment toolbar.
                if (hasOptionsMenu) {
                    // Prevent options menu from being created twice
                    super.setHasOptionsMenu(false);
                }
            } else {
                detailToolbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        // With a detail view the request is only remembered, so the activity menu is not built
        // from this fragment.
        hasOptionsMenu = hasMenu;
        if (!hasDetailView) {
            super.setHasOptionsMenu(hasMenu);
        }
    }

    public void setTitle(@StringRes int titleId) {
        // Both toolbar fields are null before onActivityCreated runs, so calling this earlier
        // throws NullPointerException.
        getActiveToolbar().setTitle(titleId);
    }

    public Toolbar getActiveToolbar() {
        return hasDetailView ? toolbar : activityToolbar;
    }

    public boolean isHasDetailView() {
        return hasDetailView;
    }

    public Toolbar getActivityToolbar() {
        return activityToolbar;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public boolean hasBackArrowOnDetailView() {
        return !getBooleanExtra("hide_back_button_on_detail_view");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is rebuilt on every resume, not only once.
        configureOptionsMenu();
    }

    @Override
    @CallSuper
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        // With a detail view the menu lives on the fragment's own toolbar, so it is rebuilt here
        // after the super call.
        if (hasDetailView) {
            configureOptionsMenu();
        }
    }

    public void configureOptionsMenu() {
        Activity activity = getActivity();
        // The menu inflater comes from the activity, so nothing is built once the activity is
        // gone.
        if (ActivityUtils.isAlive(activity)) {
            if (toolbar != null && hasOptionsMenu) {
                if (toolbar.getMenu() != null) {
                    // Clearing first stops onCreateOptionsMenu, which runs again on each resume
                    // and invalidation, from appending duplicate items.
                    toolbar.getMenu().clear();
                    onCreateOptionsMenu(toolbar.getMenu(), activity.getMenuInflater());
                    onPrepareOptionsMenu(toolbar.getMenu());
                    // Item clicks on the fragment toolbar reach onOptionsItemSelected, the same
                    // entry point the standard options menu uses.
                    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            return onOptionsItemSelected(item);
                        }
                    });
                }
            }
        }
    }

    public void onNavigationIconClicked() {
        // Default navigation action; subclasses may override it.
        finish();
    }

    public int getBackArrowResId() {
        // Default back icon; subclasses may override it.
        return R.drawable.ic_arrow_back_24dp;
    }

    public int getTitleStringResId() {
        // -1 means no title; subclasses return a string resource to set one.
        return -1;
    }
}
