/*
 * Stores and reads attachment records in an SQLCipher database, where the attachments table holds
 * one row per local file and attachment_urls links each row to the URL hashes used by
 * message_parts. updateDB creates or refreshes a row by file name and then adds its hash link. The
 * read methods build AttachmentInfo models through fillAttachmentInfoFromCursor, or an
 * AttachmentFile from a message part. AttachmentQueryBuilder produces SQL text for
 * retrieveAttachmentInfos. deleteAttachment marks message parts deleted and drops a hash link,
 * which can leave a row with no links; deleteOrphanedAttachments later removes such rows and
 * returns their file names so the files themselves can be handled. Every method works on the
 * SQLiteDatabase the caller passes in, and only some of them open their own transaction.
 */
package com.lanvovo.nucleus.android.persistence.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.AttachmentInfo.ArchiveStatus;
import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class AttachmentDao extends BaseDao {

    /**
     * Selects attachments by archive status alone, PINNED or SYNC_REQUIRED, whether or not any
     * message still refers to them.
     */
    public static final String SQL_ATTACHMENTS_PINNED_MEDIA_ONLY = "SELECT * FROM attachments  WHERE archived IN (" +
            ArchiveStatus.PINNED.getStatus() + " , " +
            ArchiveStatus.SYNC_REQUIRED.getStatus() + ") ";

    /**
     * Selects attachments reachable from a message through message_parts and attachment_urls, with
     * no check on the archived column. DISTINCT is needed because one attachment can be linked
     * from several parts. The LEFT JOIN with IS NOT keeps messages that have no contact row, since
     * ct.type is then NULL, and drops only contacts whose type is 2 or 3.
     */
    public static final String SQL_ATTACHMENTS_UNPINNED_MEDIA_ONLY = "SELECT DISTINCT a.*" +
            " FROM messages m" +
            " JOIN message_parts mp ON m.msg_id = mp.msg_id AND m.ts = mp.ts JOIN attachment_urls au ON au.url_hash = mp.url_hash JOIN attachments a ON a.id = au.id" +
            " LEFT JOIN contacts ct ON ct.contact_id = m.contact_id " + " WHERE ct.type IS NOT 2" + " AND ct.type IS NOT 3";

    public AttachmentDao(Context context) {
        super(context);
    }

    /**
     * Sets one archive status on every listed id in a single UPDATE, and a null status is written
     * as UNPINNED. For ids {4, 9} the where clause is "id = 4 OR id = 9". Returns true when at
     * least one row changed, so unknown ids alone give false.
     */
    public boolean updatePinnedMedia(SQLiteDatabase db, long[] attchIds, ArchiveStatus archived) {
        int pin = 0;
        if (archived == null) {
            pin = ArchiveStatus.UNPINNED.getStatus();
        } else {
            pin = archived.getStatus();
        }
        ContentValues values = new ContentValues();
        values.put("archived", pin);
        int rowsUpdated = 0;
        StringBuilder idClause = new StringBuilder();
        for (int i = 0; i < attchIds.length; i++) {
            idClause.append("id = " + attchIds[i]);
            if (i < (attchIds.length - 1)) {
                idClause.append(" OR ");
            }
        }
        rowsUpdated = db.update("attachments", values, idClause.toString(), null);

        boolean result = false;
        if (rowsUpdated > 0) {
            result = true;
        }

        Timber.d("updatePinnedMedia --> " + idClause + "...result: " + result + "....pin ?? " + archived);
        return result;
    }

    /**
     * Removes the hash links first and the attachment row second, inside one transaction. If
     * either delete throws, endTransaction runs without setTransactionSuccessful and both deletes
     * roll back.
     */
    public void deleteFileFromDb(SQLiteDatabase db, long fileId) {
        db.beginTransaction();
        try {
            String idArg = String.valueOf(fileId);
            db.delete("attachment_urls", "id=?", new String[]{idArg});
            db.delete("attachments", "id=?", new String[]{idArg});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Looks up an attachment by file name and inserts or updates it, then links it to hashUrls,
     * and returns the attachment id. On insert, a null archiveStatus is stored as UNPINNED. On
     * update, only ts always changes, and a null status leaves the stored archive status as it
     * was. A new row's id is whatever db.insert returns. A null hashUrls skips the link step
     * entirely.
     */
    public long updateDB(SQLiteDatabase db, @Nullable String hashUrls, String fileName, long ts, MediaType type, String name, long size, String mimeType, ArchiveStatus archiveStatus) {


        // -1 means no row matched, but getAttachmentIdByFileName also returns -1 when its query
        // throws, and in that case a new row is inserted.
        long attchId = getAttachmentIdByFileName(db, fileName);

        if (attchId == -1) { // i.e. - no attachment with this file name exists yet
            ContentValues newRecordValues = new ContentValues();
            newRecordValues.put("file_name", fileName);
            newRecordValues.put("ts", ts);
            newRecordValues.put("attch_type", type.toString());
            int pin = 0;

            if (archiveStatus != null) {
                pin = archiveStatus.getStatus();
            } else {
                pin = ArchiveStatus.UNPINNED.getStatus();
            }
            newRecordValues.put("archived", pin);
            newRecordValues.put("size", size);
            // Empty names and MIME types are not written, so those columns keep the table's
            // default.
            if (mimeType != null && !TextUtils.isEmpty(mimeType)) {
                newRecordValues.put("mime_type", mimeType);
            }
            if (name != null && !TextUtils.isEmpty(name)) {
                newRecordValues.put("name", name);
            }
            attchId = db.insert("attachments", null, newRecordValues);
        } else {
            ContentValues valuesToUpdate = new ContentValues();
            valuesToUpdate.put("ts", ts);
            if (archiveStatus != null) { // i.e. - if an archive status supplied, then override.
                valuesToUpdate.put("archived", archiveStatus.getStatus());
            }
            db.update("attachments", valuesToUpdate, "id=?", new String[]{String.valueOf(attchId)});
        }
        if (hashUrls != null) {
            ContentValues insertUrlValues = new ContentValues();
            insertUrlValues.put("url_hash", hashUrls);
            insertUrlValues.put("id", attchId);
            // getCount counts rows that match both the hash and this id. A non-zero count skips
            // the insert, so calling this again for the same file and hash adds no duplicate link.
            boolean shouldInsertAttachmentUrl = true;
            if (getCount(db, "SELECT * FROM attachment_urls WHERE url_hash = ? AND id = ?", new String[]{hashUrls, String.valueOf(attchId)}) != 0) {
                shouldInsertAttachmentUrl = false;
            }
            if (shouldInsertAttachmentUrl) {
                Timber.d("Updating ATTACHMENT_URLS with hashUrls: " + hashUrls + ", id: " + attchId);
                db.insert("attachment_urls", null, insertUrlValues);
            }
        }
        return attchId;
    }


    /**
     * Returns the id of the first row with this file name, or -1 when there is none or the query
     * throws. There is no ORDER BY, so if several rows share a name, the one returned is whichever
     * SQLite yields first.
     */
    public long getAttachmentIdByFileName(SQLiteDatabase db, String fileName) {
        long id = -1;
        Cursor cursor = null;
        try {
            cursor = db.query("attachments", null, "file_name=?", new String[]{
                    fileName}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "error getAttachmentIdByFileName: " + fileName);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Mirror of getAttachmentIdByFileName: returns the file_name of the row with this id, or null
     * when there is no such row or the query fails.
     */
    public String getAttachmentFileNameById(SQLiteDatabase db, long id) {
        String fileName = null;
        Cursor cursor = null;
        try {
            cursor = db.query("attachments", null, "id=?", new String[]{
                    String.valueOf(id)}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndexOrThrow("file_name"));
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "error getAttachmentFileNameById: " + id);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileName;
    }

    /**
     * A hash can be linked to several attachment ids; the limit "1" returns just one of them, with
     * no ordering. Returns -1 when the hash is unknown or the query fails.
     */
    public long getAttachmentIdByHashUrls(SQLiteDatabase db, String url) {
        long id = -1;
        Cursor idCursor = null;
        try {
            idCursor = db.query("attachment_urls", new String[]{"id"}, "url_hash=?", new String[]{
                    url}, null, null, null, "1");
            if (idCursor != null) {
                if (idCursor.moveToFirst()) {
                    id = idCursor.getLong(idCursor.getColumnIndexOrThrow("id"));
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "error getAttachmentIdByHashUrls: " + url);
        } finally {
            if (idCursor != null) {
                idCursor.close();
            }
        }
        return id;
    }

    /**
     * Collects the file_name column from every row into a set, so repeated names collapse into one
     * entry. A null or empty cursor gives an empty set. The cursor is left open for the caller to
     * close.
     */
    @NonNull
    public Set<String> fillFileNamesFromCursor(Cursor cursor) {
        Set<String> fileNames = new HashSet<>();
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow("file_name");
            do {
                fileNames.add(cursor.getString(columnIndex));
            } while (cursor.moveToNext());
        }
        return fileNames;
    }

    /**
     * Delegates to getAttachmentInfo with the id bound as the single "?" argument.
     */
    public AttachmentInfo getAttachmentInfoById(SQLiteDatabase db, long attchId) {
        return getAttachmentInfo(db, new String[]{String.valueOf(attchId)}, "id=?");
    }

    /**
     * Same lookup keyed on file name. String.valueOf turns a null name into the text "null".
     */
    public AttachmentInfo getAttachmentInfoByFileName(SQLiteDatabase db, String fileName) {
        return getAttachmentInfo(db, new String[]{String.valueOf(fileName)}, "file_name=?");
    }

    /**
     * Because the WHERE clause tests au.url_hash, attachments with no link rows never match, so
     * the LEFT JOIN acts as an inner join here. Every matching row is mapped, but only the first
     * is returned. Returns null when nothing matches or mapping throws, and try-with-resources
     * closes the cursor either way.
     */
    public AttachmentInfo getAttachmentInfoByHashUrl(SQLiteDatabase db, String url) {
        AttachmentInfo info = null;
        try (Cursor cursor = db.rawQuery("SELECT a.* FROM attachments a LEFT JOIN attachment_urls au ON a.ID = au.ID  WHERE au.url_hash = ?", new String[]{url})) {
            List<AttachmentInfo> list = cursorToAttachmentInfoResult(cursor);
            if (!CollectionUtils.isEmpty(list)) {
                info = list.get(0);
            }
        } catch (Exception ex) {
            Timber.e(ex, "error getAttachmentInfoByHashUrl: " + url);
        }
        return info;
    }

    /**
     * Runs an arbitrary selection with its arguments against the attachments table and returns the
     * first mapped row. Any exception, including a column that fillAttachmentInfoFromCursor needs,
     * is logged and gives null.
     */
    public AttachmentInfo getAttachmentInfo(SQLiteDatabase db, String[] param, String selection) {
        AttachmentInfo attachmentInfo = null;
        Cursor cursor = null;
        try {
            cursor = db.query("attachments", null, selection, param, null, null, null);
            List<AttachmentInfo> list = cursorToAttachmentInfoResult(cursor);
            if (!CollectionUtils.isEmpty(list)) {
                attachmentInfo = list.get(0);
            }
        } catch (Exception ex) {
            Timber.e(ex, "error getAttachmentInfoById: " + selection + "..." + Arrays.toString(param));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return attachmentInfo;
    }

    /**
     * Builds an AttachmentFile from the first message_parts row with this hash: its symmetric key,
     * its stored URL string split into a list, its metadata and its part status. Returns null when
     * no row exists, when attch_type is empty, or when any read or enum conversion throws.
     */
    public AttachmentFile getAttachmentFile(SQLiteDatabase db, String hashUrl) {
        AttachmentFile attachmentFile = null;
        Cursor cursor = null;
        try {
            cursor = db.query("message_parts", null, "url_hash=?", new String[]{hashUrl}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    final int attachmentSymmetricKeyIndex = cursor.getColumnIndexOrThrow("attch_symmetric_key");
                    final int attachmentTypeIndex = cursor.getColumnIndexOrThrow("attch_type");
                    final int attachmentUrlIndex = cursor.getColumnIndexOrThrow("attch_url");
                    final int nameIndex = cursor.getColumnIndexOrThrow("name");
                    final int sizeIndex = cursor.getColumnIndexOrThrow("size");
                    final int mimeTypeIndex = cursor.getColumnIndexOrThrow("mime_type");
                    final int statusIndex = cursor.getColumnIndexOrThrow("status");

                    final String type = cursor.getString(attachmentTypeIndex);
                    // The empty-or-null check comes before MediaType.valueOf, which would throw on
                    // an empty or null name. A part without a type therefore yields null rather
                    // than an exception.
                    if (!TextUtils.isEmpty(type)) {
                        final byte[] attachmentSymmetricKey = cursor.getBlob(attachmentSymmetricKeyIndex);
                        MediaType mediaType = MediaType.valueOf(type);
                        final String urls = cursor.getString(attachmentUrlIndex);
                        final String name = cursor.getString(nameIndex);
                        final String mimeType = cursor.getString(mimeTypeIndex);
                        final long size = cursor.getLong(sizeIndex);
                        final int status = cursor.getInt(statusIndex);
                        MediaMetadata metadata = new MediaMetadata(mediaType);
                        metadata.setName(name);
                        metadata.setMimeType(mimeType);
                        metadata.setSizeInKb(size);
                        attachmentFile = new AttachmentFile(metadata)
                                .setUrls(AttachmentUtils.splitAttachmentUrl(urls))
                                .setSymmetricKey(attachmentSymmetricKey)
                                .setStatus(MessagePartStatus.valueOf(status));
                    }
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "error getAttachmentFile() with urlHash: " + hashUrl);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return attachmentFile;
    }

    /**
     * Writes duration and, when samples are given, the waveform into property_1. Null samples
     * leave the stored waveform unchanged. The transaction is always marked successful, so a
     * zero-row update still commits. The method returns whether any row matched.
     */
    public boolean updateAttachmentExtraInfo(SQLiteDatabase db, long id, int duration, String waveformSamples) {
        Timber.d("updateAttachmentExtraInfo() called with msgId: " + id + ", duration: " + duration + ", samples: " + waveformSamples);
        boolean success = false;

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("duration", duration);
            if (waveformSamples != null) {
                values.put("property_1", waveformSamples);
            }
            int rowsUpdated = db.update("attachments", values, "id= ?", new String[]{String.valueOf(id)});
            if (rowsUpdated > 0) {
                success = true;
            }
            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();
        }
        return success;
    }

    /**
     * Returns true only when the first message_parts row for this hash has the DELETED status that
     * deleteAttachment writes. Returns false when there is no row or the query fails.
     */
    public boolean isAttachmentMarkedAsDeleted(SQLiteDatabase db, String hashUrls) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT status FROM message_parts WHERE url_hash = ? ", new String[]{hashUrls});
            if (cursor != null && cursor.moveToFirst()) {
                final int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                return status == MessagePartStatus.DELETED.getNumber();
            }
        } catch (Exception ex) {
            Timber.e(ex, "error isAttachmentMarkedAsDeleted");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Holds the filter options as public fields and turns them into one SQL string. ids take
     * precedence over contactId, and contactId over the archive-status branches. limit and
     * contactId have no setters and are assigned directly. All values are concatenated into the
     * text rather than bound.
     */
    @SuppressWarnings("WeakerAccess")
    public static class AttachmentQueryBuilder {

        public AttachmentInfo.ArchiveStatus[] archiveStatuses;
        public MediaType filteredMediaType;
        public long[] ids;
        /**
         * Default sort puts the newest attachments first; null or empty disables ORDER BY.
         */
        public String orderBy = "ts DESC";
        public int limit;
        public long contactId;

        public AttachmentQueryBuilder setArchiveStatuses(AttachmentInfo.ArchiveStatus... archiveStatuses) {
            this.archiveStatuses = archiveStatuses;
            return this;
        }

        public AttachmentQueryBuilder setFilteredMediaType(MediaType filteredMediaType) {
            this.filteredMediaType = filteredMediaType;
            return this;
        }

        public AttachmentQueryBuilder setIds(long[] ids) {
            this.ids = ids;
            return this;
        }

        public AttachmentQueryBuilder setOrderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        /**
         * Chooses exactly one base query and then appends ORDER BY and LIMIT. For ids {3, 7} with
         * the defaults, the result is "SELECT * FROM attachments WHERE id IN (3,7) ORDER by ts
         * DESC". filteredMediaType is applied only in the final archive-status branch.
         */
        public String build() {
            StringBuilder sqlQuery = null;
            if (ids != null) {
                StringBuilder builder = new StringBuilder();
                String prefix = "";
                for (long id : ids) {
                    builder.append(prefix);
                    prefix = ",";
                    builder.append(id);
                }

                sqlQuery = new StringBuilder("SELECT * FROM attachments");
                sqlQuery.append(" WHERE ");
                sqlQuery.append("id IN (" + builder.toString() + ")");
            } else if (contactId > 0) {
                sqlQuery = new StringBuilder("SELECT DISTINCT a.*" +
                        " FROM messages m" +
                        " JOIN message_parts mp ON m.msg_id = mp.msg_id AND m.ts = mp.ts JOIN attachment_urls au ON au.url_hash = mp.url_hash JOIN attachments a ON a.id = au.id");
                // The contact branch returns every attachment linked to that contact's messages,
                // regardless of archive status or media type.
                sqlQuery.append(" WHERE m.contact_id = " + contactId);
            } else {
                // With no statuses, the pinned and message-linked queries are combined. UNION ALL
                // keeps duplicates, and the outer SELECT DISTINCT * then removes rows found by
                // both, because both sides return whole attachment rows.
                if (ArrayUtils.isEmpty(archiveStatuses)) {
                    sqlQuery = new StringBuilder("SELECT DISTINCT * FROM (");
                    sqlQuery.append(SQL_ATTACHMENTS_PINNED_MEDIA_ONLY);
                    sqlQuery.append(" UNION ALL ");
                    sqlQuery.append(SQL_ATTACHMENTS_UNPINNED_MEDIA_ONLY);
                    sqlQuery.append(")");
                } else if (ArrayUtils.sizeOf(archiveStatuses) == 1 && archiveStatuses[0] == ArchiveStatus.UNPINNED) {
                    sqlQuery = new StringBuilder(SQL_ATTACHMENTS_UNPINNED_MEDIA_ONLY);
                } else {
                    // For any other status set, rows are filtered by their numeric status codes.
                    // For PINNED and SYNC_REQUIRED this gives "archived IN (a,b)", where a and b
                    // are those statuses' getStatus() values.
                    sqlQuery = new StringBuilder("SELECT * FROM attachments");
                    boolean appendWhereKeyword = false;
                    if (!ArrayUtils.isEmpty(archiveStatuses)) {
                        sqlQuery.append("  WHERE ");
                        appendWhereKeyword = true;
                        sqlQuery.append("archived IN (");
                        String prefix = "";
                        for (ArchiveStatus archiveStatus : archiveStatuses) {
                            sqlQuery.append(prefix);
                            prefix = ",";
                            sqlQuery.append(archiveStatus.getStatus());
                        }
                        sqlQuery.append(") ");
                    }

                    // Matches attch_type against the enum constant's name() as a quoted literal,
                    // joined with AND when a status filter is already present.
                    if (filteredMediaType != null) {
                        if (appendWhereKeyword) {
                            sqlQuery.append(" AND ");
                        } else {
                            sqlQuery.append(" WHERE ");
                        }
                        sqlQuery.append("attch_type");
                        sqlQuery.append(" = '");
                        sqlQuery.append(filteredMediaType.name());
                        sqlQuery.append("'");
                    }
                }
            }

            if (!TextUtils.isEmpty(orderBy)) {
                sqlQuery.append(" ORDER by ").append(orderBy);
            }

            // A limit of zero or less adds no LIMIT clause.
            if (limit > 0) {
                sqlQuery.append(" LIMIT " + limit);
            }
            return sqlQuery.toString();
        }
    }

    /**
     * Gathers attachments posted around one message of a contact and topic. Parts within 24 hours
     * either side are read newest first. Up to five rows ending at the anchor (ts == timestamp)
     * form the newer list, and up to six older rows form the older list. The two lists are then
     * interleaved into the result until limit is reached. If no anchor row exists, no newer list
     * is built. Returns an empty list when limit is zero or below, or when the query throws.
     */
    public List<AttachmentInfo> retrieveNearByAttachments(SQLiteDatabase db, long contactId, Integer topicId, final long timestamp, int limit) {

        // DAY_IN_MILLIS is 86,400,000, so both bounds lie one day from the anchor time.
        final long TWENTY_FOUR_HOURS_MILLIS = DateUtils.DAY_IN_MILLIS;

        long tsLower = timestamp - TWENTY_FOUR_HOURS_MILLIS;
        long tsUpper = timestamp + TWENTY_FOUR_HOURS_MILLIS;

        // A null topicId is sent as "0", matching the SQL's coalesce, so messages without a topic
        // match each other.
        String[] params = new String[]{String.valueOf(contactId), topicId != null ? String.valueOf(topicId) : "0", String.valueOf(tsLower), String.valueOf(tsUpper)};
        List<AttachmentInfo> nearByAttachments = new ArrayList<>();

        final String sql = "SELECT m.ts, mp.url_hash FROM messages m JOIN message_parts mp ON m.msg_id = mp.msg_id AND m.ts = mp.ts " + " WHERE m.contact_id = ? AND coalesce(cast(m.topic_id as TEXT), '0') = ? AND m.ts > ? AND m.ts < ? ORDER BY m.ts DESC";
        try (Cursor cursor = db.rawQuery(sql, params)) {

            int tsColumnIndex = cursor.getColumnIndexOrThrow("ts");
            int urlHashColumnIndex = cursor.getColumnIndexOrThrow("url_hash");

            List<Pair<Long, String>> tsAndUrlHashPairs = new ArrayList<>();
            List<String> listForUrlAfterOuterMsg = new ArrayList<>();
            List<String> listForUrlBeforeOuterMsg = new ArrayList<>();

            // number of older messages taken so far
            int beforeCount = 0;
            // Rows newer than the anchor do not match either branch; they only accumulate in
            // tsAndUrlHashPairs until the anchor row arrives.
            while (cursor.moveToNext()) {
                long ts = cursor.getLong(tsColumnIndex);
                String hashUrl = cursor.getString(urlHashColumnIndex);
                tsAndUrlHashPairs.add(new Pair<>(cursor.getLong(tsColumnIndex), hashUrl));
                // Walks backward from the anchor row itself through at most four newer rows,
                // nearest first. For newer rows c, b, a followed by anchor x, the newer list
                // becomes [x, a, b, c], with empty hashes skipped. The pair list is then cleared
                // so that older rows start again at index 0.
                if (timestamp == ts) {
                    if (listForUrlAfterOuterMsg.isEmpty()) {
                        int size = tsAndUrlHashPairs.size();
                        // Math.max keeps the walk at index 0 when fewer than five rows have been
                        // read.
                        int lowerLimit = Math.max(0, size - 5);
                        for (int i = size - 1; i >= lowerLimit; i--) {
                            String url = tsAndUrlHashPairs.get(i).second;
                            if (!TextUtils.isEmpty(url)) {
                                listForUrlAfterOuterMsg.add(url);
                            }
                        }
                        tsAndUrlHashPairs.clear();
                    }
                } else if (timestamp > ts) {
                    String url = tsAndUrlHashPairs.get(beforeCount).second;
                    if (!TextUtils.isEmpty(url)) {
                        listForUrlBeforeOuterMsg.add(url);
                    }
                    beforeCount++;
                    // The loop stops once the sixth older row has been taken, which caps the older
                    // list at six hashes.
                    if (beforeCount > 5) {
                        break;
                    }
                }
            }

            // Alternates one older and one newer hash per pass. For an older list u1 to u6 and the
            // newer list above, the order is u1, x, u2, a, u3, b, u4, c, u5, u6. A hash that
            // resolves to no attachment is skipped and does not count toward limit.
            do {
                if (nearByAttachments.size() >= limit) {
                    break;
                }

                if (!listForUrlBeforeOuterMsg.isEmpty()) {
                    String urlHash = listForUrlBeforeOuterMsg.remove(0);
                    if (!TextUtils.isEmpty(urlHash)) {
                        AttachmentInfo info = getAttachmentInfoByHashUrl(db, urlHash);
                        if (info != null) {
                            nearByAttachments.add(info);
                        }
                    }
                }

                if (!listForUrlAfterOuterMsg.isEmpty()) {
                    // Re-checks the limit, because the older half of this same pass may just have
                    // filled it.
                    if (nearByAttachments.size() < limit) {
                        String urlHash = listForUrlAfterOuterMsg.remove(0);
                        if (!TextUtils.isEmpty(urlHash)) {
                            AttachmentInfo info = getAttachmentInfoByHashUrl(db, urlHash);
                            if (info != null) {
                                nearByAttachments.add(info);
                            }
                        }
                    }
                }

            } while (!listForUrlBeforeOuterMsg.isEmpty() || !listForUrlAfterOuterMsg.isEmpty());

        } catch (Exception ex) {
            Timber.e(ex, "error fetching near by attachments");
        }
        return nearByAttachments;
    }

    /**
     * Runs SQL such as the output of AttachmentQueryBuilder.build and maps every row. The query
     * must return every column fillAttachmentInfoFromCursor reads. The list is replaced only after
     * mapping completes, so any exception yields an empty list.
     */
    public List<AttachmentInfo> retrieveAttachmentInfos(SQLiteDatabase db, String sqlQuery) {
        List<AttachmentInfo> attchIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sqlQuery, null);
            attchIds = cursorToAttachmentInfoResult(cursor);
        } catch (Exception ex) {
            Timber.e(ex, "error getAttachmentIds");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return attchIds;
    }


    /**
     * Maps each row from the first row to the last. A null or empty cursor gives an empty list.
     * The cursor is not closed here.
     */
    @NonNull
    public List<AttachmentInfo> cursorToAttachmentInfoResult(Cursor cursor) {
        List<AttachmentInfo> list = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AttachmentInfo attachmentInfo = fillAttachmentInfoFromCursor(cursor);
                list.add(attachmentInfo);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Reads the current row only. Every listed column must be present, or getColumnIndexOrThrow
     * throws IllegalArgumentException. An attch_type or archived value that the enums do not
     * recognise also fails the mapping.
     */
    @NonNull
    public AttachmentInfo fillAttachmentInfoFromCursor(Cursor cursor) {

        final int idIndex = cursor.getColumnIndexOrThrow("id");
        final int fileNameIndex = cursor.getColumnIndexOrThrow("file_name");
        final int attachmentTypeIndex = cursor.getColumnIndexOrThrow("attch_type");
        final int timestampIndex = cursor.getColumnIndexOrThrow("ts");
        final int statusIndex = cursor.getColumnIndexOrThrow("archived");
        final int durationIndex = cursor.getColumnIndexOrThrow("duration");
        final int waveformSamplesIndex = cursor.getColumnIndexOrThrow("property_1");
        final int sizeIndex = cursor.getColumnIndexOrThrow("size");

        final int mimeTypeIndex = cursor.getColumnIndexOrThrow("mime_type");
        final int nameIndex = cursor.getColumnIndexOrThrow("name");

        Long id = cursor.getLong(idIndex);
        String fileName = cursor.getString(fileNameIndex);
        String attachmentType = cursor.getString(attachmentTypeIndex);
        long timestamp = cursor.getLong(timestampIndex);
        int duration = cursor.getInt(durationIndex);
        String samples = cursor.getString(waveformSamplesIndex);

        MediaType mediaType = MediaType.valueOf(attachmentType);
        long size = cursor.getInt(sizeIndex);
        String mimeType = cursor.getString(mimeTypeIndex);
        String name = cursor.getString(nameIndex);

        MediaMetadata metadata = new MediaMetadata(mediaType);
        metadata.setSizeInKb(size);
        metadata.setMimeType(mimeType);
        metadata.setName(name);

        AttachmentInfo attachmentInfo = new AttachmentInfo(metadata)
                .setId(id)
                .setFileName(fileName)
                .setTimestamp(timestamp);

        attachmentInfo.setArchiveStatus(ArchiveStatus.valueOf(cursor.getInt(statusIndex)));
        attachmentInfo.setDuration(duration);
        attachmentInfo.setSamples(samples);
        // Images get a full-size id URI and every other media type gets a thumbnail URI.
        attachmentInfo.setFileIdUri(AttachmentUtils.getIdUri(id, mediaType == MediaType.IMAGE ? AttachmentFile.Size.FULL : AttachmentFile.Size.THUMBNAIL));
        return attachmentInfo;
    }

    /**
     * Reads the orphaned file names before deleting, using the same LEFT JOIN condition, so the
     * returned set describes the rows this DELETE removes. The DELETE runs only when the set is
     * non-empty. The names let the caller remove the files themselves.
     */
    public Set<String> deleteOrphanedAttachments(SQLiteDatabase db) {
        Set<String> orphanedFiles = retrieveOrphanedAttachments(db);
        Timber.d("orphaned attachments: %s", orphanedFiles);
        if (!CollectionUtils.isEmpty(orphanedFiles)) {
            db.execSQL("DELETE FROM attachments WHERE " + "ROWID in " +
                    " (SELECT a.ROWID FROM attachments a LEFT JOIN attachment_urls au ON a.ID = au.ID WHERE au.ID IS NULL AND a.ARCHIVED IS 0 )");

        }
        return orphanedFiles;
    }


    // An orphaned attachment is an unarchived one that has no row left in 'attachment_urls'.
    public Set<String> retrieveOrphanedAttachments(SQLiteDatabase db) {
        Set<String> orphanedFiles = new HashSet<>();
        // A failure in the query or in reading the cursor returns an empty set, so
        // deleteOrphanedAttachments then deletes nothing.
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT a.FILE_NAME FROM attachments a LEFT JOIN attachment_urls au ON a.ID = au.ID WHERE au.ID IS NULL AND a.ARCHIVED IS 0", null)) {
            orphanedFiles = fillFileNamesFromCursor(cursor);
        } catch (Exception ex) {
            Timber.e(ex, "error retrieveOrphanedAttachments");
        }
        return orphanedFiles;
    }

    // This helps mark auxiliary records for the cleanup/sweeper job later...
    public boolean deleteAttachment(SQLiteDatabase db, AttachmentInfo attachmentInfo) {
        // Needs extras carrying msg_id, msg_ts and hash_urls; without extras it returns false and
        // writes nothing. Every part of that message (msg_id, ts) is set to DELETED, not only this
        // attachment's part. Only this attachment's link for the given hash is removed, and once
        // no links remain, the row becomes an orphan for deleteOrphanedAttachments. success is set
        // before the writes and reset to false if any write throws.
        boolean success = false;
        int msgId = -1;
        long msgTs = -1;
        try {
            Bundle extras = attachmentInfo.getExtras();
            if (extras != null) {
                success = true;
                // Bundle getters return 0 for missing keys, so absent message keys match msg_id 0
                // and ts 0.
                msgId = extras.getInt("msg_id");
                msgTs = extras.getLong("msg_ts");
                String hashUrls = extras.getString("hash_urls");

                db.execSQL("UPDATE message_parts SET status = " + MessagePartStatus.DELETED.getNumber() + " WHERE msg_id = " + msgId + " AND ts = " + msgTs);

                int count = db.delete("attachment_urls", "id = ? AND url_hash = ?",
                        new String[]{String.valueOf(attachmentInfo.getId()), String.valueOf(hashUrls)});
                Timber.d("ATTACHMENT_URLS delete count: %d", count);
            }
        } catch (Exception ex) {
            success = false;
            Timber.e(ex, "Error marking message part as deleted for msgId: %d, ts: %d ", msgId, msgTs);
        }
        return success;
    }
}
