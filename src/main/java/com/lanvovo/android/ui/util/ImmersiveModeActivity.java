package com.lanvovo.android.ui.util;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.NucleusActivity;

import timber.log.Timber;

/**
 * Hides the toolbar, line, footer and bottom actions, and toggles fullscreen sticky immersive
 * mode. The layout must provide toolbar, line, bottom_actions and media_viewer_container.
 */
public abstract class ImmersiveModeActivity extends NucleusActivity {

    /**
     * Application removes the action bar and footer when immersive mode is activated
     */
    public android.view.View actionLine;
    public androidx.appcompat.widget.Toolbar actionBar;
    public View footerBar;
    public View bottomActions;
    public boolean showingFooter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = findViewById(R.id.toolbar);
        actionLine = findViewById(R.id.line);
        bottomActions = findViewById(R.id.bottom_actions);
        // showingFooter is forced to false when the layout has no footer view, so the toggle never
        // touches a null footer.
        showingFooter = isShowingFooter();
        footerBar = findViewById(R.id.footer);
        if (footerBar != null) {
            footerBar.setVisibility(showingFooter ? android.view.View.VISIBLE : android.view.View.GONE);
        } else {
            showingFooter = false;
        }
    }

    public View getFooterBar() {
        return footerBar;
    }

    /**
     * The UI flags are flipped with XOR, so every call reverses the current state. The view
     * visibility follows the state that was read before the flip.
     */
    public void toggleHideyBar() {

        // Get the current UI flags.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;

        boolean isImmersiveModeEnabled = isImmersiveModeEnabled();
        if (isImmersiveModeEnabled) {
            Timber.i("Turning immersive mode mode off. ");
        } else {
            Timber.i("Turning immersive mode mode on.");
        }

        if (isImmersiveModeEnabled) {
            actionBar.setVisibility(android.view.View.VISIBLE);
            actionLine.setVisibility(android.view.View.VISIBLE);
            if (showingFooter) {
                footerBar.setVisibility(android.view.View.VISIBLE);
            }
            bottomActions.setVisibility(android.view.View.VISIBLE);
            findViewById(R.id.media_viewer_container)
                    .setBackgroundColor(getResources().getColor(R.color.backgroundUI));
        } else {
            actionBar.setVisibility(android.view.View.GONE);
            actionLine.setVisibility(android.view.View.GONE);
            if (showingFooter) {
                footerBar.setVisibility(android.view.View.GONE);
            }
            bottomActions.setVisibility(android.view.View.GONE);
            findViewById(R.id.media_viewer_container)
                    .setBackgroundColor(getResources().getColor(R.color.nightshift_900));
        }

        // Status bar hiding.
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;

        // Immersive mode.
        // Note that this flag doesn't do anything by itself, it only augments the behavior
        // of FLAG_FULLSCREEN. Both flags are toggled together.
        // Sticky immersive mode makes the status bar semi-transparent, and the UI flag
        // does not get cleared when the user interacts with the screen.
        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    public boolean isImmersiveModeEnabled() {
        int uiOptions = getWindow()
                .getDecorView()
                .getSystemUiVisibility();
        // True when the sticky immersive bit is already set in the current flags.
        return (uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions;
    }

    /**
     * Subclasses return false to keep the footer hidden at all times.
     */
    public boolean isShowingFooter() {
        return true;
    }
}
