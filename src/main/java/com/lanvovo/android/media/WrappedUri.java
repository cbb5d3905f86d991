/*
 * Packs a media URI, its MediaMetadata, an optional identifier, a file size and string extras into
 * one string. The object is serialized to JSON with Gson, Base64-encoded without line wraps, and
 * prefixed with PREFIX_WU. valueOf and parse reverse that path, and isWrappedUri recognizes such
 * strings by the prefix alone. Builder assembles instances and refuses input that is already
 * wrapped.
 */
package com.lanvovo.android.media;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.protocol.AttachmentsProto;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public final class WrappedUri {

    /**
     * Encoding in asString and detection in isWrappedUri and valueOf both depend on this exact
     * prefix. Strings produced with a different prefix are not recognized.
     */
    private static final String PREFIX_WU = "internal://wrapped.app.example/";

    public final String uri;
    public String identifier;
    public final MediaMetadata mediaMetadata;
    public Long fileSize;
    /**
     * Raw map that the Builder fills with string values. getStringExtra casts each entry to
     * String, so a non-string value stored through setExtras throws ClassCastException there.
     */
    public Map extras;

    /**
     * Gson in valueOf creates instances without calling this constructor, because the class has no
     * no-argument constructor. A decoded object can therefore hold null uri or metadata despite
     * this check.
     */
    public WrappedUri(String uri, MediaMetadata mediaMetadata) {
        if (uri == null || mediaMetadata == null) {
            throw new NullPointerException("Uri and MediaMetadata must be provided!");
        }
        this.uri = uri;
        this.mediaMetadata = mediaMetadata;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public MediaMetadata getMediaMetadata() {
        return mediaMetadata;
    }

    public static boolean isWrappedUri(Uri uri) {
        return uri != null && isWrappedUri(uri.toString());
    }

    public static boolean isWrappedUri(String uriString) {
        return uriString != null && uriString.startsWith(PREFIX_WU);
    }

    /**
     * Convert given string to {@link WrappedUri}
     */
    public static WrappedUri valueOf(@NonNull String wrappedUri) {
        if (!isWrappedUri(wrappedUri)) {
            throw new IllegalArgumentException("Invalid wrapped Uri: " + wrappedUri);
        }
        // Everything after the prefix is the Base64 payload. Base64.decode throws
        // IllegalArgumentException on malformed input, and Gson throws on malformed JSON; neither
        // exception is caught here.
        String encoded = wrappedUri.substring(PREFIX_WU.length());
        String json = new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        Gson gson = new Gson();
        return gson.fromJson(json, WrappedUri.class);
    }

    public static WrappedUri parse(Uri uri) {
        return parse(uri.toString());
    }

    public static WrappedUri parse(@NonNull String uri) {
        return valueOf(uri);
    }

    @Override
    public String toString() {
        return "WrappedUri{" +
                "uri='" + uri + '\'' +
                ", identifier='" + identifier + '\'' +
                ", mediaMetadata=" + mediaMetadata +
                ", fileSize=" + fileSize +
                ", extras=" + extras +
                '}';
    }

    @Nullable
    public String asString() {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);
            // NO_WRAP keeps the Base64 text free of newlines, so the result stays one unbroken URI
            // string. valueOf decodes it with the same flag.
            return PREFIX_WU + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            Timber.e(e, "Error packing media wrapped uri: " + uri + ", mediaMetadata: " + mediaMetadata);
            throw new IllegalArgumentException("Invalid Uri format for uri: " + uri + ", mediaMetadata: " + mediaMetadata, e);
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Delegates to the metadata, which the constructor guarantees is non-null for directly built
     * objects.
     */
    public AttachmentsProto.Attachment.Type getMediaType() {
        return mediaMetadata.getMediaType();
    }

    public Uri toUri() {
        return Uri.parse(uri);
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public Map getExtras() {
        return extras;
    }

    public String getStringExtra(String type) {
        // Returns null both when no extras were set and when the key is absent.
        return extras == null ? null : (String) extras.get(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses an exact class comparison, not instanceof. All five fields, nullable ones included,
        // take part, matching hashCode below.
        if (o == null || WrappedUri.class != o.getClass())
            return false;
        WrappedUri that = (WrappedUri) o;
        return Objects.equals(uri, that.uri) &&
                Objects.equals(identifier, that.identifier) &&
                Objects.equals(mediaMetadata, that.mediaMetadata) &&
                Objects.equals(fileSize, that.fileSize) &&
                Objects.equals(extras, that.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, identifier, mediaMetadata, fileSize, extras);
    }

    public static final class Builder {

        public final String uri;
        public final MediaMetadata mediaMetadata;
        public final Map extras;
        /**
         * Accepts any object and is stored as its String.valueOf text at build time; for example,
         * setIdentifier(42) yields the identifier "42".
         */
        public Object identifier;
        public Long fileSize;

        public Builder(@NonNull String uri, @NonNull MediaMetadata mediaMetadata) {
            // For example, passing the output of asString() here throws. A null uri passes this
            // check and fails later in build() with NullPointerException from the WrappedUri
            // constructor.
            if (WrappedUri.isWrappedUri(uri)) {
                throw new IllegalArgumentException("re-wrapping WrappedUri is not allowed");
            }
            // build() hands this same map to the WrappedUri, so puts made on the Builder after
            // build also appear in the built object.
            this.extras = new HashMap();
            this.uri = uri;
            this.mediaMetadata = mediaMetadata;
        }

        public Builder(@NonNull Uri uri, @NonNull MediaMetadata mediaMetadata) {
            this(uri.toString(), mediaMetadata);
        }

        public Builder setIdentifier(Object identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setFileSize(Long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder putStringExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder putStringExtras(Map map) {
            // putAll copies every entry and overwrites keys already present; a null map throws
            // NullPointerException.
            extras.putAll(map);
            return this;
        }

        public WrappedUri build() {
            WrappedUri wrappedUri = new WrappedUri(uri, mediaMetadata);
            if (identifier != null) {
                wrappedUri.setIdentifier(String.valueOf(identifier));
            }
            // An empty map is not attached, so extras stays null and getStringExtra returns null
            // for any key.
            if (!extras.isEmpty()) {
                wrappedUri.setExtras(extras);
            }
            // Copied even when null, which leaves the built object without a size.
            wrappedUri.setFileSize(fileSize);
            return wrappedUri;
        }
    }
}
