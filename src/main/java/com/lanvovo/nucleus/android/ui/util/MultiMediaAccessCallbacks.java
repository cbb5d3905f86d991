package com.lanvovo.nucleus.android.ui.util;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.nucleus.android.media.util.MediaAccessHelper;
import com.lanvovo.nucleus.android.ui.activity.PhotoEditActivity;
import com.lanvovo.tompoes.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link MediaAccessHelper.MediaAccessCallbacks} implementation for multi-media flows. Will launch media previews or single media edits depending on whether the helper supports adding multiple items.
 */

public abstract class MultiMediaAccessCallbacks implements PreviewMediaAccessCallbacks {

    public final MediaAccessHelper.MediaAccessHelperHolder mediaAccessHelperHolder;

    public MultiMediaAccessCallbacks(final MediaAccessHelper.MediaAccessHelperHolder mediaAccessHelperHolder) {
        this.mediaAccessHelperHolder = mediaAccessHelperHolder;
    }

    @Override
    public void onMediaPicked(final MediaAccessHelper.MediaRequestCode source, WrappedUri... mediaItems) {
        // The intent is built even on the preview path, so configureDataIntent also runs there.
        final Intent data = configureDataIntent(mediaAccessHelperHolder.getMediaAccessHelper(), mediaItems);
        // Already inside the preview screen, the pick is confirmed directly instead of starting
        // another screen.
        if (getActivity() instanceof MediaPreviewActivity) {
            onMediaConfirmationFinished(source, mediaItems);
        } else if (data != null) {
            mediaAccessHelperHolder.getMediaAccessHelper().startActivityForResult(source.getCode(), data);
        }
    }

    public FragmentActivity getActivity() {
        return mediaAccessHelperHolder.getMediaAccessHelper().getActivity();
    }

    /**
     * Builds a MediaPreviewActivity intent with every URI when multiple adds are supported,
     * otherwise a photo editor intent for the first URI only, or null when there is none.
     */
    public final Intent configureDataIntent(MediaAccessHelper mediaAccessHelper, WrappedUri... mediaItems) {
        final FragmentActivity activity = getActivity();
        final Intent data;
        List<String> stringList = new ArrayList<>();
        // A null or empty array leaves the list empty rather than failing here.
        if (!ArrayUtils.isEmpty(mediaItems)) {
            for (WrappedUri mediaItem : mediaItems) {
                stringList.add(mediaItem.asString());
            }
        }
        if (mediaAccessHelper.isSupportsAddMultiple()) {
            data = new Intent(activity, MediaPreviewActivity.class);
            data.putExtra("media_uri_list", stringList.toArray(new String[0]));
            configureMediaPreviewIntent(data);
        } else {
            // No media items leave nothing to edit.
            data = stringList.isEmpty() ? null : configurePhotoEditorIntent(stringList.get(0));
        }
        return data;
    }

    public Intent configurePhotoEditorIntent(String mediaUri) {
        Intent data = createPhotoEditorIntent(getActivity());
        data.putExtra("media_uri", mediaUri);
        return data;
    }

    /**
     * Subclasses can override this to open a different editor activity.
     */
    public Intent createPhotoEditorIntent(FragmentActivity activity) {
        return new Intent(activity, PhotoEditActivity.class);
    }
}
