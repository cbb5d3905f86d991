/*
 * Feeds Glide with image bytes for wrapped uri strings that are not Lanvovo media. The loader
 * claims such strings and builds load data keyed by the string alone. Its fetcher opens the inner
 * uri through the content resolver and turns the data into a video thumbnail, a PDF thumbnail or a
 * scaled and rotated image. The fetcher gets MediaControl from the Hilt entry point unless a test
 * passes one in, and reports the produced bytes or the exception through Glide's callback. The
 * model string is checked twice, once in handles and again in loadData.
 */
package com.lanvovo.android.util.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.injection.entrypoints.WrappedUriDecryptModelLoaderEntryPoint;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.MediaUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.io.IOUtils;
import com.lanvovo.protocol.AttachmentsProto.Attachment;

import dagger.hilt.android.EntryPointAccessors;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

import lombok.SneakyThrows;
import timber.log.Timber;

/**
 * This model loader reads media referenced by a wrapped uri (except Lanvovo media) and hands Glide
 * a scaled image or a video/PDF thumbnail
 */
public class WrappedUriDecryptModelLoader implements ModelLoader<String, ByteBuffer> {

  public final Context context;

  public WrappedUriDecryptModelLoader(Context context) {
    this.context = context;
  }

  /**
   * Width and height are ignored and the cache key is the model string alone, so every requested
   * size of one uri shares the same key; the only size limit is the fixed maximum applied in the
   * fetcher.
   */
  @Override
  public LoadData<ByteBuffer> buildLoadData(String url, int width, int height, Options options) {
    return new LoadData<>(new ObjectKey(url),
        new WrappedUriDecryptDataFetcher(url, context));
  }

  @Override
  public boolean handles(String wrappedUri) {
    // Lanvovo media is left to another loader; this one takes any other wrapped uri.
    return WrappedUri.isWrappedUri(wrappedUri) && !AttachmentUtils.isLanvovoMedia(wrappedUri);
  }

  public static class WrappedUriDecryptDataFetcher implements DataFetcher<ByteBuffer> {

    public final MediaControl mediaControl;
    public final String model;
    public final Context context;

    /**
     * Production path: MediaControl is looked up from the application's Hilt entry point each time
     * a fetcher is created.
     */
    public WrappedUriDecryptDataFetcher(String model, Context context) {
      this(model, context, EntryPointAccessors.fromApplication(context, WrappedUriDecryptModelLoaderEntryPoint.class).mediaControl());
    }

    @VisibleForTesting
    public WrappedUriDecryptDataFetcher(String model, Context context, MediaControl mediaControl) {
      this.model = model;
      this.context = context;
      this.mediaControl = mediaControl;
    }

    /**
     * Runs the whole pipeline on the calling thread and reports through the callback: onDataReady
     * with the produced bytes, or onLoadFailed for a model this loader does not handle or for any
     * exception on the way.
     */
    @Override
    public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {
      if (!WrappedUri.isWrappedUri(model) || AttachmentUtils.isLanvovoMedia(model)) {
        callback.onLoadFailed(new IllegalArgumentException("not handled by this"));
        return;
      }
      InputStream inputStream = null;
      try {
        Uri inputUri = null;
        Attachment.Type mediaType = null;
        if (WrappedUri.isWrappedUri(model)) {
          WrappedUri uri = WrappedUri.parse(model);
          inputUri = Uri.parse(uri.getUri());
          mediaType = uri.getMediaType();
        }
        inputStream = retrieveInputStream(inputUri);

        byte[] data;
        // Video takes precedence: either a VIDEO media type or a uri that looks like a video leads
        // to a thumbnail generated straight from the stream.
        if (mediaType == Attachment.Type.VIDEO || isVideoRequest(inputUri)) {
          data = mediaControl.generateThumbnailVideo(inputStream);
        } else {
          // PDF and image data are first read fully into memory, because the thumbnail and scaling
          // calls take a byte array.
          if (mediaType == Attachment.Type.PDF) {
            byte[] bytes = IOUtils.toByteArray(inputStream);

            data = mediaControl.generateThumbnailPdf(bytes);
          } else {
            data = scaleRotateBitmap(IOUtils.toByteArray(inputStream));
          }
        }
        callback.onDataReady(ByteBuffer.wrap(data));

      } catch (Exception e) {
        // Any failure, including an unreadable uri raised from retrieveInputStream, is logged with
        // the model and passed on to Glide.
        Timber.e(e, "Error loading media for url: " + model);
        callback.onLoadFailed(e);
      } finally {
        IOUtils.closeQuietly(inputStream);
      }
    }

    /**
     * Passes MediaControl's maximum dimension as the limit for scaling and rotating the encoded
     * image; exposed so tests can stub it.
     */
    @VisibleForTesting
    public byte[] scaleRotateBitmap(byte[] imageData) {
      return MediaUtils.scaleRotateImage(imageData, MediaControl.getMAX_DIMENSION());
    }


    /**
     * SneakyThrows lets a checked exception from openInputStream, such as a missing file, escape
     * without being declared; loadData catches it as a plain Exception.
     */
    @VisibleForTesting
    @SneakyThrows
    public InputStream retrieveInputStream(Uri uri) {
      return context.getContentResolver().openInputStream(uri);
    }

    @VisibleForTesting
    public boolean isVideoRequest(Uri uri) {
      String scheme = uri.getScheme();
      return "video".equals(scheme) ||
          (ContentResolver.SCHEME_FILE.equals(scheme) && uri.toString().toLowerCase(Locale.ENGLISH).endsWith("video.tmp")) ||
          (ContentResolver.SCHEME_CONTENT.equals(scheme) && uri.toString().toLowerCase(Locale.ENGLISH).contains("video"));
    }

    @Override
    public void cleanup() {  }

    @Override
    public void cancel() {  }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    /**
     * Reported as LOCAL because the bytes are read from the device through the content resolver.
     */
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

  }
}
