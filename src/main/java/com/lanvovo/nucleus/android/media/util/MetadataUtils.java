/*
 * Turns incoming media references into WrappedUri objects carrying a MediaMetadata with media
 * type, MIME type, file name and size. retrieveDataFromIntent collects URI strings from an Intent
 * and wrapUri wraps each one. For unwrapped URIs, extractMetadataFromUri resolves name and size,
 * then the MIME type through getMimeTypeFromUri, then the category through createMediaMetadata.
 * Already-wrapped URIs reuse the metadata they carry. A lazily built, process-wide extension table
 * backs the MIME lookup.
 */
package com.lanvovo.nucleus.android.media.util;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.tompoes.util.ArrayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MetadataUtils {

    public static String forceDownloadUri(String uri) {
        return uri + "?force_redownload=true";
    }

    public static WrappedUri wrapUri(Context context, String uri) {
        return wrapUri(context, Uri.parse(uri));
    }

	/**
	 * Returns null only for a null Uri. A URI already in wrapped form is decoded directly; any
	 * other URI gets a metadata lookup, which may query the content resolver, before it is
	 * wrapped.
	 */
	public static WrappedUri wrapUri(Context context, Uri dataUri) {
        WrappedUri wraps = null;

        if (dataUri != null) {
            if (WrappedUri.isWrappedUri(dataUri)) {
                wraps = WrappedUri.parse(dataUri);
            } else {
                MediaMetadata metadata = extractMetadataFromUri(context, dataUri, null);
                wraps = new WrappedUri.Builder(dataUri, metadata).build();
            }
        }

		return wraps;
	}

    /**
     * Sources are tried in order and the first non-empty one wins: the "media_uri_list" string
     * array extra, then the data or EXTRA_STREAM URI, then the URIs of the ClipData items. Returns
     * null, not an empty list, when the intent is null or no source yields a URI.
     */
    public static List<WrappedUri> retrieveDataFromIntent(Context context, Intent intent) {
        String[] mediaUris = null;
        List<WrappedUri> wrappedUris = null;


        if (intent != null) {
            mediaUris = intent.getStringArrayExtra("media_uri_list");

            if (ArrayUtils.isEmpty(mediaUris)) {
                Uri dataUri = MetadataUtils.extractDataUri(intent);
                if (dataUri != null)
                    mediaUris = new String[]{dataUri.toString()};
            }

            if (ArrayUtils.isEmpty(mediaUris)) {
                final ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    final List<String> clipUris = new ArrayList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        final ClipData.Item item = clipData.getItemAt(i);
                        final Uri uri = item.getUri();
                        // A ClipData item without a URI, such as a text-only item, has a null
                        // getUri() and is skipped.
                        if (uri != null) {
                            clipUris.add(uri.toString());
                        }
                    }
                    // If every clip item lacked a URI this array is empty, and the method then
                    // returns null.
                    mediaUris = clipUris.toArray(new String[0]);
                }
            }
        }

        // Null results from wrapUri are dropped, so the list can be shorter than the URI array.
        if (!ArrayUtils.isEmpty(mediaUris)) {
            wrappedUris = new ArrayList<>();
            WrappedUri wrappedUri;
            for (String uri : mediaUris) {
                wrappedUri = MetadataUtils.wrapUri(context, uri);
                if (wrappedUri != null) {
                    wrappedUris.add(wrappedUri);
                }
            }
        }

        return wrappedUris;
    }

    /**
     * Returns whole seconds, truncated: 59999 ms gives 59. Any failure, such as an unreadable file
     * or a missing duration key that makes parseLong throw, is logged and gives null.
     */
    public static Integer getVideoDuration(Context context, File videoFile) {
        Integer duration = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, Uri.fromFile(videoFile));
            duration = Long.valueOf(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000).intValue();
        } catch (Exception ex) {
            Timber.e(ex, "Error fetching duration of the video");
        } finally {
            // The retriever is released even when extraction failed; a failing release is only
            // logged.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    Timber.e(e, "Error releasing the retriever");
                }
            }
        }
        return duration;
    }

    /**
     * The optional name/size pair spares a second lookup for callers that already have them; when
     * it is null, AttachmentUtils supplies them. If the size stays unknown, sizeInKb is left
     * unset.
     */
    public static MediaMetadata extractMetadataFromUri(Context context, Uri uri, @Nullable Pair<String, Long> metaData) {
        MediaMetadata metadata;

        if (WrappedUri.isWrappedUri(uri)) {
            WrappedUri wrappedUri = WrappedUri.parse(uri);
            metadata = wrappedUri.getMediaMetadata();

        } else {
            String name = null;
            Long size = null;

            if (metaData == null) {
                metaData = AttachmentUtils.extractNameAndSizeMetadata(context, uri);
            }

            if (metaData != null) {
                name = metaData.first;
                size = metaData.second;
            }

            String mimeType = getMimeTypeFromUri(context, uri, name);
            metadata = createMediaMetadata(mimeType, name);

            if (size != null) {
                metadata.setSizeInKb(AttachmentUtils.calculateRefFileSizeInKb(size));
            }
        }

        return metadata;
    }

    /**
     * mimeType must not be null, since startsWith is called on it; getMimeTypeFromUri never
     * returns null. Categories are chosen by prefix: "image/png" gives IMAGE, "application/zip"
     * gives OTHER.
     */
    public static MediaMetadata createMediaMetadata(String mimeType, String name) {
        MediaType mediaType;

        if (mimeType.startsWith("image")) {
            mediaType = MediaType.IMAGE;
        } else if (mimeType.startsWith("video")) {
            mediaType = MediaType.VIDEO;
        } else if (mimeType.startsWith("audio")) {
            mediaType = MediaType.AUDIO;
        } else if (mimeType.equals("application/pdf")) {
            mediaType = MediaType.PDF;
        } else {
            mediaType = MediaType.OTHER;
        }

        // Set media file name without some characters like / " \
        if (name != null) {
            // replaceAll takes regular expressions, and the pattern "\\\\" matches a single
            // backslash. Example: a/b"c\d becomes a_bc_d.
            name = name.replaceAll("/", "_");
            name = name.replaceAll("\"", "");
            name = name.replaceAll("\\\\", "_");
        }

        MediaMetadata mediaMetadata = new MediaMetadata(mediaType);
        mediaMetadata.setMimeType(mimeType);
        mediaMetadata.setName(name);

        return mediaMetadata;
    }

    /**
     * Tries up to four sources and stops at the first non-empty result: the name's extension, the
     * URL's extension, the content resolver, then application/octet-stream. So the result is never
     * null or empty.
     */
    public static String getMimeTypeFromUri(Context context, Uri uri, String name) {
        String mimeType = null;

        if (!TextUtils.isEmpty(name)) {
            int dot = name.lastIndexOf('.');
            // dot > 0 skips names with no dot and names whose only dot comes first, such as
            // ".profile". The table lookup is exact-match against lowercase keys, so "photo.JPG"
            // finds nothing and later steps decide.
            if (dot > 0) {
                // Determine the content type from the name
                mimeType = getMimeTypeByExtension(name.substring(dot + 1));
            }
        }

        if (TextUtils.isEmpty(mimeType)) {
            // The extension is taken from the URI text itself, so a content URI whose last segment
            // has no dot gives none and falls through to the resolver.
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (ext != null) {
                mimeType = getMimeTypeByExtension(ext);
            }
        }

        if (TextUtils.isEmpty(mimeType)) {
            ContentResolver contentResolverServ = context.getContentResolver();
            // The provider owning the URI may also return null, which the final default covers.
            mimeType = contentResolverServ.getType(uri);
        }

        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "application/octet-stream";
        }

        return mimeType;
    }

    /**
     * Prefers the intent's data URI and falls back to the EXTRA_STREAM extra. A null intent, or
     * neither URI present, gives null.
     */
    public static Uri extractDataUri(final Intent i) {
        Uri dataUri = null;
        if (i != null) {
            dataUri = i.getData();
            if (dataUri == null) {
                // Check if we have a stream uri
                dataUri = (Uri) i.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        }
        return dataUri;
    }

    /**
     * Filled on the first getMimeTypeByExtension call and never cleared; as a public static field
     * it is shared across the whole process.
     */
    public static Map<String, String> extensionMap = null;

    /**
     * Convenience method to get content mime type for a given
     * url extension.
     *
     * @param ext Url extension without the dot. eg. JPG
     * @return Corresponding mime type or null
     */
    public static synchronized String getMimeTypeByExtension(String ext) {
        // The class-level lock keeps concurrent first calls from both building the map. After
        // that, each call is a plain lookup that returns null for unknown keys.
        if (extensionMap == null) {
            extensionMap = new HashMap<String, String>(100);
            // Microsoft Word
            extensionMap.put("doc", "application/msword");
            extensionMap.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            // PDF
            extensionMap.put("pdf", "application/pdf");
            // Text
            extensionMap.put("txt", "text/plain");
            extensionMap.put("rtf", "application/rtf");
            extensionMap.put("odt", "application/vnd.oasis.opendocument.text");
            // LaTeX
            extensionMap.put("tex", "application/x-latex");
            extensionMap.put("wks", "application/vnd.ms-works");
            extensionMap.put("wps", "application/vnd.ms-works");
            extensionMap.put("wpd", "application/wordperfect");

            // Microsoft Power Point
            extensionMap.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
            extensionMap.put("ppt", "application/vnd.ms-powerpoint");
            extensionMap.put("key", "application/vnd.apple.keynote");
            extensionMap.put("odp", "application/vnd.oasis.opendocument.presentation");
            extensionMap.put("pps", "application/vnd.ms-powerpoint");

            // Microsoft Excel
            extensionMap.put("xls", "application/vnd.ms-excel");
            extensionMap.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            extensionMap.put("csv", "text/csv");
            extensionMap.put("ods", "application/vnd.oasis.opendocument.spreadsheet");
            extensionMap.put("xlr", "application/vnd.ms-excel");

            // Video Formats
            extensionMap.put("mov", "video/quicktime");
            extensionMap.put("avi", "video/avi");
            extensionMap.put("m4v", "video/mp4");
            extensionMap.put("mp4", "video/mp4");
            extensionMap.put("mpeg", "video/mpeg");
            extensionMap.put("mpg", "video/mpeg");
            extensionMap.put("h264", "video/h264");
            extensionMap.put("mkv", "video/x-matroska");
            extensionMap.put("wmv", "video/x-ms-wmv");

            // Image Formats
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
            extensionMap.put("mp3", "audio/mpeg");
            extensionMap.put("m4a", "audio/aac");
            extensionMap.put("aac", "audio/aac");
            extensionMap.put("wav", "audio/wav");
            extensionMap.put("mid", "audio/mid");
            extensionMap.put("midi", "audio/mid");
            extensionMap.put("ogg", "audio/vorbis");
            extensionMap.put("wma", "audio/x-ms-wma");
            extensionMap.put("wpl", "application/vnd.ms-wpl");

            // 7zip, rar, archives
            extensionMap.put("7z", "application/x-7z-compressed");
            extensionMap.put("rar", "application/x-rar-compressed");
            extensionMap.put("tar.gz", "application/x-compressed");
            extensionMap.put("tgz", "application/x-compressed");
            extensionMap.put("tar", "application/x-tar");
            extensionMap.put("zip", "application/zip");

            // Mountable disc images
            extensionMap.put("iso", "application/x-iso9660-image");
            extensionMap.put("toast", "application/x-iso9660-image");
            extensionMap.put("vcd", "application/x-cdlink");
            extensionMap.put("dat", "application/octet-stream");
            extensionMap.put("log", "text/plain");
            extensionMap.put("xml", "text/xml");
        }
        return extensionMap.get(ext);
    }

}
