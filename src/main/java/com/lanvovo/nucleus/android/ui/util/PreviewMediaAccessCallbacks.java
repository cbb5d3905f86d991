package com.lanvovo.nucleus.android.ui.util;

import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.util.MediaAccessHelper;

/**
 * A {@link MediaAccessHelper.MediaAccessCallbacks} that will also notify when media
 * confirmation is finished. In case media handling is done entirely within the {@link MediaPreviewActivity},
 * it will also be used to notify of media selection.
 */
public interface PreviewMediaAccessCallbacks extends MediaAccessHelper.MediaAccessCallbacks {

    /**
     * Also called instead of starting the preview when the pick already happens inside
     * MediaPreviewActivity.
     */
    void onMediaConfirmationFinished(MediaAccessHelper.MediaRequestCode source, WrappedUri... mediaItems);

}
