/*
 * Shows one image, given as a URI extra, in either a preview or an edit fragment, swapped into
 * root_fragment whenever the mode changes. The mode comes from saved state, else the intent's mode
 * extra, else PREVIEW, and is saved again on state loss. applyChanges returns RESULT_OK with the
 * image URI. finish falls back to RESULT_CANCELED when no result was set. Both results carry the
 * from_media_confirmation flag.
 */
package com.lanvovo.nucleus.android.ui.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.nucleus.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.tompoes.util.ActivityUtils;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BasePhotoEditorActivity extends Hilt_BasePhotoEditorActivity {

    public enum Mode {PREVIEW, EDIT}

    public String imageUri;
    public Mode currentMode;

    @Inject
    public MediaControl mediaControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        displayBackArrow();

        // lay the content out behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The toolbar's layout params must be RelativeLayout params; its top margin becomes the
        // status bar height so it sits below the status bar now that content is drawn behind it.
        ViewGroup toolbar = getToolbar();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        lp.setMargins(0, getStatusBarHeight(), 0, 0); // left, top, right, bottom

        toolbar.setLayoutParams(lp);


        // The media_uri extra is what collectData later hands back to the caller as the result
        // data.
        imageUri = getIntent().getStringExtra("media_uri");

        // Restore the mode from the saved state, if any
        String modeString = savedInstanceState != null ? savedInstanceState.getString("CURRENT_MODE") : null;
        // A saved mode takes priority over the intent's mode, so a recreated activity keeps its
        // current mode; valueOf throws for a name that is not a Mode constant.
        Mode mode = modeString != null ? Mode.valueOf(modeString) : null;
        setCurrentMode((mode != null) ? mode : getInitialMode());
    }

    @Override
    public Integer getExpectedScreenOrientation() {
        // No fixed screen orientation
        return null;
    }

    /**
     * When this method is called it's the last chance to
     * set the result
     */
    public Intent collectData() {
        // Public and non-final so subclasses can add more result data; applyChanges adds the
        // confirmation flag after this returns.
        Intent intent = new Intent();
        intent.setData(Uri.parse(getImageUri()));

        return intent;
    }

    @Override
    public Integer getExpectedStatusBarColor() {
        return ContextCompat.getColor(this, R.color.black);
    }

    public String getImageUri() {
        return imageUri;
    }

    public void applyChanges() {
        Intent selectedImageData = collectData();
        selectedImageData.putExtra("from_media_confirmation", true);
        // Setting the result before finish() makes finish skip its cancelled default.
        setResultCode(RESULT_OK, selectedImageData);
        finish();
    }

    @Override
    public void finish() {
        // Only when nothing set a result, for example when applyChanges was never called, does the
        // caller get RESULT_CANCELED, still flagged as coming from the media confirmation.
        if (getResultCode() == null) {
            Intent data = new Intent();
            data.putExtra("from_media_confirmation", true);
            setResultCode(RESULT_CANCELED, data);
        }

        super.finish();
    }

    public MediaControl getMediaControl() {
        return mediaControl;
    }

    public void finishPhotoEditing() {
        setCurrentMode(Mode.PREVIEW);
    }

    public Mode getInitialMode() {
        String initialModeName = getIntent().getStringExtra("mode");
        // An absent or empty mode extra means PREVIEW; any other value must be an exact Mode name.
        return TextUtils.isEmpty(initialModeName) ? Mode.PREVIEW : Mode.valueOf(initialModeName);
    }

    public void setCurrentMode(Mode newMode) {
        Timber.d("setCurrentMode() called with: " + newMode);

        currentMode = newMode;

        View footerBar = getFooterBar();

        // Each switch builds a fresh fragment that replaces the one in root_fragment, and the
        // footer bar shows only in EDIT. A null mode is stored but leaves fragment and footer
        // unchanged.
        if (newMode == Mode.EDIT) {
            configureFragment(createPhotoEditorFragment());
            if (footerBar != null) {
                footerBar.setVisibility(View.VISIBLE);
            }
        } else if (newMode == Mode.PREVIEW) {
            configureFragment(createPhotoViewerFragment());
            if (footerBar != null) {
                footerBar.setVisibility(View.GONE);
            }
        }
    }

    public Fragment createPhotoViewerFragment() {
        return new PhotoViewFragment();
    }

    public Fragment createPhotoEditorFragment() {
        return new PhotoEditFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored by name so onCreate can restore it with Mode.valueOf; a null mode is saved as
        // null, and the intent's mode is used on restore.
        outState.putString("CURRENT_MODE", currentMode != null ? currentMode.name() : null);
        super.onSaveInstanceState(outState);
    }

    /**
     * A method to find height of the status bar
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own dimension by name; if it is absent the height stays 0 and
        // the toolbar gets no extra margin.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public final void configureFragment(Fragment fragment) {
        // Does nothing once the activity is no longer alive. commitAllowingStateLoss lets a mode
        // change go through even after state was saved. Leaving the change off the back stack
        // means Back does not undo it.
        if (ActivityUtils.isAlive(this)) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.root_fragment, fragment);
            tx.disallowAddToBackStack();
            tx.commitAllowingStateLoss();
        }
    }
}
