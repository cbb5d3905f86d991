/*
 * Gathers attachment URIs from incoming intents and describes each one as a WrappedUri with
 * MediaMetadata: attachment type, sanitized name, MIME type and size. retrieveDataFromIntent
 * collects URI strings and takes persistable read permission, then wrapUri builds each WrappedUri,
 * calling extractMetadataFromUri unless the URI is already wrapped. The MIME type comes from
 * getMimeTypeFromUri, which tries the file name extension, then the URI extension, then the
 * content resolver. That lookup is backed by a lazily built static extension table shared by all
 * callers. getVideoDuration separately reads a local video's length in seconds.
 */
package com.lanvovo.android.media.util;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.util.Pair;

import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.StringUtils;
import com.lanvovo.protocol.AttachmentsProto.Attachment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MetadataUtils {
    /**
     * Filled lazily by getMimeTypeByExtension and null until the first lookup.
     */
    public static Map extensionMap;

    public static String forceDownloadUri(String uri) {
        return String.format("%s?force_redownload=true", uri);
    }

    public static WrappedUri wrapUri(Context context, String uriStr) {
        return wrapUri(context, Uri.parse(uriStr));
    }

    /**
     * A null Uri gives null. Already-wrapped URIs are parsed back with their stored metadata
     * instead of querying the resolver again.
     */
    public static WrappedUri wrapUri(Context context, Uri uri) {
        if (uri == null) return null;

        if (WrappedUri.isWrappedUri(uri)) {
            return WrappedUri.parse(uri);
        }

        MediaMetadata metadata = extractMetadataFromUri(context, uri, null);
        return new WrappedUri.Builder(uri, metadata).build();
    }

    /**
     * Tries each source in order, only when the previous ones gave nothing: the media_uri_list
     * string array extra, then the intent data or EXTRA_STREAM, then the ClipData items. Returns
     * null rather than an empty list when no URI is found or the intent is null.
     */
    public static List retrieveDataFromIntent(Context context, Intent intent) {
        String[] uriArray = null;
        List attachUris = null;

        if (intent != null) {
            uriArray = intent.getStringArrayExtra("media_uri_list");
            if (ArrayUtils.isEmpty(uriArray)) {
                Uri data = extractDataUri(intent);
                if (data != null) {
                    uriArray = new String[]{data.toString()};
                }
            }

            if (ArrayUtils.isEmpty(uriArray)) {
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    List<String> clipUris = new ArrayList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        // A ClipData item without a uri (text-only) has a null getUri() and is
                        // skipped.
                        Uri itemUri = clipData.getItemAt(i).getUri();
                        if (itemUri != null)
                            clipUris.add(itemUri.toString());
                    }
                    uriArray = clipUris.toArray(new String[0]);
                }
            }

            // Persistable read permission keeps the URIs readable after this intent is gone.
            // Wrapped URIs are skipped. A provider that grants none throws SecurityException,
            // which is ignored, so the URI is still attached.
            if (uriArray != null) {
                for (String uri : uriArray) {
                    if (!WrappedUri.isWrappedUri(uri)) {
                        try {
                            ContentResolver resolver = context.getContentResolver();
                            resolver.takePersistableUriPermission(Uri.parse(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (SecurityException s) {
                        }
                    }
                }
            }
        }

        // URIs that wrap to null are dropped, so the result can be shorter than uriArray.
        if (!ArrayUtils.isEmpty(uriArray)) {
            attachUris = new ArrayList();
            for (String listUri : uriArray) {
                WrappedUri uri = wrapUri(context, listUri);
                if (uri != null)
                    attachUris.add(uri);
            }
        }

        return attachUris;
    }

    /**
     * Returns whole seconds, truncated; for example, 61999 ms gives 61. Any failure gives null,
     * including a missing duration key, which makes parseLong throw.
     */
    public static Integer getVideoDuration(Context context, File file) {
        MediaMetadataRetriever retriever = null;
        Integer duration = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, Uri.fromFile(file));
            long durationLongInMillis = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            duration = Long.valueOf((durationLongInMillis / 1000)).intValue();

        } catch (Exception e) {
            Timber.e(e, "Error fetching duration of the video");
        } finally {
            // Release runs even after a failure, and its IOException is logged without changing
            // the result.
            if (retriever != null)
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    Timber.e(e, "Error releasing the retriever");
                }
        }

        return duration;
    }

    /**
     * A given metadataPair supplies the name and size and skips the resolver query. If neither the
     * caller nor AttachmentUtils provides a pair, the name and size stay null.
     */
    public static MediaMetadata extractMetadataFromUri(Context context, Uri uri, Pair<String, Long> metadataPair) {
        String fileName = null;

        if (WrappedUri.isWrappedUri(uri)) {
            return WrappedUri.parse(uri).getMediaMetadata();
        }

        if (metadataPair == null) {
            metadataPair = AttachmentUtils.extractNameAndSizeMetadata(context, uri);
        }

        Long fileSize = null;
        if (metadataPair != null) {
            fileName = metadataPair.first;
            fileSize = metadataPair.second;
        }

        String mediaType = getMimeTypeFromUri(context, uri, fileName);
        // The size is passed only when known, converted with calculateRefFileSizeInKb.
        return createMediaMetadata(mediaType, fileName, 
            fileSize != null ? AttachmentUtils.calculateRefFileSizeInKb(fileSize) : null);
    }

    /**
     * contentType must not be null, because its prefix picks the type. For example, image/png
     * gives IMAGE, and anything that isn't image, video, audio or exactly application/pdf gives
     * REFERENCE.
     */
    public static MediaMetadata createMediaMetadata(String contentType, String mediaName, Long mediaSize) {
        Attachment.Type type;
        if (contentType.startsWith("image")) {
            type = Attachment.Type.IMAGE;

        } else if (contentType.startsWith("video")) {
            type = Attachment.Type.VIDEO;

        } else if (contentType.startsWith("audio")) {
            type = Attachment.Type.AUDIO;

        } else if (contentType.equals("application/pdf")) {
            type = Attachment.Type.PDF;

        } else {
            type = Attachment.Type.REFERENCE;
        }

        // Slashes and backslashes become underscores and double quotes are removed, so a/b"c\d.pdf
        // becomes a_bc_d.pdf. A null name becomes an empty string below.
        if (mediaName != null) {
            mediaName = mediaName.replaceAll("/", "_")
                    .replaceAll("\"", "")
                    .replaceAll("\\\\", "_");
        }

        return new MediaMetadata(type, StringUtils.orEmpty(mediaName), StringUtils.orEmpty(contentType), mediaSize);
    }

    /**
     * Never returns null or empty, because application/octet-stream is the last fallback.
     */
    public static String getMimeTypeFromUri(Context context, Uri uri, String fileName) {
        String mediaType = null;
        // extPos > 0 skips names with no dot or only a leading dot, such as .profile. Only the
        // text after the last dot is looked up, and the match is case sensitive. So PHOTO.JPG
        // finds nothing here, and the later steps decide.
        if (!TextUtils.isEmpty(fileName)) {
            int extPos = fileName.lastIndexOf('.');
            if (extPos > 0) {
                String ext = fileName.substring(extPos + 1);
                mediaType = getMimeTypeByExtension(ext);
            }
        }

        if (TextUtils.isEmpty(mediaType)) {
            // getFileExtensionFromUrl reads the extension from the URI string. When it finds none,
            // the lookup misses and the resolver is asked next.
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (ext != null)
                mediaType = MetadataUtils.getMimeTypeByExtension(ext);
        }

        if (TextUtils.isEmpty(mediaType)) {
            // The provider's declared type, used only when neither extension is known.
            mediaType = context.getContentResolver().getType(uri);
        }

        if (TextUtils.isEmpty(mediaType))
            mediaType = "application/octet-stream";

        return mediaType;
    }

    /**
     * Prefers getData, then the EXTRA_STREAM parcelable used by share intents. Returns null if the
     * intent is null or carries neither.
     */
    public static Uri extractDataUri(Intent intent) {
        Uri uri = null;

        if (intent != null) {
            uri = intent.getData();
            if (uri == null) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        }

        return uri;
    }

    /**
     * synchronized so concurrent first callers build the table once rather than filling the
     * HashMap together. Keys are lowercase extensions without the dot, and an unknown extension
     * returns null.
     */
    public static synchronized String getMimeTypeByExtension(String extension) {
        if (extensionMap == null) {
            extensionMap = new HashMap(100);
            extensionMap.put("doc", "application/msword");
            extensionMap.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");

            // Adobe
            extensionMap.put("pdf", "application/pdf");

            // Other
            extensionMap.put("txt", "text/plain");
            extensionMap.put("rtf", "application/rtf");
            extensionMap.put("odt", "application/vnd.oasis.opendocument.text");
            extensionMap.put("tex", "application/x-latex");
            extensionMap.put("wks", "application/vnd.ms-works");
            extensionMap.put("wps", "application/vnd.ms-works");
            extensionMap.put("wpd", "application/wordperfect");

            // presentations
            extensionMap.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
            extensionMap.put("ppt", "application/vnd.ms-powerpoint");
            extensionMap.put("key", "application/vnd.apple.keynote");
            extensionMap.put("odp", "application/vnd.oasis.opendocument.presentation");
            extensionMap.put("pps", "application/vnd.ms-powerpoint");

            // spreadsheets
            extensionMap.put("xls", "application/vnd.ms-excel");
            extensionMap.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            extensionMap.put("csv", "text/csv");
            extensionMap.put("ods", "application/vnd.oasis.opendocument.spreadsheet");
            extensionMap.put("xlr", "application/vnd.ms-excel");

            // Video
            extensionMap.put("mov", "video/quicktime");
            extensionMap.put("avi", "video/avi");
            extensionMap.put("m4v", "video/mp4");
            extensionMap.put("mp4", "video/mp4");
            extensionMap.put("mpeg", "video/mpeg");
            extensionMap.put("mpg", "video/mpeg");
            extensionMap.put("h264", "video/h264");
            extensionMap.put("mkv", "video/x-matroska");
            extensionMap.put("wmv", "video/x-ms-wmv");

            // Images
            extensionMap.put("gif", "image/gif");
            extensionMap.put("jpeg", "image/jpeg");
            extensionMap.put("jpg", "image/jpeg");
            extensionMap.put("png", "image/png");
            extensionMap.put("tif", "image/tiff");
            extensionMap.put("tiff", "image/tiff");
            extensionMap.put("bmp", "image/bmp");
            extensionMap.put("ps", "application/postscript");
            extensionMap.put("psd", "application/photoshop");
            extensionMap.put("svg", "image/svg+xml");

            // Audio
            extensionMap.put("mp3", "audio/mpeg");
            extensionMap.put("m4a", "audio/aac");
            extensionMap.put("aac", "audio/aac");
            extensionMap.put("wav", "audio/wav");
            extensionMap.put("mid", "audio/mid");
            extensionMap.put("midi", "audio/mid");
            extensionMap.put("ogg", "audio/vorbis");
            extensionMap.put("wma", "audio/x-ms-wma");
            extensionMap.put("wpl", "application/vnd.ms-wpl");

            // Archives
            extensionMap.put("7z", "application/x-7z-compressed");
            extensionMap.put("rar", "application/x-rar-compressed");
            extensionMap.put("tar.gz", "application/x-compressed");
            extensionMap.put("tgz", "application/x-compressed");
            extensionMap.put("tar", "application/x-tar");
            extensionMap.put("zip", "application/zip");

            // Disk and Image
            extensionMap.put("iso", "application/x-iso9660-image");
            extensionMap.put("toast", "application/x-iso9660-image");
            extensionMap.put("vcd", "application/x-cdlink");

            // Misc
            extensionMap.put("dat", "application/octet-stream");
            extensionMap.put("log", "text/plain");
            extensionMap.put("xml", "text/xml");
        }

        return (String) extensionMap.get(extension);
    }

}
