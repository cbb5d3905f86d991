/*
 * Photo editor built on BasePhotoEditorActivity that only supplies its layout and decides what
 * finishing an edit does.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;

/** Previews and edits a photo before it is sent. */
public class PhotoEditActivity extends BasePhotoEditorActivity {

    @Override
    public void finishPhotoEditing() {
        // With this extra set (the media preview's edit), edits are applied directly and the preview step is skipped.
        if (getIntent().getBooleanExtra("EXTRA_PHOTO_EDIT_WITHOUT_PREVIEW", false)) {
            applyChanges();
        } else {
            // A launch without the extra reads false and takes the base class's usual finish.
            super.finishPhotoEditing();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_edit;
    }
}
