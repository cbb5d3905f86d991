/*
 * Holds the descriptive data for one media item: a fixed media type plus a name, MIME type and
 * size in kilobytes. The constructor seeds the MIME type from the type's default and uses
 * "application/octet-stream" when that default is empty. The setters return the same instance so
 * calls can be chained. newReferenceMediaMetaData copies the three mutable fields onto a new
 * REFERENCE-typed instance. equals and hashCode compare all four fields.
 */
package com.lanvovo.nucleus.android.media;

import android.text.TextUtils;

public class MediaMetadata {

    public final MediaType mediaType;
    public String name;
    public String mimeType;
    public Long sizeInKb;

    /**
     * The source must be non-null. Because setMimeType skips empty values, an empty source MIME
     * type leaves the copy with REFERENCE's own default.
     */
    public static MediaMetadata newReferenceMediaMetaData(MediaMetadata source) {
        MediaMetadata metadata = new MediaMetadata(MediaType.REFERENCE);
        metadata.setName(source.getName());
        metadata.setMimeType(source.getMimeType());
        metadata.setSizeInKb(source.getSizeInKb());
        return metadata;
    }

    public MediaMetadata(MediaType mediaType) {
        this.mediaType = mediaType;

        // A null mediaType throws here, so no instance ever holds a null type.
        String mimeType = mediaType.getDefaultMimeType();
        this.mimeType = TextUtils.isEmpty(mimeType) ? "application/octet-stream" : mimeType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public MediaMetadata setName(String name) {
        this.name = name;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public MediaMetadata setMimeType(String mimeType) {
        // Null or empty input is ignored and the previous value stays, so a MIME type cannot be
        // cleared through this setter.
        if (!TextUtils.isEmpty(mimeType)) this.mimeType = mimeType;
        return this;
    }

    public Long getSizeInKb() {
        return sizeInKb;
    }

    public long getSizeInKbRaw() {
        // An unknown (null) size and a real size of zero both come back as 0.
        return sizeInKb != null ? sizeInKb : 0;
    }

    public MediaMetadata setSizeInKb(Long sizeInKb) {
        this.sizeInKb = sizeInKb;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so an instance never equals an instance of a subclass.
        if (o == null || MediaMetadata.class != o.getClass()) return false;

        MediaMetadata that = (MediaMetadata) o;

        if (mediaType != that.mediaType) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (mimeType != null ? !mimeType.equals(that.mimeType) : that.mimeType != null)
            return false;
        return sizeInKb != null ? sizeInKb.equals(that.sizeInKb) : that.sizeInKb == null;

    }

    @Override
    public int hashCode() {
        int result = mediaType != null ? mediaType.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (sizeInKb != null ? sizeInKb.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaMetaData{" +
                "mediaType=" + mediaType +
                ", name='" + name + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", sizeInKb=" + sizeInKb +
                '}';
    }
}
