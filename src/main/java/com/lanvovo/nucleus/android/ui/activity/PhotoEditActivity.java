/*
 * Photo editor screen with the activity_photo_edit layout. When the intent extra
 * EXTRA_PHOTO_EDIT_WITHOUT_PREVIEW is true, finishing applies the changes directly; otherwise the
 * base class finish runs.
 */
package com.lanvovo.nucleus.android.ui.activity;

import android.os.Bundle;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.ui.util.BasePhotoEditorActivity;

public class PhotoEditActivity extends BasePhotoEditorActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!checkAppState()) {
        }
    }

    @Override
    public void finishPhotoEditing() {
        // The extra defaults to false, so without it the base class behaviour applies.
        if (getIntent().getBooleanExtra("EXTRA_PHOTO_EDIT_WITHOUT_PREVIEW", false)) {
            applyChanges();
        } else {
            super.finishPhotoEditing();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_edit;
    }

}
