/*
 * Profile picture variant of the base photo editor, supplying its own layout and a
 * ProfilePictureEditFragment as the editor fragment.
 */
package com.lanvovo.android.ui.activity;

import androidx.fragment.app.Fragment;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.fragment.ProfilePictureEditFragment;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;

/** Crops a new profile picture, then previews it. */
public class ProfilePictureEditActivity extends BasePhotoEditorActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profile_picture_edit;
    }

    @Override
    public Fragment createPhotoEditorFragment() {
        // A new fragment on every call, so no editor state is shared between calls.
        return new ProfilePictureEditFragment();
    }
}
