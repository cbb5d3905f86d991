/*
 * Lets the user drag arrows and paint blur strokes over a photo, then bakes those marks into a new
 * image. Loading runs on a background task that fetches or creates a PhotoEditor; the photo is
 * then shown and a view is rebuilt for each widget element. A shared mode field, switched by
 * MediaEditorOptionsEvent messages from the event bus, decides how touches on the photo are
 * routed: drawing an arrow, painting blur through DrawingView, or moving an existing widget.
 * Saving reloads the source bytes, maps every element from view pixels to bitmap pixels, blurs the
 * masked regions and draws the arrows, then stores the compressed result on the editor through
 * MediaControl.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lanvovo.android.R;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.nucleus.android.media.editor.events.PhotoEditorEvent;
import com.lanvovo.nucleus.android.media.util.MediaUtils;
import com.lanvovo.android.media.util.photoeditor.DrawingView;
import com.lanvovo.nucleus.android.media.util.photoeditor.Element;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.nucleus.android.media.util.photoeditor.WidgetElement;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.OnResult;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public class PhotoEditFragment extends Hilt_PhotoEditFragment {

    /**
     * Seeded from the current epoch seconds modulo 1,000,000 and shared by all instances, so ids
     * start below a million and incrementAndGet hands out a distinct id per element within the
     * process.
     */
    public static final AtomicInteger nextId = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 1000000));
    @Inject
    public MediaControl mediaControl;
    @Inject
    public EventBus eventBus;
    public ImageView photoView;
    public PhotoEditor editor;
    public String imageUri;
    /**
     * Display density, so arrow thickness follows screen pixels per dp.
     */
    public float scaleFactor;
    public DrawingView drawingView;
    /**
     * Stays null until an options event sets it, so the photo's touch listener ignores touches
     * until a tool is chosen; undo also sets it to null for a moment.
     */
    public Mode mode;
    /**
     * Mode to go back to when a move gesture ends.
     */
    public Mode preMoveMode;
    /**
     * Arrow being drawn or widget being dragged; it reaches the editor only through
     * saveCurrentElement.
     */
    public Element currentElement;
    /**
     * Last touch position during a move, used to compute the delta of each event.
     */
    public Point movePoint;
    /**
     * Built once from the first arrow view's drawable with 10x10 bounds and reused for every arrow
     * when flattening; flattenImage(Bitmap, ...) recognises arrows by identity with this object.
     */
    public Drawable arrowDrawable = null;

    public PhotoEditFragment() {
        // Turning on the options menu lets onCreateOptionsMenu add the done item.
        super(R.layout.fragment_photo_edit);
        setHasOptionsMenu(true);
    }

    /**
     * Each element gets its id here; its widget view reuses the same id so findViewById can find
     * that view again later.
     */
    public final int generateElementViewId() {
        return nextId.incrementAndGet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivity())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        // Element points are stored in view pixels and flattenImage maps them using the current
        // photo view size, so the orientation lock above keeps that size from changing under them.
        scaleFactor = getResources().getDisplayMetrics().density;
        photoView = (ImageView) findViewById(R.id.main_photo);
        photoView.setOnTouchListener(new ElementsDrawerTouchListener());
        drawingView = (DrawingView) findViewById(R.id.drawing_canvas);

        // The uri serves both as the key for the editor and as the Glide source.
        imageUri = getStringExtraOrThrow("media_uri");
        loadData(imageUri);
        Timber.d("onCreate() ended with imageUri: %s", imageUri);
        // Pairs with the unregister in onDestroy.
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(eventBus, this);
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadData(final String uri) {
        final Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {

            new LoadingAsyncTask<Void, Void, PhotoEditor>(activity) {

                @Override
                public PhotoEditor doInBackground(Void... params) {
                    // A previously saved editor for this uri brings its earlier elements back;
                    // otherwise an empty one is created with the private temp directory.
                    PhotoEditor editor = mediaControl.getPhotoEditor(uri);
                    if (editor == null) {
                        editor = new PhotoEditor(uri, mediaControl.getPrivateTempDir());
                    }
                    return editor;
                }

                @Override
                public void onPostExecute(PhotoEditor editor) {
                    super.onPostExecute(editor);

                    Activity attachedActivity = (FragmentActivity) getActivity();
                    if (ActivityUtils.isAlive(attachedActivity)) {
                        // Assigned before sync because syncElements reads the editor's elements.
                        PhotoEditFragment.this.editor = editor;
                        drawingView.setEditor(PhotoEditFragment.this.editor);

                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        attachedActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        // No disk cache and original size mean each load shows the photo at full
                        // resolution; flattenImage later reads photoView's size and drawable.
                        GlideApp.with((FragmentActivity) getActivity())
                                .load(uri)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .override(Target.SIZE_ORIGINAL)
                                .error(R.drawable.ic_error_white_48dp)
                                .into(photoView);

                        sync();
                    }
                }
            }.execute();
        }
    }

    /**
     * Views start GONE; updateWidget sizes, rotates and shows them once the widget is long enough.
     * The tag carries the element so MovableTouchListener can select it, and the id lets
     * findViewById find it again. A type other than ARROW or BLUR throws.
     */
    public final View newWidgetView(final WidgetElement element) {
        final Activity activity = getActivity();
        View v;
        switch (element.getType()) {
            case ARROW:
                ImageView iv = new ImageView(activity);
                iv.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.ic_arrow);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                v = iv;
                break;
            case BLUR:
                ImageView iv2 = new ImageView(activity);
                iv2.setVisibility(View.GONE);
                iv2.setBackground(ContextCompat.getDrawable(activity, R.drawable.blur_circle));
                v = iv2;
                break;
            default:
                throw new IllegalArgumentException("Unsupported type: " + element.getType());
        }
        v.setId(element.getViewId());
        v.setTag(element);
        v.setOnTouchListener(new MovableTouchListener());
        return v;
    }

    /**
     * Posts the current mode and rebuilds the widget views; called once the editor has loaded.
     */
    public final void sync() {
        notifyModeChanged();
        syncElements();
    }

    /**
     * Rebuilds all widget views from the editor's element list, so the photo and drawing canvas
     * are the only children that survive.
     */
    public final void syncElements() {
        ViewGroup mainView = (ViewGroup) getMainView();
        int childCount = mainView.getChildCount();
        // View can't be removed while looping
        List<View> elementsToDelete = new ArrayList<>();
        // Remove all elements except the two main views
        for (int i = 0; i < childCount; i++) {
            // Removal waits for the second loop because removing a child shifts the indices of
            // those after it.
            View v = mainView.getChildAt(i);
            if (v.getId() != R.id.main_photo && v.getId() != R.id.drawing_canvas) {
                elementsToDelete.add(v);
            }
        }
        for (View view : elementsToDelete) {
            mainView.removeView(view);
        }
        // Recreate the elements
        for (Object e : editor.getElements()) {
            // Entries that are not an Element, such as paths, get no view here; an Element that is
            // not a WidgetElement throws.
            if (e instanceof Element) {
                View elementView = null;
                boolean isWidget = false;
                if (e instanceof WidgetElement) {
                    elementView = newWidgetView((WidgetElement) e);
                    isWidget = true;
                }

                if (elementView == null) {
                    throw new IllegalStateException("Element not supported: " + e);
                }
                elementView.setId(((Element) e).getViewId());
                mainView.addView(elementView);
                if (isWidget) {
                    // Runs after addView so findViewById inside updateWidget finds the new view; a
                    // widget 50 px or shorter has its view removed again.
                    updateWidget((WidgetElement) e);
                }
            }
        }
        drawingView.invalidate();
        mainView.invalidate();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.photo_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Done is shown only when the host is a BasePhotoEditorActivity, the type the done handler
        // casts to.
        menu.findItem(R.id.done).setVisible(getActivity() instanceof BasePhotoEditorActivity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            if (item.getItemId() == R.id.done) {
                // Saves with the shorter delay and then finishes editing; the result is not
                // checked, so a failed save still closes the editor.
                savePhoto(result -> {
                    BasePhotoEditorActivity photoEditorActivity = (BasePhotoEditorActivity) getActivity();
                    if (ActivityUtils.isAlive(photoEditorActivity)) {
                        photoEditorActivity.finishPhotoEditing();
                    }
                }, true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    public void savePhoto(OnResult<Boolean> onResult, boolean faster) {
        // Flatten image
        Activity activity = getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        if (this.editor == null) {
            return;
        }

        // Just remove it if no elements remaining
        if (CollectionUtils.isEmpty(this.editor.getElements())) {
            this.editor.setEditedData(null);
            mediaControl.removePhotoEditor(this.editor);
            onResult.onFinish(true);
        }
        // If not dirty, nothing is needed to be saved
        else if (!this.editor.isDirty()) {
            onResult.onFinish(true);
        } else {

            // 2000 ms when faster, else 10000 ms, passed to the task's setDelayInMillis.
            long delay = faster ? 2000 : 10000;
            BlockingAsyncTask<Void, Void, Boolean> task = new BlockingAsyncTask<Void, Void, Boolean>(activity, activity.getString(R.string.msg_processing)) {

                @Override
                public Boolean doInBackground(Void... params) {
                    boolean saved = true;
                    try {
                        // Any exception from loading or flattening, including one caused by a null
                        // result from getOriginalData, makes the result false.
                        Pair<Bitmap, byte[]> pair = flattenImage(getOriginalData(editor));

                        // The editor keeps the compressed bytes, and MediaControl stores the
                        // editor so loadData finds it for this uri next time.
                        editor.setEditedData(pair.second);
                        mediaControl.setPhotoEditor(editor);
                        // A failure while reading the edited file size is only logged and leaves
                        // the result true.
                        try {
                            Timber.d("Edited File size: %d", editor.getEditedFile().length());
                        } catch (Exception e) {
                            Timber.e(e, "error compressing image");
                        }
                    } catch (Exception e) {
                        saved = false;
                        Timber.e(e, "error compressing image");
                    }
                    return saved;
                }

                @Override
                public void onPostExecute(Boolean result) {
                    super.onPostExecute(result);

                    onResult.onFinish(result);
                }
            };

            task.setDelayInMillis(delay);
            task.execute();
        }
    }

    /**
     * Loads the bytes of the unedited source, unwrapping wrapped uris first. App media is read
     * from the full-size attachment file through MediaControl; other uris go through the content
     * resolver and are scaled and rotated to the editor's maximum dimension. Any failure is logged
     * and yields null.
     */
    public byte[] getOriginalData(PhotoEditor editor) {
        byte[] data = null;
        InputStream ins = null;
        try {
            String contentUri = editor.getContentUri();
            Uri fromMediaStore = Uri.parse(WrappedUri.isWrappedUri(contentUri) ? WrappedUri.parse(contentUri).getUri() : contentUri);

            if (AttachmentUtils.isLanvovoMedia(fromMediaStore)) {
                String lanvovoId = mediaControl.uriToFileName(fromMediaStore);
                File file = mediaControl.getAttachmentFile(lanvovoId, AttachmentFile.Size.FULL);
                data = mediaControl.loadMedia(file);
            } else {
                ins = getActivity().getApplicationContext().getContentResolver().openInputStream(fromMediaStore);

                data = MediaUtils.scaleRotateImage(IOUtils.toByteArray(ins), editor.getMaxDimension());
            }
        } catch (Exception e) {
            Timber.d(e, "Error retrieving getOriginalData");
        } finally {
            // The stream is only opened on the content-resolver branch, hence the null check in
            // finally.
            if (ins != null) {
                IOUtils.closeQuietly(ins);
            }
        }
        return data;
    }

    /**
     * Commits the current element only if its view is in the layout, so an arrow of 50 px or less,
     * whose view updateWidget never added or has removed, is dropped. currentElement is cleared
     * either way.
     */
    public final void saveCurrentElement() {
        if (currentElement != null) {
            if (findViewById(currentElement.getViewId()) != null) {
                editor.addElement(currentElement);
            }
            currentElement = null;
        }
    }

    public final void updateCurrentWidget() {
        if (currentElement != null && currentElement instanceof WidgetElement) {
            updateWidget((WidgetElement) currentElement);
        }
    }

    /**
     * Lays out a widget's view between its two points. Example: start (0,0) and end (300,400) give
     * distance 500; an arrow at density 2 gets height 2 × (500/7) = 2 × 71 = 142, and a blur gets
     * 500 × 2 / 3 = 333.
     */
    public final void updateWidget(WidgetElement widget) {
        View widgetView = findViewById(widget.getViewId());
        Point startPoint = widget.getStartPoint();
        Point endPoint = widget.getEndPoint();
        int distance = (int) Math.sqrt(Math.pow(Math.abs(startPoint.x - endPoint.x), 2) + Math.pow(Math.abs(startPoint.y - endPoint.y), 2));
        if (distance > 50) {

            int height = 0;
            switch (widget.getType()) {
                case ARROW:
                    height = (int) (scaleFactor * (distance / 7));
                    break;
                case BLUR:
                    height = distance * 2 / 3;
                    break;
            }


            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(distance, height);
            // Centres the box on the midpoint: for the arrow above, left = 0 + 150 − 250 = −100
            // and top = 0 + 200 − 71 = 129, so the 500×142 box is centred on (150,200).
            params.leftMargin = Math.min(startPoint.x, endPoint.x) + Math.abs(startPoint.x - endPoint.x) / 2 - (distance / 2);
            params.topMargin = Math.min(startPoint.y, endPoint.y) + Math.abs(startPoint.y - endPoint.y) / 2 - (height / 2);

            // A missing view is built from currentElement, which covers the arrow being drawn.
            if (widgetView == null) {
                widgetView = newWidgetView((WidgetElement) currentElement);
                ((ViewGroup) getMainView()).addView(widgetView);
            }

            widgetView.setLayoutParams(params);
            // View rotation is clockwise in degrees and screen y grows downward; in the example
            // −atan2(−400, 300) ≈ 53.13°, which turns the box down toward the end point.
            widgetView.setRotation((float) Math.toDegrees(-Math.atan2(startPoint.y - endPoint.y, endPoint.x - startPoint.x)));
            widgetView.setVisibility(View.VISIBLE);
        } else {
            // Too-short widgets are taken out of the layout, not just hidden.
            if (widgetView != null) {
                ((ViewGroup) getMainView()).removeView(widgetView);
            }
        }
    }

    /**
     * Maps the elements from view space to bitmap space and hands them to the compositing
     * overload. With no elements it returns the displayed bitmap together with the given bytes,
     * unchanged.
     */
    public final Pair<Bitmap, byte[]> flattenImage(byte[] data) throws IOException {
        List<Object> objects = editor.getElements();
        if (objects.isEmpty()) {
            return new Pair<>(((BitmapDrawable) photoView.getDrawable()).getBitmap(), data);
        }

        int maxDimension = 2000;
        // Decoded at no more than 2000 px per side, separately from the editor maximum that
        // getOriginalData used.
        Bitmap originalBitmap = MediaUtils.scaleRotateImageForBitmap(data, maxDimension);
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Calculate scale of View-drawing
        int photoViewWidthPx = photoView.getWidth();
        int photoViewHeightPx = photoView.getHeight();

        // Both fits treat the photo as scaled to fit and centred in the view. Example: view
        // 1080×1920 and bitmap 2000×1500 give a fit height of 810 and a fit width of 2560.
        int heightFitIfXEquals = (int) ((float) photoViewWidthPx / (float) originalWidth * (float) originalHeight);
        int widthFitIfYEquals = (int) ((float) photoViewHeightPx / (float) originalHeight * (float) originalWidth);

        // The photo fills the view's height and leaves empty space on the sides
        boolean fitsHeight = heightFitIfXEquals > photoViewHeightPx;

        List<Object> elementObjects = new ArrayList<>();
        List<Matrix> matrices = new ArrayList<>();
        for (Object o : objects) {
            if (o instanceof WidgetElement) {
                WidgetElement widget = (WidgetElement) o;
                Point startPoint = widget.getStartPoint();
                Point endPoint = widget.getEndPoint();
                int distance = (int) Math.sqrt(Math.pow(Math.abs(startPoint.x - endPoint.x), 2) + Math.pow(Math.abs(startPoint.y - endPoint.y), 2));
                View widgetView = findViewById(widget.getViewId());

                int height = 0;
                if (widget.getType() == WidgetElement.Type.ARROW) {
                    if (arrowDrawable == null) {
                        // Copied through the constant state of the first arrow's view, so that
                        // view must exist in the layout when flattening starts.
                        arrowDrawable = ((ImageView) widgetView).getDrawable().getConstantState().newDrawable();
                        arrowDrawable.setBounds(0, 0, 10, 10);
                        arrowDrawable.setFilterBitmap(true);
                    }

                    elementObjects.add(arrowDrawable);
                    // Same height formula as updateWidget, so the baked arrow matches the one on
                    // screen.
                    height = (int) (scaleFactor * (distance / 7));
                }

                // Midpoint of the two points, where the matrix centres the drawable.
                int left = Math.min(startPoint.x, endPoint.x) + Math.abs(startPoint.x - endPoint.x) / 2;
                int top = Math.min(startPoint.y, endPoint.y) + Math.abs(startPoint.y - endPoint.y) / 2;

                // Calculate rotation
                float rotation = (float) Math.toDegrees(-Math.atan2(startPoint.y - endPoint.y, endPoint.x - startPoint.x));
                float ratio;

                Matrix matrix = new Matrix();
                // The order matters: the 10×10 drawable is centred on the origin, stretched to
                // distance × height, rotated about its centre, moved to the midpoint minus half
                // the empty band, and then scaled from view pixels to bitmap pixels.
                matrix.postTranslate(-10 / 2f, -10 / 2F);

                matrix.postScale(distance / (float) 10, height / (float) 10);
                matrix.postRotate(rotation);

                // In the example 810 is not above 1920, so the else branch applies: the band is
                // 1920 − 810 = 1110, points move up 555 px and then scale by 2000 / 1080 ≈ 1.85.
                if (fitsHeight) {
                    float emptySpace = photoViewWidthPx - widthFitIfYEquals;

                    matrix.postTranslate(left - emptySpace / 2f, top);
                    ratio = originalBitmap.getHeight() / (float) photoViewHeightPx;
                } else {
                    float emptySpace = photoViewHeightPx - heightFitIfXEquals;

                    matrix.postTranslate(left, top - emptySpace / 2f);
                    ratio = originalBitmap.getWidth() / (float) photoViewWidthPx;
                }
                matrix.postScale(ratio, ratio);
                matrices.add(matrix);
            } else if (o instanceof Path) {
                // Paths are already in view pixels, so they only need the band shift and the
                // view-to-bitmap scale.
                Matrix matrix = new Matrix();

                float ratio;
                if (fitsHeight) {
                    float emptySpace = photoViewWidthPx - widthFitIfYEquals;
                    float pathTranslationForWidth = -(emptySpace / 2f);

                    matrix.postTranslate(pathTranslationForWidth, 0);
                    ratio = originalBitmap.getHeight() / (float) photoViewHeightPx;
                } else {
                    float emptySpace = photoViewHeightPx - heightFitIfXEquals;
                    float pathTranslationForHeight = -(emptySpace / 2f);

                    matrix.postTranslate(0, pathTranslationForHeight);
                    ratio = originalBitmap.getWidth() / (float) photoViewWidthPx;
                }

                matrix.postScale(ratio, ratio);
                matrices.add(matrix);

                elementObjects.add(o);
            }
        }

        return flattenImage(originalBitmap, elementObjects, matrices);
    }

    /**
     * Objects identical to arrowDrawable are drawn through their matrix; everything else is cast
     * to Path and treated as a blur stroke. When objects is non-empty the input bitmap is
     * recycled, so callers must not use it afterwards.
     */
    public final Pair<Bitmap, byte[]> flattenImage(Bitmap bitmap, List<Object> objects, List<Matrix> matrices) throws IOException {
        Bitmap flattenedBitmap;
        byte[] flattenedData;

        // Nothing to persist
        if (objects.isEmpty()) {
            flattenedData = MediaUtils.compress(bitmap, false);
            flattenedBitmap = bitmap;
        } else {
            List<Path> paths = new ArrayList<>();
            List<Drawable> drawables = new ArrayList<>();

            List<Matrix> pathMatrices = new ArrayList<>();
            List<Matrix> drawableMatrices = new ArrayList<>();

            for (int i = 0; i < objects.size(); i++) {
                Object o = objects.get(i);
                Matrix m = matrices.get(i);
                if (o == arrowDrawable) {
                    drawables.add((Drawable) o);
                    drawableMatrices.add(m);
                } else {
                    paths.add((Path) o);
                    pathMatrices.add(m);
                }
            }


            // Without blur a mutable ARGB_8888 copy is taken, since a Canvas can only draw into a
            // mutable bitmap.
            Bitmap baseBitmap = paths.isEmpty() ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : blur(bitmap, paths, pathMatrices);
            bitmap.recycle();

            Canvas canvasFinal = new Canvas(baseBitmap);
            for (int i = 0; i < drawables.size(); i++) {
                Drawable d = drawables.get(i);
                Matrix m = drawableMatrices.get(i);
                // save and restore stop one drawable's matrix from carrying over to the next.
                canvasFinal.save();
                canvasFinal.concat(m);
                d.draw(canvasFinal);
                canvasFinal.restore();
            }

            flattenedData = MediaUtils.compress(baseBitmap, false);
            flattenedBitmap = baseBitmap;
        }

        return new Pair<>(flattenedBitmap, flattenedData);
    }

    /**
     * Blurs only where the paths cover the image, working on bitmaps shrunk by factor = max side /
     * 1000 × 5: 2000×1500 gives 10 and 200×150 work bitmaps, while a longest side under 200 px
     * gives 0 and the factor falls back to 1. The shrink modifies the caller's path matrices in
     * place.
     */
    public final Bitmap blur(Bitmap bitmapOriginal, List<Path> paths, List<Matrix> matrices) {
        int heightFactor = 1;
        float radiusRatio = 5;
        int radius = (int) (((float) Math.max(bitmapOriginal.getWidth(), bitmapOriginal.getHeight()) / 1000) * radiusRatio);

        if (radius <= 0) {
            heightFactor = 1;
        } else {
            heightFactor = Math.max(radius, 1);
        }

        Bitmap canvasMaskBitmap = Bitmap.createBitmap(bitmapOriginal.getWidth() / heightFactor, bitmapOriginal.getHeight() / heightFactor, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        Canvas canvasBlurMask = new Canvas(canvasMaskBitmap);
        canvasBlurMask.drawRect(0, 0, canvasMaskBitmap.getWidth(), canvasMaskBitmap.getHeight(), paint);
        for (int i = 0; i < paths.size(); i++) {
            Path path = paths.get(i);
            Matrix m = matrices.get(i);
            // Scales the view-to-bitmap matrix down to mask size; strokes use drawingView's paint,
            // so its width and alpha shape the mask.
            m.postScale((1 / (float) heightFactor), (1 / (float) heightFactor));
            paint.setColor(Color.WHITE);
            canvasBlurMask.save();
            canvasBlurMask.concat(m);
            canvasBlurMask.drawPath(path, drawingView.getPaint());
            canvasBlurMask.restore();
        }

        // Blur the original bitmap and modify it
        Bitmap noBlur = Bitmap.createBitmap(bitmapOriginal.getWidth() / heightFactor, bitmapOriginal.getHeight() / heightFactor, Bitmap.Config.ARGB_8888);
        // Shrinking first widens the blur: the radius of 25 is counted in shrunk pixels, about 250
        // original pixels at factor 10.
        Bitmap blurBitmap = noBlur;
        Canvas canvasBlur = new Canvas(blurBitmap);
        Paint paintBlur = new Paint();
        paintBlur.setAntiAlias(true);
        paintBlur.setFilterBitmap(true);

        Matrix fullscreenMatrix = new Matrix();
        fullscreenMatrix.postScale((1 / (float) heightFactor), (1 / (float) heightFactor));
        canvasBlur.drawBitmap(bitmapOriginal, fullscreenMatrix, paintBlur);

        RenderScript rs = RenderScript.create(getActivity());
        Allocation input = Allocation.createFromBitmap(rs, blurBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, android.renderscript.Element.U8_4(rs));
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        script.setRadius(25f);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(blurBitmap);

        // Masked canvas
        Bitmap maskedBitmap = Bitmap.createBitmap(bitmapOriginal.getWidth() / heightFactor, bitmapOriginal.getHeight() / heightFactor, Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas = new Canvas(maskedBitmap);

        // DST_IN keeps the blurred pixels only where the mask has alpha and leaves the rest
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        maskedCanvas.drawBitmap(blurBitmap, 0, 0, paintBlur);
        maskedCanvas.drawBitmap(canvasMaskBitmap, 0, 0, paint);

        paint.setXfermode(null);

        canvasMaskBitmap.recycle();

        // Create the final bitmap
        Bitmap edited = Bitmap.createBitmap(bitmapOriginal.getWidth(), bitmapOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasFinal = new Canvas(edited);
        Paint paintDraw = new Paint();
        Matrix m = new Matrix();
        m.postScale(heightFactor, heightFactor);
        // The original is drawn at full size first, then the masked blur is scaled back up by the
        // factor on top of it.
        canvasFinal.drawBitmap(bitmapOriginal, 0, 0, paintDraw);

        paintDraw.setAntiAlias(true);
        paintDraw.setFilterBitmap(true);
        canvasFinal.drawBitmap(maskedBitmap, m, paintDraw);

        // The work bitmaps are recycled once composited; only edited is returned.
        blurBitmap.recycle();
        maskedBitmap.recycle();
        return edited;
    }


    public void notifyModeChanged() {
        eventBus.post(new PhotoEditorEvent(PhotoEditorEvent.Type.MODE_CHANGED, mode));
    }

    @Subscribe
    public void onMediaEditorOptionsEvent(MediaEditorOptionsEvent event) {
        Timber.d("onMediaEditorOptionsEvent() called with %s", event);
        Activity activity = getActivity();
        if (event.getType() == MediaEditorOptionsEvent.Type.BLUR_CLICKED) {
            if (mode == Mode.BLUR_ADDING) {
                mode = Mode.NONE;
                saveCurrentElement();
            } else {
                mode = Mode.BLUR_ADDING;
                AndroidUtils.showToast(activity, R.string.photo_edit_mode_blur_activated, Toast.LENGTH_SHORT);
            }
            notifyModeChanged();
        } else if (event.getType() == MediaEditorOptionsEvent.Type.ARROW_CLICKED) {
            if (mode == Mode.ARROW_ADDING) {
                mode = Mode.NONE;
            } else {
                mode = Mode.ARROW_ADDING;
                AndroidUtils.showToast(activity, R.string.photo_edit_mode_arrows_activated, Toast.LENGTH_SHORT);
            }
            notifyModeChanged();
        } else if (event.getType() == MediaEditorOptionsEvent.Type.UNDO_CLICKED) {
            Mode oldMode = mode;
            mode = null;
            Object lastElement = editor.undo();
            if (lastElement != null) {
                syncElements();
            }
            mode = oldMode;
            notifyModeChanged();
        }
    }

    /**
     * Attached to each widget view; on ACTION_DOWN it selects the view's element and switches to
     * MOVING, remembering the previous mode, unless a move is already under way.
     */
    public final class MovableTouchListener implements View.OnTouchListener {

        private MovableTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Default
            boolean handled = false;

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Acquire event
                if (mode != Mode.MOVING) {
                    currentElement = (WidgetElement) view.getTag();
                    preMoveMode = mode;
                    mode = Mode.MOVING;
                }
            }

            // Returning false does not consume the touch; the drag itself is carried out by
            // handleMoveMode in ElementsDrawerTouchListener.
            return handled;
        }
    }

    /**
     * Routes touches on the photo by mode. step tracks one gesture: 0 idle, 1 first point taken, 2
     * dragging; it resets whenever mode differs from the mode seen on the previous touch.
     */
    public class ElementsDrawerTouchListener implements View.OnTouchListener {
        public int step = 0;
        public Mode lastMode;

        private ElementsDrawerTouchListener() {
        }

        public final void reset() {
            step = 0;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (mode != lastMode) {
                reset();
            }
            lastMode = mode;


            if (mode == Mode.ARROW_ADDING) {
                return handleTouchArrowMode(motionEvent);
            } else if (mode == Mode.BLUR_ADDING) {
                return handleTouchBlurMode(motionEvent);
            } else if (mode == Mode.MOVING) {
                return handleMoveMode(motionEvent);
            }

            return false;
        }

        public final boolean handleTouchBlurMode(MotionEvent motionEvent) {
            return drawingView.touch(motionEvent);
        }

        public final boolean handleTouchArrowMode(MotionEvent motionEvent) {
            // Default
            boolean handled = true;

            // The first DOWN or MOVE creates the arrow with a new id and sets its start point;
            // later ones set the end point and refresh its view.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                int x0 = (int) motionEvent.getX(0);
                int y0 = (int) motionEvent.getY(0);

                if (step == 0) {
                    step = 1;
                    // Create the current arrow
                    currentElement = new WidgetElement(WidgetElement.Type.ARROW, generateElementViewId());

                    // Start point
                    ((WidgetElement) currentElement).getStartPoint().set(x0, y0);
                } else if (step == 1 || step == 2) {
                    step = 2;
                    // End point
                    ((WidgetElement) currentElement).getEndPoint().set(x0, y0);
                    updateCurrentWidget();
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Save the widget in the editor
                if (step == 2) {
                    // A tap with no following MOVE leaves step at 1, so no arrow is saved; after a
                    // save the menu is invalidated.
                    saveCurrentElement();
                    Activity activity = getActivity();
                    if (ActivityUtils.isAlive(activity)) {
                        activity.invalidateOptionsMenu();
                    }
                }
                // Every lift ends the gesture, so the next touch starts a new arrow.
                step = 0;
            } else {
                handled = false;
            }

            return handled;
        }

        /**
         * Shifts both points of the selected widget by the finger's movement since the last event.
         * Example: movePoint (100,100) and an event at (110,95) shift both points by (+10,−5), and
         * movePoint becomes (110,95).
         */
        public final boolean handleMoveMode(MotionEvent motionEvent) {
            // Default
            boolean handled = true;

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                int x0 = (int) motionEvent.getX(0);
                int y0 = (int) motionEvent.getY(0);

                if (step == 0) {
                    step = 1;
                    movePoint = new Point(x0, y0);
                } else if (step == 1 || step == 2) {
                    step = 2;

                    Point startPoint = ((WidgetElement) currentElement).getStartPoint();
                    Point endPoint = ((WidgetElement) currentElement).getEndPoint();

                    int translationX = -(movePoint.x - x0);
                    int translationY = -(movePoint.y - y0);

                    startPoint.set(startPoint.x + translationX, startPoint.y + translationY);
                    endPoint.set(endPoint.x + translationX, endPoint.y + translationY);

                    updateCurrentWidget();
                    movePoint = new Point(x0, y0);
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                step = 0;
                // On lift the mode from before the drag comes back; the element stays in
                // currentElement with its moved points.
                mode = preMoveMode;
            } else {
                handled = false;
            }

            return handled;
        }
    }

    /**
     * NONE means no tool is active, and touches on the photo are then ignored.
     */
    public enum Mode {
        ARROW_ADDING,
        BLUR_ADDING,
        MOVING,
        NONE
    }
}
