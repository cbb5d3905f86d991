/*
 * Base for media viewer pages that loads an attachment's info and can open the full media viewer.
 * In onActivityCreated it fetches activity-scoped session and attachment-info view models,
 * resolves the media URI from the arguments or the activity's extras, and registers on the event
 * bus; onDestroy unregisters and dismisses any open dialog. Subclasses call updateAttachmentInfo,
 * whose result goes through onAttachmentInfoLoaded, which subclasses override and must call
 * through to. A finished cloud sync triggers a reload with cancelDownload set to true.
 */
package com.lanvovo.android.media.ui.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.android.R;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.ui.helper.BlockingDialogHelper;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.android.ui.util.MediaViewerSessionViewModel;
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class MediaViewerFragment extends Hilt_MediaViewerFragment {

    /**
     * Both view models are created only in onActivityCreated, so calls that use them fail before
     * that point.
     */
    public AttachmentInfoViewModel attachmentInfoViewModel;
    public MediaViewerSessionViewModel mediaViewerSessionViewModel;
    public WrappedUri mediaUri;
    /**
     * Latest loaded info, or null when loading failed.
     */
    public AttachmentInfo attachmentInfo;

    /**
     * Injected through the generated Hilt base class and used for register and unregister.
     */
    @Inject EventBus eventBus;
    public BlockingDialogHelper blockingDialogHelper;

    public MediaViewerFragment(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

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
        // Photo editor activities follow the device sensor for orientation while this page is
        // shown.
        if(activity instanceof BasePhotoEditorActivity) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        blockingDialogHelper = new BlockingDialogHelper(this, getString(R.string.msg_please_wait_while_we_process));

        // Scoped to the activity, so every viewer page in the same activity shares the same
        // session settings and attachment-info view model.
        mediaViewerSessionViewModel = new ViewModelProvider(activity).get(MediaViewerSessionViewModel.class);
        attachmentInfoViewModel = new ViewModelProvider(activity).get(AttachmentInfoViewModel.class);

        Bundle args = getArguments();
        String uriString;
        // Fragment arguments take priority; the activity's extras are used only when the fragment
        // has no arguments.
        if (args != null) {
            uriString = args.getString("media_uri");
        } else {
            uriString = getStringExtraOrThrow("media_uri");
        }
        mediaUri = WrappedUri.parse(uriString);
        // An unparseable URI aborts setup here instead of failing later in loads.
        if (mediaUri == null) {
            throw new IllegalArgumentException("Invalid media URI: " + uriString);
        }
        // Registers last, after all fields the handlers rely on have been set.
        eventBus.register(this);
    }

    public void openMediaFullscreen() {
        blockingDialogHelper.showBlockingDialog(500);
        // Loads info without cancelling a download; the full viewer is opened only once the info
        // arrives.
        attachmentInfoViewModel.loadAttachmentInfo(mediaUri, false)
                .observe(getViewLifecycleOwner(), attachmentInfo -> {
                    blockingDialogHelper.dismissBlockingDialog();
                    FragmentActivity activity = getActivity();
                    if (attachmentInfo != null) {
                        Bundle extras = new Bundle();
                        Bundle args = getArguments();
                        if (args != null) {
                            // Copies this page's arguments first so the flags written next
                            // override any same-named keys.
                            extras.putAll(args);
                        }
                        // The flag is inverted: deletion enabled in the session means "no_delete"
                        // is false.
                        extras.putBoolean("no_delete", !isDeleteEnabled());
                        extras.putBoolean("force_redownload", isForceRedownload());
                        // The analytics context is passed on only when it is non-empty.
                        if (!TextUtils.isEmpty(mediaViewerSessionViewModel.getAnalyticsContext()))
                            extras.putString("analytics_context", mediaViewerSessionViewModel.getAnalyticsContext());
                        AppExtensionsKt.openMediaViewer(activity, mediaUri, extras,"chats", false);
                    } else {
                        // A failed load (null info) shows an error toast instead of opening the
                        // viewer.
                        ToastExtensionsKt.showToast(activity, R.string.error_unable_open_attachment, Toast.LENGTH_SHORT);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration in onActivityCreated.
        EventBus.unregister(eventBus, this);
        // Null when the fragment is destroyed before onActivityCreated ran.
        if(blockingDialogHelper != null) {
            blockingDialogHelper.dismissBlockingDialog();
        }
    }

    public void updateAttachmentInfo(boolean cancelDownload) {
        // Observes with the view's lifecycle so the observer is removed when the view is
        // destroyed; each call adds another observer.
        attachmentInfoViewModel.loadAttachmentInfo(mediaUri, cancelDownload)
                .observe(getViewLifecycleOwner(), this::onAttachmentInfoLoaded);
    }

    @CallSuper
    public void onAttachmentInfoLoaded(@Nullable AttachmentInfo attachmentInfo) {
        Timber.d("onAttachmentInfoLoaded() called with %s", attachmentInfo);
        this.attachmentInfo = attachmentInfo;
        invalidateOptionsMenu();
        // The error view is optional in the layout, so it is toggled only when present.
        View error = findViewById(R.id.generic_error);
        if (error != null) {
            error.setVisibility(attachmentInfo != null ? View.GONE : View.VISIBLE);
        }
    }

    @CallSuper
    @Subscribe
    public void onCloudEvent(CloudEvent event) {
        Timber.d("onCloudEvent() called with event: " + event);
        Activity activity = getActivity();
        // Only a finished cloud sync reloads the info, and only while the activity is alive.
        if (ActivityUtils.isAlive(activity) && event.getType() == CloudEvent.Type.CLOUD_SYNC_FINISHED) {
            // Posts the reload to the UI thread, since the event may be posted from another
            // thread.
            activity.runOnUiThread(() -> {
                // The view can be gone by the time the runnable runs, and getViewLifecycleOwner
                // would then throw.
                if (getView() != null) {
                    updateAttachmentInfo(true);
                }
            });
        }
    }
}
