/*
 * Hosts one image in a single fragment container and swaps between a viewer fragment and an editor
 * fragment by mode. After recreation the mode comes from saved state; otherwise it comes from the
 * launching intent. Every exit returns a result that carries from_media_confirmation. The result
 * is RESULT_OK with the image uri only after applyChanges; any other exit goes through finish as
 * RESULT_CANCELED. Subclasses can substitute either fragment through the two factory methods.
 */
package com.lanvovo.android.ui.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.android.util.ActivityUtils;

import javax.inject.Inject;

/**
 * Shows one image (extra media_uri) either as a preview or in an editor, swapping a fragment for
 * each mode; the initial mode comes from the extra mode.
 */
public abstract class BasePhotoEditorActivity extends Hilt_BasePhotoEditorActivity {

    public enum Mode {PREVIEW, EDIT}

    public String imageUri;
    public Mode currentMode;
    /**
     * Set by applyChanges just before finish, so that the override of finish does not overwrite
     * the OK result with CANCELED.
     */
    public boolean resultSet;

    @Inject
    public MediaControl mediaControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayBackArrow();
        imageUri = getIntent().getStringExtra("media_uri");
        // A saved mode takes priority over the intent's, so recreation keeps the current mode;
        // Mode.valueOf throws for any name other than PREVIEW or EDIT.
        String modeString = savedInstanceState != null ? savedInstanceState.getString("CURRENT_MODE") : null;
        setCurrentMode(modeString != null ? Mode.valueOf(modeString) : getInitialMode());
    }

    @Override
    public Integer getExpectedScreenOrientation() {
        return null;
    }

    @Override
    public Integer getExpectedStatusBarColor() {
        return ContextCompat.getColor(this, R.color.black);
    }

    /** The result of the screen: the image uri. */
    public Intent collectData() {
        return new Intent().setData(Uri.parse(imageUri));
    }

    public String getImageUri() {
        return imageUri;
    }

    /** Ends with RESULT_OK and the image uri; the extra marks that the result came from here. */
    public void applyChanges() {
        // The result is set before finish, because finish adds the CANCELED result only while
        // resultSet is still false.
        setResult(RESULT_OK, collectData().putExtra("from_media_confirmation", true));
        resultSet = true;
        finish();
    }

    @Override
    public void finish() {
        // Back and every other exit that bypasses applyChanges ends as CANCELED, but it is still
        // marked as coming from this screen.
        if (!resultSet) {
            setResult(RESULT_CANCELED, new Intent().putExtra("from_media_confirmation", true));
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
        // A missing or empty extra means PREVIEW; any other text must be an exact Mode name.
        return TextUtils.isEmpty(initialModeName) ? Mode.PREVIEW : Mode.valueOf(initialModeName);
    }

    /** The footer is shown only in EDIT mode. */
    public void setCurrentMode(Mode newMode) {
        currentMode = newMode;
        // A new fragment replaces the old one on every call, even when the mode does not change.
        configureFragment(newMode == Mode.EDIT ? createPhotoEditorFragment() : createPhotoViewerFragment());
        if (getFooterBar() != null) {
            getFooterBar().setVisibility(newMode == Mode.EDIT ? View.VISIBLE : View.GONE);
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
        outState.putString("CURRENT_MODE", currentMode != null ? currentMode.name() : null);
        super.onSaveInstanceState(outState);
    }

    public final void configureFragment(Fragment fragment) {
        if (ActivityUtils.isAlive(this)) {
            // Does nothing once the activity is no longer alive; commitAllowingStateLoss lets a
            // switch made after the state was saved go through instead of throwing.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root_fragment, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
