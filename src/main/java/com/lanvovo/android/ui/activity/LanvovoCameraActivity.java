/*
 * Runs a photo-mode camera screen and, when the user is done, turns each captured item into a
 * media descriptor on a background task and stores it as pending media. The base preview activity
 * calls back into the overrides here for the capture mode, the request code and the behaviour
 * flags. When capture is finished it calls handleDone with the wrapped URI strings. The task
 * reports success only if every item is stored. On success the screen closes; on failure it stays
 * open and its display is reset.
 */
package com.lanvovo.android.ui.activity;

import android.content.ContentResolver;
import android.os.Bundle;

import com.lanvovo.android.R;
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.ui.util.CaptureMode;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.nucleus.android.media.util.ProgressAsyncTask;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AnalyticsExtensionsKt;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.AttachmentsProto;
import com.squareup.otto.Subscribe;

import java.util.List;

import timber.log.Timber;

/**
 * Quick camera activity that stores captured media as pending media
 */
public class LanvovoCameraActivity extends BaseMediaPreviewActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logged on every onCreate, so a recreated activity records the open event again.
		AnalyticsExtensionsKt.logEvent(new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_QUICK_CAMERA_OPEN), this);
	}

	@Override
	public CaptureMode retrieveCameraMode() {
		return CaptureMode.PHOTO;
	}

	@Override
	public MediaAccessHelper.MediaRequestCode retrieveRequestCode() {
		return MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA;
	}

    @Override
    public boolean isModeChangeAllowed() {
        return true;
    }

    @Override
	public boolean shouldPollInForeground() {
		return false;
	}

	@Override
	public boolean isPinProtected() {
		return false;
	}

	@Override
	public void handleDone(List<String> wrappedUriList) {
		configureFragment(null);

		// The task's parameter type is String[][] passed as varargs, so the list is copied into
		// pendingMedia[0] and read back in doInBackground as args[0][0]; three URIs give
		// pendingMedia[0] a length of 3.
		final String[][] pendingMedia = new String[1][];
		pendingMedia[0] = new String[wrappedUriList.size()];
		wrappedUriList.toArray(pendingMedia[0]);
		// Logged before the import starts, whatever its outcome.
		AnalyticsExtensionsKt.logEvent(new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_EXTERNAL_APP_IMPORT), this);
		// Fetched here and captured by the anonymous task so the background work can use it.
		final ContentResolver contentResolver = getContentResolver();
		ProgressAsyncTask<String[][], Void, Boolean> task = new ProgressAsyncTask<String[][], Void, Boolean>(this, getString(R.string.importing)) {

			// Only video items get this listener; its transcoding progress is forwarded to
			// updateProgress so the progress UI moves while a video is converted.
			private DefaultVideoTranscoderListener createMediaTranscoderListener() {
				return new DefaultVideoTranscoderListener() {
					@Override
					public void onTranscodeProgress(double progress) {
						updateProgress(progress);
					}
				};
			}

			@Override
			public Boolean doInBackground(String[][]... args) {
				String[] uriArray = args[0][0];
				MediaControl mediaControl = getMediaControl();
				// Items are handled in list order. The first one that fails to store returns false
				// at once, so earlier items stay stored and later ones are never processed.
				for (String uriString : uriArray) {
					WrappedUri wUri = WrappedUri.parse(uriString);
					final AttachmentsProto.Attachment.Type mediaType = wUri.getMediaType();
					MediaDescriptor descriptor = null;
					// For images, the editor registered for this URI is asked for a descriptor; if
					// there is none, or creation throws, descriptor stays null and the general
					// path below is used.
					if (mediaType == AttachmentsProto.Attachment.Type.IMAGE) {
						PhotoEditor photoEditor = mediaControl.getPhotoEditor(wUri.asString());
						// edited photos get their descriptor from the photo editor
						if (photoEditor != null) {
							try {
								descriptor = MediaDescriptor.createMediaDescriptor(photoEditor);
							} catch (Exception e) {
								Timber.e(e, "Error fetching URI from edited photo");
							}
						}
					}
					// Reached for videos, other types, unedited images and edited images whose
					// descriptor could not be built.
					if (descriptor == null) {
						DefaultVideoTranscoderListener mediaTranscoderListener = null;
						if (mediaType == AttachmentsProto.Attachment.Type.VIDEO) {
							mediaTranscoderListener = createMediaTranscoderListener();
						}
						descriptor = mediaControl.createMediaDescriptor(contentResolver, wUri, mediaTranscoderListener);
					}
					boolean storedSuccessfully = mediaControl.storePendingMedia(descriptor);
					if (!storedSuccessfully) {
						return false;
					}
				}
				return true;
			}

			@Override
			public void onPostExecute(Boolean success) {
				super.onPostExecute(success);
				LanvovoCameraActivity c = LanvovoCameraActivity.this;
				// The activity may have been destroyed while the task ran, so no toast or finish
				// is attempted then.
				if (ActivityUtils.isAlive(c)) {
					// Boolean.TRUE.equals makes a null result count as failure.
					if (Boolean.TRUE.equals(success)) {
						ToastExtensionsKt.showToast(c, R.string.msg_saved_in_secure_photos, 0);
						finish();
					} else {
						ToastExtensionsKt.showToast(c, R.string.error_something_went_wrong, 0);
						updateCurrentDisplay(null);
					}
				}
			}
		};
		task.execute(pendingMedia);
	}

	@Override
	public boolean handleBackPress() {
		// If items have already been captured, the back press is consumed and an exit confirmation
		// is shown; with an empty input list the base class handles it.
		if (!CollectionUtils.isEmpty(getInputList())) {
			showConfirmExitScreenDialog();
			return true;
		} else return super.handleBackPress();
	}

	@Subscribe
	@Override
	public void onMediaEditorOptionsEvent(MediaEditorOptionsEvent event) {
		// Only delegates; the @Subscribe annotation is repeated here so the event bus finds the
		// handler on this class.
		super.onMediaEditorOptionsEvent(event);
	}
}
