/*
 * Shows a photo, lets the user place arrow widgets and blur regions on it by touch, and on save
 * bakes those edits into new image bytes kept on a PhotoEditor. loadData fetches a stored
 * PhotoEditor for the uri, or creates one, on a background task, loads the image into the photo
 * view and then calls sync to rebuild one overlay view per widget element. The mode field is
 * shared state: event-bus option events switch it, and the touch listeners read it to decide
 * whether a touch draws an arrow, feeds the drawing view or drags a widget. On save,
 * getOriginalData reads the source bytes, flattenImage maps view coordinates onto the full bitmap
 * with one Matrix per element, blur softens the masked path areas, and arrows are drawn on top
 * before compressing.
 */
package com.lanvovo.android.ui.fragment;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.android.renderscript.Toolkit;
import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.android.media.editor.events.PhotoEditorEvent;
import com.lanvovo.android.media.util.MediaUtils;
import com.lanvovo.android.media.util.photoeditor.DrawingView;
import com.lanvovo.android.media.util.photoeditor.Element;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.media.util.photoeditor.WidgetElement;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.ui.util.BasePhotoEditorActivity;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.tompoes.util.OnResult;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.io.IOUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public class PhotoEditFragment extends Hilt_PhotoEditFragment {

    // Time-based seed for the generated element view ids.
    public static final AtomicInteger nextId = new AtomicInteger((int) ((System.currentTimeMillis() / 1000) % 1000000));

    /**
     * Display density, set in onActivityCreated; arrow thickness is multiplied by it both on
     * screen and when flattening.
     */
    public float scaleFactor;

    /**
     * Picks which handler ElementsDrawerTouchListener uses for a touch; MOVING is entered from
     * MovableTouchListener and left on finger up, when preMoveMode is restored.
     */
    public enum Mode {
        ARROW_ADDING,
        BLUR_ADDING,
        MOVING,
        NONE
    }

    public Mode mode;
    /**
     * Mode that was active before a drag started; handleMoveMode puts it back on ACTION_UP.
     */
    public Mode preMoveMode;
    public DrawingView drawingView;
    public ImageView photoView;
    public PhotoEditor editor;
    /**
     * Element being drawn or dragged; it is only added to the editor by saveCurrentElement.
     */
    public Element currentElement;
    /**
     * Copy made lazily from the first arrow view met during flattening; the second flattenImage
     * compares against it by identity to tell arrows from paths.
     */
    public Drawable arrowDrawable = null;

    public String imageUri;
    /**
     * Last touch position of a drag; each move shifts the widget by the distance from this point,
     * then replaces it.
     */
    public Point movePoint;
    public final Drawable blurDrawable = null;

    @Inject
    EventBus eventBus;

    @Inject
    MediaControl mediaControl;

    /**
     * Ids come from the shared nextId counter, so views made in different fragments do not reuse
     * an id.
     */
    public final int generateElementViewId() {
        return nextId.incrementAndGet();
    }

    /**
     * Passing the layout id lets the base fragment inflate fragment_photo_edit without an
     * onCreateView override.
     */
    public PhotoEditFragment() {
        super(R.layout.fragment_photo_edit);
        // enables the options menu callbacks
        setHasOptionsMenu(true);
    }

    /**
     * The views must be looked up before loadData, because its onPostExecute uses drawingView and
     * photoView; the event bus is registered last, once those fields are ready.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // SCREEN_ORIENTATION_LOCKED keeps the current rotation, so the view size that element
        // coordinates were recorded in stays the same.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        scaleFactor = metrics.density;

        photoView = findViewById(R.id.photo);
        photoView.setOnTouchListener(new ElementsDrawerTouchListener());
        drawingView = findViewById(R.id.drawingview);

        imageUri = getStringExtraOrThrow("media_uri");
        loadData(imageUri);
        Timber.d("onCreate() ended with imageUri: %s", imageUri);

        // From here on onMediaEditorOptionsEvent receives events; onDestroy unregisters this
        // subscriber.
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(eventBus, this);
    }

    /**
     * The background step looks up a saved editor through mediaControl and creates a new one in
     * the private temp dir if none exists. Nothing happens if the activity is already gone when
     * the call is made.
     */
    public final void loadData(final String uri) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            new LoadingAsyncTask<Void, Void, PhotoEditor>(activity) {
                @Override
                protected PhotoEditor doInBackground(Void... params) {
                    PhotoEditor tempEditor = mediaControl.getPhotoEditor(uri);
                    if (tempEditor == null) {
                        tempEditor = new PhotoEditor(uri, mediaControl.getPrivateTempDir());
                    }
                    return tempEditor;
                }

                @Override
                public void onPostExecute(PhotoEditor result) {
                    super.onPostExecute(result);
                    Activity activity = getActivity();
                    // The activity can finish while the background work runs, so it is checked
                    // again before any view is touched.
                    if (ActivityUtils.isAlive(activity)) {
                        editor = result;
                        drawingView.setEditor(editor);

                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                        // SIZE_ORIGINAL asks Glide not to downsample and DiskCacheStrategy.NONE
                        // skips its disk cache; an error icon is shown if loading fails.
                        GlideApp.with(getActivity())
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(Target.SIZE_ORIGINAL)
                            .error(R.drawable.ic_error_white_48dp)
                            .into(photoView);

                        // Must run after editor is set, because syncElements reads
                        // editor.getElements().
                        sync();
                    }
                }
            }.execute();
        }
    }

    /**
     * Each view starts GONE until updateWidget gives it a size and position. The element is kept
     * as the tag so MovableTouchListener can find it from the touched view. Any type other than
     * ARROW or BLUR throws IllegalArgumentException.
     */
    public final View newWidgetView(WidgetElement element) {
        FragmentActivity activity = getActivity();
        View view;
        switch (element.getType()) {
            case ARROW:
                ImageView image = new ImageView(activity);
                image.setVisibility(View.GONE);
                image.setImageResource(R.drawable.ic_arrow);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                view = image;
                break;
            case BLUR:
                ImageView blur = new ImageView(activity);
                blur.setVisibility(View.GONE);
                blur.setBackground(ContextCompat.getDrawable(activity, R.drawable.blur_circle));
                view = blur;
                break;
            default:
                throw new IllegalArgumentException("Unsupported type: " + element.getType());
        }
        view.setId(element.getViewId());
        view.setTag(element);
        view.setOnTouchListener(new MovableTouchListener());

        return view;
    }

    /**
     * Posts the current mode first, then rebuilds the overlay views from the editor.
     */
    public final void sync() {
        notifyModeChanged();
        syncElements();
    }

    /**
     * Every child except the photo and drawing view is dropped, then one view is created per
     * WidgetElement, in editor order. List items that are not Element are skipped, and an Element
     * that is not a WidgetElement throws IllegalStateException.
     */
    public final void syncElements() {
        ViewGroup mainView = (ViewGroup) getMainView();
        int countChildren = mainView.getChildCount();
        List<View> remove = new ArrayList<>();
        // Views are collected first and removed afterwards, because removing during the indexed
        // loop would shift later children down and skip some of them.
        for (int i = 0; i < countChildren; i++) {
            View child = mainView.getChildAt(i);
            if (child.getId() != R.id.photo && child.getId() != R.id.drawingview) {
                remove.add(child);
            }
        }

        for (View view : remove) {
            mainView.removeView(view);
        }

        View elementView;
        for (Object it : editor.getElements()) {
            if (it instanceof Element) {
                elementView = null;
                WidgetElement widgetElement = it instanceof WidgetElement ? (WidgetElement) it : null;

                if (widgetElement != null) {
                    elementView = newWidgetView(widgetElement);
                }

                if (elementView != null) {
                    elementView.setId(((Element) it).getViewId());
                    mainView.addView(elementView);
                    if (widgetElement != null) {
                        // The view was added just above, so findViewById inside updateWidget finds
                        // it and only sets its layout.
                        updateWidget(widgetElement);
                    }
                } else {
                    throw new IllegalStateException("Element not supported: " + it);
                }
            }
        }
        // Both views are redrawn so the drawing view's strokes and the new widget views show
        // together.
        drawingView.invalidate();
        mainView.invalidate();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.photo_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Save is shown only when the host is a BasePhotoEditorActivity, which is the type the save
     * callback casts to.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem saveMenuItem = menu.findItem(R.id.action_save);
        saveMenuItem.setVisible(getActivity() instanceof BasePhotoEditorActivity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // fastSave is true here. The callback finishes editing whatever the Boolean result is, as
        // long as the activity is still alive.
        if (ActivityUtils.isAlive(getActivity()) && item.getItemId() == R.id.action_save) {
            savePhoto(result -> {
                BasePhotoEditorActivity activity = (BasePhotoEditorActivity) getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    activity.finishPhotoEditing();
                }
            }, true);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Has three outcomes: with no elements, the edited data is cleared, the stored editor is
     * removed and true is reported; with unchanged elements, true is reported at once; otherwise
     * the image is flattened on a BlockingAsyncTask. If the activity is gone or editor is null, it
     * returns without ever calling result.
     */
    public void savePhoto(OnResult<Boolean> result, boolean fastSave) {
        FragmentActivity activity = getActivity();
        if (!ActivityUtils.isAlive(activity) || editor == null) {
            return;
        }

        if (CollectionUtils.isEmpty(editor.getElements())) {
            editor.setEditedData(null);
            mediaControl.removePhotoEditor(editor);

            result.onFinish(true);
        } else if (!editor.isDirty()) {
            result.onFinish(true);
        } else {
            // 2000 ms is passed to setDelayInMillis for a fast save and 10000 ms otherwise.
            final long delay = fastSave ? 2000L : 10000L;
            new BlockingAsyncTask<Void, Void, Boolean>(activity, activity.getString(R.string.msg_processing)) {

                @Override
                protected Boolean doInBackground(Void... params) {
                    boolean success = false;
                    try {
                        // Any exception while reading, flattening or storing is logged, and the
                        // task then reports false.
                        Pair<Bitmap, byte[]> flattened = flattenImage(getOriginalData(editor));
                        editor.setEditedData(flattened.second);
                        mediaControl.setPhotoEditor(editor);
                        success = true;
                        Timber.d("Edited File size: %d", editor.getEditedFile().length());
                    } catch (Exception e) {
                        Timber.e(e, "error compressing image");
                    }
                    return success;
                }

                @Override
                public void onPostExecute(Boolean s) {
                    super.onPostExecute(s);
                    result.onFinish(s);
                }
            }.setDelayInMillis(delay).execute();
        }
    }

    /**
     * Unwraps a WrappedUri to its inner uri. App attachments are read from their FULL-size file
     * through mediaControl. Other uris are read through the content resolver, then scaled and
     * rotated to editor.getMaxDimension(). Any failure returns null, and the stream, if opened, is
     * closed in finally.
     */
    public byte[] getOriginalData(PhotoEditor editor) {
        InputStream in = null;
        try {
            String contentUri = editor.getContentUri();
            Uri uri = Uri.parse(WrappedUri.isWrappedUri(contentUri) ?
                    WrappedUri.parse(contentUri).getUri() : contentUri);

            byte[] imageData;
            if (AttachmentUtils.isLanvovoMedia(uri)) {
                // attachment image
                String fileName = mediaControl.uriToFileName(uri);
                File file = mediaControl.getAttachmentFile(fileName, AttachmentFile.Size.FULL);
                imageData = mediaControl.loadMedia(file);
                in = null;
            } else {
                // normal device image
                in = getActivity().getApplicationContext().
                        getContentResolver().openInputStream(uri);
                imageData = IOUtils.toByteArray(in);
                imageData = MediaUtils.scaleRotateImage(imageData, editor.getMaxDimension());
            }
            return imageData;
        } catch (Exception e) {
            Timber.d(e, "Error retrieving getOriginalData");
            return null;
        } finally {
            if (in != null) {
                IOUtils.closeQuietly(in);
            }
        }
    }

    /**
     * The element is kept only if its view is in the layout. An arrow whose length never went past
     * 50 px never got a view, so it is dropped here. currentElement is cleared in both cases.
     */
    public final void saveCurrentElement() {
        if (currentElement != null) {
            View view = findViewById(currentElement.getViewId());
            if (view != null) {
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
     * Length is the distance between the two points; for example start (0,0) and end (300,400)
     * give 500. An arrow is then scaleFactor*(500/7) = 71*scaleFactor thick, which is 142 at
     * density 2, while a blur is 500*2/3 = 333. The length-by-width box is centred on the midpoint
     * (150,200), giving margins of -100 left and 200-71 = 129 top. The view is then rotated about
     * its centre by -atan2(-400,300), about 53 degrees clockwise.
     */
    public final void updateWidget(WidgetElement element) {
        View view = findViewById(element.getViewId());

        Point startPoint = element.getStartPoint();
        Point endPoint = element.getEndPoint();
        int length = (int) Math.sqrt(Math.pow(Math.abs(startPoint.x - endPoint.x), 2) + Math.pow(Math.abs(startPoint.y - endPoint.y), 2));

        // At 50 px or shorter the widget is hidden by removing its view; it is recreated once it
        // grows past 50.
        if (length > 50) {
            int width = 0;
            switch (element.getType()) {
                case ARROW:
                    width = (int) (scaleFactor * (length / 7));
                    break;
                case BLUR:
                    width = length * 2 / 3;
                    break;
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(length, width);
            params.leftMargin = Math.min(startPoint.x, endPoint.x) + Math.abs(startPoint.x - endPoint.x) / 2 - length / 2;
            params.topMargin = Math.min(startPoint.y, endPoint.y) + Math.abs(startPoint.y - endPoint.y) / 2 - width / 2;

            if (view == null) {
                // The view is built for currentElement, so the widget being drawn gets its first
                // view here.
                view = newWidgetView((WidgetElement) currentElement);
                ((ViewGroup) getMainView()).addView(view);
            }

            view.setLayoutParams(params);
            view.setRotation((float) Math.toDegrees(-Math.atan2(startPoint.y - endPoint.y, endPoint.x - startPoint.x)));
            view.setVisibility(View.VISIBLE);
        } else if (view != null) {
            ((ViewGroup) getMainView()).removeView(view);
        }

    }

    /**
     * Maps view coordinates onto the rescaled bitmap. fitHeight is the bitmap's height when fitted
     * to the view's width; if that overflows the view, the image is height-bound, with side bars
     * (viewWidth-fitWidth)/2 wide. Example: a 2000x1000 bitmap in a 1000x1000 view gives fitHeight
     * 500, so it is width-bound with 250 px bars above and below, and scale 2. The view point
     * (500,500) becomes (500,250)*2 = (1000,500), the bitmap centre.
     */
    public final Pair<Bitmap, byte[]> flattenImage(byte[] originalImage) {
        List<Object> elements = editor.getElements();
        if (elements.isEmpty()) {
            // With no elements, the displayed bitmap and the original bytes are returned
            // unchanged.
            return new Pair<>(((BitmapDrawable) photoView.getDrawable()).getBitmap(), originalImage);
        }
        Bitmap newBitmap = MediaUtils.scaleRotateImageForBitmap(originalImage, MediaControl.getMAX_DIMENSION());
        int newBitmapWidth = newBitmap.getWidth();
        int newBitmapHeight = newBitmap.getHeight();
        int viewWidth = photoView.getWidth();
        int viewHeight = photoView.getHeight();
        int fitHeight = (int) ((float) viewWidth / newBitmapWidth * newBitmapHeight);
        int fitWidth = (int) ((float) viewHeight / newBitmapHeight * newBitmapWidth);
        boolean scaleToHeight = fitHeight > viewHeight;

        List<Object> flattenElements = new ArrayList<>();
        List<Matrix> matrices = new ArrayList<>();

        for (Object element : elements) {
            // find the element view
            if (element instanceof WidgetElement) {
                WidgetElement widgetElement = (WidgetElement) element;
                Point startPoint = widgetElement.getStartPoint();
                Point endPoint = widgetElement.getEndPoint();

                int length = (int) Math.sqrt(Math.pow(Math.abs(startPoint.x - endPoint.x), 2) + Math.pow(Math.abs(startPoint.y - endPoint.y), 2));
                ImageView view = findViewById(widgetElement.getViewId());
                int width = 0;
                if (widgetElement.getType() == WidgetElement.Type.ARROW) {
                    if (arrowDrawable == null) {
                        // newDrawable from the constant state gives a separate Drawable, so the
                        // 10x10 bounds set here do not resize the on-screen arrow.
                        arrowDrawable = view.getDrawable().getConstantState().newDrawable();
                        arrowDrawable.setBounds(0, 0, 10, 10);
                        arrowDrawable.setFilterBitmap(true);
                    }
                    flattenElements.add(arrowDrawable);
                    width = (int) (scaleFactor * (length / 7));
                }

                int centerX = Math.min(startPoint.x, endPoint.x) + Math.abs(startPoint.x - endPoint.x) / 2;
                int centerY = Math.min(startPoint.y, endPoint.y) + Math.abs(startPoint.y - endPoint.y) / 2;

                float angle = (float) Math.toDegrees(-Math.atan2(startPoint.y - endPoint.y, endPoint.x - startPoint.x));

                // the arrow drawable has fixed 10x10 bounds
                Matrix matrix = new Matrix();
                // The post operations run in the order written: centre the 10x10 box on the
                // origin, stretch it to length by width, rotate, move it to the midpoint less the
                // letterbox offset, then scale into bitmap pixels.
                matrix.postTranslate(-10 / 2f, -10 / 2f);
                matrix.postScale(length / 10f, width / 10f);
                matrix.postRotate(angle);
                float scale;
                if (scaleToHeight) {
                    matrix.postTranslate(centerX - (viewWidth - fitWidth) / 2f, centerY);
                    scale = newBitmap.getHeight() / (float) viewHeight;
                } else {
                    matrix.postTranslate(centerX, centerY - (viewHeight - fitHeight) / 2f);
                    scale = newBitmap.getWidth() / (float) viewWidth;
                }
                matrix.postScale(scale, scale);
                matrices.add(matrix);
            } else if (element instanceof Path) {
                Matrix matrix = new Matrix();
                float scale;
                if (scaleToHeight) {
                    matrix.postTranslate( - ((viewWidth - fitWidth) / 2f), 0);
                    scale = newBitmap.getHeight() / (float) viewHeight;
                } else {
                    matrix.postTranslate(0, -((viewHeight - fitHeight) / 2f));
                    scale = newBitmap.getWidth() / (float) viewWidth;
                }
                matrix.postScale(scale, scale);
                matrices.add(matrix);
                flattenElements.add(element);
            }
        }

        return flattenImage(newBitmap, flattenElements, matrices);
    }

    /**
     * flattenElements and matrices are parallel lists. Items identical to arrowDrawable become
     * drawables and all other items are cast to Path. sourceBitmap is recycled once a new bitmap
     * has been made, so callers must use the returned bitmap instead.
     */
    public final Pair<Bitmap, byte[]> flattenImage(Bitmap sourceBitmap, List<Object> flattenElements, List<Matrix> matrices) {
        byte[] data;
        Bitmap target = sourceBitmap;
        if (flattenElements.isEmpty()) {
            data = MediaUtils.compress(target, false);
        } else {
            List<Path> paths = new ArrayList<>();
            List<Drawable> drawables = new ArrayList<>();
            List<Matrix> pathMatrices = new ArrayList<>();
            List<Matrix> drawableMatrices = new ArrayList<>();
            for (int i = 0; i < flattenElements.size(); i++) {
                Object element = flattenElements.get(i);
                Matrix matrix = matrices.get(i);
                if (element == arrowDrawable) {
                    drawables.add((Drawable) element);
                    drawableMatrices.add(matrix);
                } else {
                    paths.add((Path) element);
                    pathMatrices.add(matrix);
                }
            }

            Bitmap newBitmap;
            if (paths.isEmpty()) {
                // A copy is needed because a Canvas can only draw into a mutable bitmap.
                newBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                // Blur is applied first, so arrows drawn afterwards stay sharp on top of blurred
                // areas.
                newBitmap = blur(target, paths, pathMatrices);
            }
            target = newBitmap;
            sourceBitmap.recycle();

            Canvas canvas = new Canvas(target);
            for (int i = 0; i < drawables.size(); i++) {
                Drawable drawable = drawables.get(i);
                Matrix drawableMatrix = drawableMatrices.get(i);
                canvas.save();
                canvas.concat(drawableMatrix);
                drawable.draw(canvas);
                canvas.restore();
            }

            data = MediaUtils.compress(target, false);
        }

        return new Pair<>(target, data);
    }

    /**
     * Works at reduced size for speed: downscale is max(1, longer side / 1000 * 5), truncated, so
     * a 4000 px side gives 20 and a 150 px side gives 1. The paths are drawn into a small mask
     * with the drawing view's paint, and a shrunk copy of the photo is blurred. DST_IN then keeps
     * the blurred pixels only where the mask is opaque, and the result is scaled back up over the
     * untouched source.
     */
    public final Bitmap blur(Bitmap source, List<Path> paths, List<Matrix> matrices) {
        int downscale = (int) Math.max(1, (Math.max(source.getWidth(), source.getHeight()) / 1000f * 5));

        Bitmap maskBitmap = Bitmap.createBitmap(source.getWidth() / downscale, source.getHeight() / downscale, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(maskBitmap);
        canvas.drawRect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), paint);
        for (int i = 0; i < paths.size(); i++) {
            Path path = paths.get(i);
            Matrix matrix = matrices.get(i);
            // This post-scales the caller's Matrix objects in place, so the same matrices cannot
            // be passed to blur twice.
            matrix.postScale(1 / (float) downscale, 1 / (float) downscale);

            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.concat(matrix);
            canvas.drawPath(path, drawingView.getPaint());
            canvas.restore();
        }

        int bitmapWidth = source.getWidth() / downscale;
        int bitmapHeight = source.getHeight() / downscale;
        Bitmap downscalePhotoBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(downscalePhotoBitmap);
        Paint downscalePaint = new Paint();
        downscalePaint.setAntiAlias(true);
        downscalePaint.setFilterBitmap(true);
        Matrix matrix = new Matrix();
        matrix.postScale(1 / (float) downscale, 1 / (float) downscale);

        canvas.drawBitmap(source, matrix, downscalePaint);

        // 25 is the largest radius the RenderScript Toolkit blur accepts; combined with
        // downscaling, the blur reaches further in the full-size image.
        Bitmap blurredBitmap = Toolkit.INSTANCE.blur(downscalePhotoBitmap, 25, null);
        Bitmap blurredMask = Bitmap.createBitmap(source.getWidth() / downscale, source.getHeight() / downscale, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(blurredMask);
        // With DST_IN, drawing the mask over the blurred copy multiplies the blurred pixels by the
        // mask's alpha, so blur remains only inside the painted paths.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(blurredBitmap, 0, 0, downscalePaint);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);
        maskBitmap.recycle();

        Bitmap newBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        Paint compositePaint = new Paint();
        matrix = new Matrix();
        // Enlarges the masked blur by the same factor it was reduced by, so it lines up with the
        // source when drawn over it.
        matrix.postScale(downscale, downscale);
        newCanvas.drawBitmap(source, 0, 0, compositePaint);
        compositePaint.setAntiAlias(true);
        compositePaint.setFilterBitmap(true);
        newCanvas.drawBitmap(blurredMask, matrix, compositePaint);


        blurredBitmap.recycle();
        blurredMask.recycle();

        return newBitmap;
    }

    /**
     * Posts the mode as it is right now, including null.
     */
    public void notifyModeChanged() {
        eventBus.post(new PhotoEditorEvent(PhotoEditorEvent.Type.MODE_CHANGED, mode));
    }

    /**
     * Blur and arrow events toggle their mode; turning blur off also commits the current element,
     * while turning arrows off does not. Undo sets mode to null while the editor undoes, rebuilds
     * the views only when undo returned something, then restores the old mode and posts it.
     */
    @Subscribe
    public void onMediaEditorOptionsEvent(MediaEditorOptionsEvent event) {
        Timber.d("onMediaEditorOptionsEvent() called with %s", event);
        FragmentActivity activity = getActivity();

        if (event.getType() == MediaEditorOptionsEvent.Type.BLUR_CLICKED) {
            if (mode == Mode.BLUR_ADDING) {
                mode = Mode.NONE;
                saveCurrentElement();
            } else {
                mode = Mode.BLUR_ADDING;
                ToastExtensionsKt.showToast(activity, R.string.photo_edit_mode_blur_activated, Toast.LENGTH_SHORT);
            }
            notifyModeChanged();
        } else if (event.getType() == MediaEditorOptionsEvent.Type.ARROW_CLICKED) {
            if (mode == Mode.ARROW_ADDING) {
                mode = Mode.NONE;
            } else {
                mode = Mode.ARROW_ADDING;
                ToastExtensionsKt.showToast(activity, R.string.photo_edit_mode_arrows_activated, Toast.LENGTH_SHORT);
            }
            notifyModeChanged();
        } else if (event.getType() == MediaEditorOptionsEvent.Type.UNDO_CLICKED) {
            Mode old = mode;
            mode = null;

            Object element = editor.undo();
            if (element != null) {
                syncElements();
            }

            mode = old;
            notifyModeChanged();
        }
    }

    /**
     * On ACTION_DOWN on a widget view it makes that widget the current element, saves the current
     * mode and switches to MOVING. It returns false, so the gesture is not consumed here and can
     * reach the photo view's listener, which handles MOVING.
     */
    public final class MovableTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The guard keeps preMoveMode from being overwritten with MOVING when a new touch
                // starts during a drag.
                if (mode != Mode.MOVING) {
                    currentElement = (WidgetElement) view.getTag();
                    preMoveMode = mode;
                    mode = Mode.MOVING;
                }
            }

            return false;
        }
    }

    /**
     * step tracks a gesture: 0 means none, 1 means the first point is taken and 2 means dragging.
     * lastMode resets step whenever the mode changed since the previous touch, so a gesture left
     * half done in another mode does not carry over.
     */
    public class ElementsDrawerTouchListener implements View.OnTouchListener {

        public int step = 0;
        public Mode lastMode;

        public final void reset() {
            step = 0;
        }

        public boolean onTouch(View view, MotionEvent event) {
            if (mode != lastMode) {
                reset();
            }

            lastMode = mode;
            if (mode == Mode.ARROW_ADDING) {
                return handleTouchArrowMode(event);
            } else if (mode == Mode.BLUR_ADDING) {
                return handleTouchBlurMode(event);
            } else if (mode == Mode.MOVING) {
                return handleMoveMode(event);
            }

            return false;
        }

        public final boolean handleTouchBlurMode(MotionEvent event) {
            return drawingView.touch(event);
        }

        /**
         * The first down or move records the start point of a new arrow, and later ones move its
         * end point and relayout it. On ACTION_UP the arrow is committed only at step 2, so a tap
         * that never moved leaves no element, and the menu is refreshed. Other actions return
         * false.
         */
        public final boolean handleTouchArrowMode(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                int x = (int) event.getX(0);
                int y = (int) event.getY(0);
                if (step == 0) {
                    step = 1;
                    currentElement = new WidgetElement(WidgetElement.Type.ARROW, generateElementViewId());
                    ((WidgetElement)currentElement).getStartPoint().set(x, y);
                } else if (step == 1 || step == 2) {
                    // update the arrow end point.
                    step = 2;
                    ((WidgetElement)currentElement).getEndPoint().set(x, y);
                    updateCurrentWidget();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (step == 2) {
                    saveCurrentElement();
                    Activity activity = getActivity();
                    if (ActivityUtils.isAlive(activity)) {
                        activity.invalidateOptionsMenu();
                    }
                }
                step = 0;
                return true;
            }

            return false;
        }

        /**
         * The widget is shifted by the step since the last event, not since the drag began. For
         * example, movePoint (100,100) and a touch at (110,95) move both points by (10,-5), then
         * movePoint becomes (110,95). ACTION_UP resets step and restores the mode that was active
         * before the drag.
         */
        public final boolean handleMoveMode(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                int x = (int) event.getX(0);
                int y = (int) event.getY(0);
                if (step == 0) {
                    step = 1;
                    movePoint = new Point(x, y);
                } else if (step == 1 || step == 2) {
                    // calculate the difference and move the shape with the gap.
                    step = 2;
                    Point sp = ((WidgetElement) currentElement).getStartPoint();
                    Point ep = ((WidgetElement) currentElement).getEndPoint();
                    int offsetX = -(movePoint.x - x);
                    int offsetY = -(movePoint.y - y);
                    sp.set(sp.x + offsetX, sp.y + offsetY);
                    ep.set(ep.x + offsetX, ep.y + offsetY);

                    updateCurrentWidget();

                    movePoint = new Point(x, y);
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                step = 0;
                mode = preMoveMode;
                return true;
            }
            return false;
        }
    }
}
