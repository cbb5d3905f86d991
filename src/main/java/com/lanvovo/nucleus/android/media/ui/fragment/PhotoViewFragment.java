/*
 * Shows one image in a media viewer page and offers edit and done menu actions around it. When the
 * host activity is created, the fragment picks a zoomable PhotoView for viewer or preview hosts,
 * or a plain ImageView elsewhere. It then wires tap, click and swipe handlers and calls loadData,
 * which works out the uri to show and loads it with Glide. Choosing edit outside an editor host
 * starts PhotoEditActivity and hides the image. onResume then sees the image hidden and reloads
 * it, picking up any edited copy that mediaControl returns for the uri.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanvovo.android.R;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.nucleus.android.media.util.MetadataUtils;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.ui.activity.PhotoEditActivity;
import com.lanvovo.nucleus.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.nucleus.android.ui.util.ImmersiveModeActivity;
import com.lanvovo.tompoes.ui.util.OnSwipeListener;
import com.lanvovo.tompoes.ui.util.SwipeGestureListener;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class PhotoViewFragment extends Hilt_PhotoViewFragment {

  /**
   * Supplies the PhotoEditor looked up in loadData; PhotoViewFragment_MembersInjector assigns it.
   */
  @Inject public MediaControl mediaControl;

  /**
   * Created in onActivityCreated rather than inflated, so it is null until then; its visibility is
   * also the signal onResume uses to decide on a reload.
   */
  public ImageView photoView;
  /**
   * Read from the done_button_text extra; it replaces the done item's title only in editor hosts
   * and only when non-empty.
   */
  public String doneButtonText;

  public PhotoViewFragment() {
    super(R.layout.fragment_photo_view);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    AppCompatActivity activity = (AppCompatActivity) getActivity();
    boolean isMediaPreviewActivity = activity instanceof MediaPreviewActivity;
    if (isMediaPreviewActivity) {
      // Only preview hosts lock the screen orientation.
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    // Set before the menu is built, so the options menu appears only when hasMenu finds done or
    // edit visible for this host.
    setHasOptionsMenu(hasMenu(activity));

    // Zooming and tap-to-toggle immersive mode are limited to viewer and preview hosts.
    boolean isImmersiveSupported = activity instanceof MediaViewerActivity || isMediaPreviewActivity;
    if (isImmersiveSupported) {
      photoView = new PhotoView(activity);
    } else {
      photoView = new ImageView(activity);
    }

    // Added at index 0, so the image sits beneath the main view's other children.
    photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    ((ViewGroup) getMainView()).addView(photoView, 0);
    doneButtonText = getStringExtra("done_button_text");

    // Read once here; the same flag controls fling handling for PhotoView and touch handling for
    // ImageView.
    boolean swipeDownToDismissEnabled = mediaViewerSessionViewModel.isSwipeDownToClose();

    if (photoView instanceof PhotoView) {
      PhotoView targetPhotoView = (PhotoView) this.photoView;
      // immersive mode
      targetPhotoView.setOnPhotoTapListener((view, x, y) -> {
        FragmentActivity currentActivity = getActivity();
        // The activity is fetched again at tap time, because the fragment may have been detached
        // after setup.
        if (ActivityUtils.isAlive(currentActivity) && currentActivity instanceof ImmersiveModeActivity) {
          ((ImmersiveModeActivity) currentActivity).toggleHideyBar();
        }
      });

      // swipe down to dismiss
      if (swipeDownToDismissEnabled) {
        SwipeGestureListener gestureDetector = new SwipeGestureListener(new SwipeGestureListener.SwipeCallbacks() {
          @Override
          public void onSwipeBottom() {
            finish();
          }
        });

        // PhotoView takes a fling listener rather than a touch listener; each fling is passed to
        // the swipe detector, which calls finish only for a downward swipe.
        targetPhotoView.setOnSingleFlingListener((e1, e2, velocityX, velocityY) -> gestureDetector.onFling(e1, e2, velocityX, velocityY));
      }

    } else {
      // open media in full screen
      if (!mediaViewerSessionViewModel.isInlineAction()) {
        // In inline mode the plain image gets neither the fullscreen click nor the
        // swipe-to-dismiss listener.
        photoView.setOnClickListener(v -> openMediaFullscreen());

        // swipe down to dismiss
        if (swipeDownToDismissEnabled) {
          photoView.setOnTouchListener(new OnSwipeListener(activity) {
            @Override
            public void onSwipeBottom() {
              finish();
            }
          });
        }
      }
    }

    // Runs last because loadData writes into photoView, which must already exist and be attached.
    loadData(mediaUri);
  }

  @Override
  public void onResume() {
    super.onResume();
    // content is hidden while the editor is open, reload it
    if (photoView.getVisibility() != View.VISIBLE) {
      // Reloads 200 ms after resume; loadData makes the view visible again, so this fires only
      // once per hide.
      new Handler().postDelayed(() -> loadData(mediaUri), 200);
    }
  }

  /**
   * Does nothing when the activity is gone. The uri starts as the given one and switches to the
   * editor's edited uri when mediaControl has a PhotoEditor for it. When isLanvovoMedia accepts
   * the uri and re-download is forced, it is rebuilt from the original uri with the same metadata
   * and identifier, which replaces any edited uri.
   */
  public final void loadData(WrappedUri uri) {
    FragmentActivity activity = getActivity();
    if (ActivityUtils.isAlive(activity)) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

      String targetUri = uri.asString();

      boolean useGlideCache = true;
      // lookup for edited image
      PhotoEditor photoEditor = mediaControl.getPhotoEditor(targetUri);
      if (photoEditor != null) {
        targetUri = photoEditor.getEditedUri();
        useGlideCache = false;
      }

      // force re-download
      if (AttachmentUtils.isLanvovoMedia(targetUri) && isForceRedownload()) {
        WrappedUri.Builder builder = new WrappedUri.Builder(MetadataUtils.forceDownloadUri(uri.getUri()), uri.getMediaMetadata());
        builder.setIdentifier(uri.getIdentifier());
        targetUri = builder.build().asString();
      }

      // Disk caching is off in every case; the memory cache is skipped only for edited images.
      // SIZE_ORIGINAL decodes at the source's full size, and centerInside scales it down to fit
      // the view.
      GlideApp.with(getActivity())
          .load(targetUri)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          // do not use GLIDE cache for edited images
          .skipMemoryCache(!useGlideCache)
          .centerInside()
          .override(Target.SIZE_ORIGINAL)
          .error(R.drawable.ic_error_white_48dp)
          .into(photoView);

      updateAttachmentInfo(false);
      // Undoes the INVISIBLE state set when the editor was launched.
      photoView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.photo_viewer, menu);
    MenuItem doneItem = menu.findItem(R.id.done);
    FragmentActivity activity = getActivity();
    // A custom title applies only in editor hosts, which are also the only hosts where done is
    // shown.
    if (activity instanceof BasePhotoEditorActivity) {
      if (!TextUtils.isEmpty(doneButtonText)) {
        doneItem.setTitle(doneButtonText);
      }
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    FragmentActivity activity = getActivity();
    // Uses the same rules as hasMenu, checked again each time the menu is prepared.
    if (ActivityUtils.isAlive(activity)) {
      menu.findItem(R.id.edit).setVisible(isShowEditAction(activity));
      menu.findItem(R.id.done).setVisible(isShowDoneAction(activity));
    }
  }

  /**
   * True when at least one of done or edit would be shown; an editor host satisfies both.
   */
  public boolean hasMenu(FragmentActivity activity) {
    return isShowDoneAction(activity) || isShowEditAction(activity);
  }


  public boolean isShowDoneAction(FragmentActivity activity) {
    return activity instanceof BasePhotoEditorActivity;
  }

  public boolean isShowEditAction(FragmentActivity activity) {
    // Preview and editor hosts always show edit; any other host shows it only when its intent sets
    // show_edit to true.
    return activity instanceof BaseMediaPreviewActivity || activity instanceof BasePhotoEditorActivity || activity.getIntent().getBooleanExtra("show_edit", false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    Activity activity = getActivity();
    if (ActivityUtils.isAlive(activity)) {
      if (item.getItemId() == R.id.edit) {
        // Inside an editor host, edit only switches the host's mode; elsewhere a separate editor
        // is launched for the current uri.
        if (activity instanceof BasePhotoEditorActivity) {
          ((BasePhotoEditorActivity) activity).setCurrentMode(BasePhotoEditorActivity.Mode.EDIT);
        } else {
          Intent intent = new Intent(activity, PhotoEditActivity.class);
          intent.putExtra("media_uri", mediaUri.asString());
          intent.putExtra("mode", BasePhotoEditorActivity.Mode.EDIT.name());
          intent.putExtra("EXTRA_PHOTO_EDIT_WITHOUT_PREVIEW", true);
          // The activity starts the editor, so the result goes to the activity; this fragment
          // relies on onResume to reload.
          activity.startActivityForResult(intent, 200);

          // Hiding the image marks it for a reload in onResume once the editor closes.
          photoView.setVisibility(View.INVISIBLE);
        }
      } else if (item.getItemId() == R.id.done) {
        if (activity instanceof BasePhotoEditorActivity) {
          ((BasePhotoEditorActivity) activity).applyChanges();
        }
      }
    }
    // Returns the superclass result even when edit or done was handled here.
    return super.onOptionsItemSelected(item);
  }

  @Subscribe
  @Override
  public void onCloudEvent(CloudEvent event) {
    super.onCloudEvent(event);
  }
}
