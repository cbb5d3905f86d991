/*
 * Receives content shared from other apps, copies each item into the app's private temp directory
 * as a wrapped URI, and imports the result as pending media. onCreate builds a MediaAccessHelper
 * whose callback sends any returned media to saveMedia. It then either processes the share or, if
 * the client is not registered, shows an error and opens the opening screen. Processing goes
 * through handleShareIntent, which calls the subclass hook handleInputData only after the PIN
 * check passes; the helpers collectWrappedUriFromIntent, saveTempFile and saveTextFile turn intent
 * content into wrapped URIs. saveMedia runs the import task, stores all descriptors in one call,
 * opens the profile tab on success and then finishes the activity.
 */
package com.lanvovo.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.ImportAsyncTask;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.media.util.MetadataUtils;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AnalyticsExtensionsKt;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.MainTab;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.AttachmentsProto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Activity to receive external share intents
 */
@AndroidEntryPoint
public abstract class ShareActivity extends Hilt_ShareActivity implements MediaAccessHelper.MediaAccessHelperHolder {

	/**
	 * Assigned by the Hilt member injector; provides the private temp directory and pending-media
	 * storage.
	 */
	@Inject MediaControl mediaControl;

	/**
	 * Its registration state decides in onCreate whether the share is handled at all.
	 */
	@Inject Client client;

	public MediaAccessHelper.MediaAccessCallbacks mediaAccessCallbacks;

	public MediaAccessHelper mediaAccessHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The request code is ignored; any media the helper returns goes straight to saveMedia.
		mediaAccessCallbacks = (MediaAccessHelper.MediaRequestCode requestCode, WrappedUri[] returnedMedia) 
            -> saveMedia(returnedMedia);
		mediaAccessHelper = new MediaAccessHelper(this, mediaAccessCallbacks);

		if (client.isRegistered()) {
			handleShareIntent();
		} else {
			Toast.makeText(this, R.string.error_finish_registration_first, Toast.LENGTH_SHORT).show();
			AppExtensionsKt.openOpeningScreen(this, null);
		}
	}

	@Override
	public MediaAccessHelper getMediaAccessHelper() {
		return mediaAccessHelper;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_opening;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that a later handleShareIntent, such as after the PIN
		// screen returns, reads the newest share rather than the one that started the activity.
		setIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// request code 1: returning from the PIN unlock screen
		if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
			handleShareIntent();
		}
	}

	public final void handleShareIntent() {
		// Nothing is handled when unlockPin returns false; the RESULT_OK path in onActivityResult
		// calls this method again.
		if (ScreenGuardian.unlockPin(this)) {
			handleInputData(getIntent());
		}
	}

	public abstract void handleInputData(Intent intent);

	@Override
	public boolean isPinProtected() {
		return false;
	}

	/**
	 * Saves the media into a temporary directory
	 * @return the wrapped uri
	 */
	public final WrappedUri saveTempFile(final Uri sharedUri, Map<String, String> extras) {
        WrappedUri sharedWrappedUri = null;
        // May be null; the file size is then left unset on the builder.
        final Pair<String, Long> filenameAndSize = AttachmentUtils.extractNameAndSizeMetadata(this, sharedUri);
        // confirm that we can retrieve metadata (file type) from the URI prior to performing actual file duplication
		MediaMetadata metadata = MetadataUtils.extractMetadataFromUri(this, sharedUri, filenameAndSize);
		if (metadata != null) {
            final AttachmentsProto.Attachment.Type mediaType = metadata.getMediaType();
            try (InputStream in = getContentResolver().openInputStream(sharedUri)) {
                // The name combines the media type and the current time, e.g.
                // IMAGE_temp_share_file_<millis>.temp.
                File outputFile = new File(mediaControl.getPrivateTempDir(), mediaType + "_temp_share_file_" + System.currentTimeMillis() + ".temp");
				boolean fileSaved = AttachmentUtils.writeToFile(in, outputFile);
				if (fileSaved) {
                    WrappedUri.Builder builder = new WrappedUri.Builder(Uri.fromFile(outputFile).toString(), metadata);
					if (filenameAndSize != null) {
						builder.setFileSize(filenameAndSize.second);
					}
					if (extras != null) {
						builder.putStringExtras(extras);
					}
					sharedWrappedUri = builder.build();
				} else {
					Timber.d("Unable to save file: " + outputFile);
				}
			} catch (IOException e) {
                Timber.e(e, "error writing shared file into a temporary folder");
			}
		}
		// Null when metadata cannot be read, the copy fails or an I/O error is logged.
		return sharedWrappedUri;
	}

    public final WrappedUri saveTextFile(String text, Map<String, String> extras) {
        WrappedUri sharedWrappedUri = null;
        // Shared text is stored with the UNRECOGNIZED type, a text/plain MIME type and a default
        // name with a txt extension.
        final AttachmentsProto.Attachment.Type mediaType = AttachmentsProto.Attachment.Type.UNRECOGNIZED;
        MediaMetadata metadata = new MediaMetadata(
                mediaType,
                AttachmentUtils.generateDefaultAttachmentName(mediaType, "txt"),
                "text/plain",
                (long) text.getBytes().length);
        try (InputStream in = new ByteArrayInputStream(text.getBytes())) {
            File outputFile = new File(mediaControl.getPrivateTempDir(), mediaType + "_temp_share_file_" + System.currentTimeMillis() + ".temp");
            boolean fileSaved = AttachmentUtils.writeToFile(in, outputFile);
            if (fileSaved) {
                WrappedUri.Builder builder = new WrappedUri.Builder(Uri.fromFile(outputFile).toString(), metadata);
                if (extras != null) {
                    builder.putStringExtras(extras);
                }
                sharedWrappedUri = builder.build();
            } else {
                Timber.d("Unable to save file: " + outputFile);
            }
        } catch (IOException e) {
            Timber.e(e, "error writing shared file into a temporary folder");
        }
        return sharedWrappedUri;
    }

	/**
	 * Extracts shared text or data Uris from the intent and stores them into a list
	 * @param context - context
	 * @param intent - Intent
	 * @return a list of WrappedUri
	 */
	public List<WrappedUri> collectWrappedUriFromIntent(Context context, final Intent intent, Map<String, String> extras) {
		List<WrappedUri> sharedWrappedUriList = new ArrayList<>();

        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        String type = intent.getType();
        Timber.d("intent type: " + type);
        // A non-empty plain-text share is saved as a single file and returned on its own. If
        // saving fails, the method falls through and looks for stream URIs instead.
        if ("text/plain".equals(type) && !TextUtils.isEmpty(sharedText)) {
            WrappedUri wUri = saveTextFile(sharedText, extras);
            if (wUri != null) {
                sharedWrappedUriList.add(wUri);
                return sharedWrappedUriList;
            }
		}
		List<Uri> sharedUriList = null;
		final String action = intent.getAction();
		// ACTION_SEND_MULTIPLE carries a list of URIs in EXTRA_STREAM; any other action is read as
		// a single data URI.
		final boolean hasMultipleExtras = Intent.ACTION_SEND_MULTIPLE.equals(action);
		if (hasMultipleExtras) {
			sharedUriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		} else {
			Uri sharedUri = MetadataUtils.extractDataUri(intent);
			if (sharedUri != null) {
				sharedUriList = new ArrayList<>();
				sharedUriList.add(sharedUri);
			}
		}

		if (!CollectionUtils.isEmpty(sharedUriList)) {
			for (Uri sharedUri : sharedUriList) {
				final Pair<String, Long> filenameAndSize = AttachmentUtils.extractNameAndSizeMetadata(context, sharedUri);
				MediaMetadata metadata = MetadataUtils.extractMetadataFromUri(context, sharedUri, filenameAndSize);
				// URIs whose metadata cannot be read are skipped without a log entry, and so are
				// those whose copy fails.
				if (metadata != null) {
					WrappedUri wUri = saveTempFile(sharedUri, extras);
					if (wUri != null) {
						Timber.d("Adding uri for sharing: " + wUri);
						sharedWrappedUriList.add(wUri);
					}
				}
			}
		} else {
			Timber.e("Unable to retrieve data URI from Intent: " + intent);
		}
		// Never null; empty when nothing could be saved.
		return sharedWrappedUriList;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// The helper sees the permission result before the base class does.
		mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

    public void saveMedia(WrappedUri[] wUriArray) {
        if (ActivityUtils.isAlive(this)) {
            Timber.d("Importing media");
            // For an empty array no task starts, so the finish in onPostExecute is never reached
            // and the activity stays open.
            if (!ArrayUtils.isEmpty(wUriArray)) {
                List<WrappedUri> wUriList = new ArrayList<>();
                wUriList.addAll(ArrayUtils.asList(wUriArray));
                String processingMessage = getString(R.string.importing);
                new ImportAsyncTask(this, mediaControl, processingMessage) {

					@Override
					public List<MediaDescriptor> doInBackground(List<WrappedUri>... wUriList) {
						// The base task builds the descriptors. All of them are then stored in one
						// call, and a null return tells onMediaDescriptorsReady that storage
						// failed.
						List<MediaDescriptor> mdList = super.doInBackground(wUriList);

						boolean storedSuccessfully = mediaControl.storePendingMedia(mdList);
						return storedSuccessfully ? mdList : null;
					}

					@Override
					public void onMediaDescriptorsReady(List<MediaDescriptor> mdList) {
						Activity activity = ShareActivity.this;
                        if (ActivityUtils.isAlive(activity)) {
                            if (mdList != null) {
                                ToastExtensionsKt.showToast(activity, R.string.msg_saved_successfully, 0);
								openProfileTab(activity);

								AnalyticsExtensionsKt.logEvent(new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_EXTERNAL_APP_IMPORT)
										.setAnalyticsContext(getEventContext()), activity);
							} else {
                                ToastExtensionsKt.showToast(activity, R.string.error_something_went_wrong, 0);
                            }
                        }
                    }

                    @Override
                    public void onPostExecute(List<MediaDescriptor> mdList) {
                        super.onPostExecute(mdList);
						// Runs after the success or failure handling and closes the activity in
						// both cases.
						finish();
                    }

                }.execute(wUriList);
            }
        }
    }

	public final void openProfileTab(Activity activity) {
		Timber.d("openProfileTab() called");
		Bundle bundle = new Bundle();
		// The opening screen reads tab_name to select the profile tab.
		bundle.putString("tab_name", MainTab.PROFILE.name());
		AppExtensionsKt.openOpeningScreen(activity, bundle);
	}

	/**
	 * Used as the analytics context for the import event; subclasses may return another value.
	 */
	public String getEventContext() {
		return "Photos and Files";
	}
}
