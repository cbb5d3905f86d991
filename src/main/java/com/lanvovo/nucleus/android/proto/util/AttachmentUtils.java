package com.lanvovo.nucleus.android.proto.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.protocol.nano.AttachmentsProto;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.EncodingUtils;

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
import java.util.Map;

import timber.log.Timber;

public class AttachmentUtils {

    public static final Md5FileNameGenerator FILE_NAME_GENERATOR = new Md5FileNameGenerator();

    private AttachmentUtils() {
    }

    /**
     * @return <tt>true</tt> if successfully saved to the file, <tt>false</tt> otherwise
     */
    @Deprecated
    public static boolean writeToFile(byte[] data, @NonNull File attachmentFile) {
        // Wraps the bytes in a stream and delegates, so both overloads share the same
        // delete-on-failure handling.
        return writeToFile(new ByteArrayInputStream(data), attachmentFile);
    }

    /**
     * @return <tt>true</tt> if successfully saved to the file, <tt>false</tt> otherwise
     */
    @Deprecated
    public static boolean writeToFile(InputStream inputStream, @NonNull File attachmentFile) {
        boolean rc = true;
        BufferedInputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(inputStream);
            out = new BufferedOutputStream(new FileOutputStream(attachmentFile));
            // Any failure during the copy or flush falls through to the catch, which deletes the
            // partly written file so no truncated attachment is left behind.
            IOUtils.copy(in, out);
            out.flush();
        } catch (Exception e) {
            Timber.w(e, "error saving file to: " + attachmentFile);
            // delete
            attachmentFile.delete();
            rc = false;
        } finally {
            // Both wrappers are closed in finally whether or not the copy succeeded; either may
            // still be null if opening the file failed.
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
        return rc;
    }

    /**
     * @return a pair with the String for name and a Long for the size in that order, or null if neither is available.
     */
    public static Pair<String, Long> extractNameAndSizeMetadata(Context context, Uri uri) {
        Map<String, String> metadata = extractMetadata(context, uri);
        String name = null;
        Long sizeInByte = null;
        if (metadata != null) {
            // DISPLAY_NAME is preferred, and TITLE is used only when the display name is missing
            // or empty.
            name = metadata.get(OpenableColumns.DISPLAY_NAME);
            if (TextUtils.isEmpty(name)) {
                name = metadata.get(MediaStore.MediaColumns.TITLE);
            }

            String sizeStr = metadata.get(OpenableColumns.SIZE);

            if (!TextUtils.isEmpty(sizeStr)) {
                try {
                    // A size that does not parse is ignored, so the name can still be returned;
                    // for example a name "a.pdf" with size "abc" gives the pair ("a.pdf", null).
                    sizeInByte = Long.parseLong(sizeStr);
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // Returns a pair as soon as either value is known, so either element may be null; only
        // when both are missing is the result null.
        if (!TextUtils.isEmpty(name) || sizeInByte != null) {
            return new Pair(name, sizeInByte);
        }

        return null;
    }

    public static String getDefaultName(@NonNull MediaType mediaType) {
        String prefix;
        switch (mediaType) {
            case IMAGE:
                prefix = "img";
                break;
            case VIDEO:
                prefix = "vid";
                break;
            case AUDIO:
                prefix = "aud";
                break;
            default:
                prefix = "";
        }

        // The timestamp uses the default locale and time zone and is followed directly by the
        // prefix with no separator, giving "<yyyyMMdd_HHmm>img.<ext>" for an image; types other
        // than image, video or audio have an empty prefix, so the timestamp runs straight into the
        // dot.
        return new SimpleDateFormat("yyyyMMdd_HHmm").format(new Date()) + prefix + "." + mediaType.getDefaultExtension();
    }

    /**
     * Reads the first row that the ContentResolver returns for the URI: with no columns given it
     * copies every column, otherwise only the named ones. Returns null rather than an empty map
     * when nothing was read.
     */
    public static Map<String, String> extractMetadata(Context context, Uri uri, String... columns) {
        Timber.d("extractMetadata() for uri: " + uri + ", columns: " + Arrays.toString(columns));
        Map<String, String> metadata = new HashMap<>();

        Cursor cursor = null;
        try {
            // Internal lanvovo URIs are never queried, so they always yield null metadata.
            if (!isLanvovoMedia(uri)) {
                cursor = context.getContentResolver().query(uri, null, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    if (!ArrayUtils.isEmpty(columns)) {
                        for (String column : columns) {
                            // getColumnIndexOrThrow throws for a requested column that the cursor
                            // lacks; the catch below then ends the loop, but the values read
                            // before that are still returned.
                            String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
                            metadata.put(column, value);
                            Timber.d("column " + column + ": " + value);
                        }
                    } else {
                        int count = cursor.getColumnCount();
                        for (int i = 0; i < count; i++) {
                            String column = cursor.getColumnName(i);
                            String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
                            metadata.put(column, value);
                            Timber.d("column " + column + ": " + value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Error retrieving the Metadata for given URI: %s", uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // An empty map is turned into null, so callers only need a single null check.
        return !metadata.isEmpty() ? metadata : null;
    }

    public static String[] splitAttachmentUrl(String urls) {
        if (!TextUtils.isEmpty(urls)) {
            if (urls.indexOf(';') != -1) {
                // split drops trailing empty strings, so "a;b;" gives ["a", "b"]; a string without
                // ';' comes back as a single-element array, and a null or empty string gives null.
                return urls.split(";");
            } else {
                return new String[]{urls};
            }
        }

        return null;
    }

    public static String hashUrls(String... urls) {
        return generateFileName(urlsAsString(urls));
    }

    /**
     * Joins the URLs with ';', for example "a" and "b" give "a;b". At least one URL is needed:
     * with none, deleteCharAt(-1) throws StringIndexOutOfBoundsException. A null element is
     * appended as "null".
     */
    public static String urlsAsString(String... urls) {
        StringBuilder sb = new StringBuilder();
        for (String url : urls) {
            sb.append(url).append(';');
        }

        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static AttachmentFile.Size uriToAttachmentSize(Uri uri) {
        // Parses the single character at index 21 of the URI string as an ordinal into
        // Size.values(); a non-digit throws NumberFormatException, and an ordinal beyond the enum
        // throws ArrayIndexOutOfBoundsException.
        return AttachmentFile.Size.values()[Integer.parseInt(uri.toString().substring(21, 22))];
    }

    public enum UriType {
        ATTACHMENT,

        ID,
    }

    @NonNull
    public static UriType getUriType(@NonNull String uri) {
        // Reads the single character at index 23 as a UriType ordinal, with the same
        // fixed-position parsing and exceptions as uriToAttachmentSize.
        return UriType.values()[Integer.parseInt(uri.substring(23, 24))];
    }

    @NonNull
    public static UriType getUriType(@NonNull Uri uri) {
        return getUriType(uri.toString());
    }

    public static String getIdUri(Long id, AttachmentFile.Size size) {
        return "internal://lanvovo.com/"
                + size.ordinal()
                + "/"
                + com.lanvovo.nucleus.android.proto.util.AttachmentUtils.UriType.ID.ordinal()
                + "/"
                + id;
    }

    /**
     * @return parsed attachment or null if not parsable
     */
    public static AttachmentsProto.Attachment uriToAttachment(@NonNull Uri uri) {
        try {
            String query = uri.getQuery();
            // Everything from index 25 onward is taken as the Base64-encoded Attachment proto.
            String encodedString = uri.toString().substring(25);
            String decodedString;
            if (!TextUtils.isEmpty(query)) {
                // strip the query before decoding
                decodedString = encodedString.replace("?" + query, "");
            } else {
                decodedString = encodedString;
            }
            // Only a proto parse failure returns null; Base64 that cannot be decoded makes
            // Base64.decode throw IllegalArgumentException, which is not caught here.
            return AttachmentsProto.Attachment.parseFrom(Base64.decode(decodedString, Base64.NO_WRAP));
        } catch (InvalidProtocolBufferNanoException e) {
            return null;
        }
    }

    public static Long getUriId(@NonNull Uri uri) {
        return getUriId(uri.toString());
    }

    public static Long getUriId(@NonNull String uri) {
        try {
            int i = uri.indexOf('?'); // strip any query
            // The query is cut off first, so "...?x=1" does not break the number parse.
            String cleanUri = i != -1 ? uri.substring(0, i) : uri;
            // The id is everything from index 25 onward; non-numeric text gives null, but a string
            // shorter than 25 characters throws StringIndexOutOfBoundsException instead.
            return Long.parseLong(cleanUri.substring(25));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public static boolean isLanvovoMedia(@NonNull Uri uri) {
        return isLanvovoMedia(uri.toString());
    }

    public static boolean isLanvovoMedia(@NonNull String uri) {
        // A wrapped URI is unwrapped and checked again, so nested wrappers resolve down to the
        // inner URI before the prefix test.
        if (WrappedUri.isWrappedUri(uri)) {
            return isLanvovoMedia(WrappedUri.parse(uri).getUri());
        }

        return uri.startsWith("internal://lanvovo.com/");
    }

    public static int toAttachmentTypeOrThrow(@NonNull MediaType mediaType) {
        int type = toAttachmentType(mediaType);
        // -1 is what toAttachmentType returns for a null MediaType, and it is turned into an
        // exception here for callers that cannot handle a missing type.
        if (type == -1) {
            throw new IllegalArgumentException("Unsupported Attachment type: " + mediaType);
        }
        return type;
    }

    public static int toAttachmentType(@Nullable MediaType mediaType) {
        return mediaType != null ? mediaType.toAttachmentType() : -1;
    }

    public static MediaType toMediaTypeOrThrow(int attachmentType) {
        MediaType mediaType = toMediaType(attachmentType);
        // valueOfAttachmentType returning null means the int matched no MediaType, which is turned
        // into an exception here.
        if (mediaType == null) {
            throw new IllegalArgumentException("Unsupported attachment type: " + attachmentType);
        }
        return mediaType;
    }

    public static MediaType toMediaType(int attachmentType) {
        return MediaType.valueOfAttachmentType(attachmentType);
    }

    @Nullable
    public static String getDefaultMimeType(@NonNull MediaType mediaType) {
        // The null check still runs because @NonNull is not enforced at runtime, so a null type
        // gives a null MIME type.
        return mediaType != null ? mediaType.getDefaultMimeType() : null;
    }

    @Nullable
    public static String getDefaultExtension(@NonNull MediaType mediaType) {
        return mediaType != null ? mediaType.getDefaultExtension() : null;
    }

    @Nullable
    public static String getMimeTypeDisplayName(@Nullable String mimeType) {
        if (mimeType == null) return null;

        // Spaces are removed and the text lower-cased before matching, so "Text/Plain;
        // charset=UTF-8" becomes "text/plain;charset=utf-8" and, after the cut at ';' below,
        // "text/plain", which maps to "TXT".
        final String clearMimeType = mimeType.replaceAll(" ", "").toLowerCase();
        // remove any extra data like the type's charset
        final String subMimeType;
        final int semiColon = clearMimeType.indexOf(";");
        if (semiColon != -1) {
            subMimeType = clearMimeType.substring(0, semiColon);
        } else {
            subMimeType = clearMimeType;
        }

        // map to the display names
        final String displayName;
        if (subMimeType.equals("application/dicom")) {
            displayName = "DICOM";
        } else if (subMimeType.equals("application/pdf")) {
            displayName = "PDF";
        } else if (subMimeType.equals("application/zip")) {
            displayName = "ZIP";
        } else if (subMimeType.equals("video/mp4")) {
            displayName = "MP4";
        } else if (subMimeType.equals("video/quicktime")) {
            displayName = "MOV";
        } else if (subMimeType.equals("image/jpeg") || subMimeType.equals("image/jpg")) {
            displayName = "JPG";
        } else if (subMimeType.equals("image/png")) {
            displayName = "PNG";
        } else if (subMimeType.equals("application/msword")) {
            displayName = "DOC";
        } else if (subMimeType.equals("application/vnd.ms-excel")) {
            displayName = "XLS";
        } else if (subMimeType.equals("text/plain")) {
            displayName = "TXT";
        } else {
            // unknown display type, don't provide one
            displayName = null;
        }

        return displayName;
    }

    /**
     * Fills in only what is missing: an empty name becomes getDefaultName for the metadata's media
     * type, and a null size becomes the size derived from fileSizeInBytes; values that are already
     * set are written back unchanged.
     */
    public static void ensureMetadataSet(@NonNull MediaMetadata mediaMetadata, long fileSizeInBytes) {
        final MediaType mediaType = mediaMetadata.getMediaType();
        final String metadataFileName = mediaMetadata.getName();
        // fall back to a default name
        mediaMetadata.setName(
                TextUtils.isEmpty(metadataFileName) ? getDefaultName(mediaType) : metadataFileName);

        Long sizeInKbRef = mediaMetadata.getSizeInKb();
        mediaMetadata.setSizeInKb(
                sizeInKbRef == null ? Long.valueOf(calculateRefFileSizeInKb(fileSizeInBytes)) : sizeInKbRef);
    }

    public static long calculateRefFileSizeInKb(long fileSizeInBytes) {
        // ref size, in kb not actual size
        return fileSizeInBytes > 0 ? fileSizeInBytes / 1024 : 0;
    }

    public static String generateDefaultAttachmentName(@NonNull MediaType mediaType,
            String extension) {
        // default name
        if (extension == null) {
            extension = getDefaultExtension(mediaType);
        }
        // The date pattern mixes '-' and '_', so names look like "<yyyy-MM_dd>.<ext>"; when no
        // extension is given and the media type has none, only the date string is returned.
        String dateStr = new SimpleDateFormat("yyyy-MM_dd").format(new Date());
        if (extension != null) {
            return dateStr + "." + extension;
        }
        return dateStr;
    }

    public static String generateFileName(String url) {
        return FILE_NAME_GENERATOR.generate(url);
    }

    public static String generateFileName(byte[] url) {
        return FILE_NAME_GENERATOR.generateBase36(url);
    }

    public static Bundle prepareAttachmentInfoExtras(Long contactId, Integer msgId, Long msgTs) {
        // The Bundle is created only when the first non-null value arrives, so all-null arguments
        // give null rather than an empty Bundle; each key is present only when its value was
        // given.
        Bundle bundle = null;
        if (contactId != null) {
            bundle = new Bundle();
            bundle.putLong("contact_id", contactId);
        }
        if (msgId != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt("msg_id", msgId);
        }
        if (msgTs != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putLong("msg_ts", msgTs);
        }
        return bundle;
    }

    public static class Md5FileNameGenerator {

        public String generate(String string) {
            // getBytes uses the platform default charset, so the same string always hashes to the
            // same name on a given device.
            byte[] md5 = getMD5(string.getBytes());
            // BigInteger reads the digest as a signed number and abs() folds the sign; leading
            // zeros are dropped, so the base-36 name has no fixed length.
            String hashText = new BigInteger(md5).abs().toString(36); // radix 36 for less chars
            return hashText;
        }

        public String generateBase36(byte[] bytes) {
            byte[] md5 = getMD5(bytes);
            // Unlike generate, this returns the digest as lower-case hex.
            String hashText = EncodingUtils.convertToHex(md5).toLowerCase();
            return hashText;
        }

        public final byte[] getMD5(byte[] string) {

            byte[] digest = null;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(string);
                digest = md.digest();
            } catch (NoSuchAlgorithmException e) {
                Timber.e(e, "no such algorithm");
            }
            // The digest is null only when MD5 is unavailable, and that case is logged rather than
            // thrown.
            return digest;
        }
    }
}
