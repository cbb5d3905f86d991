/*
 * Data migrations run while upgrading the local SQLCipher database, each a static method prefixed
 * with the version it belongs to. Most take a writable database from LanvovoDatabaseHelper and
 * wrap their writes in a transaction. The writes commit only if setTransactionSuccessful is
 * reached, so an exception thrown earlier rolls them back. v26PopulateContactKeyVersion works on a
 * database the caller has already opened, and v25FilesMD5ToHex works through MediaControl instead
 * of SQL. The class holds no state.
 */
package com.lanvovo.android.persistence.db.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.media.AttachmentKt;
import com.lanvovo.android.persistence.db.LanvovoDatabaseHelper;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.protocol.AttachmentsProto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/**
 * Database upgrade helper
 */
public final class UpgradeHelper {

    /**
     * Prevents instances, since every member is static.
     */
    private UpgradeHelper(){}
    /**
     * Mark all existing attachments as archived when updating from v3 to v>3
     */
    public static void v3MarkingExistingAttachmentsAsArchived(LanvovoDatabaseHelper dbHelper){
        ContentValues cv = new ContentValues();
        cv.put("archived", 1);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // With a null where clause, every row in attachments gets archived = 1, whatever its
            // current value.
            db.update("attachments", cv, null, null);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * This will fix attachment_urls that are orphaned and not deleted previously.
     * This method delete these orphaned attachments by deleting the attachment_urls that are not
     * associated with any existing message parts
     */
    public static void v4FixOrphanedAttachments(LanvovoDatabaseHelper dbHelper){
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Find and clean all attachment_urls that has no references in messages_parts
        final String deleteSQL = "DELETE FROM attachment_urls WHERE ROWID in (SELECT au.ROWID FROM attachment_urls au LEFT JOIN message_parts mp ON au.URL_HASH = mp.URL_HASH WHERE mp.URL_HASH IS NULL)";

        db.beginTransaction();
        try {
            db.execSQL(deleteSQL);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Compute and populate the url_hash column on all existing
     * messageParts
     * @param dbHelper the database helper
     */
    public static void v4PopulateUrlHashesOnMessagesPart(LanvovoDatabaseHelper dbHelper) {
        // The method works in two passes. All hashes are gathered into this map first, and the
        // cursor is closed before any update runs.
        Map<Long, String> idHash = new HashMap<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Reads every row and every column of message_parts.
            cursor = db.query("message_parts", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Throws if the column is missing. The catch block below turns that into a
                    // RuntimeException.
                    int idColumnIndex = cursor.getColumnIndexOrThrow("id");
                    int attachmentUrlsColumnIndex = cursor.getColumnIndexOrThrow("attch_url");
                    long messagePartId = cursor.getLong(idColumnIndex);
                    String urls = cursor.getString(attachmentUrlsColumnIndex);
                    String[] splittedUrls = AttachmentUtils.splitAttachmentUrl(urls);
                    // A row whose URL field splits into no URLs adds no map entry, so its url_hash
                    // is left as it is.
                    if (!ArrayUtils.isEmpty(splittedUrls)) {
                        String hash = AttachmentUtils.hashUrls(splittedUrls);
                        idHash.put(messagePartId, hash);
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Timber.e(e, "error getUrlHashes");
            // Any read failure is rethrown unchecked after logging. No update has been made at
            // this point, so the table is unchanged.
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Logs the entire id-to-hash map, one entry per message part that has URLs.
        Timber.d("v4PopulateUrlHashesOnMessagesPart --> " + idHash);
        if (!idHash.isEmpty()) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                Set<Long> ids = idHash.keySet();
                // HashMap order is unspecified. This does not matter, because each update touches
                // only its own row.
                for (long id : ids) {
                    String urlHash = idHash.get(id);

                    // An empty or null hash is skipped rather than written.
                    if (!TextUtils.isEmpty(urlHash)) {
                        ContentValues cv = new ContentValues();
                        cv.put("url_hash", urlHash);
                        // The id is a long, so the clause is a plain number comparison, for
                        // example "id = 42".
                        String whereClause = "id = " + id;
                        db.update("message_parts", cv, whereClause, null);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Converts the file names of all existing attachments via {@link MediaControl#upgradeFileName(String)}.
     *
     * @param mediaControl the media control service
     */
    public static void v25FilesMD5ToHex(MediaControl mediaControl) {
        Timber.d("v25FilesMD5ToHex() called!");
        List<AttachmentInfo> attsInfo = mediaControl.retrieveAttachmentInfos((AttachmentInfo.ArchiveStatus) null,
                (AttachmentsProto.Attachment.Type) null);
        if (!CollectionUtils.isEmpty(attsInfo)) {
            Timber.d("applying 'md5 to hex' upgrade...");
            long timeTaken = 0;
            // Each attachment is converted on its own. A crypto failure for one file is logged and
            // the loop moves to the next file. Other exceptions are not caught and end the whole
            // method.
            for (AttachmentInfo attInfo : attsInfo) {
                String fileName = attInfo.getFileName();
                try {
                    long start = System.currentTimeMillis();
                    boolean converted = mediaControl.upgradeFileName(fileName);
                    long duration = System.currentTimeMillis() - start;
                    // Only calls that return normally are timed. A call that throws adds nothing
                    // to timeTaken.
                    timeTaken += duration;
                    Timber.d("fileName: " + fileName + "...converted? " + converted + ", duration: " + duration);
                }
                catch (CryptoControl.NoKeyStoredException e) {
                    Timber.d(e, "Error No key stored");
                }
                catch (CryptoControl.CryptoException e) {
                    Timber.d(e, "Error generating DB password");
                }
            }

            // The total is the sum of the per-file durations in milliseconds, not the wall-clock
            // time of the loop.
            Timber.d("Finished 'md5 to hex' in " + timeTaken + "ms");
        }
    }

    /**
     * Sets the given key version on all contacts
     * @param db database instance
     * @param keyVersion the key version as number
     */
    public static void v26PopulateContactKeyVersion(SQLiteDatabase db, long keyVersion) {
        // The caller owns db, and this method neither opens nor closes it. The null where clause
        // and arguments update the key_version of every contacts row.
        db.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("key_version", keyVersion);
            String whereClause = null;
            String[] whereArgs = null;
            db.update("contacts", cv, whereClause, whereArgs);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Database upgrade helper that fixes the legacy 'OTHER' media type to 'REFERENCE'
     */
    public static void v29FixMediaTypeOtherToReference(LanvovoDatabaseHelper dbHelper){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            // The replacement value comes from AttachmentKt for the REFERENCE type, not from a
            // literal written here.
            cv.put("attch_type", AttachmentKt.getDatabaseFriendlyName(AttachmentsProto.Attachment.Type.REFERENCE));
            // The match is bound as an argument and compared exactly, so only rows whose
            // attch_type equals "OTHER" with the same case are changed.
            int updatedRows = db.update("attachments", cv,
                    "attch_type = ? ",
                    new String[]{"OTHER"});
            // The count is logged before commit. It reports rows matched in this transaction even
            // if endTransaction later rolls them back.
            Timber.d("v29FixMediaTypeOther() affectedRows: " + updatedRows);

            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

}
