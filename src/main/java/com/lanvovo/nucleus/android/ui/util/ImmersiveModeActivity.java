/*
 * Base activity that can hide its toolbar, divider line, optional footer and bottom action row
 * while putting the window into fullscreen sticky immersive mode, and can restore them again.
 * onCreate looks up the views and decides whether a footer is used. toggleHideyBar reads the decor
 * view's system UI flags and asks isImmersiveModeEnabled which way to go. It then sets view
 * visibility and the canvas background, and flips the flags.
 */
package com.lanvovo.nucleus.android.ui.util;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.NucleusActivity;

import timber.log.Timber;

public abstract class ImmersiveModeActivity extends NucleusActivity {

    public View bottomActions;
    public View actionLine;
    public Toolbar actionBar;
    public View footerBar;
    /**
     * True only when a footer view exists and isShowingFooter allowed it; toggleHideyBar touches
     * footerBar only under this flag.
     */
    public boolean showingFooter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar = findViewById(R.id.toolbar_action);
        actionLine = findViewById(R.id.action_line);
        bottomActions = findViewById(R.id.media_editor_undo_redo_layout);
        showingFooter = isShowingFooter();
        footerBar = findViewById(R.id.footerBar);
        if (footerBar != null) {
            footerBar.setVisibility(showingFooter ? View.VISIBLE : View.GONE);
        } else {
            showingFooter = false;
        }
    }

    public View getFooterBar() {
        return footerBar;
    }

    /**
     * Subclasses override this to drop the footer; onCreate reads it once.
     */
    public boolean isShowingFooter() {
        return true;
    }

    public void toggleHideyBar() {

        // The UI options currently enabled are represented by a bitfield.
        // getSystemUiVisibility() gives us that bitfield.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();

        if (isImmersiveModeEnabled()) {
            Timber.i("Turning immersive mode mode off. ");

            actionBar.setVisibility(View.VISIBLE);
            actionLine.setVisibility(View.VISIBLE);
            if (showingFooter) {
                footerBar.setVisibility(View.VISIBLE);
            }
            bottomActions.setVisibility(View.VISIBLE);
            findViewById(R.id.media_editor_canvas_layout).setBackgroundColor(getResources().getColor(R.color.background_ui));
        }
        else {
            Timber.i("Turning immersive mode mode on.");

            actionBar.setVisibility(View.GONE);
            actionLine.setVisibility(View.GONE);
            if (showingFooter) {
                footerBar.setVisibility(View.GONE);
            }
            bottomActions.setVisibility(View.GONE);
            findViewById(R.id.media_editor_canvas_layout).setBackgroundColor(getResources().getColor(R.color.black));
        }

        // Fullscreen and sticky immersive mode are toggled together.
        uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        // XOR flips both bits, so a call that found the sticky bit set clears it, and the next
        // call sees immersive mode as off.
        uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    public boolean isImmersiveModeEnabled() {
        boolean ret = false;
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        // Tests only the sticky bit: with uiOptions holding FULLSCREEN and IMMERSIVE_STICKY,
        // OR-ing in the sticky bit leaves the value unchanged and gives true; with only FULLSCREEN
        // the OR adds a bit and gives false.
        ret = ((uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions);

        return ret;
    }
}
