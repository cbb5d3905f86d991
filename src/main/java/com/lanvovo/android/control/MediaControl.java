/*
 * Stores, encrypts, uploads and indexes media attachments, and builds their thumbnails, cloud
 * previews and audio waveforms. Saving runs through saveMedia: an optional chunked upload, then
 * image adjustment and thumbnail generation. The full file and its thumbnail are then encrypted
 * with the cached media key into the Images directories, followed by a database row and a
 * MediaEvent on the bus. Reading goes the other way: a uri maps to a row id (directly or by
 * hashing the attachment urls), then to a file name, then to loadMedia, which decrypts the
 * nonce-prefixed chunks storeMedia wrote. storeMedia writes and PDF rendering are each serialized
 * on a lock.
 */
package com.lanvovo.android.control;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.google.protobuf.ByteString;
import com.otaliastudios.transcoder.TranscoderListener;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.control.MediaControlEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.android.event.MediaEvent;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.model.media.MediaMetadataKt;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.media.util.MediaUtils;
import com.lanvovo.android.media.util.MetadataUtils;
import com.lanvovo.android.media.util.VideoTranscoderHelper;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.nucleus.android.media.util.soundfile.SoundFile;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.android.persistence.db.LanvovoDatabaseHelper;
import com.lanvovo.android.persistence.db.dao.AttachmentDao;
import com.lanvovo.android.service.OldAttachmentsService;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.Resource;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.protocol.AttachmentsProto;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;

import dagger.hilt.android.EntryPointAccessors;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import lombok.SneakyThrows;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Manages media attachments
 */
@Singleton
public class MediaControl {

    /**
     * adjustImage passes the literal 2000 rather than this constant, so changing it here alone
     * does not change how images are scaled.
     */
    @Deprecated
    public static final int MAX_DIMENSION = 2000;
    /**
     * uploadAttachment declares its own chunk size with this same value, so this constant does not
     * drive the upload loop.
     */
    public static final int MAX_CHUNK_SIZE_IN_BYTES = 2048 * 1024 - 16;
    /**
     * generateCloudPreview uses the literals 7 KiB, 250 px, 60 and 25 KiB, which match these four
     * constants but are not read from them.
     */
    public static final int CLOUD_PREVIEW_IDEAL_SIZE = 7 * 1024;
    public static final int CLOUD_PREVIEW_DIMENSION_PX = 250;
    public static final int CLOUD_PREVIEW_JPEG_COMPRESSION_QUALITY = 60;
    public static final int CLOUD_PREVIEW_MAX_SIZE = 25 * 1024;
    /**
     * Single shared instance through which callers reach getMAX_PROFILE_IMAGE_DIMENSION.
     */
    public static final Companion Companion = new Companion();

    /** The constants as callers written against a Kotlin companion read them. */
    public static final class Companion {
        /**
         * No field backs this value, so it can only be changed by editing this method.
         */
        public int getMAX_PROFILE_IMAGE_DIMENSION() {
            return 1024;
        }
    }

    public static int getMAX_DIMENSION() {
        return MAX_DIMENSION;
    }

    /**
     * Items that wait for a cloud sync (SYNC_REQUIRED) count as secured alongside PINNED ones,
     * which matches pinMediaFiles choosing SYNC_REQUIRED when web access is on.
     */
    public static final AttachmentInfo.ArchiveStatus[] ARCHIVE_STATUS_PINNED_LIST = new AttachmentInfo.ArchiveStatus[]{
            AttachmentInfo.ArchiveStatus.PINNED, AttachmentInfo.ArchiveStatus.SYNC_REQUIRED
    };

    @Deprecated
    public static final AttachmentInfo.ArchiveStatus[] ARCHIVE_STATUS_STREAM_MEDIA_LIST = new AttachmentInfo.ArchiveStatus[]{
            AttachmentInfo.ArchiveStatus.UNPINNED
    };

    /**
     * Each constant carries the status array used to filter queries; ALL carries null, which
     * retrieveAttachmentInfos turns into a query with no archive-status filter at all.
     */
    public enum ArchiveSet {
        ALL(null),
        SECURE_ONLY(ARCHIVE_STATUS_PINNED_LIST),
        STREAM(ARCHIVE_STATUS_STREAM_MEDIA_LIST);
        private final AttachmentInfo.ArchiveStatus[] archiveSet;

        ArchiveSet(AttachmentInfo.ArchiveStatus[] archiveSet) {
            this.archiveSet = archiveSet;
        }

        public AttachmentInfo.ArchiveStatus[] getArchiveSet() {
            return archiveSet;
        }
    }

    public final Context context;
    public final EventBus eventBus;

    /**
     * thumbDir is created inside this directory, so anything that deletes fullDir recursively also
     * removes every stored thumbnail.
     */
    public final File fullDir;
    public final File thumbDir;
    public final File privateTempDir;
    public final File pendingDir;
    public final File sharedDir;
    public final File sentMessagesDir;

    public final AttachmentDao attachmentDao;
    public final MediaControlEntryPoint hiltEntryPoint;

    /**
     * Holds content hashes of PDFs that PdfRenderer failed to open, so generatePdf can reject them
     * at once on later calls; entries are never removed while the instance lives.
     */
    @SuppressWarnings("unchecked")
    public final Set<String> faultyPdfSet = Collections.newSetFromMap(new ConcurrentHashMap());

    /**
     * Serializes every storeMedia write on this instance, so two encrypted files are never written
     * at the same time.
     */
    public Object fileLock = new Object();
    /**
     * Keyed by each editor's content uri, so at most one editor exists per uri and a new one for
     * the same uri replaces the old.
     */
    public final Map<String, PhotoEditor> photoEditorMap = new ConcurrentHashMap();

    /**
     * Lazily built JPEG of the PDF placeholder drawable; volatile so a value stored by one thread
     * is seen by others without locking.
     */
    public volatile byte[] defaultPdfThumbBytes;

    /**
     * Creates every media directory up front so later file writes need no existence checks, then
     * empties the temp and shared directories, which therefore hold nothing across instances.
     */
    public MediaControl(Context context, EventBus eventBus, AttachmentDao attachmentDao) {
        this.context = context;
        this.eventBus = eventBus;
        this.attachmentDao = attachmentDao;

        hiltEntryPoint = EntryPointAccessors.fromApplication(context, MediaControlEntryPoint.class);

        // Mode 0 is Context.MODE_PRIVATE, so the AppMedia directory is private to the app.
        File lanvovoDir = context.getDir("AppMedia", 0);
        lanvovoDir.mkdirs();

        // attachment image full size image dir
        fullDir = new File(lanvovoDir, "Images");
        fullDir.mkdirs();

        // attachment image thumbnail dir
        thumbDir = new File(lanvovoDir, "Images/Thumbnails");
        // mkdirs creates both Images and Images/Thumbnails if Images is still missing.
        thumbDir.mkdirs();

        privateTempDir = new File(lanvovoDir, "Temp");
        privateTempDir.mkdirs();

        pendingDir = new File(lanvovoDir, "Pending");
        pendingDir.mkdirs();

        // The shared and Sentmessages directories live under the files directory rather than
        // AppMedia; clearData recreates sharedDir but never touches sentMessagesDir.
        sharedDir = new File(context.getFilesDir(), "shared");
        sharedDir.mkdirs();

        sentMessagesDir = new File(context.getFilesDir(), "Sentmessages");
        sentMessagesDir.mkdirs();

        Timber.d("Full Dir: " + fullDir);

        // delete temporary files
        cleanFolder(privateTempDir);

        // also start with a clean shared dir
        cleanFolder(sharedDir);
    }

    @Inject
    public MediaControl(Context context, EventBus eventBus) {
        // The injected path builds its own AttachmentDao from the context; the three-argument
        // constructor lets a caller supply a different DAO.
        this(context, eventBus, new AttachmentDao(context));
    }

    /**
     * Only builds the path; the file is not created, and the name is used as given, so equal names
     * from two callers point at the same file.
     */
    public File newTempFile(String fileName) {
        return new File(getPrivateTempDir(), fileName);
    }

    // =========================================================================
    // Direct database access through attachmentDao
    // =========================================================================

    /**
     * Only use if you know what you're doing, and ONLY call this method from within a managed thread
     * context
     */
    public AttachmentDao getAttachmentDao() {
        return attachmentDao;
    }


    /**
     * Helper method for easier access from databases objects
     *
     * @return the cryptoControl
     */
    public CryptoControl getCryptoControl() {
        // Looked up through the client on every call rather than cached, so it always reflects the
        // client's current crypto repository.
        return hiltEntryPoint.client().getCryptoRepository().getCryptoControl();
    }

    /**
     * Gets the app image directory
     *
     * @return the fullDir
     */
    public File getFullDir() {
        return fullDir;
    }

    /**
     * Gets the app thumbnail image directory
     *
     * @return the thumbDir
     */
    public File getThumbDir() {
        return thumbDir;
    }


    public File getPendingDir() {
        return pendingDir;
    }

    public File getPrivateTempDir() {
        return privateTempDir;
    }

    public File getSharedDir() {
        return sharedDir;
    }

    public File getSentMessagesDir() {
        return sentMessagesDir;
    }

    // =========================================================================
    // Photo Editors
    // =========================================================================

    public void removePhotoEditor(PhotoEditor currentPhotoEditor) {
        // Removes whatever editor is registered under this editor's content uri, even if that
        // entry is a different instance.
        photoEditorMap.remove(currentPhotoEditor.getContentUri());
    }

    public void setPhotoEditor(PhotoEditor currentPhotoEditor) {
        photoEditorMap.put(currentPhotoEditor.getContentUri(), currentPhotoEditor);
    }

    public PhotoEditor getPhotoEditor(String contentUri) {
        return photoEditorMap.get(contentUri);
    }

    public void clearPhotoEditors() {
        // Besides dropping every editor, empties privateTempDir, which also removes temp files
        // written there by audio, PDF and video thumbnail code still running on another thread.
        Timber.d("clearPhotoEditors() called!");
        photoEditorMap.clear();
        cleanFolder(privateTempDir);
    }

    public boolean storePendingMedia(List<MediaDescriptor> mediaList) {
        boolean success = true;
        for (MediaDescriptor mediaDescriptor : mediaList) {
            // The call sits left of && so every descriptor is still stored after an earlier
            // failure; the result is true only if all succeeded, and an empty list gives true.
            success = storePendingMedia(mediaDescriptor) && success;
        }
        return success;
    }

    /**
     * Routes one item: with an active session it is saved and pinned like regular media, otherwise
     * it is encrypted into pendingDir with the intermediate key. Returns false on any exception,
     * and always deletes the descriptor's linked temp files at the end.
     */
    public boolean storePendingMedia(MediaDescriptor mediaDescriptor) {
        final Client client = hiltEntryPoint.client();
        final File pendingDir = getPendingDir();
        final CryptoControl crypto = getCryptoControl();
        boolean success = false;
        InputStream in = null;
        try {
            in = mediaDescriptor.getInputStream();
            // Name is the media type plus the current millisecond, e.g. IMAGE_ followed by the
            // timestamp, so two items of one type stored in the same millisecond share a file
            // name.
            final File pendingFile = new File(pendingDir,
                    mediaDescriptor.getMediaType().name() + "_" + System.currentTimeMillis());
            if (client.isSessionActive()) {
                saveAndPinMedia(mediaDescriptor);
            } else {
                // The intermediate key is generated on first use, so the pending path works before
                // any key exists.
                if (!crypto.isIntermediateKeyAvailable()) {
                    crypto.generateIntermediateKey();
                }
                final byte[] pendingKey = crypto.retrieveIntermediateKey();
                storeMedia(pendingFile, in, pendingKey);
            }
            success = true;
        } catch (Exception e) {
            Timber.e(e, "Error saving media: " + mediaDescriptor);
        } finally {
            // The linked temp files are removed whether storing succeeded or not, so a failed item
            // cannot be retried from those files.
            IOUtils.closeQuietly(in);
            // make sure to delete all used temporary files
            MediaAccessHelper.deleteTempLinkedFilesIfNecessary(mediaDescriptor);
        }

        return success;
    }

    /**
     * Stores the file at the specified uri and it will close all streams regardless whether storing the
     * file is successfull or not.
     *
     * @return the {@link Uri} to the new file, null otherwise
     */
    public Uri storeFile(ContentResolver cr, Object arg, Uri result) {
        // Only byte[] and File are accepted; any other type, and also null (whose getClass call
        // throws), ends in the catch and yields null instead of the target uri.
        InputStream in = null;
        OutputStream out = null;
        try {
            if (arg instanceof byte[]) {
                in = new ByteArrayInputStream((byte[]) arg);
            } else if (arg instanceof File) {
                in = new FileInputStream((File) arg);
            } else {
                throw new IllegalArgumentException("Unable to store file " + arg.getClass());
            }
            // The output is opened through the ContentResolver, so result may be any writable
            // content uri, not just a file.
            out = new BufferedOutputStream(cr.openOutputStream(result));
            IOUtils.copy(in, out);
            out.flush();
        } catch (Exception e) {
            Timber.e(e, "Error while saying camera output");
            // Returning null tells the caller the copy failed; the target may already hold partial
            // data.
            result = null;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
        return result;
    }

    /**
     * Retrieves a file from the local database
     *
     * @param uri
     * @return the input stream, null if the file doesn't exist locally
     */
    public InputStream loadDecryptedMediaAsStream(String uri) {
        // When loadDecrytedMedia returns null, wrapping it throws, which is caught here, so
        // callers get null rather than an empty stream.
        InputStream result = null;
        try {
            final byte[] decryptedFile = loadDecrytedMedia(uri);
            result = new ByteArrayInputStream(decryptedFile);
        } catch (Exception e) {
            Timber.w(e, "Error loading file");
        }

        return result;

    }

    /**
     * Retrieves a file from the local database
     *
     * @param uriString
     * @return the byte array file, null can be returned
     */
    public byte[] loadDecrytedMedia(String uriString) {
        try {
            // Resolves the uri to a row id, the id to a file name in the full-size directory, and
            // decrypts that file with the cached media key; every failure is logged and turned
            // into null.
            final long id = retrieveMediaId(uriString);
            final File file = retrieveFileForId(id, AttachmentFile.Size.FULL);
            return loadMedia(file);
        } catch (CryptoControl.CryptoException e) {
            Timber.w(e, "Error decrypting file");
        } catch (CryptoControl.NoKeyStoredException e) {
            Timber.w(e, "Unable to decrypting file");
        } catch (Exception e) {
            Timber.w(e, "Error loading file");
        }
        return null;
    }

    /**
     * Encrypts the stream in chunks with a fresh symmetric key and uploads each chunk; the first
     * request creates the server attachment and returns its id, and later requests target that id.
     * Returns null when the first response has no body or on I/O or crypto errors.
     */
    public AttachmentFile uploadAttachment(MediaMetadata meta, InputStream in, long fileSize,
            Integer retentionPolicy) {
        Timber.d("uploadAttachment() called for a fileSize: " + fileSize + ", retentionPolicy: "
                + retentionPolicy);
        AttachmentFile result = null;
        try {
            final CryptoControl crypto = getCryptoControl();
            // Same value as MAX_CHUNK_SIZE_IN_BYTES, that is 2 MiB minus 16 bytes of plaintext per
            // chunk.
            int chunkSize = 2048 * 1024 - 16;
            byte[] chunk = new byte[chunkSize];
            byte[] symmetricKey = crypto.generateSymmetricKey();
            // Ceiling division: for fileSize 5,000,000 and chunkSize 2,097,136, 5,000,000 /
            // 2,097,136 is 2 with remainder 805,728, so 3 chunks are sent, the last holding
            // 805,728 bytes.
            int totalNumberOfChunks = (int) ((fileSize / (long) chunkSize) + (fileSize % chunkSize == 0
                    ? 0
                    : 1));
            long attachmentId = -1;
            Response<AttachmentsProto.AttachmentUpload.Response> response = null;
            for (int i = 0; i < totalNumberOfChunks; i++) {
                int read = in.read(chunk, 0, chunkSize);
                byte[] dataChunk;
                // A short read gets its own array so only the bytes actually read are encrypted;
                // full chunks reuse the buffer.
                if (read < chunkSize) {
                    dataChunk = new byte[read];
                    System.arraycopy(chunk, 0, dataChunk, 0, read);
                } else {
                    dataChunk = chunk;
                }
                // The encryption counter starts at 1 while the request index below starts at 0, so
                // chunk i is encrypted with i + 1.
                byte[] encryptedChunk = crypto.encryptDataSymmetric(dataChunk, symmetricKey, i + 1);

                final AttachmentsProto.AttachmentUpload.Request.Builder request = AttachmentsProto.AttachmentUpload.Request.newBuilder()
                        .setIndex(i).setNumberOfChunks(totalNumberOfChunks).setChunkData(ByteString.copyFrom(encryptedChunk));
                // A null policy becomes 0 on the first pass and stays 0 for every later chunk,
                // since the parameter itself is overwritten.
                if (retentionPolicy == null) {
                    retentionPolicy = 0;
                }
                request.setRetentionValue(retentionPolicy);

                final OldAttachmentsService attachmentsService = hiltEntryPoint.clientServiceFactory()
                        .getService(OldAttachmentsService.class);
                // attachmentId is -1 only until the first response arrives, so exactly the first
                // chunk goes to the create endpoint.
                if (attachmentId == -1) {
                    // notice that we upload the first attachment chunk
                    response = attachmentsService.uploadAttachment(request.build()).execute();
                    if (response.body() == null) {
                        return null;
                    }
                    attachmentId = response.body().getAttachmentId();
                } else {
                    // notice that we replace the attachment at the specified attachmentId
                    response = attachmentsService.uploadAttachment(request.build(), attachmentId).execute();
                }
            }
            // The returned urls come from the last chunk's response, and the metadata is completed
            // with the full fileSize before building the AttachmentFile.
            meta = MediaMetadataKt.ensureMetadataSet(meta, fileSize);
            result = new AttachmentFile(meta)
                    .setId(attachmentId)
                    .setUrls(response.body().getAttachmentUrlsList().toArray(new String[0]))
                    .setSymmetricKey(symmetricKey)
                    .setStatus(MessagePartStatus.NORMAL);
        } catch (IOException e) {
            Timber.e(e, "Error uploading attachment: " + e.getMessage());
        } catch (CryptoControl.CryptoException e) {
            Timber.e(e, "Error uploading attachment: " + e.getMessage());
        }

        return result;
    }

    /**
     * Uses the client's cached media key; when none is cached, the two-argument overload throws
     * IllegalArgumentException.
     */
    public byte[] loadMedia(File file)
            throws IOException, CryptoControl.CryptoException, CryptoControl.NoKeyStoredException {
        final byte[] pinnedKey = hiltEntryPoint.client().getCachedMediaKey();
        return loadMedia(file, pinnedKey);
    }

    /**
     * Returns the stored thumbnail as is when it is under 7 KiB; larger ones are recompressed to
     * 250 px at quality 60, and the preview is dropped (null) if it still exceeds 25 KiB.
     */
    public byte[] generateCloudPreview(AttachmentsProto.Attachment.Type type, File file) {
        byte[] cloudPreview = retrieveThumbnailData(type, file);

        // A null or empty result (audio, failed non-PDF) skips recompression; the 250 here is in
        // pixels because useDp is false.
        if (cloudPreview != null && cloudPreview.length >= (7 * 1024)) {
            cloudPreview = generateThumbnailImage(cloudPreview, 250, false, 60);

            // return null if we still exceed 25 kb
            if (ArrayUtils.sizeOf(cloudPreview) > (25 * 1024)) {
                cloudPreview = null;
            }
        }

        return cloudPreview;
    }

    public byte[] retrieveThumbnailData(AttachmentsProto.Attachment.Type mediaType, File file) {
        byte[] thumbnailData = null;
        try {
            // we only store data or thumbnail for all but audio files.
            if (mediaType != AttachmentsProto.Attachment.Type.AUDIO) {
                thumbnailData = loadMedia(file);
            }
            if (thumbnailData != null) {
                return thumbnailData;
            }
        } catch (Exception e) {
            Timber.e(e, "Unable to fetch thumbnail for file: " + file);
        }
        // also generate PDF placeholder if we have no thumbnail or exception was raised
        if (mediaType == AttachmentsProto.Attachment.Type.PDF) {
            // loadMedia returns an array or throws, so for a PDF this placeholder is reached only
            // when loading threw.
            return getDefaultPdfThumbnailBytes();
        }
        // An empty array rather than null; audio always ends here, and its length 0 keeps it below
        // the cloud preview threshold.
        return new byte[]{};
    }

    public AttachmentInfo retrieveAttachmentInfo(Uri uri)
            throws IOException, CryptoControl.CryptoException, CryptoControl.NoKeyStoredException {
        AttachmentInfo result = null;
        InputStream in = null;
        try {
            // An id of -1 means no local row; the downloader is asked to fetch the media, and the
            // id is looked up again only when fetchMedia returns non-null.
            long id = retrieveMediaId(uri);
            if (id == -1) {
                // we make sure that the file is actually fetched from the server.
                if (hiltEntryPoint.glideAttachmentDownloader().fetchMedia(uri) != null) {
                    // recheck id
                    id = retrieveMediaId(uri);
                }
            }
            // we always retrieve the attachmentInfo from the database
            result = getAttachmentInfoById(id);
        } finally {
            IOUtils.closeQuietly(in);
        }
        return result;
    }

    public byte[] getDefaultPdfThumbnailBytes() {
        // Two threads may both find null and build the bytes; the later write wins, and each
        // returns a complete array.
        if (defaultPdfThumbBytes == null) {
            BitmapDrawable pdfPlaceholder = (BitmapDrawable) ContextCompat
                    .getDrawable(context, R.drawable.ic_pdf_placeholder);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            pdfPlaceholder.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, stream);
            defaultPdfThumbBytes = stream.toByteArray();
        }

        return defaultPdfThumbBytes;
    }

    /**
     * Reads the format storeMedia writes: repeated frames of a 24-byte header followed by one
     * encrypted chunk. Each chunk is decrypted with its own header and appended to an in-memory
     * buffer, so the whole plaintext is held in memory.
     */
    public byte[] loadMedia(File file, byte[] key)
            throws IOException, CryptoControl.CryptoException, CryptoControl.NoKeyStoredException {
        byte[] result;
        if (key == null) {
            throw new IllegalArgumentException("Unable to load attachment without a PIN");
        }
        // storeMedia encrypts plaintext chunks of 3072 * 1024 bytes; reading 16 more per frame
        // means a full encrypted chunk must be exactly 16 bytes longer than its plaintext for
        // frames to stay aligned.
        int chunkSize = 3072 * 1024 + 16;
        int read = 0;
        byte[] chunk = new byte[chunkSize];
        InputStream in = null;
        OutputStream out = new ByteArrayOutputStream();
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            // storeMedia writes generateRandomNonce as this header, so that nonce must be 24 bytes
            // long for the two methods to agree.
            byte[] header = new byte[24];

            // The loop ends when no header remains; a file from an empty input has no frames and
            // yields an empty array.
            while (in.read(header) != -1) {
                read = in.read(chunk);
                byte[] dataChunk;
                if (read < chunkSize) {
                    dataChunk = new byte[read];
                    System.arraycopy(chunk, 0, dataChunk, 0, read);
                } else {
                    dataChunk = chunk;
                }
                final byte[] origChunk = getCryptoControl().decryptDataSymmetric(dataChunk, key, header);
                out.write(origChunk);
                // A chunk shorter than a full frame is the last one written by storeMedia, so
                // reading stops after it.
                if (read != chunkSize) {
                    break;
                }
            }
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
        result = ((ByteArrayOutputStream) out).toByteArray();
        out.close();
        return result;
    }

    /**
     * Encrypts the stream into dataFile, overwriting it, as frames of a fresh random nonce plus
     * the encrypted chunk; an empty input produces an empty file. The caller's stream is closed
     * here, since it is wrapped and closed in the finally block.
     */
    @SneakyThrows // GlideAttachmentDownloader's process* calls store without handling these
    public void storeMedia(File dataFile, InputStream in, byte[] key) {
        if (key == null) {
            throw new IllegalArgumentException("Unable to store media without a PIN");
        }

        int chunkSize = 3072 * 1024;
        // The lock covers the whole write, so concurrent saves of the full file and thumbnail take
        // turns.
        synchronized (fileLock) {
            InputStream inBuffered = null;
            OutputStream out = null;
            try {
                inBuffered = new BufferedInputStream(in);
                out = new BufferedOutputStream(new FileOutputStream(dataFile));
                int read;
                final byte[] chunk = new byte[chunkSize];
                // each chunk is written as a random nonce followed by the encrypted data
                do {
                    read = inBuffered.read(chunk);
                    byte[] dataChunk = null;
                    if (read == -1) {
                        break;
                    } else if (read < chunkSize) {
                        dataChunk = new byte[read];
                        System.arraycopy(chunk, 0, dataChunk, 0, read);
                    } else {
                        dataChunk = chunk;
                    }

                    final CryptoControl crypto = getCryptoControl();
                    // A new nonce per chunk, stored in front of it, is what loadMedia later reads
                    // back as the header.
                    byte[] header = crypto.generateRandomNonce();
                    final byte[] encryptedDataChunk = crypto.encryptDataSymmetric(dataChunk, key, header);
                    out.write(header);
                    out.write(encryptedDataChunk);
                } while (read == chunkSize);
            } finally {
                IOUtils.closeQuietly(inBuffered);
                IOUtils.closeQuietly(out);
            }
        }
    }

    /**
     * Pure path building: FULL maps to fullDir and every other size to thumbDir; the file need not
     * exist.
     */
    public File getAttachmentFile(String fileName, AttachmentFile.Size size) {
        final File dir = size == AttachmentFile.Size.FULL ? fullDir : thumbDir;
        return new File(dir, fileName);
    }

    public final float getDisplayDensity() {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns null when the file has no symmetric key, since the uri embeds the key in the
     * serialized attachment.
     */
    public static String getAttachmentUri(AttachmentFile file, AttachmentFile.Size size) {
        String uri = null;
        final byte[] key = file.getSymmetricKey();
        if (key != null) {
            final AttachmentsProto.Attachment attachment = AttachmentsProto.Attachment.newBuilder()
                    .addAllAttachmentUrls(Arrays.asList(file.getUrls())).setType(file.getType())
                    .setSymmetricKey(ByteString.copyFrom(key)).build();
            uri = getAttachmentUri(attachment, size);
        }
        return uri;
    }

    @Deprecated
    public static String getAttachmentUri(AttachmentsProto.Attachment attachment, AttachmentFile.Size size) {
        // The uri holds the size ordinal, the ATTACHMENT uri-type ordinal and the Base64 of the
        // serialized attachment, so reordering either enum changes every uri built from then on.
        return "internal://lanvovo.com/" + size.ordinal()
                + "/" + AttachmentUtils.UriType.ATTACHMENT.ordinal()
                + "/"
                + Base64.encodeToString(attachment.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Return a filename for the specified uri, which might be either a media id uri or an attachment uri
     */
    public String uriToFileName(Uri uri) {
        final String result;
        // Attachment uris are resolved by hashing their urls and looking up the row; any other uri
        // is treated as an id uri.
        if (AttachmentUtils.getUriType(uri) == AttachmentUtils.UriType.ATTACHMENT) {
            AttachmentsProto.Attachment attachment = AttachmentUtils.uriToAttachment(uri);
            result = getAttachmentFileName(attachment);
        } else {
            result = getAttachmentFileNameById(AttachmentUtils.getUriId(uri));
        }
        return result;
    }

    public String getAttachmentFileName(AttachmentsProto.Attachment attachment) {
        String result = null;
        final String hashUrls = AttachmentUtils.hashUrls(attachment.getAttachmentUrlsList());
        final long id = getAttachmentIdByHashUrls(hashUrls);
        // A url hash with no row gives -1 and therefore a null file name.
        if (id != -1) {
            result = getAttachmentFileNameById(id);
        }
        return result;
    }

    public String getAttachmentFileNameById(long id) {
        return attachmentDao
                .getAttachmentFileNameById(getDatabaseHelper().getReadableDatabase(), id);
    }

    /**
     * Updates the file name and accompanying properties in the database for the specified attachment.
     */
    public synchronized long updateAttachment(AttachmentsProto.Attachment attachment, String name,
            String fileName) {
        final long timestamp = System.currentTimeMillis();
        // The name argument is passed where updateDB takes hashUrls, the attachment's own name
        // fills the name slot, and the archive status is passed as null.
        return updateDB(name, fileName, timestamp, attachment.getType(), attachment.getName(), attachment.getSizeInKb(),
                attachment.getMimeType(), null);
    }

    /**
     * Runs the DAO write in a transaction; if the DAO throws, setTransactionSuccessful is skipped,
     * endTransaction rolls back and the exception propagates. It is synchronized with
     * updateAttachment on this instance.
     */
    public synchronized long updateDB(String hashUrls, String fileName, long timestamp, AttachmentsProto.Attachment.Type type,
            String name, long sizeInKb, String mimeType, AttachmentInfo.ArchiveStatus archiveStatus) {
        final LanvovoDatabaseHelper dbHelper = getDatabaseHelper();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id;

        db.beginTransaction();
        try {
            final AttachmentDao dao = getAttachmentDao();
            id = dao.updateDB(db, hashUrls, fileName, timestamp, type, name, sizeInKb, mimeType,
                    archiveStatus);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return id;
    }

    /**
     * Combines the row's file name with the size directory; the path is not checked for existence.
     */
    public File retrieveFileForId(long id, AttachmentFile.Size size) {
        final String fileName = getAttachmentFileNameById(id);
        final File dir = size == AttachmentFile.Size.FULL ? getFullDir() : getThumbDir();
        return new File(dir, fileName);
    }

    public long retrieveMediaId(String uri) {
        return retrieveMediaId(Uri.parse(uri));
    }

    /**
     * Id uris return their embedded id, attachment uris return the row found by url hash, and
     * every other uri type returns -1.
     */
    public long retrieveMediaId(Uri uri) {
        final AttachmentUtils.UriType type = AttachmentUtils.getUriType(uri);
        long id = -1;

        if (type == AttachmentUtils.UriType.ID) {
            Long mediaId = AttachmentUtils.getUriId(uri);
            if (mediaId != null) {
                id = mediaId;
            }
        } else if (type == AttachmentUtils.UriType.ATTACHMENT) {
            id = uriToMediaId(uri);
        }
        return id;
    }

    public long uriToMediaId(Uri uri) {
        return uriToMediaId(uri.toString());
    }

    /**
     * Assumes an attachment-type uri, since it decodes the embedded attachment; -1 is returned
     * when no row matches the url hash.
     */
    public long uriToMediaId(String uriString) {
        final Uri uri = Uri.parse(uriString);
        AttachmentsProto.Attachment attachment = AttachmentUtils.uriToAttachment(uri);
        String hash = AttachmentUtils.hashUrls(attachment.getAttachmentUrlsList());
        final long id = getAttachmentIdByHashUrls(hash);
        return id;
    }

    /** The stored info of the file behind a media uri, or null when it is not on the device. */
    public AttachmentInfo getAttachmentInfoByFileUri(String uri) {
        return getAttachmentInfoById(retrieveMediaId(uri));
    }

    public AttachmentInfo getAttachmentInfoByFileName(String fileName) {

        return attachmentDao
                .getAttachmentInfoByFileName(getDatabaseHelper().getReadableDatabase(), fileName);
    }

    public long getAttachmentIdByHashUrls(String hashUrls) {
        return getAttachmentIdByHashUrls(getDatabaseHelper().getReadableDatabase(), hashUrls);
    }

    public final long getAttachmentIdByHashUrls(SQLiteDatabase db, String hashUrls) {
        return attachmentDao.getAttachmentIdByHashUrls(db, hashUrls);
    }

    /**
     * App media is resolved through the database after forcing a download uri; other uris get info
     * built from their metadata, with waveform and duration added for audio and video. Any
     * exception is logged and whatever info exists by then is returned, possibly null.
     */
    public AttachmentInfo loadAttachmentInfo(WrappedUri mediaUri) {
        AttachmentInfo info = null;
        String uriString = mediaUri.getUri();
        try {
            if (AttachmentUtils.isLanvovoMedia(uriString)) {
                uriString = MetadataUtils.forceDownloadUri(uriString);
                info = retrieveAttachmentInfo(Uri.parse(uriString));
            } else {
                final MediaMetadata mediaMetadata = mediaUri.getMediaMetadata();
                info = new AttachmentInfo(mediaMetadata);
                if (mediaMetadata.getMediaType() == AttachmentsProto.Attachment.Type.AUDIO) {
                    // The whole audio file is read into memory to build the 48-character waveform
                    // and duration.
                    final byte[] data = retrieveNonLanvovoFileData(Uri.parse(mediaUri.getUri()));
                    final Pair<String, Integer> spectrumPair = generateAudioSpectrum(data);
                    if (spectrumPair != null) {
                        info.setSamples(spectrumPair.first);
                        info.setDuration(spectrumPair.second);
                    }
                } else if (mediaMetadata.getMediaType() == AttachmentsProto.Attachment.Type.VIDEO) {
                    // The duration is read from the uri's path as a local file, so this only
                    // yields a value for uris whose path is a readable file.
                    final Integer duration = MetadataUtils
                            .getVideoDuration(context, new File(Uri.parse(mediaUri.getUri()).getPath()));
                    if (duration != null) {
                        info.setDuration(duration);
                    }
                }
            }
        } catch (Exception e) {
            Timber.d(e, "Error downloading media file: %s", uriString);
        }

        return info;
    }

    public AttachmentInfo getAttachmentInfoById(long id) {
        return attachmentDao.getAttachmentInfoById(getDatabaseHelper().getReadableDatabase(), id);
    }

    public void deleteFileFromDb(long id) {
        final SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        getAttachmentDao().deleteFileFromDb(db, id);
    }

    /**
     * Deletes the thumbnail and full size files with the given names from the media directories
     */
    public void deleteMediaFiles(Set<String> filesToDelete) {
        // Both sizes are deleted for each name and delete results are ignored, so names without a
        // thumbnail or without any file are simply skipped.
        Timber.d("deleting files: %s", filesToDelete);
        for (String fileToDelete : filesToDelete) {
            File toDelete = getAttachmentFile(fileToDelete, AttachmentFile.Size.THUMBNAIL);
            toDelete.delete();
            toDelete = getAttachmentFile(fileToDelete, AttachmentFile.Size.FULL);
            toDelete.delete();
        }
    }

    /**
     * Deletes the media directories themselves and recreates them empty; thumbDir is removed
     * already with fullDir, and sentMessagesDir is left untouched.
     */
    public void clearData() {
        Timber.d("clearData() called!");
        cleanFolder(fullDir, true);
        cleanFolder(thumbDir, true);
        cleanFolder(pendingDir, true);
        cleanFolder(privateTempDir, true);
        cleanFolder(sharedDir, true);
        fullDir.mkdirs();
        thumbDir.mkdirs();
        pendingDir.mkdirs();
        privateTempDir.mkdirs();
        sharedDir.mkdirs();
    }

    public static void cleanFolder(File directoryToClean) {
        cleanFolder(directoryToClean, false);
    }

    /**
     * deleteAll removes the directory itself, otherwise only its contents; failures are logged and
     * never thrown, so callers cannot tell whether cleaning succeeded.
     */
    public static void cleanFolder(File directoryToClean, boolean deleteAll) {
        boolean success = true;
        try {
            if (deleteAll) {
                IOUtils.deleteDirectory(directoryToClean);
            } else {
                IOUtils.cleanDirectory(directoryToClean);
            }
        } catch (Exception e) {
            Timber.e(e, "Error deleting directory: %s", directoryToClean);
            success = false;
        }
        Timber.d("cleanFolder() finished...cleaned: " + success + ", dir: " + directoryToClean);
    }

    /**
     * Pins or unpins media file to the local archive.
     */
    public boolean pinMediaFile(long mediaId, boolean pin) {
        // Same result rules as pinMediaFiles for a single id.
        return pinMediaFiles(new long[]{mediaId}, pin);
    }

    /**
     * Changes only archive statuses: pinning marks rows PINNED, or SYNC_REQUIRED when web access
     * is authorized, and unpinning marks them UNPINNED. Rows are updated in one batch, and a
     * MediaEvent is posted only when that batch update succeeds.
     */
    public boolean pinMediaFiles(long[] mediaIds, boolean pin) {
        boolean success = true;
        try {
            final Set<Long> processedIds = new HashSet();
            final CloudControl cloudControl = getCloudControl();
            final boolean isWebAccessEnabled = cloudControl.isWebAccessAuthorized();
            final AttachmentInfo.ArchiveStatus status;
            if (pin) {
                if (isWebAccessEnabled) {
                    status = AttachmentInfo.ArchiveStatus.SYNC_REQUIRED;
                } else {
                    status = AttachmentInfo.ArchiveStatus.PINNED;
                }
            } else {
                status = AttachmentInfo.ArchiveStatus.UNPINNED;
            }
            for (long id : mediaIds) {
                try {
                    final AttachmentInfo attachment = getAttachmentInfoById(id);
                    Timber.d("Attachment Info for " + id + " --> " + attachment);
                    // Only PINNED is skipped; a row already in SYNC_REQUIRED is pinned again and
                    // keeps or changes its status per the current web access.
                    if (pin && attachment.getArchiveStatus() == AttachmentInfo.ArchiveStatus.PINNED) {
                        // nothing to do. Already archived
                        continue;
                    }

                    if (!pin && isWebAccessEnabled) {
                        // only delete from the cloud if web access is granted
                        if (!cloudControl.deleteCloudEntry(attachment.getFileName())) {
                            // One failed cloud delete returns false at once, before any row, even
                            // those already processed, is updated.
                            return false;
                        }
                    }
                    processedIds.add(id);
                } catch (Exception e) {
                    success = false;
                    Timber.e(e, "Error while update archive status");
                }
            }

            // An empty processedIds set skips the update and the event; per-id failures only clear
            // success and let the loop continue.
            if (!CollectionUtils.isEmpty(processedIds)
                    && updatePinnedMedia(ArrayUtils.toLongArray(processedIds), status)) {
                eventBus.post(new MediaEvent(MediaEvent.Type.ARCHIVE_STATUS_UPDATED, status));
            }
        } catch (Exception e) {
            Timber.e(e, "Error while updating pin status");
        }
        return success;
    }

    public CloudControl getCloudControl() {
        return hiltEntryPoint.cloudControl();
    }

    public boolean updatePinnedMedia(long id, AttachmentInfo.ArchiveStatus status) {
        return updatePinnedMedia(new long[]{id}, status);
    }

    /**
     * The DAO's result is kept only if it returns normally; an exception skips
     * setTransactionSuccessful so the transaction rolls back and false is returned.
     */
    public boolean updatePinnedMedia(long[] ids, AttachmentInfo.ArchiveStatus status) {
        boolean success = false;
        final LanvovoDatabaseHelper dbHelper = getDatabaseHelper();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            success = attachmentDao.updatePinnedMedia(db, ids, status);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e, "Error updating archived media");
        } finally {
            db.endTransaction();
        }

        return success;
    }

    public byte[] generateThumbnailImage(byte[] imageBytes) {
        // Animated GIFs under 1 MiB are returned unchanged so the thumbnail keeps its animation;
        // larger ones are scaled like any image.
        if (imageBytes != null && imageBytes.length < 1024 * 1024 && MediaUtils
                .isAnimatedGif(imageBytes)) {
            return imageBytes;
        }
        return generateThumbnailImage(imageBytes, 150, true, 90);
    }

    /**
     * Scales so the smaller side reaches targetWidth (or its dp equivalent) and compresses at the
     * given quality; images already at or below the target are only re-encoded, never enlarged.
     */
    public byte[] generateThumbnailImage(byte[] imageBytes, int targetWidth, boolean useDp,
            int quality) {
        byte[] result = null;

        // Step 1: read the dimensions without loading the bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

        // Step 2: set the target size, in dp if requested
        int targetHeight = targetWidth;
        if (useDp) {
            targetWidth = (int) (getDisplayDensity() * targetWidth);
            targetHeight = (int) (getDisplayDensity() * targetHeight);
        }

        // Step 3: calculate how much we need to scale down the image
        float scaleFactor = Math
                .min((float) options.outWidth / (float) targetWidth, (float) options.outHeight / (float) targetHeight);
        // Example: 4000x3000 with 150 dp at density 2.0 gives a 300x300 target, ratios 13.33 and
        // 10, so scaleFactor 10 and a 400x300 thumbnail.
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        Bitmap scaledBitmap;
        // Using the smaller ratio keeps both sides at or above the target box, so the result
        // covers it rather than fitting inside it.
        if (scaleFactor > 1) {
            MediaUtils.setBitmapOptions(options, scaleFactor, true);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (outWidth / scaleFactor), (int) (outHeight / scaleFactor),
                    true);
        } else {
            // A factor of 1 or less means the image is already within the target, so it is decoded
            // at native size.
            scaledBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        }
        // always compress
        result = MediaUtils.compress(scaledBitmap, true, quality);

        return result;
    }

    @SneakyThrows // GlideAttachmentDownloader calls it unhandled
    public byte[] generateThumbnailPdf(byte[] imageBytes) {
        byte[] result = null;
        Bitmap thumbnailBitMap = null;

        // Encrypted PDFs are not handed to the renderer; they, and devices below Lollipop, get
        // null, and callers then store no thumbnail.
        if (deviceSupportsPdf() && !isEncryptedPdf(imageBytes)) {
            // Lock all code related to PDF thumbnail generations
            synchronized (pdfLock){
                // pdfLock is static, so PDF rendering is serialized across all instances; any
                // rendering exception just leaves the bitmap null.
                try {
                    thumbnailBitMap = generatePdf(imageBytes, null);
                } catch (Exception e) {
                    // no thumbnail for this pdf
                }
            }
        }
        if (thumbnailBitMap != null) {
            result = MediaUtils.compress(thumbnailBitMap);
        }
        return result;
    }

    /**
     * Writes the audio to a temp file, decodes it with SoundFile and reduces the absolute samples
     * to 48 hex digits plus a duration in whole seconds. Returns null when SoundFile rejects the
     * input, and the temp file is deleted in every case.
     */
    public Pair<String, Integer> generateAudioSpectrum(byte[] data) throws Exception {
        Pair<String, Integer> result = null;
        final String tempAmrFileName = "tempSoundFile" + System.nanoTime() + ".m4a";
        final File tempMpegFile = new File(privateTempDir, tempAmrFileName);

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new ByteArrayInputStream(data));
            out = new BufferedOutputStream(new FileOutputStream(tempMpegFile));
            IOUtils.copy(in, out);
            out.flush();
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);

            try {
                // The progress listener returns true, which lets decoding run to completion.
                SoundFile soundFile = SoundFile.create(tempMpegFile.getPath(), progress -> true);
                int numSamples = soundFile.getNumSamples();
                int sampleRate = soundFile.getSampleRate();
                ShortBuffer samples = soundFile.getSamples();

                // Example: 220,500 samples at 44,100 Hz give 5 seconds; anything under one second,
                // e.g. 20,000 samples, is reported as 1.
                int seconds = Math.max(1, numSamples / sampleRate);

                final int mSpectrogramWidth = 48;
                // Each of the 48 output points stands for numSamples / 48 samples, e.g. 4,593 for
                // 220,500 samples, with offset 2,296.
                final int numPoints = numSamples / mSpectrogramWidth;
                final int offset = numPoints / 2; // start in the middle of each interval
                // Samples are stored shifted by offset, and the array has numPoints spare slots,
                // so movingAverage can read half a window past the last sample.
                short[] blurred = new short[numSamples + numPoints];
                for (int i = offset; i < numSamples; i++) {
                    blurred[i] = (short) Math.abs(samples.get());
                }

                // Four passes of the moving average smooth the envelope so each output point
                // reflects its whole interval rather than one sample.
                for (int i = 0; i < 4; i++) {
                    blurred = movingAverage(blurred, numSamples, numPoints);
                }
                short[] waveForm = new short[mSpectrogramWidth];
                for (int i = 0; i < mSpectrogramWidth; i++) {
                    // Point i is read from the middle of interval i, i.e. index i * numPoints +
                    // offset, which stays below numSamples + numPoints.
                    waveForm[i] = (short) Math.abs(blurred[i * numPoints + offset]);
                }

                short max0 = 0;
                for (int i = 0; i < mSpectrogramWidth; i++) {
                    if (waveForm[i] > max0) {
                        max0 = waveForm[i];
                    }
                }

                // scale every value down to a single hex digit
                short divisor = (short) Math.max((int) Math.ceil(max0 / 15.0), 1);
                // The divisor maps the peak to at most 15: a peak of 300 gives ceil(20) = 20 and
                // value 15, or F; a peak of 7 gives divisor 1 and stays 7; a silent file gives
                // divisor 1 and 48 zeros.
                for (int i = 0; i < mSpectrogramWidth; i++) {
                    waveForm[i] /= divisor;
                }

                StringBuilder builder = new StringBuilder();
                final String sourceChars = "0123456789ABCDEF";
                for (int i = 0; i < mSpectrogramWidth; i++) {
                    builder.append(sourceChars.charAt(waveForm[i]));
                }
                // The second element is the duration in seconds computed above.
                result = new Pair<>(builder.toString(), seconds);
            } catch (SoundFile.InvalidInputException e) {
                e.printStackTrace();
            }
        } finally {
            // The temp file is deleted even when decoding throws; the streams were already closed
            // after copying, and closing them again is harmless.
            tempMpegFile.delete();
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }

        return result;
    }

    /**
     * Returns a new array where blurred[i] is a running average of input around i, for i from
     * numPoints / 2 up to numSamples; earlier slots stay 0. input must be at least numSamples +
     * numPoints / 2 long.
     */
    public short[] movingAverage(short[] input, int numSamples, int numPoints) {
        final int halfPoints = numPoints / 2;
        double sum = 0;
        for (int i = -halfPoints; i < halfPoints; i++) {
            sum += input[halfPoints + i];
        }
        double curAverage = sum / numPoints;
        short[] blurred = new short[numSamples + numPoints];
        // With numPoints 4, halfPoints is 2 and blurred[i] averages input[i-2] through input[i+1];
        // each step adds the entering element and subtracts the leaving one instead of summing the
        // window again.
        for (int i = halfPoints; i < numSamples; i++) {
            blurred[i] = (short) curAverage;
            curAverage += input[halfPoints + i] / (double) numPoints - input[i - halfPoints] / (double) numPoints;
        }

        return blurred;
    }

    /**
     * Copies the PDF to a temp file and renders its first page into a white bitmap whose smaller
     * side is 150 dp, keeping the page's aspect ratio. PDFs that failed to open before are
     * rejected from their content hash, and originalBitmap is returned when the document has no
     * pages.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final Bitmap generatePdf(byte[] data, Bitmap originalBitmap) throws Exception {
        final Bitmap result;
        final String tempAmrFileName =
                "tempPdfForThumbnail" + System.nanoTime();
        final File tempPdfFile = new File(privateTempDir, tempAmrFileName);
        InputStream in = null;
        OutputStream out = null;
        PdfRenderer.Page pdfPage = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        PdfRenderer renderer = null;
        try {
            in = new BufferedInputStream(new ByteArrayInputStream(data));
            out = new BufferedOutputStream(new FileOutputStream(tempPdfFile));
            IOUtils.copy(in, out);
            out.flush();
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);

            // The hash comes from the content, so the same bytes map to the same entry in
            // faultyPdfSet.
            final String theHash = AttachmentUtils.generateFileName(data);
            // A known faulty PDF throws without reaching PdfRenderer, which avoids repeating a
            // failing open on every thumbnail request.
            if (faultyPdfSet.contains(theHash)) {
                throw new IOException("PDF file doesn't seem to be properly formatted");
            }

            try {
                parcelFileDescriptor = ParcelFileDescriptor
                        .open(tempPdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                /*
                 * This is the PdfRenderer we use to render the PDF.
                 */
                renderer = new PdfRenderer(parcelFileDescriptor);
            } catch (Exception e) {
                Timber.e(e, "Faulty pdf");
                // Recording the hash before rethrowing is what makes the fast check above work on
                // the next call.
                faultyPdfSet.add(theHash);
                // we don't seem to be able to process this file :(
                throw new IOException(e);
            }

            // The temp file and renderer are still cleaned up by the finally block on this early
            // return.
            if (renderer.getPageCount() < 1) {
                // nothing to render
                return originalBitmap;
            }
            Bitmap bitmap;
            /*
             * We open a page from the renderer, which is then used
             * to generate the bitmap.
             */
            pdfPage = renderer.openPage(0);

            int rawWidth = pdfPage.getWidth();
            int rawHeight = pdfPage.getHeight();
            int smallSide = Math.min(rawWidth, rawHeight);
            int bigSide = Math.max(rawWidth, rawHeight);
            // Example: a 595x842 page at density 2.0 gives newSmallSide 300 and newBigSide 842 /
            // 595 * 300, about 424.5, truncated to 424, so a portrait bitmap of 300x424.
            final int newSmallSide = (int) (150 * getDisplayDensity());
            final int newBigSide = (int) ((float) bigSide / smallSide * (150
                    * getDisplayDensity()));

            if (rawWidth > rawHeight) {
                rawWidth = newBigSide;
                rawHeight = newSmallSide;
            } else {
                rawWidth = newSmallSide;
                rawHeight = newBigSide;
            }

            // intermediate bitmap
            bitmap = Bitmap.createBitmap(rawWidth, rawHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);

            final Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            // The page is rendered over a white fill, so it appears on a white background wherever
            // the page draws nothing.
            canvas.drawRect(0, 0, rawWidth, rawHeight, paint);

            /*
             * Here, we render the page onto the Bitmap.
             * To render a portion of the page, use the second and third parameter. Pass nulls to
             * get the default result.
             */
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            result = bitmap;
        } finally {
            // The temp copy is deleted and every renderer resource closed even when rendering or
            // opening failed.
            tempPdfFile.delete();
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            if (pdfPage != null) {
                pdfPage.close();
            }
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
            if (renderer != null) {
                renderer.close();
            }
        }
        return result;
    }

    /**
     * Static, so all instances share it and only one PDF thumbnail is rendered at a time in the
     * process.
     */
    public static final Object pdfLock = new Object();

    /**
     * PdfRenderer exists only from Lollipop (API 21) on.
     */
    public static boolean deviceSupportsPdf() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        return true;

    }

    @SneakyThrows // GlideAttachmentDownloader calls it unhandled
    public byte[] generateThumbnailVideo(byte[] videoData) {
        return generateThumbnailVideo(new ByteArrayInputStream(videoData));
    }

    /**
     * Writes the stream to a temp file because ThumbnailUtils reads from a path, then scales the
     * frame so its smaller side is 150 dp. Returns null when the write fails or no frame can be
     * extracted; the temp file is deleted in either case.
     */
    public byte[] generateThumbnailVideo(InputStream videoStream) throws IOException {
        byte[] bitmapData = null;
        final File tempImageFile =
                new File(privateTempDir, "tempVideoForThumbnail" + System.nanoTime());
        if (AttachmentUtils.writeToFile(videoStream, tempImageFile)) {
            try {
                final Bitmap videoThumb = ThumbnailUtils
                        .createVideoThumbnail(tempImageFile.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
                if (videoThumb == null) {
                    return null;
                }
                int targetWidth = (int) (150 * getDisplayDensity());
                int targetHeight = (int) (150 * getDisplayDensity());
                // Unlike images there is no factor check, so frames are scaled up as well as down:
                // 480x360 at density 2.0 gives ratios 1.6 and 1.2 and a 400x300 result, while
                // 200x100 becomes 600x300.
                float scaleFactor = Math.min((float) videoThumb.getWidth() / (float) targetWidth,
                        (float) videoThumb.getHeight() / (float) targetHeight);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(videoThumb,
                        (int) (videoThumb.getWidth() / scaleFactor), (int) (videoThumb.getHeight() / scaleFactor),
                        true);
                bitmapData = MediaUtils.compress(scaledBitmap);
            } finally {
                tempImageFile.delete();
            }
        }
        return bitmapData;
    }

    /**
     * Reads the whole descriptor into memory, saves it with no archive status and no forced
     * upload, then pins the new row. Returns the id only when pinning succeeded, so null can mean
     * either a failed save or a failed pin.
     */
    public Long saveAndPinMedia(MediaDescriptor mediaDescriptor) throws Exception {
        Long id = null;
        boolean isPinned = false;
        MediaMetadata mediaMetadata = mediaDescriptor.getMediaMetadata();
        Pair<Long, AttachmentFile> result = null;
        try (InputStream in = mediaDescriptor.getInputStream()) {
            result = saveMedia(mediaMetadata, IOUtils.toByteArray(in), null, false, null,
                    System.currentTimeMillis());
        }
        if (result != null) {
            id = result.first;
            if (id != null) {
                isPinned = pinMediaFile(id, true);
            }
        }

        Timber.d("saveAndPinMedia()...new id: " + id + ", pinned: " + isPinned);
        return isPinned ? id : null;
    }

    /**
     * Saves one item locally: reference files are uploaded first and replaced by a small reference
     * record, and images are scaled and rotated. Then the thumbnail and content-derived file name
     * are built, both files encrypted, the row written with url hash and audio info, and
     * ATTACHMENTS_ADDED posted.
     */
    public Pair<Long, AttachmentFile> saveMedia(MediaMetadata meta, byte[] data,
            AttachmentInfo.ArchiveStatus archiveStatus, boolean forceToCloud, Integer retentionPolicy,
            long timesStamp) throws CryptoControl.CryptoException, CryptoControl.NoKeyStoredException, Exception {
        AttachmentFile attachmentFile = null;

        // upload the data first if forced or if it is a generic file, because the stored
        // reference needs to include the actual link to the attachment
        if (forceToCloud || meta.getMediaType() == AttachmentsProto.Attachment.Type.REFERENCE) {
            // Reference files are always uploaded, with retention 2 in place of the caller's
            // value; the reference record built next needs the resulting urls, key and id.
            attachmentFile = uploadAttachment(meta, new ByteArrayInputStream(data), data.length,
                    (meta.getMediaType()
                            == AttachmentsProto.Attachment.Type.REFERENCE) ? Integer.valueOf(2)
                            : retentionPolicy);
        }
        MediaMetadata newMeta = meta;
        if (meta.getMediaType() == AttachmentsProto.Attachment.Type.REFERENCE) {
            // create and update the meta data to return as a reference to the actual file attachment.
            newMeta = MediaMetadataKt.toReferenceMediaMetaData(meta);
            // From here on data is the serialized reference record, so the stored file, its name
            // and the second upload all describe the reference rather than the original file.
            data = getReferenceAttachmentBytes(attachmentFile, newMeta);
            attachmentFile = uploadAttachment(newMeta, new ByteArrayInputStream(data), data.length,
                    retentionPolicy);
        } else if (meta.getMediaType() == AttachmentsProto.Attachment.Type.IMAGE) {
            // Scaling changes the byte count, so the size is cleared and then recomputed by
            // ensureMetadataSet from the adjusted data.
            data = adjustImage(data);
            newMeta = new MediaMetadata(meta.getMediaType(), meta.getName(), meta.getMimeType(), null);
        }
        newMeta = MediaMetadataKt.ensureMetadataSet(newMeta, (long) data.length);

        final byte[] thumbnailData = generateThumbnail(newMeta.getMediaType(), data);
        // The name derives from the final data, so saving identical content twice targets the same
        // file name.
        final String fileName = AttachmentUtils.generateFileName(data);

        // generate sound wave data
        final Pair<String, Integer> spectrum;
        if (newMeta.getMediaType() == AttachmentsProto.Attachment.Type.AUDIO) {
            spectrum = generateAudioSpectrum(data);
        } else {
            spectrum = null;
        }

        // store the encrypted file and its thumbnail in the local storage
        final Client client = hiltEntryPoint.client();
        // Both files are encrypted with the cached media key, so loadMedia(File) can read them; a
        // missing key makes storeMedia throw IllegalArgumentException.
        storeMedia(getAttachmentFile(fileName, AttachmentFile.Size.FULL),
                new ByteArrayInputStream(data),
                client.getCachedMediaKey());
        if (thumbnailData != null) {
            storeMedia(getAttachmentFile(fileName, AttachmentFile.Size.THUMBNAIL),
                    new ByteArrayInputStream(thumbnailData),
                    client.getCachedMediaKey());
        }

        // update the database accordingly
        String hashUrls = null;
        // Only uploaded items get a url hash; purely local saves store null, and the later
        // url-hash lookups cannot find them.
        if (attachmentFile != null && !ArrayUtils.isEmpty(attachmentFile.getUrls())) {
            hashUrls = AttachmentUtils.hashUrls(attachmentFile.getUrls());
        }
        final Long id = updateDB(hashUrls, fileName, timesStamp,
                newMeta.getMediaType(),
                newMeta.getName(), newMeta.getSizeInKbRaw(), newMeta.getMimeType(), archiveStatus);
        if (spectrum != null) {
            attachmentDao
                    .updateAttachmentExtraInfo(getDatabaseHelper().getWritableDatabase(), id, spectrum.second,
                            spectrum.first);
        }
        // The event carries the archive status given by the caller, which is null when called from
        // saveAndPinMedia.
        eventBus.post(new MediaEvent(MediaEvent.Type.ATTACHMENTS_ADDED, archiveStatus));
        return new Pair<>(id, attachmentFile);
    }

    public Resource<Boolean> deleteAttachment(SQLiteDatabase db, AttachmentInfo attachment) {
        AttachmentDao dao = getAttachmentDao();
        return dao.deleteAttachment(db, attachment);
    }

    /**
     * Packs everything needed to fetch and decrypt the uploaded original: its urls, symmetric key
     * and server id, plus its mime type, name and size.
     */
    public byte[] getReferenceAttachmentBytes(AttachmentFile file, MediaMetadata newMeta) {
        final byte[] attachmentBytes = AttachmentsProto.ReferenceAttachment.newBuilder()
                .addAllAttachmentUrls(Arrays.asList(file.getUrls()))
                .setSymmetricKey(ByteString.copyFrom(file.getSymmetricKey()))
                .setAttachmentId(file.getId())
                .setMimeType(newMeta.getMimeType())
                .setName(newMeta.getName())
                .setSizeInKb(newMeta.getSizeInKbRaw()).build().toByteArray();
        return attachmentBytes;
    }

    /**
     * Only images, videos and PDFs get a thumbnail; every other type returns null and saveMedia
     * then stores no thumbnail file.
     */
    public byte[] generateThumbnail(AttachmentsProto.Attachment.Type type, byte[] data) throws IOException {
        final byte[] thumbnailData;
        if (type == AttachmentsProto.Attachment.Type.IMAGE) {
            thumbnailData = generateThumbnailImage(data);
        } else if (type == AttachmentsProto.Attachment.Type.VIDEO) {
            thumbnailData = generateThumbnailVideo(data);
        } else if (type == AttachmentsProto.Attachment.Type.PDF) {
            thumbnailData = generateThumbnailPdf(data);
        } else {
            thumbnailData = null;
        }
        return thumbnailData;
    }

    // =========================================================================
    // AttachmentInfo generation
    // =========================================================================

    public AttachmentInfo toAttachmentInfo(AttachmentFile attachment, Long ownerId, Integer type,
            Long pollId) {
        AttachmentInfo result = null;
        try {
            // An attachment without a symmetric key yields a null uri, so the method returns null
            // without a lookup.
            final String uri = getAttachmentUri(attachment, AttachmentFile.Size.FULL);
            if (!TextUtils.isEmpty(uri)) {
                result = toAttachmentInfo(uri);
                if (result != null) {
                    Bundle extras = AttachmentUtils.prepareAttachmentInfoExtras(ownerId, type, pollId);
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    // we also store the attachment hash in the extras, so we have a reference to it if we want to
                    // retrieve it again
                    extras.putString("hash_urls", AttachmentUtils.hashUrls(attachment.getUrls()));

                    // The url hash is stored in the extras under hash_urls so the row can be found
                    // again from the attachment's urls.
                    result.setExtras(extras);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Unable to open media file in fullscreen");
        }

        return result;
    }

    public AttachmentInfo toAttachmentInfo(String uri) {
        AttachmentInfo result = null;
        try {
            // Expects an attachment-type uri; any failure to decode or look it up is logged and
            // gives null.
            final long id = uriToMediaId(uri);
            result = getAttachmentInfoById(id);
        } catch (Exception e) {
            Timber.e(e, "Unable convert AttachmentFile to AttachmentInfo");
        }
        return result;
    }

    /**
     * Returns null for uri types other than attachment and id; for an attachment uri without a
     * matching row it returns -1, not null.
     */
    public Long lanvovoUriToAttachmentId(Uri attachment) {
        Long result = null;
        final AttachmentUtils.UriType type = AttachmentUtils.getUriType(attachment);
        if (type == AttachmentUtils.UriType.ATTACHMENT) {
            AttachmentsProto.Attachment attachmentProto = AttachmentUtils.uriToAttachment(attachment);
            String hash = AttachmentUtils.hashUrls(attachmentProto.getAttachmentUrlsList());
            result = getAttachmentIdByHashUrls(hash);
        } else if (type == AttachmentUtils.UriType.ID) {
            result = AttachmentUtils.getUriId(attachment);
        }
        return result;
    }

    /**
     * Local app media is decrypted from the full-size directory and takes name, mime type and size
     * from its row; videos from elsewhere are transcoded and other files read into memory. Returns
     * null on any exception.
     */
    @Deprecated
    public MediaDescriptor createMediaDescriptor(ContentResolver resolver, WrappedUri wrappedUri,
            TranscoderListener transcoderListener) {
        MediaDescriptor descriptor = null;
        // an app attachment uri doesn't have to be wrapped since it's already encrypted.
        try {
            MediaMetadata meta = wrappedUri.getMediaMetadata();
            final Uri mediaUri = Uri.parse(wrappedUri.getUri());
            Timber.d("Unwrapping uri: %s", mediaUri);
            if (AttachmentUtils.isLanvovoMedia(mediaUri)) {
                final File file = getAttachmentFile(uriToFileName(mediaUri),
                        AttachmentFile.Size.FULL);
                // The whole decrypted file is held in memory by the descriptor.
                byte[] bytes = loadMedia(file);
                descriptor = new MediaDescriptor(meta, bytes);
                final Long attachmentId = lanvovoUriToAttachmentId(mediaUri);
                if (attachmentId != null) {
                    final AttachmentInfo info = getAttachmentInfoById(attachmentId);
                    if (info != null) {
                        final MediaMetadata infoMeta = info.getMediaMetadata();
                        // set some properties from the database
                        descriptor = new MediaDescriptor(new MediaMetadata(meta.getMediaType(), infoMeta.getName(),
                                infoMeta.getMimeType(), infoMeta.getSizeInKb()), bytes);
                    }
                }
                // No transcoding happens for local app media, so listeners are told at once that
                // it has completed.
                if (transcoderListener != null) {
                    transcoderListener.onTranscodeCompleted(0);
                }
            } else {
                if (meta.getMediaType() == AttachmentsProto.Attachment.Type.VIDEO) {
                    descriptor = VideoTranscoderHelper
                            .transcodeVideo(this, resolver, mediaUri, meta, transcoderListener);
                } else {
                    byte[] bytes = retrieveNonLanvovoFileData(mediaUri);
                    if (meta.getMediaType() == AttachmentsProto.Attachment.Type.IMAGE) {
                        // Images from outside are scaled and rotated before use, and their size is
                        // recomputed below from the adjusted bytes.
                        bytes = adjustImage(bytes);
                        // now the file needs to be re-evaluated
                        meta = new MediaMetadata(meta.getMediaType(), meta.getName(), meta.getMimeType(), null);
                    }
                    meta = MediaMetadataKt.ensureMetadataSet(meta, (long) bytes.length);
                    descriptor = new MediaDescriptor(meta, bytes);
                }

                if (descriptor != null) {
                    // make sure to keep track of all used temporary files
                    final File linkedFile = new File(mediaUri.getPath());
                    final String absolutePendingPath = linkedFile.getAbsolutePath();
                    // Source files inside pendingDir or privateTempDir are linked to the
                    // descriptor, so storePendingMedia deletes them once the item is stored.
                    if (absolutePendingPath.contains(getPendingDir().getAbsolutePath())
                            || absolutePendingPath.contains(getPrivateTempDir().getAbsolutePath())) {
                        descriptor.addLinkedTempFile(linkedFile);
                    }

                }
            }
        } catch (Exception e) {
            Timber.e(e, "error creating media descriptor");
        }

        return descriptor;
    }

    /**
     * App media is decrypted from local storage; other uris, and app media with no local row, are
     * read through the ContentResolver. Returns null on any failure.
     */
    public byte[] getFileData(String mediaUrl) {
        byte[] result;
        try {
            long id = -1;

            final Uri uri = Uri.parse(mediaUrl);
            if (AttachmentUtils.isLanvovoMedia(uri)) {
                id = retrieveMediaId(uri);
            }
            if (id != -1) {
                final File file = retrieveFileForId(id, AttachmentFile.Size.FULL);
                try {
                    result = loadMedia(file);
                } catch (IOException e) {
                    // An unreadable local file has its row deleted before the error is rethrown,
                    // so the next request no longer finds the id and falls back to reading the
                    // uri.
                    deleteFileFromDb(id);
                    throw e;
                }
            } else {
                result = retrieveNonLanvovoFileData(uri);
            }

        } catch (Exception e) {
            Timber.e(e, "error loading audio file: " + mediaUrl);
            result = null;
        }
        return result;
    }

    public byte[] retrieveNonLanvovoFileData(Uri uri) throws Exception {
        byte[] data = null;
        // The whole stream is read into memory and closed by the try-with-resources block.
        try (InputStream in = retrieveInputStream(context.getContentResolver(), uri)) {
            data = IOUtils.toByteArray(in);
        }
        return data;
    }

    public InputStream retrieveInputStream(ContentResolver resolver, Uri uri)
            throws FileNotFoundException {
        return resolver.openInputStream(uri);
    }

    public byte[] adjustImage(byte[] data) throws IOException {
        // Same value as MAX_DIMENSION, passed as a literal.
        return MediaUtils.scaleRotateImage(data, 2000);
    }

    public List<AttachmentInfo> retrieveAttachmentInfos(ArchiveSet set, AttachmentsProto.Attachment.Type filtered) {
        // ALL passes a null array, which leaves the query without any archive-status filter.
        return retrieveAttachmentInfos(set.getArchiveSet(), filtered);
    }

    @Deprecated
    public List<AttachmentInfo> retrieveAttachmentInfos(AttachmentInfo.ArchiveStatus status,
            AttachmentsProto.Attachment.Type type) {
        // A null status means no status filter.
        return retrieveAttachmentInfos(
                status != null ? new AttachmentInfo.ArchiveStatus[]{status} : null, type);
    }

    @Deprecated
    public List<AttachmentInfo> retrieveAttachmentInfos(AttachmentInfo.ArchiveStatus[] statusList,
            AttachmentsProto.Attachment.Type filtered) {
        final AttachmentDao.AttachmentQueryBuilder queryBuilder = new AttachmentDao.AttachmentQueryBuilder();
        // Each filter is added only when given, so passing null for both lists every attachment.
        if (statusList != null) {
            queryBuilder.setArchiveStatuses(statusList);
        }
        if (filtered != null) {
            queryBuilder.setFilteredMediaType(filtered);
        }
        return retrieveAttachmentInfos(getDatabaseHelper().getReadableDatabase(),
                queryBuilder.build());
    }

    /**
     * Returns rows in the order of the ids array, dropping ids with no row; an id listed twice
     * appears twice in the result.
     */
    public List<AttachmentInfo> retrieveAttachmentInfos(long[] ids) {
        List<AttachmentInfo> result = new ArrayList<>();
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        AttachmentDao.AttachmentQueryBuilder queryBuilder = new AttachmentDao.AttachmentQueryBuilder();
        queryBuilder.setIds(ids);
        List<AttachmentInfo> attachmentInfos = retrieveAttachmentInfos(db, queryBuilder.build());
        if (!CollectionUtils.isEmpty(attachmentInfos)) {
            Map<Long, AttachmentInfo> attachmentMap = new HashMap<>();
            for (AttachmentInfo info : attachmentInfos) {
                attachmentMap.put(info.getId(), info);
            }
            for (int i = 0; i < ids.length; i++) {
                AttachmentInfo info = attachmentMap.get(ids[i]);
                if (info != null) {
                    result.add(info);
                }
            }
        }

        return result;
    }

    public List<AttachmentInfo> retrieveAttachmentInfos(SQLiteDatabase database, String query) {

        return attachmentDao.retrieveAttachmentInfos(database, query);
    }

    /**
     * Decrypts the full-size file, derives a Base36 MD5 name from its content and renames both the
     * full-size file and the thumbnail to it. The database row is updated only when at least one
     * rename succeeded.
     */
    public boolean upgradeFileName(String currentFileName)
            throws CryptoControl.CryptoException, CryptoControl.NoKeyStoredException {
        final AttachmentUtils.Md5FileNameGenerator md5FileNameGenerator = new AttachmentUtils.Md5FileNameGenerator();
        boolean success = false;
        String newFileName = null;
        for (int i = 0; i < 2; i++) {
            final File parentDir;
            if (i == 0) {
                parentDir = getFullDir();
            } else {
                parentDir = getThumbDir();
            }
            final File fileToRename = new File(parentDir, currentFileName);
            if (fileToRename.exists()) {
                try {
                    // The new name comes only from the full-size file, so if that file is missing
                    // no name is computed and the thumbnail keeps its old name.
                    if (i == 0) {
                        final byte[] data = loadMedia(fileToRename);
                        newFileName = md5FileNameGenerator.generateBase36(data);
                    }
                    if (newFileName != null && fileToRename.renameTo(new File(parentDir, newFileName))) {
                        success = true;
                    }
                } catch (IOException e) {
                    // ignored, the file keeps its current name
                }
            }
        }
        // The rename happens before the row update, so if the update throws, the files already
        // carry the new name while the row keeps the old one.
        if (success) {
            final SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
            db.beginTransaction();
            try {
                final String[] whereArgs = new String[]{currentFileName};
                ContentValues values = new ContentValues();
                values.put("file_name", newFileName);
                db.update("attachments", values,
                        "file_name" + "=?", whereArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return success;
    }

    /**
     * Moves every PINNED row to SYNC_REQUIRED in one statement and returns the number of rows
     * changed; on an error the transaction rolls back and 0 is returned.
     */
    public int markLocalPinnedFilesForUpload() {
        final LanvovoDatabaseHelper dbHelper = getDatabaseHelper();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        int affectedRows = 0;
        try {
            final ContentValues contentValues = new ContentValues();
            contentValues
                    .put("archived", AttachmentInfo.ArchiveStatus.SYNC_REQUIRED.getStatus());

            // after this has been invoked, all media files marked for pinning will be upload to the cloud
            affectedRows = db.update("attachments", contentValues,
                    "archived" + " = ?", new String[]{
                            String.valueOf(AttachmentInfo.ArchiveStatus.PINNED.getStatus())
                    });

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e, "Error marking local pinned files to be synced with the cloud");
        } finally {
            db.endTransaction();
        }
        Timber.d("markLocalPinnedFilesForUpload() finished with '" + affectedRows + "' affected entries");
        return affectedRows;
    }

    /**
     * Passes the arguments through to the DAO unchanged and reads from the readable database.
     */
    public List<AttachmentInfo> retrieveNearByAttachments(long anchorId, Integer type, long fileNameFilter, int length) {
        return getAttachmentDao().retrieveNearByAttachments(getDatabaseHelper().getReadableDatabase(), anchorId, type, fileNameFilter, length);
    }

    public static class IllegalAudioException extends RuntimeException {
        public IllegalAudioException(String detailedMessage, Exception cause) {
            super(detailedMessage, cause);
        }
    }

    /**
     * Scans at most the last 1000 bytes backwards for /Encrypt, matching the reversed token byte
     * by byte; a file shorter than 1000 bytes is scanned in full.
     */
    public boolean isEncryptedPdf(byte[] sourceBytes) {
        final String source = "/Encrypt";
        final StringBuilder builder = new StringBuilder(source).reverse(); // reversed because the search starts at the end
        byte[] bytesToFind;
        try {
            bytesToFind = builder.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytesToFind = builder.toString().getBytes();
        }
        int matches = 0;
        // Example: if a file's last bytes run ...t, p, y, r, c, n, E, / when read backwards, the
        // match count reaches 8 and true is returned.
        for (int i = 0; i < Math.min(1000, sourceBytes.length); i++) {
            if (sourceBytes[sourceBytes.length - 1 - i] == bytesToFind[matches]) {
                matches++;
            } else {
                matches = 0;
            }
            if (matches == bytesToFind.length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetched through the client on every call, so each database access uses the client's current
     * helper.
     */
    public LanvovoDatabaseHelper getDatabaseHelper() {
        return hiltEntryPoint.client().getDatabaseHelper();
    }
}
