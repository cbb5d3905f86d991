/*
 * Describes one message attachment: its media metadata, delivery status, caption, symmetric key,
 * URLs and local id. The metadata is fixed at construction, and the other fields are set through
 * chainable setters or the full constructor. It implements Parcelable so it can be passed between
 * Android components. writeToParcel and CREATOR must handle the fields in the same order, because
 * the parcel holds no field names.
 */
package com.lanvovo.android.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.protocol.AttachmentsProto;

import java.util.Arrays;
import java.util.List;

public class AttachmentFile implements Parcelable {

    private MessagePartStatus status;
    private String caption;
    private byte[] symmetricKey;
    private String[] urls;
    private long id;
    private final MediaMetadata mediaMetadata;

    public AttachmentFile(MediaMetadata mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
    }

    /**
     * A null localId becomes 0, and a null URL list stays a null array instead of becoming an
     * empty one.
     */
    public AttachmentFile(Long localId, MediaMetadata mediaMetadata, MessagePartStatus status, byte[] symmetricKey, List<String> urls, String caption) {
        this(mediaMetadata);
        this.id = localId == null ? 0 : localId;
        this.status = status;
        this.symmetricKey = symmetricKey;
        // Passing new String[0] lets toArray allocate an array of the list's size.
        this.urls = urls == null ? null : urls.toArray(new String[0]);
        this.caption = caption;
    }

    public MediaMetadata getMediaMetadata() {
        return mediaMetadata;
    }

    public AttachmentFile setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public AttachmentFile setStatus(MessagePartStatus status) {
        this.status = status;
        return this;
    }

    public AttachmentFile setSymmetricKey(byte[] symmetricKey) {
        this.symmetricKey = symmetricKey;
        return this;
    }

    public AttachmentFile setUrls(String[] urls) {
        this.urls = urls;
        return this;
    }

    public AttachmentFile setId(long id) {
        this.id = id;
        return this;
    }

    public long getId() {
        return id;
    }

    public MessagePartStatus getStatus() {
        return status;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Reads the type from the metadata, so it throws NullPointerException when the metadata is
     * null.
     */
    public AttachmentsProto.Attachment.Type getType() {
        return mediaMetadata.getMediaType();
    }

    public String[] getUrls() {
        return urls;
    }

    public byte[] getSymmetricKey() {
        return symmetricKey;
    }

    @Override
    public String toString() {
        return "AttachmentFile{" +
                "mediaMetadata=" + mediaMetadata +
                ", urls=" + Arrays.toString(urls) +
                ", symmetricKey=" + Arrays.toString(symmetricKey) +
                ", caption='" + caption + '\'' +
                ", status=" + status +
                ", id=" + id +
                '}';
    }

    /**
     * The arrays are compared by content with Arrays.equals, so two files holding equal keys and
     * URLs in separate arrays still match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AttachmentFile that = (AttachmentFile) o;
        if (id != that.id) return false;
        if (mediaMetadata != null ? !mediaMetadata.equals(that.mediaMetadata) : that.mediaMetadata != null)
            return false;
        if (!Arrays.equals(urls, that.urls)) return false;
        if (!Arrays.equals(symmetricKey, that.symmetricKey)) return false;
        if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
        return status == that.status;

    }

    @Override
    public int hashCode() {
        int result = mediaMetadata != null ? mediaMetadata.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(urls);
        result = 31 * result + Arrays.hashCode(symmetricKey);
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }

    public enum Size{ FULL, THUMBNAIL}

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is metadata, status, caption, key, URLs, id; createFromParcel reads in exactly
     * this order. The status goes in by enum name, and null goes in as a null string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mediaMetadata, flags);
        dest.writeString(status == null ? null : status.name());
        dest.writeString(caption);
        dest.writeByteArray(symmetricKey);
        dest.writeStringArray(urls);
        dest.writeLong(id);
    }

    public static final Creator<AttachmentFile> CREATOR = new Creator<AttachmentFile>() {
        @Override
        public AttachmentFile createFromParcel(Parcel in) {
            // MediaMetadata's class loader is passed so the nested Parcelable can be recreated.
            AttachmentFile file = new AttachmentFile((MediaMetadata) in.readParcelable(MediaMetadata.class.getClassLoader()));
            String status = in.readString();
            // The status name is mapped back with valueOf, which throws IllegalArgumentException
            // for a name that MessagePartStatus no longer has. The chained reads keep the write
            // order.
            return file.setStatus(status == null ? null : MessagePartStatus.valueOf(status)).setCaption(in.readString())
                    .setSymmetricKey(in.createByteArray()).setUrls(in.createStringArray()).setId(in.readLong());
        }

        @Override
        public AttachmentFile[] newArray(int size) {
            return new AttachmentFile[size];
        }
    };
}
