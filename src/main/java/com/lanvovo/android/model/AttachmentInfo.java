/*
 * Holds what is known about one attachment: its media metadata, file name, ids, timestamp, archive
 * status, duration, samples, file URI and a Bundle of extras. The media metadata is fixed at
 * construction, and every other field is filled in afterwards through setters, three of which
 * return this so they can be chained. The media type is not stored; it is read from the metadata
 * on each call. equals, hashCode and toString all cover the same nine fields, and the nested
 * ArchiveStatus enum maps archive states to and from stable integer codes.
 */
package com.lanvovo.android.model;

import android.os.Bundle;

import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.protocol.AttachmentsProto;

public class AttachmentInfo {

    public static final String EXTRA_MSG_TS = "msg_ts";
    public static final String EXTRA_MSG_ID = "msg_id";
    public static final String EXTRA_HASH_URLS = "hash_urls";
    public static final String EXTRA_CONTACT_ID = "contact_id";

    private String fileName;
    private long timestamp;
    private long id;
    private ArchiveStatus archiveStatus;
    private int duration;
    private String samples;
    /**
     * Final and set only by the constructor; getMediaType dereferences it, so an instance built
     * with null metadata throws NullPointerException there.
     */
    private final MediaMetadata mediaMetadata;
    private String fileIdUri;
    private Bundle extras;

    /**
     * Only the metadata is set here; the other fields start at 0, null or UNSET-free defaults
     * (null archive status) until a setter runs.
     */
    public AttachmentInfo(MediaMetadata mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
    }

    public AttachmentInfo setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public AttachmentInfo setId(long id) {
        this.id = id;
        return this;
    }

    public AttachmentInfo setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public MediaMetadata getMediaMetadata() {
        return mediaMetadata;
    }

    public void setArchiveStatus(ArchiveStatus archiveStatus) {
        this.archiveStatus = archiveStatus;
    }

    public ArchiveStatus getArchiveStatus() {
        return archiveStatus;
    }

    public void setFileIdUri(String fileIdUri){
        this.fileIdUri = fileIdUri;
    }

    public String getFileIdUri(){
        return fileIdUri;
    }

    public void setExtras(Bundle extras){
        this.extras = extras;
    }

    public Bundle getExtras(){
        return extras;
    }

    public long getId() {
        return id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSamples() {
        return samples;
    }

    public void setSamples(String samples) {
        this.samples = samples;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Delegates to the metadata on every call rather than caching the type.
     */
    public AttachmentsProto.Attachment.Type getMediaType() {
        return mediaMetadata.getMediaType();
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Bundle does not override equals, so two infos match only when they hold the same Bundle
     * instance or both have none.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance never equals an instance of a subclass.
        if (o == null || getClass() != o.getClass()) return false;
        AttachmentInfo that = (AttachmentInfo) o;
        if (timestamp != that.timestamp) return false;
        if (id != that.id) return false;
        if (duration != that.duration) return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null)
            return false;
        if (archiveStatus != that.archiveStatus) return false;
        if (samples != null ? !samples.equals(that.samples) : that.samples != null) return false;
        if (mediaMetadata != null ? !mediaMetadata.equals(that.mediaMetadata) : that.mediaMetadata != null) return false;
        if (fileIdUri != null ? !fileIdUri.equals(that.fileIdUri) : that.fileIdUri != null) return false;
        return extras != null ? extras.equals(that.extras) : that.extras == null;
    }

    /**
     * Uses the same fields as equals, combined with the 31-multiplier pattern. Each long is folded
     * by xoring its high half into its low half, e.g. timestamp 0x100000001 gives 0x100000001 ^ 1
     * = 0x100000000, whose int cast is 0.
     */
    @Override
    public int hashCode() {
        int result = fileName != null ? fileName.hashCode() : 0;
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (archiveStatus != null ? archiveStatus.hashCode() : 0);
        result = 31 * result + duration;
        result = 31 * result + (samples != null ? samples.hashCode() : 0);
        result = 31 * result + (mediaMetadata != null ? mediaMetadata.hashCode() : 0);
        result = 31 * result + (fileIdUri != null ? fileIdUri.hashCode() : 0);
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AttachmentInfo{" +
                "fileName='" + fileName + '\'' +
                ", timestamp=" + timestamp +
                ", id=" + id +
                ", archiveStatus=" + archiveStatus +
                ", duration=" + duration +
                ", samples='" + samples + '\'' +
                ", mediaMetadata=" + mediaMetadata +
                ", fileIdUri='" + fileIdUri + '\'' +
                ", extras=" + extras +
                '}';
    }

    /**
     * Each constant carries a fixed integer code that valueOf(int) maps back to the constant.
     */
    public enum ArchiveStatus {

        UNPINNED(0),
        PINNED(1),
        SYNC_REQUIRED(2);

        private final int status;

        ArchiveStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Scans all three constants for a matching code; an unmatched code such as 3 throws
         * IllegalArgumentException instead of returning null.
         */
        public static ArchiveStatus valueOf(int i) {
            for(ArchiveStatus status : values()) {
                if ( i == status.status ) {
                    return status;
                }
            }

            throw new IllegalArgumentException("No ArchiveStatus for value: " + i);
        }

        /**
         * SYNC_REQUIRED counts as pinned too, so only UNPINNED gives false.
         */
        public boolean isPinned() {
            return this == PINNED || this == SYNC_REQUIRED;
        }
    }


}
