/*
 * Prepares images for upload or display. It decodes the encoded bytes, shrinks them to fit a
 * maximum edge length, turns them upright from the EXIF orientation tag, and re-encodes them as
 * JPEG. The two scaleRotate methods drive this: resizeImageBitmap (via getScale and
 * setBitmapOptions), then rotateImageUsingExif, then compress. Each stage returns null for
 * "nothing to do", and the caller then keeps the previous stage's bitmap. Several stages recycle
 * the bitmap they are given, so a bitmap passed in must not be reused.
 */
package com.lanvovo.nucleus.android.media.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;

import timber.log.Timber;

public class MediaUtils {

    private MediaUtils(){}

    public static Uri createFileUri(Context context, File file) {
        Uri dataUri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                dataUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                        file);

            } catch (Exception ex) {
                Timber.w(ex, "Error retrieving the File URI:" + file);
            }
        }
        if (dataUri == null) {
            dataUri = Uri.fromFile(file);
        }
        return dataUri;
    }

    /**
     * Returns JPEG bytes when a downsample or rotation happened. Otherwise it returns the source
     * with EXIF removed, or the untouched source if the rewriter cannot parse it. Example: a
     * 4000x3000 photo with maxSize 1000 is decoded at 1000x750, turned if its tag asks, and
     * compressed at quality 90.
     */
    public static byte[] scaleRotateImage(byte[] source, int maxSize) throws IOException {
        Bitmap rotatedBitmap, scaledBitmap;
        boolean isScaled;

        // Scale and rotate jpg photos
        scaledBitmap = resizeImageBitmap(source, maxSize);

        // A null from resizeImageBitmap means no downsample was needed, so the image is decoded at
        // full size to give the rotation step pixels to work on.
        isScaled = true;
        if (scaledBitmap == null) {
            scaledBitmap = BitmapFactory.decodeByteArray(source, 0, source.length);
            isScaled = false;
        }

        // When a rotation is applied, scaledBitmap is recycled inside rotateUsingExif, so only
        // rotatedBitmap is valid after this.
        rotatedBitmap = rotateImageUsingExif(source, scaledBitmap);

        if (rotatedBitmap != null) {
            return compress(rotatedBitmap);
        } else if (isScaled) {
            return compress(scaledBitmap);
        } else {
            // Straight conversion from other image types
            ExifRewriter rewriter = new ExifRewriter();
            // Neither scaled nor rotated: the original encoding is kept and only its EXIF block is
            // dropped, so no JPEG re-compression happens.
            ByteArrayOutputStream photoBytesNoExif = new ByteArrayOutputStream();
            try {
                rewriter.removeExifMetadata(source, photoBytesNoExif);
                return photoBytesNoExif.toByteArray();
            } catch (ImageReadException | ImageWriteException e) {
                return source;
            }
        }
    }

    /**
     * Same pipeline as scaleRotateImage, but returns the Bitmap itself, which the caller then
     * owns.
     */
    public static Bitmap scaleRotateImageForBitmap(byte[] source, int maxSize) throws IOException {
        Bitmap rotatedBitmap, scaledBitmap;
        boolean isScaled;

        // Scale and rotate jpg photos
        scaledBitmap = resizeImageBitmap(source, maxSize);

        isScaled = true;
        if (scaledBitmap == null) {
            scaledBitmap = BitmapFactory.decodeByteArray(source, 0, source.length);
            isScaled = false;
        }

        rotatedBitmap = rotateImageUsingExif(source, scaledBitmap);

        if (rotatedBitmap != null) {
            return rotatedBitmap;
        } else if (isScaled) {
            return scaledBitmap;
        } else {
            // Straight conversion from other image types
            return BitmapFactory.decodeByteArray(source, 0, source.length);
        }
    }

    /**
     * Rotate bitmap using EXIF data.
     * @param imageBytes encoded image whose EXIF orientation is read
     * @param bitmap decoded image to transform
     * @return new rotated Bitmap or null if nothing has been rotated
     */
    public static Bitmap rotateImageUsingExif(byte[] imageBytes, Bitmap bitmap) {
        Metadata metadata;
        try {
            InputStream is = new ByteArrayInputStream(imageBytes);
            // Bytes the metadata reader cannot parse give null, which callers treat the same as
            // "no rotation needed".
            metadata = ImageMetadataReader.readMetadata(is);
        } catch (ImageProcessingException | IOException e) {
            return null;
        }

        ExifIFD0Directory directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
        if (directory != null && directory.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
            try {
                int orientation = directory.getInt(ExifIFD0Directory.TAG_ORIENTATION);
                return rotateUsingExif(orientation, bitmap);
            } catch (MetadataException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Maps EXIF orientation values 1 to 8 to a matrix. Mirrored cases add postScale(-1, 1), a
     * horizontal flip applied after the rotation. Normal or unknown values give null; any other
     * value yields a new bitmap and recycles the input.
     */
    public static Bitmap rotateUsingExif(int orientation, Bitmap bitmap) {
        Bitmap rotatedBitmap;
        if (orientation == ExifInterface.ORIENTATION_NORMAL) {
            return null;
        }
        Matrix rotateMatrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return null;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                rotateMatrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotateMatrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotateMatrix.postRotate(180);
                rotateMatrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotateMatrix.postRotate(90);
                rotateMatrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotateMatrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotateMatrix.postRotate(270);
                rotateMatrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotateMatrix.postRotate(270);
                break;
            default:
                return null;
        }
        // A 90 or 270 degree turn swaps the dimensions, e.g. 1000x750 becomes 750x1000.
        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, false);
        bitmap.recycle();
        return rotatedBitmap;
    }

    /**
     * Decodes only the header to read the pixel size, then returns the larger of width/maxSize and
     * height/maxSize, so the longer side decides. Example: 4000x3000 with maxSize 1000 gives
     * max(4.0, 3.0) = 4.0.
     */
    public static float getScale(byte[] source, int maxSize, BitmapFactory.Options opts) {
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(source, 0, source.length, opts);
        float scaleWidth = opts.outWidth / (float) maxSize;
        float scaleHeight = opts.outHeight / (float) maxSize;

        float scale = Math.max(scaleWidth, scaleHeight);
        return scale;
    }

    public static Bitmap resizeImageBitmap(byte[] source, int maxSize) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        float scale = getScale(source, maxSize, opts);

        // A scale up to 1.01 counts as already fitting, so no resized bitmap is made.
        if (scale <= 1.01f)
            return null;

        setBitmapOptions(opts, scale, false);
        Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length, opts);

        return bitmap;
    }

    /**
     * Turns a scale into a power-of-two inSampleSize. Rounding up makes the result fit maxSize;
     * rounding down keeps more detail. Example: scale 3.0 has log2 1.58, giving 4 up or 2 down;
     * scales below 1 give 1.
     */
    public static void setBitmapOptions(BitmapFactory.Options opts, float scale, boolean roundDown) {
        int sampleSize;
        if (roundDown) {
            sampleSize = Math.max(1, (int)Math.pow(2, Math.floor(Math.log(scale) / Math.log(2))));
        } else {
            sampleSize = Math.max(1, (int)Math.pow(2, Math.ceil(Math.log(scale) / Math.log(2))));
        }

        // RGB_565 uses 2 bytes per pixel and drops alpha. Clearing inJustDecodeBounds makes the
        // next decode with these options return pixels.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
    }


    /**
     * JPEG at quality 90, recycling the bitmap.
     */
    public static byte[] compress(Bitmap bitmap) {
        return compress(bitmap, true);
    }

    public static byte[] compress(Bitmap bitmap, boolean recycle) {
        return compress(bitmap, recycle, 90);
    }

    public static byte[] compress(Bitmap bitmap, boolean recycle, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        if (recycle) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * True whenever android.graphics.Movie can decode the bytes; an exception is logged and counts
     * as false.
     */
    public static boolean isAnimatedGif(byte[] image) {
        try {
            return Movie.decodeByteArray(image, 0, image.length) != null;

        } catch (Exception ex) {
            Timber.w(ex, "Error checking animated GIF");
            return false;
        }
    }
}
