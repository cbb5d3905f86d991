package com.lanvovo.android.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.util.Pair;

import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.media.AttachmentKt;
import com.lanvovo.android.util.io.IOUtils;
import com.lanvovo.protocol.AttachmentsProto;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class AttachmentUtils {

    /**
     * Shared generator that keeps no fields; each digest call creates its own MessageDigest, so
     * callers on different threads never share a digest object.
     */
    public static final Md5FileNameGenerator FILE_NAME_GENERATOR = new Md5FileNameGenerator();

    private AttachmentUtils() { }

    /**
     * Returns true only after the copy and flush succeed. On any exception the target is deleted
     * so no partial file remains, and false is returned. Both streams, including the caller's
     * input, are handed to IOUtils.closeQuietly in finally.
     */
    public static boolean writeToFile(InputStream file, File target) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(file);
            outputStream = new BufferedOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(target), target));
            IOUtils.copy(inputStream, outputStream);
            outputStream.flush();
            return true;
        } catch(Exception e) {
            Timber.w(e, "error saving file to: " + target);
            target.delete();
            return false;
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
        }
    }

    public static boolean writeToFile(byte[] bytes, File target) {
        return writeToFile(new ByteArrayInputStream(bytes), target);
    }

    /** Retrieve the display name and size from a given URI. */
    public static Pair<String, Long> extractNameAndSizeMetadata(Context context, Uri uri) {
        // Reads all columns. The name falls back to the "title" column when DISPLAY_NAME is empty,
        // and a size that fails to parse stays null. A pair comes back when either value is
        // present, so one side may be null; with neither, the result is null.
        Map metadata = extractMetadata(context, uri);
        String name = null;
        Long size = null;
        if(metadata != null) {
            name = (String)metadata.get(OpenableColumns.DISPLAY_NAME);
            if(TextUtils.isEmpty(name))
                name = (String)metadata.get("title");
            String sizeString = (String)metadata.get(OpenableColumns.SIZE);
            if(!TextUtils.isEmpty(sizeString)) {
                try {
                    size = Long.parseLong(sizeString);
                } catch(Exception e) { }
            }
        }
        if(!TextUtils.isEmpty(name) || size != null)
            return new Pair(name, size);
        return null;
    }

    /**
     * The name is the current local time to the minute, then a type prefix, then the type's
     * default extension; types other than image, video and audio get no prefix.
     */
    public static String getDefaultName(AttachmentsProto.Attachment.Type type) {
        String prefix = "";
        switch(type) {
            case IMAGE: prefix = "img"; break;
            case VIDEO: prefix = "vid"; break;
            case AUDIO: prefix = "aud"; break;
        }
        return new SimpleDateFormat("yyyyMMdd_HHmm").format(new Date()) + prefix + "." + AttachmentKt.getDefaultExtension(type);
    }

    /** Attempts to retrieve the details for a given Uri.
     * @param context The context to use.
     * @param uri The Uri to query.
     * @param projectionColumns Optional, whether to retrieve only a few columns. If ommited, all columns will be returned.
     * @return A map of columns to values, or null if nothing was found.
     */
    public static Map<String, String> extractMetadata(Context context, final Uri uri, String... projectionColumns) {
        // Lanvovo media URIs are never queried, so they yield null. Only the first row is read.
        // Each requested column must exist, or getColumnIndexOrThrow throws; the exception is
        // logged, and columns read before it are still returned. Without a projection, every
        // non-BLOB column is read as a string. An empty map becomes null.
        Timber.d("extractMetadata() for uri: " + uri + ", columns: " + Arrays.toString(projectionColumns));
        HashMap<String, String> map = new HashMap<>();
        Cursor cursor = null;
        try {
            if(!AttachmentUtils.isLanvovoMedia(uri)) {
                cursor = context.getContentResolver().query(uri, null, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    if (!ArrayUtils.isEmpty(projectionColumns)) {
                        for (String column : projectionColumns) {
                            String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
                            map.put(column, value);
                            Timber.d("column " + column + ": " + value);
                        }
                    } else {
                        int ncols = cursor.getColumnCount();
                        for (int i = 0; i < ncols; i++) {
                            if (cursor.getType(i) != Cursor.FIELD_TYPE_BLOB) {
                                String columnName = cursor.getColumnName(i);
                                String value = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                                map.put(columnName, value);
                                Timber.d("column " + columnName + ": " + value);
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Error retrieving the Metadata for given URI: %s", uri);
        } finally {
            if(cursor != null)
                cursor.close();
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * Reverses urlsAsString: null or empty input gives null, and text without ';' gives a
     * one-element array. Otherwise "a;b" gives ["a", "b"]. String.split drops trailing empty
     * parts, so "a;" gives ["a"].
     */
    public static String[] splitAttachmentUrl(String fileUrl) {
        return !TextUtils.isEmpty(fileUrl) ? (fileUrl.indexOf(';') != -1 ? fileUrl.split(";") : new String[] { fileUrl }) : null;
    }

    public static String hashUrls(final List<String> urls) {
        return hashUrls(urls.toArray(new String[0]));
    }

    /**
     * The hash covers the joined string, so the same URLs in a different order give a different
     * name.
     */
    public static String hashUrls(final String... urls) {
        return generateFileName(urlsAsString(urls));
    }

    public static String urlsAsString(final List<String> urls) {
        return urlsAsString(urls.toArray(new String[0]));
    }

    /**
     * The separator is prepended from the second element on, so ["a","b","c"] becomes "a;b;c" and
     * an empty array becomes "".
     */
    public static String urlsAsString(final String... urls) {
        StringBuilder builder = new StringBuilder();
        String separator = "";
        for(String url : urls) {
            builder.append(separator);
            builder.append(url);
            separator = ";";
        }
        return builder.toString();
    }

    /**
     * Ordinals are written into internal URIs and read back with values()[digit], so reordering or
     * inserting constants changes how existing URIs parse.
     */
    public enum UriType {
        /** Attachments type URIs point to existing attachment files. */
        ATTACHMENT,
        /** Id type URIs point to the attachment id. */
        ID
    }

    public static AttachmentFile.Size uriToAttachmentSize(Uri uri) {
        return AttachmentFile.Size.values()[Integer.parseInt(uri.toString().substring(23, 24))];
    }

    public static UriType getUriType(String uri) {
        return UriType.values()[Integer.parseInt(uri.substring(25, 26))];
    }

    public static UriType getUriType(Uri uri) {
        return getUriType(uri.toString());
    }

    public static String getIdUri(Long id, AttachmentFile.Size size) {
        return "internal://lanvovo.com/" + size.ordinal() + "/" + UriType.ID.ordinal() + "/" + id;
    }

    public static Long getUriId(Uri uri) {
        return getUriId(uri.toString());
    }

    /**
     * Drops any query, then parses everything from index 27 as the id; a non-numeric remainder,
     * such as an encoded attachment, returns null.
     */
    public static Long getUriId(String uri) {
        try {
            int queryStart = uri.indexOf('?');
            if (queryStart != -1)
                uri = uri.substring(0, queryStart);
            return Long.parseLong(uri.substring(27));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isLanvovoMedia(Uri uri) {
        return isLanvovoMedia(uri.toString());
    }

    public static boolean isLanvovoMedia(String uri) {
        // Wrapped URIs are unwrapped recursively until the inner URI can be checked against the
        // internal prefix.
        if(WrappedUri.isWrappedUri(uri)) {
            return isLanvovoMedia(WrappedUri.parse(uri).getUri());
        } else
            return uri.startsWith("internal://lanvovo.com/");
    }

    /**
     * Spaces are removed, case is lowered and parameters after ';' are dropped before matching, so
     * "Image/JPEG; charset=x" maps to "JPG". Null and unlisted types return null.
     */
    public static String getMimeTypeDisplayName(String mediaType) {
        if(mediaType == null)
            return null;
        String fixed = mediaType.replaceAll(" ", "").toLowerCase();
        int parametersStart = fixed.indexOf(";");
        if(parametersStart != -1)
            fixed = fixed.substring(0, parametersStart);
        if (fixed.equals("application/dicom")) {
            return "DICOM";
        } else if (fixed.equals("application/pdf")) {
            return "PDF";
        } else if (fixed.equals("application/zip")) {
            return "ZIP";
        } else if (fixed.equals("video/mp4")) {
            return "MP4";
        } else if (fixed.equals("video/quicktime")) {
            return "MOV";
        } else if (fixed.equals("image/jpeg") || fixed.equals("image/jpg")) {
            return "JPG";
        } else if (fixed.equals("image/png")) {
            return "PNG";
        } else if (fixed.equals("application/msword")) {
            return "DOC";
        } else if (fixed.equals("application/vnd.ms-excel")) {
            return "XLS";
        } else if (fixed.equals("text/plain")) {
            return "TXT";
        }
        return null;
    }

    /**
     * Integer division truncates, so 1536 bytes gives 1; zero and negative sizes give 0.
     */
    public static long calculateRefFileSizeInKb(long fileSizeBytes) {
        if (fileSizeBytes > 0)
            return fileSizeBytes / 1024;
        return 0;
    }

    /**
     * Uses today's local date in the pattern yyyy-MM_dd. A null ext falls back to the type's
     * default extension, and if that is also null the name has no dot.
     */
    public static String generateDefaultAttachmentName(AttachmentsProto.Attachment.Type type, String ext) {
        if(ext == null)
            ext = AttachmentKt.getDefaultExtension(type);
        String fileName = new SimpleDateFormat("yyyy-MM_dd").format(new Date());
        return ext != null ? fileName + "." + ext : fileName;
    }

    public static String generateFileName(String value) {
        return FILE_NAME_GENERATOR.generate(value);
    }

    /**
     * Unlike generate(String), this passes the raw MD5 bytes to EncodingUtils.convertToHex and
     * lowercases the result.
     */
    public static String generateFileName(byte[] data) {
        return FILE_NAME_GENERATOR.generateBase36(data);
    }

    /**
     * Returns null when all three arguments are null. Otherwise it returns a Bundle holding only
     * the non-null values under contact_id, msg_id and msg_ts, created by whichever of them is set
     * first.
     */
    public static Bundle prepareAttachmentInfoExtras(Long contactId, Integer msgId, Long msgTs) {
        Bundle extras = null;
        if (Objects.nonNull(contactId)) {
            extras = new Bundle();
            extras.putLong("contact_id", contactId);
        }
        if (Objects.nonNull(msgId)) {
            extras = (extras != null) ? extras : new Bundle();
            extras.putInt("msg_id", msgId);
        }
        if (Objects.nonNull(msgTs)) {
            extras = (extras != null) ? extras : new Bundle();
            extras.putLong("msg_ts", msgTs);
        }
        return extras;
    }

    public static class Md5FileNameGenerator {

        public String generate(String seed) {
            byte[] thedigest = getMD5(seed.getBytes());

            // BigInteger reads the digest as a signed number, and abs drops the sign so the
            // base-36 name never starts with '-'. A digest and its negation therefore give the
            // same name.
            return new BigInteger(thedigest).abs().toString(36);
        }

        public String generateBase36(byte[] data) {
            byte[] thedigest = getMD5(data);
            return EncodingUtils.convertToHex(thedigest).toLowerCase();
        }

        /**
         * Logs and returns null if the platform has no MD5 implementation.
         */
        public final byte[] getMD5(byte[] data) {
            byte[] digest = null;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(data);
                digest = md.digest();
            } catch (NoSuchAlgorithmException e) {
                Timber.e(e, "no such algorithm");
            }

            return digest;
        }
    }

    /**
     * @return parsed attachment or null if not parsable
     */
    public static AttachmentsProto.Attachment uriToAttachment(Uri uri) {
        try {
            String query = uri.getQuery();
            // Skips the 27-character prefix holding scheme, host, size and type, leaving the
            // Base64 payload.
            String encodedString = uri.toString().substring(27);
            String decodedString;
            if (!TextUtils.isEmpty(query)) {
                // strip the query before decoding
                decodedString = encodedString.replace("?" + query, "");
            } else {
                decodedString = encodedString;
            }
            return AttachmentsProto.Attachment.parseFrom(Base64.decode(decodedString, Base64.NO_WRAP));
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            return null;
        }
    }
}
