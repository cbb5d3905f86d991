/*
 * Deletes old messages and orphaned attachments as a WorkManager job, then clears retry data and
 * marks messages still sending as errors. doWork does this only when a registration timestamp in
 * shared preferences is more than a day old; otherwise it succeeds without doing anything.
 * deleteOldData runs the message purge and the orphan deletion in one database transaction.
 * Outside that transaction it deletes the matching media files and posts an ATTACHMENTS_DELETED
 * event carrying the removed ids.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.events.MediaEvent;
import com.lanvovo.nucleus.android.persistence.db.dao.ConversationDao;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;

import java.util.Set;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

public class PurgeOldDataWorker extends BaseWorker {

    public final SharedPreferences sharedPreferences;
    public final Client client;
    public final ConversationDao conversationDao;
    public final EventBus eventBus;
    public final ConversationControl conversationControl;
    public final MediaControl mediaControl;

    @AssistedInject
    public PurgeOldDataWorker(@Assisted Context context, @Assisted WorkerParameters workerParams, SharedPreferences sharedPreferences, Client client, ConversationDao conversationDao, EventBus eventBus, ConversationControl conversationControl, MediaControl mediaControl) {
        super(context, workerParams);

        this.mediaControl = mediaControl;
        this.conversationDao = conversationDao;
        this.sharedPreferences = sharedPreferences;
        this.conversationControl = conversationControl;
        this.eventBus = eventBus;
        this.client = client;
    }

    /**
     * A null limit leaves the input data empty, so doWork falls back to a cutoff 30 days before
     * the moment it runs.
     */
    public static OneTimeWorkRequest newPurgeOldDataWorker(@Nullable Long tsLimit) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PurgeOldDataWorker.class);
        if(tsLimit != null) {
            Data.Builder inputData = new Data.Builder();
            inputData.putLong("ts", tsLimit);
            builder.setInputData(inputData.build());
        }
        return builder.build();
    }


    @Override
    public Result doWork() {
        Timber.d("purgeOldData() called!");
        long timestamp = sharedPreferences.getLong("PREF_REGISTER_TIMESTAMP", -1);
        // A missing timestamp reads as -1 and skips the purge, and 86400000 ms is 24 hours, so a
        // run 23 hours after registration also does nothing. The default cutoff 30 * 86400000L is
        // 2,592,000,000 ms; the L keeps that product in long arithmetic, since it exceeds the int
        // range.
        if(timestamp > 0 && System.currentTimeMillis() - timestamp > 86400000L) {//Make sure that at least one day has passed
            //delete any old messages
            deleteOldData(getInputData().getLong("ts", System.currentTimeMillis() - 30 * 86400000L));
            conversationControl.purgeOldRetryData();
            conversationControl.markSendingMessagesAsError();
        }
        // Success is returned whether or not the purge ran, so a skipped run is not retried.
        return Result.success();
    }

    /**
     * A null limit skips the message purge but still deletes orphaned attachments. Calls from
     * doWork always pass a value, because getLong returns a primitive.
     */
    public void deleteOldData(@Nullable Long tsLimit) {
        Timber.d("deleteOldData() tsLimit: %d", tsLimit);
        Set<String> attachmentIdsToDelete;
        SQLiteDatabase database = client.getDatabaseHelper().getWritableDatabase();
        // Both deletions commit or roll back together, so orphan detection sees the messages this
        // purge has just removed.
        database.beginTransaction();//use transactions


        try {

            if (tsLimit != null) {
                //Purge older messages
                conversationDao.purgeOldMessages(database, tsLimit);
            }

            //purge orphaned attachments
            attachmentIdsToDelete = mediaControl.getAttachmentDao().deleteOrphanedAttachments(database);

            // Reached only if both steps finish without an exception; otherwise endTransaction
            // rolls back and the exception propagates.
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }
        // Reached only after a committed transaction, so files are deleted and the event is posted
        // only for attachment rows that were actually removed.
        if(!CollectionUtils.isEmpty(attachmentIdsToDelete)) {
            //delete local old attachments if any stale files
            mediaControl.deleteMediaFiles(attachmentIdsToDelete);
            eventBus.post(new MediaEvent(MediaEvent.Type.ATTACHMENTS_DELETED, null, attachmentIdsToDelete));
        }

    }


}
