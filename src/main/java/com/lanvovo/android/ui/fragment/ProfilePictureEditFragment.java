/*
 * Crops the image named by the "media_uri" extra to a square and stores it as a profile picture
 * through MediaControl. onActivityCreated sets up a square crop view and a Glide target, then
 * loadData fetches or creates a PhotoEditor in a LoadingAsyncTask and has Glide load the image
 * into that target. On a Glide failure, loadShrinkImage retries once with a subsampled decode. The
 * Done menu item runs savePhoto, which scales and compresses the crop into the editor, hands the
 * editor to MediaControl, then moves the host to preview or finishes it. The editor, cachedUri and
 * errorCounter fields carry state between these steps.
 */
package com.lanvovo.android.ui.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImageView;
import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.util.MediaUtils;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.ui.activity.ProfilePictureEditActivity;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.glide.GlideApp;
import com.tom_roush.pdfbox.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfilePictureEditFragment extends Hilt_ProfilePictureEditFragment {

    /**
     * Supplies and stores the PhotoEditor and the maximum profile image dimension; it must be
     * injected before loadData or savePhoto run.
     */
    @Inject
    MediaControl mediaControl;
    /**
     * Holds the last uri passed to loadData; the Glide failure callback reads it to retry with
     * loadShrinkImage.
     */
    public String cachedUri;
    public Target photoLoaderTarget;
    public CropImageView photoView;
    /**
     * Stays null until loadData's onPostExecute assigns it. If Done is pressed earlier,
     * setEditedData throws in savePhoto, and the catch turns that into the error toast and finish.
     */
    public PhotoEditor editor;
    public String imageUri;
    /**
     * Counts Glide load failures and is reset nowhere, so only the first failure for this fragment
     * triggers the shrink retry.
     */
    public int errorCounter = 0;

    /**
     * Passes the layout to the superclass constructor; setHasOptionsMenu(true) is what makes the
     * options menu callbacks below get called.
     */
    public ProfilePictureEditFragment() {
        super(R.layout.fragment_profile_picture_edit);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        photoView = (CropImageView) findViewById(R.id.photo);
        // A fixed 1:1 crop keeps the cropped bitmap square, so savePhoto's scaling to equal width
        // and height does not distort it.
        photoView.setAspectRatio(1, 1);
        photoView.setFixedAspectRatio(true);

        // Receives the bitmap Glide loads in loadData and shows it in the crop view.
        photoLoaderTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                Timber.d("onResourceReady() called with bitmap: " + bitmap);
                photoView.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Timber.d("onLoadFailed() called with errorDrawable: " + errorDrawable);

                // try to decode at most one more time to avoid possible loop
                if (errorCounter++ < 1)
                    loadShrinkImage(cachedUri, 1024, 1024);
            }
        };

        imageUri = getStringExtra("media_uri");

        loadData(imageUri);

        Timber.d("onCreate() ended with imageUri: " + imageUri);
    }

    /**
     * Decodes the uri in two passes. The first reads bounds only; the second decodes with the
     * sample size from calculateInSampleSize, so large images shrink toward the requested size.
     * Any IOException leaves the result null, and onPostExecute then leaves the crop view
     * unchanged.
     */
    public final void loadShrinkImage(final String uri, final int reqWidth, final int reqHeight) {
        final FragmentActivity activity = getActivity();

        new LoadingAsyncTask<Void, Void, Bitmap>(activity) {

            @Override
            public Bitmap doInBackground(Void... params) {
                Bitmap result = null;

                Uri originalUri = Uri.parse(uri);
                BufferedInputStream bis = null;

                try {
                    bis = new BufferedInputStream(activity.getContentResolver().openInputStream(originalUri));

                    // 25 MB read limit so the stream can be reset after reading the bounds
                    bis.mark(26214400);
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;

                    BitmapFactory.decodeStream(bis, null, options);

                    // Calculate inSampleSize
                    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

                    // Decode bitmap with inSampleSize set
                    options.inJustDecodeBounds = false;

                    // Rewinds to the mark so the second decode starts at the first byte. If the
                    // bounds pass read past the mark limit, reset throws IOException and the
                    // result stays null.
                    bis.reset();

                    result = BitmapFactory.decodeStream(bis, null, options);
                } catch (IOException e) {
                    // decoding failed, result stays null
                } finally {
                    IOUtils.closeQuietly(bis);
                }

                return result;
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                if (bitmap != null) {
                    photoView.setImageBitmap(bitmap);
                }
            }

        }.execute();
    }

    /**
     * Doubles the sample size while half of each dimension, divided by it, still reaches the
     * request, so the result is always a power of two; it stays 1 when neither dimension exceeds
     * the request. Example: 4000x3000 against 1024x1024 gives halves 2000x1500, both reach 1024,
     * so the size becomes 2; then 1000 falls short and 2 is returned, decoding to 2000x1500. For
     * 1500x800, half the height (400) is already below 1024, so 1 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of two and keeps both
            // height and width smaller than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Records uri for the failure retry, then does nothing if the activity is no longer alive.
     */
    private void loadData(String uri) {
        cachedUri = uri;
        FragmentActivity activity = getActivity();

        if (!ActivityUtils.isAlive(activity))
            return;

        new LoadingAsyncTask<Void, Void, PhotoEditor>(activity) {
            @Override
            public PhotoEditor doInBackground(Void... voids) {
                // Asks MediaControl for an editor for this uri; on null, builds a new one with the
                // private temp dir and the maximum profile image dimension.
                PhotoEditor newEditor = mediaControl.getPhotoEditor(uri);
                return newEditor == null ? new PhotoEditor(uri, mediaControl.getPrivateTempDir(), MediaControl.Companion.getMAX_PROFILE_IMAGE_DIMENSION()) : newEditor;
            }

            @Override
            public void onPostExecute(PhotoEditor photoEditor) {
                super.onPostExecute(photoEditor);

                FragmentActivity activity = (FragmentActivity) getActivity();

                // Checks the activity again because it may have been destroyed while the
                // background step ran; only then are the editor and image set.
                if (ActivityUtils.isAlive(activity)) {
                    editor = photoEditor;

                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    // Loads uri as a bitmap into the shared target without disk caching; failures
                    // reach the target's onLoadFailed.
                    GlideApp.with((FragmentActivity) getActivity())
                            .asBitmap()
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.ic_error_white_48dp)
                            .into(photoLoaderTarget);
                }
            }
        }.execute();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.picture_edit, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        // Done is ignored once the host activity is gone; the super result is returned in every
        // case.
        if (ActivityUtils.isAlive(activity)) {
            switch (item.getItemId()) {
                case R.id.action_done:
                    savePhoto();
                    break;
                default:
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The cast requires the host to be a ProfilePictureEditActivity. The cropped bitmap is taken
     * when execute is called and arrives as params[0]. A null crop yields false, so the user sees
     * the error toast and the activity finishes.
     */
    public void savePhoto() {
        ProfilePictureEditActivity activity = (ProfilePictureEditActivity) getActivity();

        if (!ActivityUtils.isAlive(activity))
            return;

        new LoadingAsyncTask<Bitmap, Void, Boolean>(activity) {

            @Override
            public Boolean doInBackground(Bitmap... params) {
                boolean isOk = false;
                Bitmap bitmap = params[0];

                if (bitmap != null) {
                    try {

                        final int maxImageDimension = MediaControl.Companion.getMAX_PROFILE_IMAGE_DIMENSION();
                        // Scales the square crop to the maximum profile dimension on both sides;
                        // for example, a 600x600 crop becomes max by max.
                        final Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap,
                                maxImageDimension, maxImageDimension, true);


                        // createScaledBitmap can return the input itself when no scaling is
                        // needed, so the source is recycled only when a new bitmap was made,
                        // keeping resizedBitmap usable for compress.
                        if (bitmap != resizedBitmap)
                            bitmap.recycle();

                        final byte[] data = MediaUtils.compress(resizedBitmap, false);

                        editor.setEditedData(data);

                        // Hands the edited editor back to MediaControl, the same object loadData
                        // asks for an existing editor.
                        mediaControl.setPhotoEditor(editor);

                        isOk = true;
                    } catch (Exception e) {
                        Timber.e(e, "Error saving profile picture");
                    }
                }

                return isOk;
            }

            @Override
            public void onPostExecute(Boolean isOk) {
                super.onPostExecute(isOk);

                // Typed as BasePhotoEditorActivity to call setCurrentMode; the cast still requires
                // a ProfilePictureEditActivity host.
                BasePhotoEditorActivity activity = (ProfilePictureEditActivity) getActivity();

                if (ActivityUtils.isAlive(activity)) {
                    // Boolean.TRUE.equals also treats a null result as failure.
                    if (Boolean.TRUE.equals(isOk)) {
                        activity.setCurrentMode(BasePhotoEditorActivity.Mode.PREVIEW);
                    } else {
                        Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }

                }
            }

        }.execute(photoView.getCroppedImage());
    }
}
