package com.lanvovo.android.ui.util;

import android.app.Activity;
import android.content.Intent;

import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.media.util.MediaAccessHelper.MediaAccessHelperHolder;
import com.lanvovo.android.media.util.MediaAccessHelper.MediaRequestCode;
import com.lanvovo.android.ui.activity.PhotoEditActivity;
import com.lanvovo.android.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes picked media either straight to confirmation, when already inside the preview screen, or
 * to a preview or editor screen.
 */
public abstract class MultiMediaAccessCallbacks implements PreviewMediaAccessCallbacks {

    public final MediaAccessHelperHolder mediaAccessHelperHolder;

    public MultiMediaAccessCallbacks(MediaAccessHelperHolder mediaAccessHelperHolder) {
        this.mediaAccessHelperHolder = mediaAccessHelperHolder;
    }

    @Override
    public void onMediaPicked(MediaRequestCode requestCode, WrappedUri... uris) {
        // The intent is built even when it goes unused, so an empty uri list still reaches
        // configureDataIntent.
        Intent dataIntent = configureDataIntent(mediaAccessHelperHolder.getMediaAccessHelper(), uris);
        if (getActivity() instanceof MediaPreviewActivity) {
            onMediaConfirmationFinished(requestCode, uris);
        } else if (dataIntent != null) {
            // The request code's value is passed on so the result comes back tagged with the same
            // request.
            mediaAccessHelperHolder.getMediaAccessHelper().startActivityForResult(requestCode.getCode(),dataIntent);
        }
    }

    public Activity getActivity() {
        return mediaAccessHelperHolder.getMediaAccessHelper().getActivity();
    }

    /**
     * Builds the intent that shows the picked media: the media preview when the helper supports
     * adding multiple items, otherwise the photo editor for the first item, or null when there is
     * none.
     */
    public final Intent configureDataIntent(MediaAccessHelper mediaAccessHelper, WrappedUri... sources) {
        Activity activity = getActivity();
        Intent intent;

        List<String> uris = new ArrayList<>();
        if (!ArrayUtils.isEmpty(sources)) {
            for (WrappedUri wrappedUri : sources) {
                uris.add(wrappedUri.asString());
            }
        }
        if (mediaAccessHelper.isSupportsAddMultiple()) {
            intent = new Intent(activity, MediaPreviewActivity.class);
            // The uris are passed under "media_uri_list" as a String array, in the same order they
            // were picked.
            intent.putExtra("media_uri_list", uris.toArray(new String[0]));
            configureMediaPreviewIntent(intent);
        } else {
            // Uses only the first uri. With no sources there is nothing to edit.
            intent = uris.isEmpty() ? null : configurePhotoEditorIntent(uris.get(0));
        }
        return intent;
    }

    /**
     * Return the intent used to start the photo editor activity. Defaults to {@link PhotoEditActivity}.
     *
     * @param fileUri The file uri to be edited
     * @return The editor {@link Intent} carrying the file uri
     */
    public Intent configurePhotoEditorIntent(String fileUri) {
        Intent intent = createPhotoEditorIntent(getActivity());
        intent.putExtra("media_uri", fileUri);
        return intent;
    }


    /**
     * Return the intent used to start photo editor activity. Defaults to {@link PhotoEditActivity}
     *
     * @param mainActivity The main activity.
     * @return The intent to the photo editor activity.
     */
    public Intent createPhotoEditorIntent(Activity mainActivity) {
        return new Intent(mainActivity, PhotoEditActivity.class);
    }
}
