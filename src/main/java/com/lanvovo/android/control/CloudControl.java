/*
 * Keeps the device's media attachments in step with an encrypted cloud archive and manages the web
 * sessions allowed to read it. Uploads split media into chunks encrypted under the cached cloud
 * key, and downloads undo the same per-chunk nonce scheme. syncCloudDirectory matches the remote
 * listing against local archive statuses, while checkForPendingCloudUploads pushes attachments
 * marked SYNC_REQUIRED. Both run behind a single WorkManager job that app-activation and
 * archive-status events enqueue. Web sessions are authorized from a scanned QR code, stored in the
 * cloud_sessions table, reconciled with the server's list, and confirmed or revoked from a
 * notification whose buttons broadcast to a receiver registered in the constructor.
 */
package com.lanvovo.android.control;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lanvovo.android.R;
import com.lanvovo.android.notifications.model.ChannelInfo;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.receivers.CloudSessionReceiver;
import com.lanvovo.android.Client;
import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.android.event.AppEvent;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.event.MediaEvent;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.media.util.audio.AudioUtils;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.CloudSession;
import com.lanvovo.android.persistence.db.LanvovoDatabaseHelper;
import com.lanvovo.android.persistence.db.dao.AttachmentDao;
import com.lanvovo.android.service.CloudService;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.android.workers.CloudSyncWorker;
import com.lanvovo.protocol.AttachmentsProto;
import com.lanvovo.protocol.ContactsProto;
import com.lanvovo.protocol.Protos;
import com.google.protobuf.ByteString;
import com.lanvovo.android.event.BaseEvent;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.Resource;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * One shared instance: it registers itself on the event bus and registers a broadcast receiver on
 * construction, so a second instance would get duplicate event deliveries and duplicate receiver
 * registrations.
 */
@Singleton
public class CloudControl {

    /**
     * Outcome of one syncCloudDirectory run. Errors take priority over updates, and
     * ALREADY_IN_SYNC means no entry changed local state.
     */
    public enum SyncResult {
        FINISHED_WITH_UPDATES,
        FINISHED_WITH_ERRORS,
        ALREADY_IN_SYNC
    }

    public final CryptoControl cryptoControl;
    public final Client client;
    public final ClientServiceFactory clientServiceFactory;
    public final Context context;
    public final EventBus eventBus;
    public final NotificationsHelper notificationsHelper;
    public final SharedPreferences sharedPreferences;
    public final MediaControl mediaControl;
    public final CloudSessionReceiver cloudSessionReceiver;
    /**
     * Set while checkForPendingCloudUploads is uploading, so a call made during that work returns
     * at once instead of uploading the same attachments again; it is cleared in that method's
     * finally block.
     */
    public volatile boolean syncIfRequireInProgress;

    @Inject
    public CloudControl(
            Context context,
            SharedPreferences sharedPreferences,
            EventBus eventBus,
            NotificationsHelper notificationsHelper,
            ClientServiceFactory clientServiceFactory,
            MediaControl mediaControl,
            CryptoControl cryptoControl,
            Client client) {

        this.client = client;
        this.cryptoControl = cryptoControl;
        this.notificationsHelper = notificationsHelper;
        this.clientServiceFactory = clientServiceFactory;
        this.mediaControl = mediaControl;
        this.sharedPreferences = sharedPreferences;
        this.eventBus = eventBus;
        this.context = context;

        // Registering here is what makes the @Subscribe methods below receive AppEvent and
        // MediaEvent posts for the whole life of this instance.
        eventBus.register(this);

        // The same receiver object serves both notification buttons built in
        // createWebSessionNotification; it gets this instance so it can call back into the session
        // methods.
        cloudSessionReceiver = new CloudSessionReceiver(this, notificationsHelper);
        // Not exported, so only broadcasts from this app reach it; the notification intents also
        // set this package explicitly.
        ContextCompat.registerReceiver(context, cloudSessionReceiver, new IntentFilter("DELETE_CLOUD_SESSION"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(context, cloudSessionReceiver, new IntentFilter("CONFIRM_CLOUD_SESSION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void reset() {
        // Undoes the receiver registrations made in the constructor; the event-bus registration is
        // left in place.
        AndroidUtils.unregisterBroadcastSafely(context, cloudSessionReceiver);
    }

    /**
     * Blocks the calling thread for ten seconds (SystemClock.sleep does not stop early on
     * interrupt), so callers must run off the main thread, as the sync loop does between listing
     * passes.
     */
    public void coolDownBetweenDirectoryListingChecks() {
        SystemClock.sleep(10000);
    }

    /**
     * Schedules a sync rather than running one: the work runs only with a network connection and
     * storage that is not low.
     */
    public void syncWithCloud() {
        Timber.d("syncWithCloud() called");

        Constraints constraints = new Constraints.Builder()
                .setRequiresStorageNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest syncCloudWork =
                new OneTimeWorkRequest.Builder(CloudSyncWorker.class)
                        .setConstraints(constraints)
                        .build();

        // Unique work with REPLACE means that repeated triggers, such as several archive-status
        // events in a row, cancel any queued or running sync and start a new one, so only one
        // cloud sync job is ever active.
        WorkManager.getInstance(context).enqueueUniqueWork(
                "work_id:cloud_sync", ExistingWorkPolicy.REPLACE, syncCloudWork);
    }

    @Subscribe
    public void onAppEvent(AppEvent appEvent) {
        Timber.d("onAppEvent() called with: " + appEvent);

        // Only the ACTIVE transition triggers a sync; every other app event type is ignored.
        if (appEvent.getType() == AppEvent.Type.ACTIVE) {
            Timber.d("syncWithCloud...from onAppEvent()");
            syncWithCloud();
        }
    }

    @Subscribe
    public void onMediaEvent(MediaEvent mediaEvent) {
        Timber.d("onMediaEvent() called with event: " + mediaEvent);

        // Reacts only when an attachment has just been marked SYNC_REQUIRED, which is the status
        // checkForPendingCloudUploads later queries.
        if (mediaEvent.getType() == MediaEvent.Type.ARCHIVE_STATUS_UPDATED
                && AttachmentInfo.ArchiveStatus.SYNC_REQUIRED.equals(mediaEvent.getData())) {

            Timber.d("syncWithCloud...from onMediaEvent()");
            syncWithCloud();
        }
    }

    /**
     * Downloads and decrypts one cloud entry and saves it as a local PINNED attachment that keeps
     * the entry's name, type, mime type, size and creation time. Returns false when the download
     * yields null or saveMedia returns null; syncCloudDirectory turns that false into a retryable
     * failure.
     */
    public boolean storeEntry(AttachmentsProto.FilesArchive.Entry entry) throws Exception {
        boolean entryStored = false;

        MediaControl mediaControl = getMediaControl();
        byte[] data = downloadEntry(entry);
        if (data != null) {
            MediaMetadata mediaMetadata = new MediaMetadata(entry.getType(), entry.getName(), entry.getMimeType(), entry.getSizeInKb());

            entryStored = mediaControl.saveMedia(mediaMetadata, data, AttachmentInfo.ArchiveStatus.PINNED, false, null, entry.getCreated()) != null;
        }

        return entryStored;
    }

    /**
     * Uploads every SYNC_REQUIRED attachment, oldest timestamp first, and marks each one PINNED
     * after it uploads. It stops at the first failed upload so later attachments wait for the next
     * run. A failure count kept in shared preferences lasts across runs, so an attachment that
     * keeps failing is eventually dropped to UNPINNED instead of blocking the queue forever.
     */
    public boolean checkForPendingCloudUploads() {
        if (!syncIfRequireInProgress) {
            // Read before the try block so the finally block can always write it back, even when
            // the query or an upload throws.
            int failedSyncAttempts = sharedPreferences.getInt("PREF_CLOUD_SYNC_FAIL_COUNT", 0);

            try {
                MediaControl mediaControl = getMediaControl();
                AttachmentDao.AttachmentQueryBuilder attachmentQueryBuilder = new AttachmentDao.AttachmentQueryBuilder();
                attachmentQueryBuilder.setArchiveStatuses(AttachmentInfo.ArchiveStatus.SYNC_REQUIRED);
                attachmentQueryBuilder.setOrderBy("ts");

                SQLiteDatabase database = getDatabaseHelper().getReadableDatabase();
                List<AttachmentInfo> pendingUploads = mediaControl.retrieveAttachmentInfos(database, attachmentQueryBuilder.build());
                if (!CollectionUtils.isEmpty(pendingUploads)) {
                    // Raised only when there is real work, so an empty queue never blocks a
                    // concurrent caller.
                    syncIfRequireInProgress = true;
                    Timber.d("checkForPendingCloudUploads() :: Processing " + pendingUploads.size() + " pending uploads");

                    AttachmentInfo unProcessedAttachment = null;
                    for (AttachmentInfo attachmentInfo : pendingUploads) {
                        if (attachmentInfo == null) {
                            continue;
                        }

                        // Returns false rather than throwing for network and encryption failures
                        // inside the chunk loop; an exception while loading the media escapes to
                        // the outer catch instead and does not count as a failed attempt.
                        boolean uploadSuccessful = uploadCloud(attachmentInfo);
                        if (!uploadSuccessful) {
                            unProcessedAttachment = attachmentInfo;
                            break;
                        }

                        long attachmentId = attachmentInfo.getId();
                        // PINNED marks the attachment as backed up, which also removes it from the
                        // SYNC_REQUIRED query on the next run.
                        mediaControl.updatePinnedMedia(attachmentId, AttachmentInfo.ArchiveStatus.PINNED);
                    }

                    if (unProcessedAttachment != null) {
                        failedSyncAttempts++;
                        // Runs that fail are counted, and the fourth one gives up on the
                        // attachment that blocked it. Example: a stored count of 3 plus this
                        // failure gives 4, so that attachment becomes UNPINNED and the count goes
                        // back to 0, which the finally block turns into removing the preference.
                        if (failedSyncAttempts == 4) {
                            mediaControl.updatePinnedMedia(unProcessedAttachment.getId(), AttachmentInfo.ArchiveStatus.UNPINNED);

                            Timber.e("Unable to upload file: " + unProcessedAttachment);
                            failedSyncAttempts = 0;
                        }
                        Timber.d("checkForPendingCloudUploads() :: Aborting...failedSyncAttempts:  " + failedSyncAttempts + "...");
                    } else {
                        Timber.d("checkForPendingCloudUploads() :: Processed all pending uploads...");
                    }
                }
            } catch (Exception ex) {
                Timber.e(ex, "Error processing pending uploads");
            } finally {
                syncIfRequireInProgress = false;

                // A count of zero removes the key instead of storing 0; getInt falls back to 0
                // when the key is missing, so both read the same.
                if (failedSyncAttempts == 0) {
                    sharedPreferences.edit().remove("PREF_CLOUD_SYNC_FAIL_COUNT").apply();
                } else {
                    sharedPreferences.edit().putInt("PREF_CLOUD_SYNC_FAIL_COUNT", failedSyncAttempts).apply();
                }
            }
            return syncIfRequireInProgress;
        }

        return syncIfRequireInProgress;
    }

    /**
     * Lists the cloud directory over and over and applies each entry to local storage until one
     * full pass finds nothing new to do. Each entry is tracked by its status together with its id,
     * so an entry whose status changes between listings is handled again. Events are collected
     * during the run and posted once at the end, so listeners refresh once instead of once per
     * entry.
     */
    public SyncResult syncCloudDirectory() {
        // Keyed by entry id alone, so attempts add up for an entry across passes even if its
        // status changes.
        Map<String, Integer> failedAttemptsMap = new HashMap<>();

        Set<String> successfullySyncedEntryIds = new HashSet<>();
        Set<String> markedAsFailedEntryIds = new HashSet<>();
        boolean hasProcessedAnyEntry;
        // Holds the size of the latest listing; -1 until a listing arrives, so the final check
        // compares against the last directory seen.
        int entriesToSync = -1;

        CloudEvent cloudEntriesUpdatedEvent = new CloudEvent(CloudEvent.Type.CLOUD_ENTRIES_UPDATED);
        CloudEvent cloudSyncFinishedEvent = new CloudEvent(CloudEvent.Type.CLOUD_SYNC_FINISHED);
        MediaEvent mediaArchiveStatusUpdated = new MediaEvent(MediaEvent.Type.ARCHIVE_STATUS_UPDATED);
        // A set of the same three event instances, so each event type is posted at most once
        // however many entries cause it.
        Set<BaseEvent> eventBusMessages = new HashSet<>();

        MediaControl mediaControl = getMediaControl();

        try {
            Timber.d("syncCloudDirectory() called");

            do {
                hasProcessedAnyEntry = false;

                AttachmentsProto.FilesArchive fileArchive = listCloudDirectory();
                // A failed listing gives null entries; the pass then processes nothing and the
                // do-while ends.
                List<AttachmentsProto.FilesArchive.Entry> entries = fileArchive != null ? fileArchive.getEntriesList() : null;
                if (entries != null) {
                    entriesToSync = entries.size();
                    for (AttachmentsProto.FilesArchive.Entry entry : entries) {
                        String entryId = entry.getEntryId();
                        int entryStatus = entry.getStatusValue();

                        // Example: entry "abc" with status 2 gives syncId "2_abc". If a later
                        // listing shows "abc" with status 3, the id becomes "3_abc", which is not
                        // yet in either set, so it is processed again.
                        String syncId = entryStatus + "_" + entryId;
                        //if the entry has already been synced or marked as failed then ignore it
                        if (successfullySyncedEntryIds.contains(syncId) || markedAsFailedEntryIds.contains(syncId)) {
                            continue;
                        }

                        hasProcessedAnyEntry = true;
                        try {
                            AttachmentInfo attachmentInfo = mediaControl.getAttachmentInfoByFileName(entryId);
                            Timber.d("==== syncId: " + syncId + ", refName: " + entry.getName() + ", attachmentInfo: " + attachmentInfo);

                            // Status 3: a local copy that is PINNED is set to UNPINNED; a missing
                            // or differently marked copy needs no change but still counts as
                            // synced.
                            if (entryStatus == 3) {
                                //unpin any local file related to the deleted cloud entries
                                if (attachmentInfo != null && attachmentInfo.getArchiveStatus() == AttachmentInfo.ArchiveStatus.PINNED) {
                                    mediaControl.updatePinnedMedia(attachmentInfo.getId(), AttachmentInfo.ArchiveStatus.UNPINNED);
                                    eventBusMessages.add(mediaArchiveStatusUpdated);
                                    eventBusMessages.add(cloudEntriesUpdatedEvent);
                                }
                                successfullySyncedEntryIds.add(syncId);
                            } else if (entryStatus == 2) {
                                if (attachmentInfo == null) {
                                    //store any unmapped cloud entries locally as pinned attachments
                                    if (!storeEntry(entry)) {
                                        // Thrown to reuse the generic failure path below, so a
                                        // failed download is retried on later passes instead of
                                        // being marked synced.
                                        throw new IOException("Unable to store cloud entry: " + entryId);
                                    }
                                    eventBusMessages.add(cloudEntriesUpdatedEvent);
                                } else if (attachmentInfo.getArchiveStatus() != AttachmentInfo.ArchiveStatus.PINNED) {
                                    //the entry already exists on the device - set the attachment to pinned
                                    mediaControl.updatePinnedMedia(attachmentInfo.getId(), AttachmentInfo.ArchiveStatus.PINNED);
                                    eventBusMessages.add(mediaArchiveStatusUpdated);
                                    eventBusMessages.add(cloudEntriesUpdatedEvent);
                                }
                                successfullySyncedEntryIds.add(syncId);
                            } else {
                                // Any other status value is accepted as synced without touching
                                // local data.
                                successfullySyncedEntryIds.add(syncId);
                            }
                        } catch (CryptoControl.CryptoException | CryptoControl.NoKeyStoredException e) {
                            Timber.e(e, "Error syncing cloud entry: " + entryId);
                            markedAsFailedEntryIds.add(syncId);
                        } catch (Exception e) {
                            Timber.e(e, "Error syncing cloud entry: " + entryId);

                            Integer failedAttempts = failedAttemptsMap.get(entryId);
                            int attemptCount = (failedAttempts == null) ? 1 : (failedAttempts + 1);
                            failedAttemptsMap.put(entryId, attemptCount);

                            // Other failures get up to three tries: the first and second failures
                            // leave the entry open for the next pass, and the third (attemptCount
                            // 3) marks it failed so the loop can end.
                            if (attemptCount > 2) {
                                markedAsFailedEntryIds.add(syncId);
                            }
                        }
                    }

                    // Any processed entry means a new listing is needed, either to retry failures
                    // or to pick up changes, after a ten-second pause.
                    if (hasProcessedAnyEntry) {
                        Timber.d("cooling down a bit before trying the remaining entries to be synced...");
                        coolDownBetweenDirectoryListingChecks();
                    } else {
                        Timber.d("sync finished!");
                    }
                }
            } while (hasProcessedAnyEntry);

        } catch (Exception ex) {
            Timber.e(ex, "Error while downloading media from web");
        }

        boolean broadCastEvents = !CollectionUtils.isEmpty(eventBusMessages);
        if (broadCastEvents) {
            for (BaseEvent baseEvent : eventBusMessages) {
                eventBus.post(baseEvent);
            }
        }

        SyncResult syncResult;
        // Example: the last listing had 5 entries, 4 synced and one was marked failed, so 4 < 5
        // gives FINISHED_WITH_ERRORS even if other entries changed. Entries skipped because they
        // were handled in an earlier pass still count, since the synced set holds ids from every
        // pass.
        if (successfullySyncedEntryIds.size() < entriesToSync) {
            syncResult = SyncResult.FINISHED_WITH_ERRORS;
        } else if (broadCastEvents) {
            syncResult = SyncResult.FINISHED_WITH_UPDATES;
        } else {
            syncResult = SyncResult.ALREADY_IN_SYNC;
        }

        Timber.d("syncCloudDirectory() finished with..." +
                "syncResult: " + syncResult
                + ", hasProcessedAnyEntry: " + broadCastEvents
                + ", entriesToSync: " + entriesToSync
                + ", syncedCount: " + successfullySyncedEntryIds.size());
        // Posted on every exit, including after errors, so listeners waiting for the sync to end
        // are always released.
        eventBus.post(cloudSyncFinishedEvent);
        return syncResult;
    }

    public LanvovoDatabaseHelper getDatabaseHelper() {
        return client.getDatabaseHelper();
    }

    public MediaControl getMediaControl() {
        return mediaControl;
    }

    /**
     * Turns the QR session id into a 24-byte nonce: its UTF-8 bytes are cut to 24 or padded with
     * zero bytes. Example: a 10-byte id gives those 10 bytes followed by 14 zeros; a 30-byte id
     * keeps its first 24.
     */
    public final byte[] getNonceFromQRCode(ContactsProto.QRCode qrCode) throws UnsupportedEncodingException {
        byte[] qrCodeSessionBytes = qrCode.getSessionId().getBytes("UTF-8");
        return Arrays.copyOf(qrCodeSessionBytes, 24);
    }

    public Resource<Boolean> authorizeCloudSession(String qrCodeAsBase64) {
        // Wraps the boolean result for UI callers; every failure, whatever its cause, becomes the
        // same generic error message.
        return authorizeCloudSession(qrCodeAsBase64, false) ? Resource.success(true)
                : Resource.error(null, false, R.string.error_something_went_wrong, null);
    }

    /** As authorizeCloudSession, through the claim endpoint. */
    public boolean authorizeClaim(String qrCodeAsBase64) {
        // Returns the bare boolean and does not wrap it in a Resource, unlike the public
        // authorizeCloudSession.
        return authorizeCloudSession(qrCodeAsBase64, true);
    }

    /**
     * Hands the cloud key and the private box key to the web client behind a scanned QR code. Both
     * are encrypted with the exchange key from the QR code, and the server is told to authorize
     * the session. Any failure, including a malformed QR payload or an inactive client session, is
     * logged and reported as false.
     */
    private boolean authorizeCloudSession(String qrCodeAsBase64, boolean claim) {
        boolean sessionAuthorized = false;
        try {
            //the qr code session id is used as nonce to encrypt the cloud key
            byte[] qrCodeBytes = Base64.decode(qrCodeAsBase64, Base64.NO_WRAP);
            ContactsProto.QRCode qrCode = ContactsProto.QRCode.parseFrom(qrCodeBytes);
            if (client.isSessionActive()) {
                //create session key exchange with generated cloud key
                byte[] cloudKey = client.getCachedCloudKey();

                byte[] nonce = getNonceFromQRCode(qrCode);
                byte[] exchangeKey = qrCode.getExchangeKey().toByteArray();
                // The cloud key's nonce comes from the session id, which the web side already
                // knows, so no nonce is sent alongside this key.
                byte[] encryptedCloudKey = cryptoControl.encryptDataSymmetric(cloudKey, exchangeKey, nonce);

                byte[] privateBoxKey = cryptoControl.getPrivateKey().toBytes();
                // The private box key uses a fresh random nonce instead, so that nonce travels in
                // the keyring next to the ciphertext.
                nonce = cryptoControl.generateRandomNonce();
                byte[] encryptedPrivateBoxKey = cryptoControl.encryptDataSymmetric(privateBoxKey, exchangeKey, nonce);

                Protos.Cloud.SessionKeyExchange sessionKeyExchange = Protos.Cloud.SessionKeyExchange.newBuilder()
                        .setSessionId(qrCode.getSessionId())
                        .setKey(ByteString.copyFrom(encryptedCloudKey))
                        .setKeyring(Protos.KeyRing.newBuilder().addPrivateKey(Protos.KeyRing.PrivateKey.newBuilder()
                                .setPrivateBoxKeyEncrypted(ByteString.copyFrom(encryptedPrivateBoxKey))
                                .setPrivateBoxKeyNonce(ByteString.copyFrom(nonce))
                                .setKeyVersion(client.getKeyVersion())))
                        .build();
                // The claim flag only selects the endpoint; both endpoints receive the same
                // session id and key exchange.
                sessionAuthorized = (claim ? getCloudService().authorizeClaim(qrCode.getSessionId(), sessionKeyExchange)
                        : getCloudService().authorizeCloudSessionId(qrCode.getSessionId(), sessionKeyExchange)).execute().isSuccessful();

                if (sessionAuthorized) {
                    // Stores the encrypted cloud key under the session id only after the server
                    // accepts it; syncSessionList later uses these rows to decide which server
                    // sessions belong to this device.
                    insertSession(qrCode.getSessionId(), encryptedCloudKey);
                }
            } else {
                throw new GeneralSecurityException("No active session");
            }
        } catch (Exception e) {
            Timber.e(e, "error authorizeCloudSession");
        }
        return sessionAuthorized;
    }

    /**
     * Returns null when the request throws or the response is unsuccessful, and an empty list when
     * a successful response has no body. syncSessionList relies on that difference to leave local
     * rows alone when the server cannot be reached.
     */
    public Protos.Cloud.SessionList getCloudSessions() {
        Timber.d("getCloudSessions() called");

        Protos.Cloud.SessionList sessionList = null;
        try {
            Response<Protos.Cloud.SessionList> cloudSessions = getCloudService().getCloudSessions().execute();
            if (cloudSessions.isSuccessful()) {
                sessionList = cloudSessions.body();
                if (sessionList == null) {
                    sessionList = Protos.Cloud.SessionList.getDefaultInstance();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "error while getCloudSessions");
        }
        return sessionList;
    }

    /**
     * Reads every cloud_sessions row in the table's natural order. A read error is logged and the
     * rows read so far are returned, so the caller may receive a partial or empty list.
     */
    public List<CloudSession> getCloudSessionsFromDb() {
        List<CloudSession> sessions = new ArrayList<>();
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        String orderBy = null;
        try (Cursor cursor = db.query("cloud_sessions", null, null, null, null, null, orderBy)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int idIndex = cursor.getColumnIndexOrThrow("session_id");
                        int typeIndex = cursor.getColumnIndexOrThrow("type");
                        int sessionInfoIndex = cursor.getColumnIndexOrThrow("session_info");
                        int lastSeenIndex = cursor.getColumnIndexOrThrow("last_seen");
                        int keyIndex = cursor.getColumnIndexOrThrow("key");

                        String id = cursor.getString(idIndex);
                        int type = cursor.getInt(typeIndex);
                        String sessionInfo = cursor.getString(sessionInfoIndex);
                        long lastSeen = cursor.getLong(lastSeenIndex);
                        byte[] key = cursor.getBlob(keyIndex);

                        CloudSession session = new CloudSession(id, type, sessionInfo, lastSeen, key);
                        sessions.add(session);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Timber.e("getCloudSessionsFromDb: " + e);
        }
        return sessions;
    }


    /**
     * Upsert on session_id: the key is updated first and a row is inserted only when no row
     * matched. The transaction keeps the update and the insert together, so a session cannot end
     * up with two rows.
     */
    public final void insertSession(String sessionId, byte[] key) {
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("key", key);
            int updated = db.update("cloud_sessions", values, "session_id=?", new String[]{sessionId});
            if (updated <= 0) {
                values.put("session_id", sessionId);
                db.insertOrThrow("cloud_sessions", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reconciles sessions in both directions. Server details (last seen, description, browser
     * type) are copied onto matching local rows, and local rows that the server no longer lists
     * are deleted. Server sessions that have no local row are then revoked on the server.
     */
    public void syncSessionList() {
        Protos.Cloud.SessionList sessionList = getCloudSessions();
        if (sessionList == null) {
            // A failed fetch returns here; treating it as an empty list would delete every local
            // session.
            return;
        }
        List<Protos.Cloud.SessionList.Session> remoteSessions = sessionList.getSessionsList();
        List<CloudSession> localSessions = getCloudSessionsFromDb();

        List<String> sessionsToDelete = new ArrayList<>();
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (Protos.Cloud.SessionList.Session remote : remoteSessions) {
                ContentValues values = new ContentValues();
                values.put("last_seen", remote.getLastSeen());
                values.put("session_info", remote.getDescription());
                values.put("type", remote.getBrowserValue());
                // Only updates existing rows; a server session with no local row is handled by the
                // revocation step below instead of being inserted.
                db.update("cloud_sessions", values, "session_id=?", new String[]{remote.getSessionId()});
            }
            //if local session is not in remote, delete it from local
            Set<String> remoteIds = new HashSet<>();
            for (Protos.Cloud.SessionList.Session session : remoteSessions) {
                remoteIds.add(session.getSessionId());
            }
            for (CloudSession local : localSessions) {
                if (!remoteIds.contains(local.getId())) {
                    db.delete("cloud_sessions", "session_id=?", new String[]{String.valueOf(local.getId())});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        //check if remote is already in local
        Set<String> localIds = new HashSet<>();
        for (CloudSession session : localSessions) {
            localIds.add(session.getId());
        }
        for (Protos.Cloud.SessionList.Session session : remoteSessions) {
            if (!localIds.contains(session.getSessionId())) {
                //if remote session is not in local, delete it from remote
                sessionsToDelete.add(session.getSessionId());
            }
        }
        // Called even with no ids; an empty array returns true without posting a logout event.
        deleteCloudSession(sessionsToDelete.toArray(new String[0]));
    }

    public void markWebAccessAsAuthorized() {
        setWebAccessAsAuthorized(true);
    }

    /**
     * Records agreement to the web-access terms in shared preferences; isWebAccessAuthorized reads
     * the same key and defaults to false.
     */
    public void setWebAccessAsAuthorized(boolean authorized) {
        sharedPreferences.edit().putBoolean("PREF_LANVOVO_WEB_TERMS_AGREED", authorized).apply();
    }

    public boolean isWebAccessAuthorized() {
        return sharedPreferences.getBoolean("PREF_LANVOVO_WEB_TERMS_AGREED", false);
    }

    /**
     * Loads the full-size media and a preview made from its thumbnail, then uploads both under the
     * attachment's file name. Unlike the overload below, a failure while loading the media throws
     * instead of returning false.
     */
    public boolean uploadCloud(AttachmentInfo attachmentInfo) throws IOException, CryptoControl.CryptoException, CryptoControl.NoKeyStoredException {
        String attachmentId = attachmentInfo.getFileName();

        MediaControl mediaControl = getMediaControl();
        AttachmentsProto.Attachment.Type mediaType = attachmentInfo.getMediaType();
        byte[] data = mediaControl.loadMedia(mediaControl.getAttachmentFile(attachmentId, AttachmentFile.Size.FULL));
        byte[] preview = mediaControl.generateCloudPreview(mediaType,
                mediaControl.getAttachmentFile(attachmentId, AttachmentFile.Size.THUMBNAIL));
        return uploadCloud(attachmentInfo, data, preview, "archive");
    }

    /**
     * Uploads the data as numbered encrypted chunks. The first chunk travels with the entry
     * metadata and each later chunk is sent by its index. Returns true only when every chunk,
     * including the last, is accepted; any exception or rejected chunk gives false.
     */
    public boolean uploadCloud(AttachmentInfo attachmentInfo, byte[] data, byte[] previewData, String filename) {
        boolean uploadSuccessful = false;

        String attachmentId = attachmentInfo.getFileName();
        AttachmentsProto.Attachment.Type mediaType = attachmentInfo.getMediaType();

        int maxChunkSize = 2097136;

        int totalSize = data.length;
        int remainder = totalSize % maxChunkSize;
        // Rounds up to whole chunks. Example: 5,000,000 bytes gives 2 full chunks of 2,097,136
        // bytes and a remainder of 805,728, so 3 chunks. Empty data gives 0 chunks, so the loop
        // never runs and the result is false.
        int chunks = totalSize / maxChunkSize + (remainder == 0 ? 0 : 1);

        try {
            AttachmentsProto.FilesArchive.Entry.Builder fileEntry = AttachmentsProto.FilesArchive.Entry.newBuilder();

            byte[] cloudKey = client.getCachedCloudKey();

            byte[] nonce = cryptoControl.generateRandomNonce();
            // Copies the nonce before the buffer below overwrites its first bytes, so the entry
            // carries the original nonce, which downloadEntry needs to derive the same chunk
            // nonces.
            byte[] dataNonce = new byte[nonce.length];
            System.arraycopy(nonce, 0, dataNonce, 0, nonce.length);

            // Wraps the nonce array without copying it, so putInt in the loop changes the array
            // that is passed to encryption.
            ByteBuffer byteBuffer = ByteBuffer.wrap(nonce);

            fileEntry.setChunkCount(chunks).setCreated(attachmentInfo.getTimestamp()).setEntryId(attachmentId);

            MediaMetadata mediaMetadata = attachmentInfo.getMediaMetadata();

            String fileName = mediaMetadata.getName();
            if (TextUtils.isEmpty(fileName)) {
                fileName = AttachmentUtils.getDefaultName(mediaType);
            }
            fileEntry.setName(fileName).setNonce(ByteString.copyFrom(dataNonce));

            // The preview is encrypted with the original nonce, before any counter is written, and
            // is dropped when it is empty or 25,600 bytes or larger; the entry is still uploaded
            // without it.
            if (!ArrayUtils.isEmpty(previewData) && ArrayUtils.sizeOf(previewData) < 25600) {
                previewData = cryptoControl.encryptDataSymmetric(previewData, cloudKey, byteBuffer.array());
                fileEntry.setPreview(ByteString.copyFrom(previewData));
            }
            fileEntry.setType(mediaType).setSizeInKb(mediaMetadata.getSizeInKbRaw()).setMimeType(mediaMetadata.getMimeType());

            for (int i = 0; i < chunks; i++) {
                // Writes the big-endian chunk number i + 1 over the first four nonce bytes, so
                // each chunk gets its own nonce and none of them repeats the preview's. Rewinding
                // puts the next putInt at the start again.
                byteBuffer.putInt(i + 1); // increase nonce
                byteBuffer.rewind();

                byte[] chunkData;
                if (i == chunks - 1) {
                    // A single chunk is sent as the whole array without copying, even when the
                    // data is smaller than a chunk.
                    if (chunks == 1) {
                        chunkData = data;
                    } else {
                        // Only the last of several chunks can be partial. Example: with 3 chunks
                        // of 5,000,000 bytes it copies 805,728 bytes starting at offset 4,194,272.
                        chunkData = new byte[totalSize % maxChunkSize];
                        System.arraycopy(data, i * maxChunkSize, chunkData, 0, totalSize % maxChunkSize);
                    }
                } else {
                    chunkData = new byte[maxChunkSize];
                    System.arraycopy(data, i * maxChunkSize, chunkData, 0, maxChunkSize);
                }

                byte[] encryptedChunkData = cryptoControl.encryptDataSymmetric(chunkData, cloudKey, byteBuffer.array());

                boolean isFirstChunk = i == 0;
                boolean isLastChunk = i == (chunks - 1);

                boolean chunkUploaded;
                if (isFirstChunk) {
                    fileEntry.setFirstChunk(ByteString.copyFrom(encryptedChunkData));
                    chunkUploaded = getCloudService().uploadCloud(fileEntry.build(), attachmentId).execute().isSuccessful();
                } else {
                    AttachmentsProto.FilesArchive.ChunkUpload chunkUpload = AttachmentsProto.FilesArchive.ChunkUpload.newBuilder()
                            .setChunkData(ByteString.copyFrom(encryptedChunkData)).build();
                    // Chunks after the first are addressed by their index i, the same index
                    // downloadEntry asks for.
                    chunkUploaded = getCloudService().uploadCloudData(chunkUpload, attachmentId, i).execute().isSuccessful();
                }

                if (!chunkUploaded) {
                    break;
                }

                if (isLastChunk) {
                    uploadSuccessful = chunkUploaded;
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error uploadCloud: " + ex.getMessage());
        }

        return uploadSuccessful;
    }

    /**
     * Revokes each session on the server one at a time. The HTTP status of each reply is ignored:
     * only an exception stops the loop, and it leaves the remaining ids unsent. Returns true only
     * when every call returned; the logout event is posted when at least one call completed, even
     * if a later one failed.
     */
    public boolean deleteCloudSession(String... sessionIds) {
        boolean deleted = false;
        int sessionsDeleted = 0;
        try {
            for (String sessionIdToLogout : sessionIds) {
                getCloudService().deleteCloudSession(sessionIdToLogout).execute();
                sessionsDeleted++;
            }
            deleted = true;
        } catch (Exception e) {
            Timber.d(e, "error while deleteCloudSession");
        }
        if (sessionsDeleted > 0) {
            eventBus.post(new CloudEvent(CloudEvent.Type.CLOUD_SESSION_LOGOUT_SUCCESS));
        }
        return deleted;
    }

    public boolean deleteCloudEntry(String entryId) {
        boolean deleted = false;
        try {
            // Success follows the HTTP status; an exception is logged and reported as false.
            Response<Void> responseBodyResponse = getCloudService().deleteCloudEntry(entryId).execute();
            deleted = responseBodyResponse.isSuccessful();
        } catch (Exception e) {
            Timber.d(e, "error while deleteCloudEntry");
        }
        return deleted;
    }

    /**
     * Revokes one session with an explicit access token. Unlike the varargs overload, it checks
     * the HTTP status and posts the logout event only on success.
     */
    public boolean deleteCloudSession(String accessToken, String sessionId) {
        boolean sessionLoggedOut = false;
        try {
            Response<Void> responseBodyResponse = getCloudService().deleteCloudSession(accessToken, sessionId).execute();
            sessionLoggedOut = responseBodyResponse.isSuccessful();
            if (sessionLoggedOut) {
                eventBus.post(new CloudEvent(CloudEvent.Type.CLOUD_SESSION_LOGOUT_SUCCESS));
            }
        } catch (Exception e) {
            Timber.e(e, "Error deleting cloud session");
        }

        return sessionLoggedOut;
    }

    public AttachmentsProto.FilesArchive listCloudDirectory() {
        AttachmentsProto.FilesArchive filesArchive = null;

        try {
            Response<AttachmentsProto.FilesArchive> filesArchiveResponse = getCloudService().listCloudDirectory().execute();
            // body() gives null for an unsuccessful response, so both HTTP errors and exceptions
            // come back as null.
            filesArchive = filesArchiveResponse.body();
        } catch (Exception e) {
            Timber.d(e, "error while listCloudDirectory");
        }

        return filesArchive;
    }

    /**
     * Builds a high-priority notification asking whether a new web session was started by the
     * user. Tapping it opens the web-chat screen with the token and session id. Its two buttons
     * broadcast DELETE_CLOUD_SESSION ("not me") or CONFIRM_CLOUD_SESSION to the receiver
     * registered in the constructor.
     */
    public Notification createWebSessionNotification(String accessToken, String sessionId) {
        Intent newIntent = new Intent("com.lanvovo.android.action.ACTION_WEBCHAT_ONLINE")
                .putExtra("access_token", accessToken)
                .putExtra("session_id", sessionId).setPackage(context.getPackageName());

        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 for this
        // intent, so an older notification's button stops working once a newer one is built.
        PendingIntent intent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context, notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_MESSAGES));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        Intent deleteIntent = new Intent("DELETE_CLOUD_SESSION")
                .putExtra("access_token", accessToken)
                .putExtra("session_id", sessionId).setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Action action = new NotificationCompat.Action.Builder(-1, context.getString(R.string.not_me), pendingIntent).build();
        notificationBuilder.addAction(action);

        Intent newIntent2 = new Intent("CONFIRM_CLOUD_SESSION")
                .putExtra("access_token", accessToken)
                .putExtra("session_id", sessionId).setPackage(context.getPackageName());
        // Shares request code 0 with the delete intent but has a different action, so Android
        // keeps the two as separate pending intents and neither cancels the other.
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, newIntent2, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Action action2 = new NotificationCompat.Action.Builder(-1, context.getString(R.string.dismiss), pendingIntent2).build();
        notificationBuilder.addAction(action2);
        int ledColor = ContextCompat.getColor(context, R.color.highlighter);
        String notifyText = context.getString(R.string.websession_confirmation_text);

        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(notifyText));
        notificationBuilder.setContentText(notifyText);
        notificationBuilder.setSmallIcon(R.drawable.ic_web_active);
        notificationBuilder.setContentTitle(context.getString(R.string.websession_confirmation_title));
        notificationBuilder.setContentIntent(intent);
        notificationBuilder.setLights(ledColor, 3000, 3000);
        notificationBuilder.setColor(ledColor);

        // From Android O the notification channel sets sound and vibration, so these builder
        // settings apply only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setVibrate(AudioUtils.VIBRATION_PATTERN_DEFAULT);

            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        notification = notificationBuilder.build();
        return notification;
    }

    public CloudService getCloudService() {
        return clientServiceFactory.getService(CloudService.class);
    }


    /**
     * Downloads the entry's chunks in order and decrypts each with the nonce scheme uploadCloud
     * used: the stored nonce with its first four bytes replaced by the chunk number i + 1,
     * big-endian. Returns the joined plaintext, or null on any failure, including an unsuccessful
     * reply whose null body makes the bytes() call throw.
     */
    public byte[] downloadEntry(AttachmentsProto.FilesArchive.Entry entry) {
        Timber.d("downloadEntry() called with entryId: " + entry.getEntryId());

        byte[] entryData = null;
        ByteArrayOutputStream dataToSaveOutputStream = null;

        try {
            byte[] cloudKey = client.getCachedCloudKey();
            ByteBuffer byteBuffer = ByteBuffer.wrap(entry.getNonce().toByteArray());

            dataToSaveOutputStream = new ByteArrayOutputStream();
            // Chunk indices run from 0, while the counter written into the nonce starts at 1,
            // matching the upload side.
            for (int i = 0; i < entry.getChunkCount(); i++) {
                byteBuffer.putInt(i + 1);// increase nonce
                byteBuffer.rewind();
                ResponseBody downloadCloudEntry = getCloudService().downloadCloudEntry(entry.getEntryId(), i).execute().body();
                byte[] data = downloadCloudEntry.bytes();
                byte[] decryptedData = cryptoControl.decryptDataSymmetric(data, cloudKey, byteBuffer.array());
                dataToSaveOutputStream.write(decryptedData);
            }

            entryData = dataToSaveOutputStream.toByteArray();
        } catch (Exception ex) {
            Timber.e(ex, "error downloading cloud entry");
        } finally {
            IOUtils.closeQuietly(dataToSaveOutputStream);
        }

        return entryData;
    }
}
