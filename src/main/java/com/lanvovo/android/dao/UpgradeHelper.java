/*
 * Holds static, one-shot database migration steps, each prefixed with the schema version it
 * belongs to. The SQL steps follow one pattern: begin a transaction, write, mark it successful,
 * and end it in finally. A thrown error therefore rolls back the whole step.
 * v4PopulateUrlHashesOnMessagesPart reads every row before opening its write transaction.
 * v25FilesMD5ToHex works through MediaControl instead of SQL and has no transaction.
 */
package com.lanvovo.android.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanvovo.nucleus.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.persistence.db.LanvovoDatabaseHelper;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

public final class UpgradeHelper {

    private UpgradeHelper() {

    }

    /**
     * Sets archived = 1 on every attachments row, because the update has no where clause.
     */
    public static void v3MarkingExistingAttachmentsAsArchived(LanvovoDatabaseHelper databaseHelper) {
        ContentValues attachmentsValues = new ContentValues();
        attachmentsValues.put("archived", 1);
        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        databaseWrite.beginTransaction();
        try {
            databaseWrite.update("attachments", attachmentsValues, null, null);
            databaseWrite.setTransactionSuccessful();
        } finally {
            databaseWrite.endTransaction();
        }
    }

    public static void v4FixOrphanedAttachments(LanvovoDatabaseHelper databaseHelper) {
        //Delete all url hashes that have no corresponding message part

        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        databaseWrite.beginTransaction();
        try {
            // The left join keeps attachment_urls rows whose URL_HASH no message_parts row shares
            // (mp.URL_HASH IS NULL). Those rows are then deleted by ROWID.
            String deleteOrphanedAttachmentUrlQuery = "DELETE FROM attachment_urls WHERE ROWID in (SELECT au.ROWID FROM attachment_urls au LEFT JOIN message_parts mp ON au.URL_HASH = mp.URL_HASH WHERE mp.URL_HASH IS NULL)";
            databaseWrite.execSQL(deleteOrphanedAttachmentUrlQuery);
            databaseWrite.setTransactionSuccessful();
        } finally {
            databaseWrite.endTransaction();
        }

    }

    /**
     * Runs in two phases: it first reads all message_parts and hashes each row's split attachment
     * URLs into an id-to-hash map, then writes every hash in one transaction. Rows whose URL list
     * splits to empty get no entry and keep their current url_hash.
     */
    public static void v4PopulateUrlHashesOnMessagesPart(LanvovoDatabaseHelper databaseHelper) {
        Map<Long, String> hashMap = new HashMap<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase databaseRead = databaseHelper.getReadableDatabase();
            cursor = databaseRead.query("message_parts", null, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int messagePartIdCol = cursor.getColumnIndexOrThrow("id");
                        int messagePartAttchUrlCol = cursor.getColumnIndexOrThrow("attch_url");

                        long messagePartId = cursor.getLong(messagePartIdCol);
                        String urlsString = cursor.getString(messagePartAttchUrlCol);

                        String[] urls = AttachmentUtils.splitAttachmentUrl(urlsString);
                        if (!ArrayUtils.isEmpty(urls)) {
                            String urlHash = AttachmentUtils.hashUrls(urls);
                            hashMap.put(messagePartId, urlHash);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "error getUrlHashes");
            // A read failure is logged and rethrown unchecked, so the upgrade stops before any row
            // is written; the cursor is still closed in finally.
            throw new RuntimeException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Timber.d("v4PopulateUrlHashesOnMessagesPart --> " + hashMap);

        if (!hashMap.isEmpty()) {
            SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
            databaseWrite.beginTransaction();
            try {
                for (long messagePartId : hashMap.keySet()) {
                    String urlHash = hashMap.get(messagePartId);
                    // Hashes that are empty or null are skipped, so those rows keep their old
                    // value.
                    if (!TextUtils.isEmpty(urlHash)) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("url_hash", urlHash);
                        // The where clause is built from the long id, so it holds only digits.
                        databaseWrite.update(
                                "message_parts", contentValues,
                                "id = " + messagePartId, null);
                    }
                }
                databaseWrite.setTransactionSuccessful();
            } finally {
                databaseWrite.endTransaction();
            }
        }
    }

    /**
     * Loads attachment infos with null archive status and type arguments and renames each file
     * through upgradeFileName. Crypto key errors are logged per file and skipped, so the loop goes
     * on; any other exception ends the step.
     */
    public static void v25FilesMD5ToHex(final MediaControl mediaControl){
        Timber.d("v25FilesMD5ToHex() called!");

        List<AttachmentInfo> attachmentInfos = mediaControl.retrieveAttachmentInfos((AttachmentInfo.ArchiveStatus) null, (com.lanvovo.protocol.AttachmentsProto.Attachment.Type) null);
        if (!CollectionUtils.isEmpty(attachmentInfos)) {
            Timber.d("applying 'md5 to hex' upgrade...");

            long globalStart = 0;
            long duration = 0;
            long totalDuration = 0;
            for (AttachmentInfo attachmentInfo : attachmentInfos) {
                String fileName = attachmentInfo.getFileName();
                try {
                    // The start time is reset for each file, so duration covers one file and
                    // totalDuration adds up only the conversion calls.
                    globalStart = System.currentTimeMillis();
                    boolean converted = mediaControl.upgradeFileName(fileName);
                    duration = System.currentTimeMillis() - globalStart;
                    totalDuration += duration;
                    Timber.d("fileName: " + fileName + "...converted? " + converted + ", duration: " + duration);
                } catch (CryptoControl.NoKeyStoredException e){
                    Timber.d(e, "Error No key stored");
                } catch (CryptoControl.CryptoException e){
                    Timber.d(e, "Error generating DB password");
                }

            }

            Timber.d("Finished 'md5 to hex' in " + totalDuration + "ms");

        }

    }

    /**
     * Takes an already open database instead of the helper and stamps the given keyVersion onto
     * every contacts row.
     */
    public static void v26PopulateContactKeyVersion(SQLiteDatabase databaseWrite, long keyVersion) {
        databaseWrite.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("key_version", keyVersion);
            databaseWrite.update("contacts", values, null, null);
            databaseWrite.setTransactionSuccessful();
        } finally {
            databaseWrite.endTransaction();
        }
    }

    public static void v29FixMediaTypeOtherToReference(LanvovoDatabaseHelper database) {
        SQLiteDatabase databaseWrite = database.getWritableDatabase();
        databaseWrite.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            // Values are stored through toString(), so existing rows match only if they were
            // written in that same string form; the affected row count is logged.
            contentValues.put("attch_type", MediaType.REFERENCE.toString());

            int affectedRows = databaseWrite.update("attachments", contentValues,
                    "attch_type = ? ", new String[]{ MediaType.OTHER.toString()});
            Timber.d("v29FixMediaTypeOther() affectedRows: " + affectedRows);
            databaseWrite.setTransactionSuccessful();
        } finally {
            databaseWrite.endTransaction();
        }
    }
}
