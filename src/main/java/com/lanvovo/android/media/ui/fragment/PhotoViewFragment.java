/*
 * Shows one photo in a media viewer page and links its edit and save menu to the host activity.
 * onActivityCreated builds the image view: a zoomable PhotoView in viewer and preview activities,
 * a plain ImageView elsewhere. It then adds tap and swipe handling and calls loadData. loadData
 * prefers an edited copy from the injected MediaControl's PhotoEditor and loads it with Glide. The
 * edit action hides the view while PhotoEditActivity runs, and onResume reloads any hidden view.
 * Menu visibility depends only on the host activity type and the show_edit intent extra.
 */
package com.lanvovo.android.media.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.android.media.util.MetadataUtils;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.ui.activity.PhotoEditActivity;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.android.ui.util.ImmersiveModeActivity;
import com.lanvovo.android.ui.util.OnSwipeListener;
import com.lanvovo.android.ui.util.SwipeGestureListener;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.glide.GlideApp;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class PhotoViewFragment extends com.lanvovo.android.media.ui.fragment.Hilt_PhotoViewFragment {

    /**
     * Set through PhotoViewFragment_MembersInjector; loadData asks it for a PhotoEditor holding an
     * edited version of the current uri.
     */
    @Inject
    MediaControl mediaControl;

    /**
     * Null until onActivityCreated; a PhotoView in viewer and preview hosts, else a plain
     * ImageView, and the target of every loadData call.
     */
    public ImageView photoView;
    /**
     * Read from the done_button_text intent extra; when non-empty it relabels the save item inside
     * a BasePhotoEditorActivity.
     */
    public String doneButtonText;

    public PhotoViewFragment() {
        super(R.layout.fragment_photo_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires an AppCompatActivity host; any other host throws ClassCastException
        // here.
        AppCompatActivity activity = (AppCompatActivity)getActivity();

        if (activity instanceof MediaPreviewActivity) {
            //disable auto orientation for preview only
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }

        // A menu is declared only when the done or edit action would be visible, so hosts with
        // neither get no photo_viewer menu.
        setHasOptionsMenu(hasMenu(activity));

        // Only viewer and preview hosts get pinch zoom; other hosts show a fixed image that can
        // serve as a tap target for fullscreen.
        if (activity instanceof MediaViewerActivity || activity instanceof MediaPreviewActivity) {
            photoView = new PhotoView(activity);
        } else {
            photoView = new ImageView(activity);
        }

        // The view fills its parent and is inserted at index 0 just below, so it is drawn beneath
        // the layout's existing children.
        photoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ((ViewGroup)getMainView()).addView(photoView, 0);

        doneButtonText = getStringExtra("done_button_text");
        // Read once here; later changes to the session flag do not add or remove swipe handlers.
        final boolean swipeDownToClose = mediaViewerSessionViewModel.isSwipeDownToClose();

        if (photoView instanceof PhotoView) {
            PhotoView zoomView = (PhotoView) photoView;
            // Tapping the zoomable photo toggles the system bars, but only while the activity is
            // alive and supports immersive mode.
            zoomView.setOnPhotoTapListener((view, x, y) -> {
                FragmentActivity fActivity = getActivity();

                if (ActivityUtils.isAlive(fActivity) && fActivity instanceof ImmersiveModeActivity) {
                    ((ImmersiveModeActivity)fActivity).toggleHideyBar();
                }
            });

            if (swipeDownToClose) {
                SwipeGestureListener gestureListener = new SwipeGestureListener(new SwipeGestureListener.SwipeCallbacks() {
                    @Override
                    public void onSwipeBottom() {
                        finish();
                    }
                });

                // Swipe-down is detected from PhotoView's single-fling callback rather than a
                // touch listener; the fling goes to SwipeGestureListener, whose bottom-swipe
                // callback finishes the viewer.
                zoomView.setOnSingleFlingListener((e1, e2, velocityX, velocityY) -> gestureListener.onFling(e1, e2, velocityX, velocityY));
            }
        } else if (!mediaViewerSessionViewModel.isInlineAction()) {
            // A tap on a plain image opens fullscreen; in inline-action sessions the plain image
            // gets no click or swipe handling at all.
            photoView.setOnClickListener(view -> openMediaFullscreen());

            if (swipeDownToClose) {
                photoView.setOnTouchListener(new OnSwipeListener(activity) {
                    @Override
                    public void onSwipeBottom() {
                        finish();
                    }
                });
            }
        }

        loadData(mediaUri);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Visibility drops below VISIBLE when the edit action launches PhotoEditActivity; on
        // return the photo is reloaded so the edited uri is picked up.
        if (photoView.getVisibility() != View.VISIBLE) {
            // new Handler() binds to the current thread's looper, here the main thread, and the
            // reload runs after 200 ms.
            new Handler().postDelayed(() -> loadData(mediaUri), 200);
        }
    }

    /**
     * Does nothing once the host activity is gone; otherwise picks the uri, starts an asynchronous
     * Glide load into photoView, refreshes attachment info and makes the view visible.
     */
    public final void loadData(WrappedUri wrappedUri) {
        if (ActivityUtils.isAlive(getActivity())) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            String toLoadUri = wrappedUri.asString();
            // An editor for this uri means an edited version exists, and its edited uri is loaded
            // instead of the original.
            PhotoEditor photoEditor = mediaControl.getPhotoEditor(toLoadUri);

            if (photoEditor != null) {
                toLoadUri = photoEditor.getEditedUri();
            }

            // The check uses the possibly edited uri, but the forced-download uri is built from
            // the original wrappedUri, keeping its metadata and identifier, so it replaces an
            // edited uri when both apply.
            if (AttachmentUtils.isLanvovoMedia(toLoadUri) && isForceRedownload()) {
                String uri = MetadataUtils.forceDownloadUri(wrappedUri.getUri());
                toLoadUri = new WrappedUri.Builder(uri, wrappedUri.getMediaMetadata())
                        .setIdentifier(wrappedUri.getIdentifier()).build().asString();
            }

            // Disk caching is off for every load, and the memory cache is skipped when an editor
            // exists so a newer edit of the same uri is not served from memory; SIZE_ORIGINAL
            // keeps full resolution and centerInside fits it in the view.
            GlideApp.with(getActivity())
                .load(toLoadUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(photoEditor != null)
                .centerInside()
                .override(Target.SIZE_ORIGINAL)
                .error(R.drawable.ic_error_white_48dp)
                .into(photoView);


            updateAttachmentInfo(false);

            photoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.photo_viewer, menu);

        MenuItem item = menu.findItem(R.id.action_save);

        // The default save title stays unless the host is a photo editor and a done label was
        // passed.
        if (getActivity() instanceof BasePhotoEditorActivity && !TextUtils.isEmpty(doneButtonText)) {
            item.setTitle(doneButtonText);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        FragmentActivity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            // Recomputed on each menu preparation with the same rules hasMenu uses.
            menu.findItem(R.id.action_edit).setVisible(isShowEditAction(activity));
            menu.findItem(R.id.action_save).setVisible(isShowDoneAction(activity));
        }
    }

    /**
     * True if either action could show; a BasePhotoEditorActivity makes both true.
     */
    public boolean hasMenu(FragmentActivity activity) {
        return isShowDoneAction(activity) || isShowEditAction(activity);
    }

    public boolean isShowDoneAction(FragmentActivity activity) {
        return activity instanceof BasePhotoEditorActivity;
    }

    public boolean isShowEditAction(FragmentActivity activity) {
        // Edit is offered in preview and editor hosts, or anywhere the intent carries
        // show_edit=true; a missing extra counts as false.
        return (activity instanceof BaseMediaPreviewActivity ||
                activity instanceof BasePhotoEditorActivity ||
                activity.getIntent().getBooleanExtra("show_edit", false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            if (item.getItemId() == R.id.action_edit) {
                // Inside an editor the activity just switches mode; elsewhere a separate
                // PhotoEditActivity is started in edit mode without its preview.
                if (activity instanceof BasePhotoEditorActivity) {
                    ((BasePhotoEditorActivity)activity).setCurrentMode(BasePhotoEditorActivity.Mode.EDIT);
                } else {
                    Intent intent = new Intent(activity, PhotoEditActivity.class);
                    intent.putExtra("media_uri", mediaUri.asString());
                    intent.putExtra("mode", BasePhotoEditorActivity.Mode.EDIT.name());
                    intent.putExtra("EXTRA_PHOTO_EDIT_WITHOUT_PREVIEW", true);

                    // The result with request code 200 goes to the activity, not this fragment;
                    // hiding the view makes onResume reload the image when the user comes back.
                    activity.startActivityForResult(intent, 200);
                    photoView.setVisibility(View.INVISIBLE);

                }
            } else if (item.getItemId() == R.id.action_save) {
                // Save acts only inside a photo editor host, which applies its pending changes.
                if (activity instanceof BasePhotoEditorActivity) {
                    ((BasePhotoEditorActivity)activity).applyChanges();
                }
            }
        }

        // The parent's result is returned even when an action was handled above.
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    @Override
    public void onCloudEvent(CloudEvent event) {
        super.onCloudEvent(event);
    }
}
