/*
 * Packs a URI string together with its MediaMetadata, an optional identifier, a file size and
 * string extras into a single string. The object is serialized to JSON with Gson, the UTF-8 bytes
 * are Base64-encoded without line wraps, and the fixed internal prefix is put in front. valueOf
 * and parse reverse this: they strip the prefix, decode the Base64 and deserialize the JSON.
 * Builder gathers the parts and refuses a URI that already carries the prefix, so wrapping never
 * nests. isWrappedUri's prefix test is the only marker both directions rely on.
 */
package com.lanvovo.nucleus.android.media;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class WrappedUri {

    /**
     * Any string starting with this prefix counts as wrapped; the text after it must be the Base64
     * JSON payload.
     */
    private static final String WRAPPED_URI_PROTOCOL = "internal://wrapped.app.example/";

    public static final class Builder {

        public final String uri;
        /**
         * build hands this same map instance to the WrappedUri when it is non-empty, so later puts
         * on the builder also show up in an already built object.
         */
        public final Map<String, String> extras= new HashMap<>();
        public final MediaMetadata mediaMetadata;
        /**
         * Any object is accepted here and turned into a string only at build time.
         */
        public Object identifier;
        public Long fileSize;


        public Builder(Uri uri, MediaMetadata mediaMetadata) {
            // The Uri must be non-null, because toString is called on it directly.
            this(uri.toString(), mediaMetadata);
        }

        public Builder(String uri, MediaMetadata mediaMetadata) {
            // A null uri passes this check but fails later in the private constructor when build
            // runs.
            if (WrappedUri.isWrappedUri(uri)) throw new IllegalArgumentException("re-wrapping WrappedUri is not allowed");
            this.uri = uri;
            this.mediaMetadata = mediaMetadata;
        }

        public Builder setIdentifier(Object identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setFileSize(Long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder putStringExtra(String name, String value) {
            this.extras.put(name, value);
            return this;
        }

        public Builder putStringExtras(Map<? extends String, ? extends String> extras) {
            this.extras.putAll(extras);
            return this;
        }

        public WrappedUri build() {
            WrappedUri wrappedUri = new WrappedUri(uri, mediaMetadata);
            // For example, an Integer 42 is stored as "42"; a null identifier leaves the field
            // null.
            if (identifier != null) wrappedUri.setIdentifier(String.valueOf(identifier));
            // An empty map leaves extras null, and getStringExtra treats that the same as a
            // missing key.
            if (!extras.isEmpty()) wrappedUri.setExtras(extras);
            wrappedUri.setFileSize(fileSize);
            return wrappedUri;
        }

    }

    /**
     * These public fields are what Gson writes and reads, so renaming one changes the JSON keys
     * and breaks strings packed under the old names.
     */
    public String uri;
    public String identifier;
    public MediaMetadata mediaMetadata;
    public Long fileSize;
    public Map<String, String> extras;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    /**
     * Gson does not call this constructor when it deserializes, because the constructor takes
     * parameters, so these null checks protect only objects made through Builder.
     */
    private WrappedUri(String uri, MediaMetadata mediaMetadata) {
        if (uri == null || mediaMetadata == null) throw new NullPointerException("Uri and MediaMetadata must be provided!");
        this.uri = uri;
        this.mediaMetadata = mediaMetadata;
    }

    public MediaMetadata getMediaMetadata() {
        return mediaMetadata;
    }

    public static boolean isWrappedUri(Uri uri) {
        // Null-safe: a null Uri is never treated as wrapped.
        return uri != null && isWrappedUri(uri.toString());
    }

    public static boolean isWrappedUri(String str) {
        return str != null && str.startsWith(WRAPPED_URI_PROTOCOL);
    }

    public static WrappedUri valueOf(String str) throws UnsupportedEncodingException {
        // Non-prefixed or null input throws IllegalArgumentException. Malformed Base64 or JSON
        // after the prefix also throws from the decoder or from Gson.
        if (!isWrappedUri(str)) throw new IllegalArgumentException("Invalid wrapped Uri: " + str);
        String packed = str.substring(WRAPPED_URI_PROTOCOL.length());
        // NO_WRAP matches the encoding in asString, so the round trip reproduces the same JSON.
        String rawJson = new String(Base64.decode(packed, Base64.NO_WRAP), "UTF-8");
        return new Gson().fromJson(rawJson, WrappedUri.class);
    }

    @Nullable
    public static WrappedUri parse(Uri uri) {
        // The Uri must be non-null.
        return parse(uri.toString());
    }

    @Nullable
    public static WrappedUri parse(String str) {
        // Only UnsupportedEncodingException turns into a null result; the IllegalArgumentException
        // that valueOf throws for non-wrapped input still propagates to the caller.
        WrappedUri result = null;
        try {
            result = valueOf(str);
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Error unwrapping Uri");
        }
        return result;
    }

    @Override
    public String toString() {
        // Concatenating or logging a WrappedUri therefore yields the full packed string, not the
        // inner uri.
        return asString();
    }

    public String asString() {
        try {
            // The nested MediaMetadata is serialized field by field as part of the same JSON
            // object.
            String json = new Gson().toJson(this);
            String packed = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
            return WRAPPED_URI_PROTOCOL + packed;
        } catch (Exception e) {
            Timber.e(e, "Error packing media wrapped uri: " + uri + ", mediaMetadata: " + mediaMetadata);
            // Any packing failure is logged and rethrown with the original cause attached.
            throw new IllegalArgumentException("Invalid Uri format for uri: " + uri + ", mediaMetadata: "+mediaMetadata, e);
        }

    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUri() {
        return uri;
    }

    public MediaType getMediaType() {
        // This assumes mediaMetadata is non-null, which Builder guarantees but a parsed JSON
        // without that key would not.
        return mediaMetadata.getMediaType();
    }

    @NonNull
    public Uri toUri() {
        // Parses the inner, unwrapped uri string, not the packed form.
        return Uri.parse(uri);
    }

    @Nullable
    public String getStringExtra(String key) {
        return extras == null ? null : extras.get(key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WrappedUri that = (WrappedUri) o;

        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (mediaMetadata != null ? !mediaMetadata.equals(that.mediaMetadata) : that.mediaMetadata != null)
            return false;
        return fileSize != null ? fileSize.equals(that.fileSize) : that.fileSize == null;

    }

    @Override
    public int hashCode() {
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (mediaMetadata != null ? mediaMetadata.hashCode() : 0);
        result = 31 * result + (fileSize != null ? fileSize.hashCode() : 0);
        return result;
    }
}
