package com.lanvovo.android.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.lanvovo.android.Client;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.event.MediaEvent;
import com.lanvovo.android.persistence.db.dao.ConversationDao;
import com.lanvovo.android.util.BaseWorker;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;

import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/**
 * This worker purges data in the app that is older than a limit (30 days by default) leaving the
 * database clean, once the user has been registered for more than a day
 */
public class PurgeOldDataWorker extends BaseWorker {

  public final SharedPreferences sharedPreferences;
  public final Client client;
  public final ConversationDao conversationDao;
  public final MediaControl mediaControl;
  public final EventBus eventBus;
  public final ConversationControl conversationControl;

  public PurgeOldDataWorker(@NonNull Context context,
                     @NonNull WorkerParameters params,
                     @NonNull SharedPreferences sharedPreferences,
                     @NonNull Client client,
                     @NonNull ConversationDao conversationDao,
                     @NonNull EventBus eventBus,
                     @NonNull ConversationControl conversationControl,
                     @NonNull MediaControl mediaControl) {
    super(context, params);
    this.mediaControl = mediaControl;
    this.conversationDao = conversationDao;
    this.sharedPreferences = sharedPreferences;
    this.conversationControl = conversationControl;
    this.eventBus = eventBus;
    this.client = client;
  }

  @NonNull
  @Override
  public Result doWork() {
    Timber.d("purgeOldData() called!");

    long registerTimestamp =
        sharedPreferences.getLong("PREF_REGISTER_TIMESTAMP", -1);
    // -1 stands for never registered, and then nothing is purged.
    if (registerTimestamp > 0) {
      // registered for more than one day
      if (System.currentTimeMillis() - registerTimestamp > 86400000L) {
        // default limit is 30 days ago
        Long tsLimit = getInputData().getLong("ts", System.currentTimeMillis() - 2592000000L);
        deleteOldData(tsLimit);

        //purge old retry entries
        conversationControl.purgeOldRetryData();

        //mark any message still being sent as ERROR
        conversationControl.markSendingMessagesAsError();
      }
    }

    return Result.success();
  }

  /**
   * Creates a work request that erases data from the user that is older than a timestamp limit
   *
   * @param tsLimit a Long timestamp limit to delete records older than the timestamp, if null the
   *                default is 30 days (one month) before the moment the worker runs
   * @return a work request for this worker
   */
  public static OneTimeWorkRequest newPurgeOldDataWorker(Long tsLimit) {
    // Without tsLimit, no input is set and doWork falls back to 30 days.
    WorkRequest.Builder workRequest = new OneTimeWorkRequest.Builder(PurgeOldDataWorker.class);
    if (tsLimit != null) {
      workRequest.setInputData(new Data.Builder().putLong("ts", tsLimit).build());
    }

    return (OneTimeWorkRequest) workRequest.build();
  }

  @VisibleForTesting
  public void deleteOldData(@Nullable Long tsLimit) {
    Timber.d("deleteOldData() tsLimit: %d", tsLimit);
    SQLiteDatabase db = client.getWritableDatabase();
    // Message purge and orphan cleanup commit together, so the attachment rows and messages stay
    // consistent.
    db.beginTransaction();


    Set<String> deletedAttachments;
    try {
      // A null limit skips message deletion but still removes orphaned attachments.
      if (tsLimit != null) {
        conversationDao.purgeOldMessages(db, tsLimit);
      }

      deletedAttachments =
          mediaControl.getAttachmentDao().deleteOrphanedAttachments(db);

      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    // Files are deleted only after the commit, so a rolled back transaction never leaves rows
    // pointing at missing files.
    if(!CollectionUtils.isEmpty(deletedAttachments)) {
      mediaControl.deleteMediaFiles(deletedAttachments);

      eventBus.post(new MediaEvent(MediaEvent.Type.ATTACHMENTS_DELETED, null, deletedAttachments));
    }
  }
}
