/*
 * Base for media viewer fragments: it resolves which media to show, loads its attachment info and
 * reacts to cloud sync. onActivityCreated fetches activity-scoped session and cache view models,
 * parses the media URI from the arguments or an extra, and registers on the event bus.
 * updateAttachmentInfo answers from the cache or a background load and ends in
 * onAttachmentInfoUpdated, which subclasses extend to fill their views. A finished cloud sync
 * forces a reload, onDestroy unregisters and cancels any pending load, and openMediaFullscreen
 * forwards the arguments and session flags to the fullscreen viewer.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.nucleus.android.ui.util.MediaViewerSessionViewModel;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base class for media preview fragment.
 */
@Deprecated
public abstract class MediaViewerFragment extends Hilt_MediaViewerFragment {

    /**
     * Injected fields; eventBus must already be set when onActivityCreated registers on it.
     */
    @Inject public EventBus eventBus;
    @Inject public ContactControl contactControl;
    @Inject public MediaControl mediaControl;
    @Inject public ScreenNavigator screenNavigator;

    /**
     * Most recent background load; cancelled before a new one starts and in onDestroy.
     */
    public AsyncTask<WrappedUri,Void,AttachmentInfo> loadingTask;

    /**
     * Scoped to the activity, so all fragments in the same activity share one cache keyed by the
     * media URI string.
     */
    public AttachmentInfoViewModel attachmentInfoCache;
    public WrappedUri mediaUri;
    public MediaViewerSessionViewModel mediaViewerSessionViewModel;
    /**
     * Last info passed to onAttachmentInfoUpdated; may be null.
     */
    public AttachmentInfo attachmentInfo;

    public MediaViewerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Reads the session view model, so it only works after onActivityCreated has set it.
     */
    public boolean isDeleteEnabled() {
        return mediaViewerSessionViewModel.isDeleteEnabled();
    }

    public boolean isForceRedownload() {
        return mediaViewerSessionViewModel.isForceRedownload();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if(activity instanceof BasePhotoEditorActivity) {
            //Let the orientation follow the sensor
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        mediaViewerSessionViewModel = ViewModelProviders.of(activity).get(MediaViewerSessionViewModel.class);
        attachmentInfoCache = ViewModelProviders.of(activity).get(AttachmentInfoViewModel.class);

        Bundle args = getArguments();
        String mediaUriStr;
        // Arguments take precedence; without any, the media_uri extra is required and its absence
        // throws.
        if (args != null) {
            mediaUriStr = args.getString("media_uri");
        } else {
            mediaUriStr = getStringExtraOrThrow("media_uri");
        }
        mediaUri = WrappedUri.parse(mediaUriStr);
        // An unparsable URI stops setup here, before the fragment registers for events.
        if (mediaUri == null) {
            throw new IllegalArgumentException("Invalid media URI: " + mediaUriStr);
        }
        // Registered last so event handlers only run once mediaUri and the view models are set.
        eventBus.register(this);
    }

    /**
     * Opens the media in the fullscreen media viewer, passing along this fragment's arguments and session state.
     */
    public void openMediaFullscreen() {
        final FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {

            Bundle args = new Bundle();

            // Starts from a copy of the fragment's own arguments, then overrides the session
            // flags; for example, delete enabled gives no_delete false.
            Bundle initialArgs = getArguments();
            if (initialArgs != null) {
                args.putAll(initialArgs);
            }

            //these value may also have been present in initialArgs
            args.putBoolean("no_delete", !isDeleteEnabled());
            args.putBoolean("force_redownload", isForceRedownload());

            // An empty session origin leaves any origin copied from the arguments in place.
            if(!TextUtils.isEmpty(mediaViewerSessionViewModel.getOrigin())) {
                //Passing along the origin
                args.putString("origin", mediaViewerSessionViewModel.getOrigin());
            }
            screenNavigator.openMediaViewer(activity, mediaUri, args);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(eventBus, this);
        // A cancelled AsyncTask does not run onPostExecute, so a pending load cannot report to a
        // destroyed fragment.
        if(loadingTask != null) {
            loadingTask.cancel(true);
        }
    }

    /**
     * Reports the attachment info to {@link #onAttachmentInfoUpdated(AttachmentInfo)}, taken from the cache
     * unless missing or forced, in which case it is loaded in the background.
     */
    @SuppressLint("StaticFieldLeak")
    public void updateAttachmentInfo(final boolean force) {
        // The URI string is the cache key, shared with the background task below.
        final String cacheIdentifier = mediaUri.asString();
        AttachmentInfo cachedInfo = attachmentInfoCache.getAttachmentInfo(cacheIdentifier);
        // A cached, unforced result is reported synchronously on the calling thread; otherwise a
        // background load starts, and nothing is reported if the activity is gone.
        if(cachedInfo == null || force) {
            final FragmentActivity activity = getActivity();
            if(ActivityUtils.isAlive(activity)) {
                //If existing task exist cancel first to avoid overlap
                if(loadingTask != null) {
                    loadingTask.cancel(true);
                }
                LoadingAsyncTask<WrappedUri, Void, AttachmentInfo> task = new LoadingAsyncTask<WrappedUri, Void, AttachmentInfo>(activity) {

                    /**
                     * {@inheritDoc}
                     * Load the media info on the background thread so no i/o occurs on the UI thread.
                     */
                    @Override
                    public AttachmentInfo doInBackground(WrappedUri... args) {
                        // Checked again on the background thread because another load may have
                        // filled the cache since the first check.
                        AttachmentInfo attachmentInfo = attachmentInfoCache.getAttachmentInfo(cacheIdentifier);
                        if (attachmentInfo == null || force) {
                            // MediaControl takes a different WrappedUri type, so the URI is
                            // converted by parsing its string form.
                            attachmentInfo = mediaControl.loadAttachmentInfo(com.lanvovo.android.media.WrappedUri.parse(mediaUri.toString()));
                        }
                        return attachmentInfo;
                    }

                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public void onPostExecute(AttachmentInfo attachmentInfo) {
                        super.onPostExecute(attachmentInfo);
                        // Cached before the alive check, so the result is reused even when this
                        // fragment's activity is gone.
                        attachmentInfoCache.putAttachmentInfo(cacheIdentifier, attachmentInfo);

                        final Activity activity = getActivity();
                        if (ActivityUtils.isAlive(activity)) {
                            onAttachmentInfoUpdated(attachmentInfo);
                            //The options menu is already created, recreate it so it takes action on what was updated.
                            activity.invalidateOptionsMenu();
                        }
                    }
                };
                task.setViewFinder(this);
                // Kept so a later refresh or onDestroy can cancel it.
                loadingTask = task.execute(mediaUri);
            }
        } else {
            onAttachmentInfoUpdated(cachedInfo);
        }
    }

    /**
     * The base only records the info; the overrides shown call super first and then update their
     * views.
     */
    public void onAttachmentInfoUpdated(AttachmentInfo attachmentInfo){
        this.attachmentInfo = attachmentInfo;
    }

    @Subscribe
    public void onCloudEvent(CloudEvent event) {
        Timber.d("onCloudEvent() called with event: " + event);
        Activity activity = getActivity();
        // Only CLOUD_SYNC_FINISHED triggers work; the forced reload is posted to the UI thread
        // because it touches views and starts an AsyncTask, while the event may arrive on another
        // thread.
        if (ActivityUtils.isAlive(activity) && event.getType() == CloudEvent.Type.CLOUD_SYNC_FINISHED) {
            //Reload the attachment info in case it is now available
            activity.runOnUiThread(() -> updateAttachmentInfo(true));
        }
    }
}
