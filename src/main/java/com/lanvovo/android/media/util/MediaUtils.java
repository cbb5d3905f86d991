/*
 * Turns encoded image bytes into a downscaled, upright bitmap or JPEG. Scaling first reads only
 * the image bounds through getScale, then decodes with a power-of-two inSampleSize from
 * setBitmapOptions. rotateImageUsingExif reads the orientation tag with metadata-extractor, and
 * rotateUsingExif applies the matching Matrix. compress encodes to JPEG and by default recycles
 * the bitmap, and rotateUsingExif recycles its input, so a bitmap passed to either must not be
 * used afterwards.
 */
package com.lanvovo.android.media.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Movie;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;

import timber.log.Timber;

public class MediaUtils {

    private MediaUtils() {
    }

    /**
     * Returns newly encoded JPEG bytes when the image was scaled or rotated. If neither applied,
     * it returns the original bytes with the EXIF block removed by Sanselan, or the bytes
     * unchanged if that rewrite throws.
     */
    public static byte[] scaleRotateImage(byte[] data, int maxSize) {
        boolean scaled = false;
        Bitmap image = MediaUtils.resizeImageBitmap(data, maxSize);
        // A null result means no downscale was needed (scale at most 1.01) or the sampled decode
        // failed, so the full-size image is decoded instead.
        if (image == null) {
            image = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            scaled = true;
        }

        // A non-null result means image has already been recycled by rotateUsingExif, so only
        // rotated may be used from here.
        Bitmap rotated = MediaUtils.rotateImageUsingExif(data, image);
        if (rotated != null) {
            return MediaUtils.compress(rotated);
        }

        if (scaled) {
            return MediaUtils.compress(image);
        } else {
            ExifRewriter exifRewriter = new ExifRewriter();
            ByteArrayOutputStream clean = new ByteArrayOutputStream();

            try {
                exifRewriter.removeExifMetadata(data, clean);
                return clean.toByteArray();
            } catch (ImageReadException | ImageWriteException | IOException e) {
                return data;
            }
        }
    }

    /**
     * Makes the same decisions as scaleRotateImage but returns a Bitmap. When neither scaling nor
     * rotation applied, it decodes the bytes again rather than returning image.
     */
    public static Bitmap scaleRotateImageForBitmap(byte[] data, int maxSize) {
        boolean scaled = false;
        Bitmap image = MediaUtils.resizeImageBitmap(data, maxSize);
        if (image == null) {
            image = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            scaled = true;
        }

        Bitmap rotated = MediaUtils.rotateImageUsingExif(data, image);
        if (rotated != null) {
            return rotated;
        }

        if (scaled) {
            return image;
        } else {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
    }

    /**
     * Returns null when the metadata can't be read, there is no IFD0 orientation tag, the tag
     * can't be read as an int, or the orientation needs no change. Callers treat null as keep the
     * bitmap as it is.
     */
    public static Bitmap rotateImageUsingExif(byte[] data, Bitmap image) {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
        Metadata metadata;

        try {
            metadata = ImageMetadataReader.readMetadata(byteStream);

        } catch (ImageProcessingException | IOException e) {
            return null;
        }

        ExifIFD0Directory directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
        if (directory != null && directory.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
            try {
                int orientation = directory.getInt(ExifIFD0Directory.TAG_ORIENTATION);
                return MediaUtils.rotateUsingExif(orientation, image);
            } catch (MetadataException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Maps EXIF orientation 2..8 to a mirror, a rotation or both. Orientation 1 and out-of-range
     * values return null and leave image untouched. Otherwise image is recycled and a new bitmap
     * is returned; for example, orientation 6 on a 400x300 image yields 300x400.
     */
    public static Bitmap rotateUsingExif(int exifOrientation, Bitmap image) {
        if (exifOrientation == 1) {
            return null;
        }

        // EXIF orientation values 1..8
        Matrix matrix = new Matrix();
        switch (exifOrientation) {
            case 1: {
                return null;
            }
            case 2: {
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 3: {
                matrix.postRotate(180.0f);
                break;
            }
            case 4: {
                matrix.postRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 5: {
                matrix.postRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 6: {
                matrix.postRotate(90.0f);
                break;
            }
            case 7: {
                matrix.postRotate(270.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 8: {
                matrix.postRotate(270.0f);
                break;
            }
            default: {
                return null;
            }
        }
        Bitmap result = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
        image.recycle();

        return result;
    }

    /**
     * Decodes only the bounds into options and returns the ratio of the larger side. For example,
     * 3000x2000 with maxSize 1000 gives 3.0. inJustDecodeBounds is left set to true.
     */
    public static float getScale(byte[] data, int maxSize, BitmapFactory.Options options) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return Math.max(options.outWidth / (float) maxSize, options.outHeight / (float) maxSize);
    }

    public static Bitmap resizeImageBitmap(byte[] data, int maxSize) {
        BitmapFactory.Options out = new BitmapFactory.Options();
        float scale = MediaUtils.getScale(data, maxSize, out);
        // Ratios up to 1.01 count as small enough, so an image only slightly over maxSize isn't
        // resampled.
        if (scale <= 1.01f) {
            return null;
        }

        MediaUtils.setBitmapOptions(out, scale, false);
        return BitmapFactory.decodeByteArray(data, 0, data.length, out);
    }

    /**
     * Rounds scale to a power of two for inSampleSize, because the decoder subsamples by powers of
     * two. It rounds up unless floor is set: 3.0 rounds up to 4, so 3000x2000 decodes to 750x500,
     * and rounds down to 2. RGB_565 drops alpha and uses two bytes per pixel.
     */
    public static void setBitmapOptions(BitmapFactory.Options out, float scale, boolean floor) {
        int powerOf2 = 0;

        if (floor) {
            powerOf2 = (int) Math.pow(2, Math.floor(Math.log(scale) / Math.log(2)));
        } else {
            powerOf2 = (int) Math.pow(2, Math.ceil(Math.log(scale) / Math.log(2)));
        }

        // Scales below 1 give a fractional power that truncates to 0; for example, 0.5 gives 2^-1,
        // which becomes 0, so this clamps it to 1.
        powerOf2 = Math.max(1, powerOf2);

        out.inPreferredConfig = Bitmap.Config.RGB_565;
        out.inSampleSize = powerOf2;
        // Must be reset after getScale set it to true, or the decode would return no bitmap.
        out.inJustDecodeBounds = false;
    }

    public static byte[] compress(Bitmap bitmap) {
        return MediaUtils.compress(bitmap, true);
    }

    public static byte[] compress(Bitmap bitmap, boolean recycle) {
        return MediaUtils.compress(bitmap, recycle, 90);
    }

    /**
     * Always encodes JPEG, so any transparency is lost. quality runs 0..100, and the shorter
     * overloads pass 90.
     */
    public static byte[] compress(Bitmap bitmap, boolean recycle, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        byte[] byteArray = stream.toByteArray();
        if (recycle) {
            bitmap.recycle();
        }

        return byteArray;
    }

    /**
     * Returns true whenever Movie can decode the bytes. A decode exception is logged and gives
     * false.
     */
    public static boolean isAnimatedGif(byte[] data) {
        try {
            Movie gif = Movie.decodeByteArray(data, 0, data.length);
            return (gif != null);
        } catch (Exception e) {
            Timber.w(e, "Error checking animated GIF");
        }
        return false;
    }
}
