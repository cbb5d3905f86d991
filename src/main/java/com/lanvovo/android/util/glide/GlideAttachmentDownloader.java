/*
 * Resolves attachment URIs into raw bytes for image loading, serving a local encrypted copy when
 * one exists and otherwise downloading, decrypting and storing the attachment. Data flows from
 * load to fetchMedia, which either reads a stored file through MediaControl or falls through to
 * downloadAttachment, then downloadAndSave and performDownload. A per-type process method then
 * stores the full file and any thumbnail, updates the attachment record and picks the stream to
 * return. Concurrent requests for the same URI share the downloadingUris map, so only one thread
 * at a time works on a given URI while the others wait.
 */
package com.lanvovo.android.util.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.control.exception.IllegalAudioException;
import com.lanvovo.android.core.service.interceptors.AuthInterceptor;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.AttachmentProtoUtils;
import com.lanvovo.android.media.util.MediaUtils;
import com.lanvovo.android.media.util.MetadataUtils;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.persistence.db.dao.AttachmentDao;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.protocol.AttachmentsProto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import lombok.SneakyThrows;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Okio;

import timber.log.Timber;

public class GlideAttachmentDownloader {

    /**
     * Holds one latch per URI being fetched; a present entry means another thread owns that URI.
     * The map is synchronized, but the check-then-put and the countDown-then-remove in fetchMedia
     * are each done under the lock on this so they happen as one step.
     */
    public final Map<Uri, CountDownLatch> downloadingUris;
    public final MediaControl mediaControl;
    public final Client client;
    public final CryptoControl cryptoControl;
    public final Context context;
    /**
     * Each downloader builds its own client rather than receiving one by injection;
     * performDownload sends every attachment URL request through it.
     */
    public final OkHttpClient okHttpClient;

    @Inject
    public GlideAttachmentDownloader(Context context, Client client, CryptoControl cryptoControl, MediaControl mediaControl) {
        this.downloadingUris = Collections.synchronizedMap(new HashMap<>());
        this.mediaControl = mediaControl;
        this.client = client;
        this.cryptoControl = cryptoControl;
        this.context = context;
        this.okHttpClient = new OkHttpClient();
    }

    /**
     * Returns the whole fetched stream as a byte array, or null when nothing was found, the type
     * yields no stream, or any exception occurred. Crypto failures are logged at error level and
     * every other failure at debug level, so callers cannot tell a failure from a missing
     * attachment.
     */
    @Nullable
    public byte[] load(@NonNull String keys) {
        Uri uri = Uri.parse(keys);

        try {
            // A wrapped URI is replaced by its inner URI before fetching, so the latch key and the
            // local cache lookup both use the inner URI.
            if (WrappedUri.isWrappedUri(uri)) {
                final WrappedUri wu = WrappedUri.parse(uri);
                uri = Uri.parse(wu.getUri());
            }
            
            final InputStream inputStream = fetchMedia(uri);
            if (inputStream != null) {
                Timber.d("Finished %s", uri);

                return Okio.buffer(Okio.source(inputStream)).readByteArray();
            } else {
                return null;
            }
        } catch (CryptoControl.CryptoException ce) {
            Timber.e(ce, "Error decrypting file");
        } catch (Exception e) {
            Timber.d(e, "Error downloading file for %s", uri);
        }

        return null;
    }

    @Nullable
    @SneakyThrows
    public InputStream fetchMedia(@NonNull Uri uri) throws CryptoControl.CryptoException {

        while (true) {
            final CountDownLatch countDownLatch;

            // Reading and inserting under one lock guarantees that exactly one of several racing
            // threads finds no latch and becomes the owner.
            synchronized (this) {
                countDownLatch = downloadingUris.get(uri);
                if (countDownLatch == null) {
                    downloadingUris.put(uri, new CountDownLatch(1));
                }
            }

            if (countDownLatch != null) {
                // block the flow until the running fetch of this uri is done, then check again
                try {
                    // An interruption only ends this wait; the loop then checks the URI again and
                    // does not give up.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // ignored, the uri is checked again
                }
                continue;
            }

            final MediaControl mediaControl = getMediaControl();
            try {
                final AttachmentUtils.UriType uriType = AttachmentUtils.getUriType(uri);
                
                // -1 means no stored media for this URI, so the attachment has to be downloaded.
                final long mediaId = mediaControl.retrieveMediaId(uri);
                if( mediaId != -1L) {

                    // We already have the file, just load it from the local cache
                    File attachmentFile;
                    final AttachmentsProto.Attachment.Type mediaType = mediaControl.getAttachmentInfoById(mediaId).getMediaType();
                    // We only need the thumbnail if it's a video or pdf, the full file for audio, else the size asked in the uri.
                    final AttachmentFile.Size fileSize = mediaType == AttachmentsProto.Attachment.Type.VIDEO || mediaType == AttachmentsProto.Attachment.Type.PDF
                            ? AttachmentFile.Size.THUMBNAIL
                            : mediaType == AttachmentsProto.Attachment.Type.AUDIO ? AttachmentFile.Size.FULL : AttachmentUtils.uriToAttachmentSize(uri);

                    attachmentFile = mediaControl.retrieveFileForId(mediaId, fileSize);

                    try {
                        final byte[] data = mediaControl.loadMedia(attachmentFile);
                        return new ByteArrayInputStream(data);
                    } catch (IOException | CryptoControl.CryptoException e) {
                        Timber.e(e, "Error fetching media...");
                        if (mediaType != AttachmentsProto.Attachment.Type.PDF) {
                            mediaControl.deleteFileFromDb(mediaId);
                        }
                        throw e;
                    }
                } else {
                    // Only attachment URIs can be downloaded; any other URI with no stored copy
                    // gives null.
                    if (uriType == AttachmentUtils.UriType.ATTACHMENT) {
                        return downloadAttachment(uri);
                    } else {
                        return null;
                    }
                }
            } finally {
                // Runs on every exit path of the owning thread, including returns and exceptions,
                // so waiting threads are always woken; it relies on this thread having put the
                // entry, which is why waiters never reach this block.
                synchronized (this) {
                    downloadingUris
                            .get(uri)
                            .countDown();
                    downloadingUris.remove(uri);
                }
            }
        }
    }
    
    public MediaControl getMediaControl() {
        return mediaControl;
    }
    

    /**
     * Stores the audio in full, computes its spectrum and duration, and returns the original
     * bytes. The file is written before the spectrum is computed, so an unreadable file stays on
     * disk when IllegalAudioException is thrown and the attachment record is not updated.
     */
    public InputStream processAudio(@NonNull byte[] data, @NonNull String hash, AttachmentsProto.Attachment attachment) {
        final MediaControl mediaControl = getMediaControl();
        final Client client = getClient();

        String localName = AttachmentUtils.generateFileName(data);

        File file = mediaControl.getAttachmentFile(localName, AttachmentFile.Size.FULL);
        mediaControl.storeMedia(file, new ByteArrayInputStream(data), client.getCachedMediaKey());

        // Spectrum and duration of the audio
        Pair<String, Integer> spectrumAndDuration;

        try {
            spectrumAndDuration = mediaControl.generateAudioSpectrum(data);
        } catch (Exception ex) {
            throw new IllegalAudioException("Could not read audio file", ex);
        }

        // updateAttachment returns -1 when no message row was matched; the duration (second) and
        // spectrum (first) are written only for a real message id.
        final long messageId = mediaControl.updateAttachment(attachment, hash, localName);
        if( messageId != -1) {
            final AttachmentDao attachmentDao = getAttachmentDao();
            attachmentDao.updateAttachmentExtraInfo(getClient().getWritableDatabase(), messageId, spectrumAndDuration.second, spectrumAndDuration.first);
        }

        return new ByteArrayInputStream(data);
    }

    /**
     * Stores the file in full only, without a thumbnail or extra info, and returns the bytes
     * unchanged.
     */
    public InputStream processReferenceFile(@NonNull byte[] data, @NonNull String hash, AttachmentsProto.Attachment attachment) {
        MediaControl mediaControl = getMediaControl();
        Client client = getClient();

        String link = AttachmentUtils.generateFileName(data);

        File fullSizeFile = mediaControl.getAttachmentFile(link, AttachmentFile.Size.FULL);
        mediaControl.storeMedia(fullSizeFile, new ByteArrayInputStream(data), client.getCachedMediaKey());

        mediaControl.updateAttachment(attachment, hash, link);
        return new ByteArrayInputStream(data);
    }

    public final AttachmentDao getAttachmentDao() {
        MediaControl mediaControl = getMediaControl();
        return mediaControl.getAttachmentDao();
    }

    /**
     * Rebuilds the attachment description from the URI and downloads it, unless its URL-list hash
     * is marked deleted and the force_redownload parameter is not exactly "true"; in that case it
     * returns null.
     */
    @Nullable
    public InputStream downloadAttachment(@NonNull Uri uri) {

        AttachmentsProto.Attachment attachment = AttachmentProtoUtils.fromUri(uri);

        // Hash the URLs
        String hash = AttachmentUtils.hashUrls(attachment.getAttachmentUrlsList());

        // Skip attachments marked as deleted, unless a redownload is forced
        if ("true".equals(uri.getQueryParameter("force_redownload")) || !isAttachmentMarkedAsDeleted(hash)) {

            AttachmentDao attachmentDao = getAttachmentDao();
            AttachmentFile attachmentFile = attachmentDao.getAttachmentFile(getClient().getReadableDatabase(), hash);
            // When a stored record exists for this hash, its MIME type, name and size replace the
            // values carried in the URI.
            if (attachmentFile != null) {
                MediaMetadata mediaMetadata = attachmentFile.getMediaMetadata();
                attachment = AttachmentsProto.Attachment.newBuilder(attachment)
                        .setMimeType(mediaMetadata.getMimeType())
                        .setName(mediaMetadata.getName())
                        .setSizeInKb(mediaMetadata.getSizeInKbRaw())
                        .build();
            }

            // The requested size from the URI only matters for images; the other process methods
            // ignore it.
            return downloadAndSave(attachment, hash, AttachmentUtils.uriToAttachmentSize(uri));
        } else {
            return null;
        }
    }

    /**
     * Downloads and decrypts the attachment, then hands the bytes to the process method for its
     * type. Types other than image, video, PDF, audio and reference return null after the
     * download, and nothing is stored for them.
     */
    @Nullable
    public InputStream downloadAndSave(@NonNull AttachmentsProto.Attachment attachmentToDownload, @NonNull String hash, @Nullable AttachmentFile.Size sizeRequested) {
        InputStream inputStream = null;

        byte[] mediaDownloaded = performDownload(attachmentToDownload.getSymmetricKey().toByteArray(), attachmentToDownload.getAttachmentUrlsList());

        // Depending on the media type, apply different protocols
        if (attachmentToDownload.getType() == AttachmentsProto.Attachment.Type.IMAGE) {
            inputStream =processImage(mediaDownloaded, hash, attachmentToDownload, sizeRequested);
        } else if (attachmentToDownload.getType() == AttachmentsProto.Attachment.Type.VIDEO) {
            inputStream = processVideo(mediaDownloaded, hash, attachmentToDownload);
        } else if (attachmentToDownload.getType() == AttachmentsProto.Attachment.Type.PDF) {
            inputStream = processPdf(mediaDownloaded, hash, attachmentToDownload);
        } else if (attachmentToDownload.getType() == AttachmentsProto.Attachment.Type.AUDIO) {
            inputStream = processAudio(mediaDownloaded, hash, attachmentToDownload);
        } else if (attachmentToDownload.getType() == AttachmentsProto.Attachment.Type.REFERENCE) {
            inputStream = processReferenceFile(mediaDownloaded, hash, attachmentToDownload);
        }

        return inputStream;
    }

    /**
     * Looks the hash up in the readable database; the same hash that downloadAttachment derives
     * from the URL list is the key.
     */
    public boolean isAttachmentMarkedAsDeleted(String hash) {
        AttachmentDao attachmentDao = getAttachmentDao();
        Client client = getClient();

        return attachmentDao.isAttachmentMarkedAsDeleted(client.getReadableDatabase(), hash);
    }

    /**
     * Scales and rotates the image, stores both a full-size file and a thumbnail under one local
     * name, and records that name on the attachment. The full image is returned only when FULL is
     * requested; any other size, including null, returns the thumbnail.
     */
    public InputStream processImage(@NonNull byte[] data, @NonNull String hash,
                                     @NonNull AttachmentsProto.Attachment attachmentToDownload,
                                     @Nullable AttachmentFile.Size sizeRequested) {

        final MediaControl mediaControl = getMediaControl();
        final Client client = getClient();

        InputStream toLoadInputStream;

        // Scale it down before encryption
        data = MediaUtils.scaleRotateImage(data, MediaControl.getMAX_DIMENSION());
        // The local name is derived from the scaled bytes, not from the downloaded ones, so it
        // matches the content actually stored.
        String localName = AttachmentUtils.generateFileName(data);

        // Create Full Size Image and store it
        File fullSizeFile = mediaControl.getAttachmentFile(localName, AttachmentFile.Size.FULL);
        mediaControl.storeMedia(fullSizeFile, new ByteArrayInputStream(data), client.getCachedMediaKey());

        // Create Thumbnail Image and store it
        byte[] thumbnail;
        thumbnail = mediaControl.generateThumbnailImage(data);

        File thumbnailFile = mediaControl.getAttachmentFile(localName, AttachmentFile.Size.THUMBNAIL);
        mediaControl.storeMedia(thumbnailFile, new ByteArrayInputStream(mediaControl.generateThumbnailImage(data)), client.getCachedMediaKey());

        // Return the proper file to set as loaded. Thumbnail or Full Size.
        if (sizeRequested == AttachmentFile.Size.FULL) {
            toLoadInputStream = new ByteArrayInputStream(data);
        } else {
            toLoadInputStream = new ByteArrayInputStream(thumbnail);
        }

        mediaControl.updateAttachment(attachmentToDownload, hash, localName);

        return toLoadInputStream;
    }

    /**
     * Stores the video and a thumbnail generated from it, and always returns the thumbnail so that
     * a still image is shown. Duration extraction happens after the record is updated, and its
     * failure never changes the return value.
     */
    public InputStream processVideo(@NonNull byte[] data, @NonNull String hash, AttachmentsProto.Attachment attachment) {
        final Client client = getClient();

        String localName = AttachmentUtils.generateFileName(data);

        final MediaControl mediaControl = getMediaControl();

        File videoFile = mediaControl.getAttachmentFile(localName, AttachmentFile.Size.FULL);
        mediaControl.storeMedia(videoFile, new ByteArrayInputStream(data), client.getCachedMediaKey());

        // Create Thumbnail Image and store it
        byte[] thumbnail = mediaControl.generateThumbnailVideo(data);
        File thumbnailFile = mediaControl.getAttachmentFile(localName, AttachmentFile.Size.THUMBNAIL);
        mediaControl.storeMedia(thumbnailFile, new ByteArrayInputStream(thumbnail), client.getCachedMediaKey());

        InputStream toDisplay = new ByteArrayInputStream(thumbnail);

        long messageId = mediaControl.updateAttachment(attachment, hash, localName);
        // Store the video duration as extra info of the attachment
        if(messageId != -1) {

            try {

                // The duration is read from a file, so the bytes are copied to a temporary file
                // whose name includes the current time; that file is deleted only when the write
                // succeeded.
                final File videoFileToExtractMetadata = mediaControl.newTempFile("temp_app-video-for_metadata" + System.currentTimeMillis() + ".mp4");
                final boolean videoFileToExtractMetadataNotNull = AttachmentUtils.writeToFile(data, videoFileToExtractMetadata);
                if (videoFileToExtractMetadataNotNull) {
                    final Integer duration = MetadataUtils.getVideoDuration(client.getContext(), videoFileToExtractMetadata);
                    if (duration != null) {
                        final AttachmentDao attachmentDao = getAttachmentDao();
                        attachmentDao.updateAttachmentExtraInfo(getClient().getWritableDatabase(), messageId, duration, null);
                    }
                    // Clean temp file
                    videoFileToExtractMetadata.delete();
                }
            } catch (Exception e) {
                // Errors here are logged and ignored, so the attachment stays usable without a
                // duration.
                Timber.e(e, "Error retrieving and storing duration of the video");
            }
        }

        return toDisplay;
    }

    /**
     * Stores the PDF and, when a first-page thumbnail can be produced, stores that too and returns
     * it.
     */
    public InputStream processPdf(@NonNull byte[] data, @NonNull String hash, AttachmentsProto.Attachment attachment) {
        final Client client = getClient();

        String localName = AttachmentUtils.generateFileName(data);

        final MediaControl mediaControl = getMediaControl();

        File videoFile = mediaControl.getAttachmentFile(localName, AttachmentFile.Size.FULL);
        mediaControl.storeMedia(videoFile, new ByteArrayInputStream(data), client.getCachedMediaKey());

        // Create Thumbnail Image and store it
        byte[] thumbnailByte = mediaControl.generateThumbnailPdf(data);

        // Without a thumbnail the method returns null, even though the full file is stored and the
        // attachment record is updated.
        InputStream toDisplay = null;
        if (thumbnailByte != null) {
            File thumbnailFile = mediaControl.getAttachmentFile(localName, AttachmentFile.Size.THUMBNAIL);
            mediaControl.storeMedia(thumbnailFile, new ByteArrayInputStream(thumbnailByte), client.getCachedMediaKey());
            toDisplay = new ByteArrayInputStream(thumbnailByte);
        }

        mediaControl.updateAttachment(attachment, hash, localName);

        return toDisplay;
    }

    public Client getClient() {
        return client;
    }

    public CryptoControl getCryptoControl() {
        return cryptoControl;
    }

    @SneakyThrows
    public byte[] performDownload(byte[] key, List<String> attachmentUrls) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int mediaSequence = 0;
        for (String attachmentUrl : attachmentUrls) {
            Request.Builder rb = new Request.Builder().url(attachmentUrl);

            Map<String,String> authenticationHeaders = getAuthenticationHeaders(attachmentUrl);
            for (String headerName : authenticationHeaders.keySet()) {
                rb.header(headerName, Objects.requireNonNull(authenticationHeaders.get(headerName)));
            }

            final Request request = rb.build();
            final Response response = okHttpClient.newCall(request).execute();
            // The pre-increment makes the first chunk use sequence 1, not 0.
            baos.write(getCryptoControl().decryptDataSymmetric(response.body().bytes(), key, ++mediaSequence));
        }
        final byte[] allMediaBytes = baos.toByteArray();
        baos.close();
        return allMediaBytes;
    }


    /**
     * Headers are computed per URL, so each request of a multi-URL attachment can carry its own
     * headers.
     */
    public Map<String,String> getAuthenticationHeaders(String url) {
        return AuthInterceptor.getAuthenticationHeaders(client, url);
    }


}
