package com.lanvovo.android.ui.activity;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;

/** Previews and edits a photo before it is sent. */
public class PhotoEditActivity extends BasePhotoEditorActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_edit;
    }
}
