/*
 * Adds a callback that receives the request code and the picked uris once their confirmation is
 * finished.
 */
package com.lanvovo.android.ui.util;

import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.MediaAccessHelper;

public interface PreviewMediaAccessCallbacks extends MediaAccessHelper.MediaAccessCallbacks {
    void onMediaConfirmationFinished(MediaAccessHelper.MediaRequestCode requestCode, WrappedUri... srcPath);
}
