/*
 * Stores and reads attachment records in an SQLCipher database, using the attachments table for
 * file rows and attachment_urls to link each row to the url hashes that message_parts refer to.
 * Writes go through updateDB, which reuses a row by file name and then adds the hash link. Reads
 * map result rows to AttachmentInfo through fillAttachmentInfoFromCursor. AttachmentQueryBuilder
 * produces SQL text that retrieveAttachmentInfos runs. Deleting a message attachment only drops
 * its hash link; rows left with no link and an archived value of 0 are later removed by
 * deleteOrphanedAttachments, which returns their file names.
 */
package com.lanvovo.android.persistence.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.lanvovo.android.R;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.media.AttachmentKt;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.AttachmentUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.Resource;
import com.lanvovo.android.util.StringUtils;
import com.lanvovo.protocol.AttachmentsProto;
import com.lanvovo.protocol.ContactsProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/**
 * Holds no state of its own beyond the Context passed to BaseDao; every method takes the database
 * handle from the caller, so transactions opened here nest inside whatever the caller has open.
 */
public class AttachmentDao extends BaseDao {
    /**
     * Selects attachment rows by their archived column alone, so pinned media and media marked
     * SYNC_REQUIRED are found even when no message links to them any longer.
     */
    public static final String SQL_ATTACHMENTS_PINNED_MEDIA_ONLY = "SELECT * FROM attachments " +
            " WHERE archived IN (" + AttachmentInfo.ArchiveStatus.PINNED.getStatus() + " , " + AttachmentInfo.ArchiveStatus.SYNC_REQUIRED.getStatus() + ") ";
    /**
     * Assigned once in the static block below, because the WHERE clause is built from the protocol
     * enum before being joined into the query text.
     */
    public static final String SQL_ATTACHMENTS_UNPINNED_MEDIA_ONLY;

    static {
        // excludes media of wall contacts
        String whereExcludSelfchats = " WHERE ct.type IS NOT " + ContactsProto.ContactList.Contact.ContactType.WALL.getNumber();
        // Walks message, then part (matched on both msg_id and ts), then url link, then
        // attachment, and selects any attachment reachable from a message part whatever its
        // archived value. The contacts join is a LEFT JOIN and the filter uses IS NOT, so a
        // message whose contact row is missing has a NULL type and is still kept; only rows whose
        // contact type equals WALL are dropped.
        SQL_ATTACHMENTS_UNPINNED_MEDIA_ONLY = "SELECT DISTINCT a.* FROM messages m JOIN message_parts mp ON m.msg_id = mp" +
                ".msg_id AND m.ts = mp.ts JOIN attachment_urls au ON au.url_hash = mp.url_hash " +
                "JOIN attachments a ON a.id = au.id LEFT JOIN contacts ct ON ct.contact_id = m.contact_id " + whereExcludSelfchats;
    }

    public AttachmentDao(Context context) {
        super(context);
    }

    /**
     * Fields are public; contactId and limit have no setters and are assigned directly. Only one
     * source of rows is used, chosen in build in this order: ids, then contactId, then archive
     * statuses.
     */
    public static class AttachmentQueryBuilder {
        /**
         * The default sort is newest first by the attachment's ts column; passing null or an empty
         * string to setOrderBy drops the ORDER BY clause entirely.
         */
        public String orderBy = "ts DESC";
        public long contactId;
        public AttachmentsProto.Attachment.Type filteredMediaType;
        public int limit;
        public AttachmentInfo.ArchiveStatus[] archiveStatuses;
        public long[] ids;

        public AttachmentQueryBuilder setArchiveStatuses(AttachmentInfo.ArchiveStatus... archiveStatuses) {
            this.archiveStatuses = archiveStatuses;
            return this;
        }

        public AttachmentQueryBuilder setFilteredMediaType(AttachmentsProto.Attachment.Type filteredMediaType) {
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
         * Example: ids {3, 7} with the default order gives "SELECT * FROM attachments WHERE id IN
         * (3,7) ORDER by ts DESC". With ids null, contactId 0 and no statuses, it gives the pinned
         * query UNION ALL the unpinned query, wrapped in SELECT DISTINCT. The media type filter is
         * applied only in the final branch; ids, contactId and the two preset queries ignore it.
         */
        public String build() {
            final StringBuilder sb;
            if (ids != null) {
                StringBuilder idsBuilder = new StringBuilder();
                boolean multiple = false;
                for (long id : ids) {
                    // The flag adds a comma before every id but the first, so {3, 7} becomes
                    // "3,7".
                    idsBuilder.append(multiple ? "," : "").append(id);
                    multiple = true;
                }

                sb = new StringBuilder("SELECT * FROM attachments");
                sb.append(" WHERE ").append("id IN (" + idsBuilder + ")");
            } else if (contactId > 0) {
                // Returns each attachment linked to any part of this contact's messages; DISTINCT
                // collapses an attachment that several parts share into one row.
                sb = new StringBuilder("SELECT DISTINCT a.* FROM messages m JOIN message_parts mp ON m.msg_id = mp.msg_id AND m" +
                        ".ts = mp.ts JOIN attachment_urls au ON au.url_hash = mp.url_hash JOIN attachments a ON a.id = au.id");
                sb.append(" WHERE m.contact_id = " + contactId);
            } else if (ArrayUtils.isEmpty(archiveStatuses)) {
                // UNION ALL keeps duplicates, and the outer DISTINCT then removes attachments that
                // are both pinned and still linked to a message, so each appears once.
                sb = new StringBuilder("SELECT DISTINCT * FROM (");
                sb.append(SQL_ATTACHMENTS_PINNED_MEDIA_ONLY);
                sb.append(" UNION ALL ");
                sb.append(SQL_ATTACHMENTS_UNPINNED_MEDIA_ONLY);
                sb.append(")");
            } else if (ArrayUtils.sizeOf(archiveStatuses) == 1 && archiveStatuses[0] == AttachmentInfo.ArchiveStatus.UNPINNED) {
                sb = new StringBuilder(SQL_ATTACHMENTS_UNPINNED_MEDIA_ONLY);
            } else {
                sb = new StringBuilder("SELECT * FROM attachments");
                boolean hasSelection = false;
                if (!ArrayUtils.isEmpty(archiveStatuses)) {
                    // Example: PINNED and SYNC_REQUIRED become "archived IN (p,s)", with p and s
                    // being each enum's getStatus value.
                    sb.append("  WHERE ").append("archived").append(" IN (");
                    boolean appendComma = false;
                    for (AttachmentInfo.ArchiveStatus archiveStatus : archiveStatuses) {
                        sb.append(appendComma ? "," : "").append(archiveStatus.getStatus());
                        appendComma = true;
                    }
                    sb.append(") ");
                    hasSelection = true;
                }

                if (filteredMediaType != null) {
                    // The type is compared with the same database-friendly name that updateDB
                    // writes into attch_type, so both sides must use
                    // AttachmentKt.getDatabaseFriendlyName.
                    sb.append(hasSelection ? " AND " : " WHERE ")
                            .append("attch_type")
                            .append(" = ").append("'")
                            .append(AttachmentKt.getDatabaseFriendlyName(filteredMediaType))
                            .append("'");
                }
            }

            if (!TextUtils.isEmpty(orderBy)) {
                sb.append(" ORDER by ").append(orderBy);
            }

            // Zero or a negative limit means no LIMIT clause.
            if (limit > 0) {
                sb.append(" LIMIT " + limit);
            }

            return sb.toString();
        }
    }


    /**
     * A null pin writes the UNPINNED status. Ids are joined with OR, so {4, 9} updates rows
     * matching "id = 4 OR id = 9". Returns true when at least one row was changed.
     */
    public boolean updatePinnedMedia(SQLiteDatabase db, long[] ids, AttachmentInfo.ArchiveStatus pin) {
        int valueArchive = pin == null ? AttachmentInfo.ArchiveStatus.UNPINNED.getStatus() : pin.getStatus();
        ContentValues values = new ContentValues();
        values.put("archived", valueArchive);

        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            selection.append("id = " + ids[i]);
            if (i < (ids.length - 1)) {
                selection.append(" OR ");
            }
        }

        int result = db.update("attachments", values, selection.toString(), null);
        boolean success = result > 0;
        Timber.d("updatePinnedMedia --> " + selection + "...result: " + success + "....pin ?? " + pin);
        return success;
    }

    // deletes all references from attachment_urls table and then
    // the actual attachment entry from attachments table
    public void deleteFileFromDb(SQLiteDatabase db, long fileId) {
        // The link rows are removed before the attachment row, inside one transaction, so either
        // both deletes are kept or, if one throws, endTransaction rolls back both.
        db.beginTransaction();
        try {
            String[] args = new String[]{String.valueOf(fileId)};
            db.delete("attachment_urls", "id=?", args);
            db.delete("attachments", "id=?", args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /*@return id of the inserted or already existing attachment
     * */
    public long updateDB(SQLiteDatabase db, String hashUrls, String fileName, long timeStamp, AttachmentsProto.Attachment.Type attachmentType,
                         String fileExtn, long size, String mimeType, AttachmentInfo.ArchiveStatus archiveStatus) {


        // A file name identifies one attachment row: a second call with the same name updates that
        // row instead of inserting another; -1 means no row was found or the lookup failed.
        long attachmentsId = getAttachmentIdByFileName(db, fileName);
        if (attachmentsId == -1) {
            ContentValues values = new ContentValues();
            values.put("file_name", fileName);
            values.put("ts", timeStamp);
            values.put("attch_type", AttachmentKt.getDatabaseFriendlyName(attachmentType));
            // A null archive status on insert stores UNPINNED, which also makes a new row a
            // candidate for orphan cleanup once it has no url link.
            values.put("archived", archiveStatus != null ? archiveStatus.getStatus() : AttachmentInfo.ArchiveStatus.UNPINNED.getStatus());
            values.put("size", size);
            if (mimeType != null && !TextUtils.isEmpty(mimeType)) {
                values.put("mime_type", mimeType);
            }
            // The file extension argument is stored in the name column, which
            // fillAttachmentInfoFromCursor later reads as the metadata name; empty values leave
            // the column unset.
            if (fileExtn != null && !TextUtils.isEmpty(fileExtn)) {
                values.put("name", fileExtn);
            }

            // insert returns the new row id, which is also what this method returns and what the
            // url link below refers to.
            attachmentsId = db.insert("attachments", null, values);
        } else {
            // For an existing row only the timestamp and, when given, the archive status are
            // refreshed; type, size, mime type and name keep their first stored values.
            ContentValues values = new ContentValues();
            values.put("ts", timeStamp);
            if (archiveStatus != null) {
                values.put("archived", archiveStatus.getStatus());
            }
            db.update("attachments", values, "id=?",
                    new String[]{String.valueOf(attachmentsId)});
        }

        if (hashUrls != null) {
            // links the url hash to the attachment unless this link already exists
            ContentValues values = new ContentValues();
            values.put("url_hash", hashUrls);
            values.put("id", attachmentsId);
            String selectionArgs = "url_hash" + " = ? " + "AND " + "id" + " = ?";
            // The count check keeps attachment_urls free of duplicate (url_hash, id) pairs when
            // the same message part is stored again.
            if (getCount(db, "SELECT * FROM " + "attachment_urls" + " WHERE " + selectionArgs, new String[]{hashUrls,
                    String.valueOf(attachmentsId)}) == 0) {
                Timber.d("Updating " + "ATTACHMENT_URLS" + " with hashUrls: " + hashUrls + ", id: " + attachmentsId);
                db.insert("attachment_urls", null, values);
            }
        }

        return attachmentsId;
    }

    /**
     * Returns the id of the first row with this exact file name, or -1 when none exists or the
     * query throws; the cursor is closed in every case.
     */
    public long getAttachmentIdByFileName(final SQLiteDatabase database, String fileName) {
        long result = -1;
        Cursor cursor = null;

        try {
            cursor = database.query("attachments", null, "file_name=?", new
                    String[]{fileName}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = (cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
        } catch (Exception e) {
            Timber.e(e, "error getAttachmentIdByFileName: " + fileName);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns null when no row has the id or the query fails.
     */
    public String getAttachmentFileNameById(SQLiteDatabase database, long attachmentId) {
        String result = null;
        Cursor cursor = null;

        try {
            cursor = database.query("attachments", null, "id=?", new
                    String[]{String.valueOf(attachmentId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("file_name"));
            }
        } catch (Exception e) {
            Timber.e(e, "error getAttachmentFileNameById: " + attachmentId);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * The query is limited to one row, so when a hash is linked to several attachments only the
     * first row returned is used; -1 means no link was found or the query failed.
     */
    public long getAttachmentIdByHashUrls(final SQLiteDatabase database, String hashUrls) {
        long result = -1;
        Cursor cursor = null;

        try {
            String[] args = new String[]{hashUrls};
            cursor = database.query("attachment_urls", new String[]{"id"},
                    "url_hash=?", args, null, null, null, "1");

            if (cursor != null && cursor.moveToFirst()) {
                result = (cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return result;
        } catch (Exception e) {
            Timber.e(e, "error getAttachmentIdByHashUrls: " + hashUrls);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Reads every row from the first, but leaves the cursor open for the caller to close;
     * duplicate names collapse in the set, and a null or empty cursor yields an empty set.
     */
    public Set<String> fillFileNamesFromCursor(Cursor cursor) {
        HashSet<String> results = new HashSet<>();
        if (cursor != null && cursor.moveToFirst()) {
            final int fileNameIndex = cursor.getColumnIndexOrThrow("file_name");
            do {
                results.add(cursor.getString(fileNameIndex));
            } while (cursor.moveToNext());
        }
        return results;
    }

    /**
     * Both lookups below delegate to getAttachmentInfo with a one-argument selection and take the
     * first row that matches.
     */
    public AttachmentInfo getAttachmentInfoById(SQLiteDatabase database, long id) {
        return getAttachmentInfo(database, new String[]{String.valueOf(id)}, "id=?");
    }

    public AttachmentInfo getAttachmentInfoByFileName(SQLiteDatabase database, String fileName) {
        return getAttachmentInfo(database, new String[]{String.valueOf(fileName)}, "file_name=?");
    }

    public AttachmentInfo getAttachmentInfoByHashUrl(SQLiteDatabase database, String urlHash) {
        // The WHERE clause on au.url_hash leaves only attachments that actually have a link row,
        // so the LEFT JOIN acts as an inner join here; the first matching attachment is returned,
        // or null when none matches or the query throws.
        try (Cursor cursor = database.rawQuery("SELECT a.* FROM attachments a LEFT JOIN attachment_urls au ON a.ID = au.ID " +
                " WHERE au.url_hash = ?", new String[]{urlHash})) {
            List<AttachmentInfo> results = cursorToAttachmentInfoResult(cursor);
            return CollectionUtils.isEmpty(results) ? null : results.get(0);
        } catch (Exception e) {
            Timber.e(e, "error getAttachmentInfoByHashUrl: " + urlHash);
        }

        return null;
    }

    /**
     * The selection and args are passed straight to query, so their placeholders must match in
     * number; any error, including an unknown type name in a row, is logged and yields null.
     */
    public AttachmentInfo getAttachmentInfo(SQLiteDatabase database, String[] args, String selectionLabel) {
        AttachmentInfo result = null;
        Cursor cursor = null;

        try {
            cursor = database.query("attachments", null, selectionLabel,
                    args, null, null, null);
            List<AttachmentInfo> results = cursorToAttachmentInfoResult(cursor);
            result = CollectionUtils.isEmpty(results) ? null : results.get(0);
        } catch (Exception e) {
            Timber.e(e, "error getAttachmentInfoById: " + selectionLabel + "..." + Arrays.toString(args));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Duration is always overwritten; samples go to property_1 only when non-null, so passing null
     * keeps the samples already stored. Returns true if the row with that id exists and was
     * updated.
     */
    public boolean updateAttachmentExtraInfo(SQLiteDatabase db, long id, int duration, String samples) {
        Timber.d("updateAttachmentExtraInfo() called with msgId: " + id + ", duration: " + duration + ", samples: " + samples);
        boolean result = false;
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("duration", duration);
            if (samples != null) {
                values.put("property_1", samples);
            }
            result = db.update("attachments", values, "id= ?",
                    new String[]{String.valueOf(id)}) > 0;
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return result;
    }

    /**
     * Only the first part row returned for the hash is checked; with no ORDER BY, when several
     * parts share a hash, whichever SQLite returns first decides. No matching row or an error both
     * give false.
     */
    public boolean isAttachmentMarkedAsDeleted(SQLiteDatabase database, String hashUrl) {
        boolean result = false;
        Cursor cursor = null;

        try {
            String query = "SELECT status FROM message_parts WHERE url_hash = ? ";
            cursor = database.rawQuery(query, new String[]{hashUrl});

            // Check if any rows are returned
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow("status");
                final int status = cursor.getInt(columnIndex);
                result = status == MessagePartStatus.DELETED.getNumber();
            }
        } catch (Exception e) {
            Timber.e(e, "error isAttachmentMarkedAsDeleted");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Builds the file description from the first message part with this hash rather than from the
     * attachments table, carrying the part's key, status and split urls.
     */
    public AttachmentFile getAttachmentFile(SQLiteDatabase database, String hashUrl) {
        AttachmentFile attachmentFile = null;
        Cursor cursor = null;

        try {
            cursor = database.query("message_parts", null, "url_hash=?",
                    new String[]{hashUrl}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int indexKey = cursor.getColumnIndexOrThrow("attch_symmetric_key");
                int indexType = cursor.getColumnIndexOrThrow("attch_type");
                int indexUrl = cursor.getColumnIndexOrThrow("attch_url");
                int indexName = cursor.getColumnIndexOrThrow("name");
                int indexSize = cursor.getColumnIndexOrThrow("size");
                int indexMimeType = cursor.getColumnIndexOrThrow("mime_type");
                int indexStatus = cursor.getColumnIndexOrThrow("status");

                String attachmentTypeText = cursor.getString(indexType);
                // A part whose type column is empty yields null; a type text that is not an enum
                // constant name makes valueOf throw, which the catch turns into a null result.
                if (!TextUtils.isEmpty(attachmentTypeText)) {
                    byte[] aesKey = cursor.getBlob(indexKey);
                    AttachmentsProto.Attachment.Type attachmentType = AttachmentsProto.Attachment.Type.valueOf(attachmentTypeText);
                    String hashUrls = cursor.getString(indexUrl);
                    String name = cursor.getString(indexName);
                    String mimeType = cursor.getString(indexMimeType);
                    long size = cursor.getLong(indexSize);
                    int status = cursor.getInt(indexStatus);
                    MediaMetadata metadata = new MediaMetadata(attachmentType, name, mimeType, size);
                    // A null split result leaves the url list empty rather than null.
                    String attachmentUrls[] = AttachmentUtils.splitAttachmentUrl(hashUrls);
                    List<String> fileUrls = new ArrayList<>();
                    if (attachmentUrls != null) {
                        fileUrls.addAll(ArrayUtils.asList(attachmentUrls));
                    }
                    attachmentFile = new AttachmentFile(null, metadata, MessagePartStatus.valueOf(status), aesKey, fileUrls, "");
                }
            }
        } catch (Exception e) {
            Timber.e(e, "error getAttachmentFile() with urlHash: " + hashUrl);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return attachmentFile;
    }

    /**
     * Collects attachments from messages around ts in the same contact and topic, alternating
     * older and newer ones until resultLimit is reached. A null topic is matched as "0", and the
     * coalesce/cast makes a NULL topic column compare as "0" too.
     */
    public List<AttachmentInfo> retrieveNearByAttachments(SQLiteDatabase database, long contactId, Integer topicId, long ts,
                                                          int resultLimit) {
        String contactIdColumn = "contact_id";
        String topicIdColumn = "topic_id";
        String tsColumn = "ts";
        String hashUrlColumn = "url_hash";
        String rawQuery;

        List<AttachmentInfo> topicChatAttachments = new ArrayList<>();
        // Rows come newest first and cover the open window (ts - 1 day, ts + 1 day); a message
        // whose parts share its ts appears once per part.
        rawQuery = "SELECT m.ts, " + "mp." + hashUrlColumn + " FROM messages m" +
                " JOIN message_parts mp ON m.msg_id = mp.msg_id AND m.ts = mp.ts " +
                " WHERE " + "m." + contactIdColumn + " = ? AND coalesce(cast(m." + topicIdColumn + " as TEXT), '0') = ? AND " + "m." + tsColumn +
                " > ? AND " + "m." + tsColumn + " < ? ORDER BY m." + tsColumn + " DESC";

        // one day in milliseconds
        final long interval = 86400000L;

        String startTs = String.valueOf(ts - interval);
        String endTs = String.valueOf(ts + interval);

        String[] selectionCondition = new String[]{String.valueOf(contactId), topicId != null ? String.valueOf(topicId) : "0", startTs,
                endTs};

        try (Cursor cursor = database.rawQuery(rawQuery, selectionCondition)) {
            final int tsIndex = cursor.getColumnIndexOrThrow("ts");
            final int hashUrlsIndex = cursor.getColumnIndexOrThrow("url_hash");

            int counter = 0;
            List<Pair<Long, String>> models = new ArrayList<>();
            List<String> leftInterval = new ArrayList<>();
            List<String> rightInterval = new ArrayList<>();

            while (cursor.moveToNext()) {
                long queriedTs = cursor.getLong(tsIndex);
                String queriedHashUrls = cursor.getString(hashUrlsIndex);
                models.add(new Pair<Long, String>(cursor.getLong(tsIndex), queriedHashUrls));

                // Example: target ts 100 with rows at 130, 120, 110, 100, 90, 80. At the 100 row
                // models holds four entries, so j runs from 3 down to 0 and leftInterval becomes
                // [h100, h110, h120, h130], the matched part first, then the newer ones nearest
                // first. models is then cleared.
                if (ts == queriedTs) {
                    if (leftInterval.isEmpty()) {
                        // Only the first row with the matching ts fills leftInterval; later rows
                        // with the same ts fall into neither branch and stay in models.
                        int size = models.size();
                        // Picks up at most five records, going back from the matched one
                        for (int j = size - 1; j >= Math.max(0, (size - 5)); j--) {
                            String leftHash = models.get(j).second;
                            if (!TextUtils.isEmpty(leftHash)) {
                                leftInterval.add(leftHash);
                            }
                        }
                        models.clear();
                    }
                } else if (ts > queriedTs) {
                    String rightHash = models.get(counter).second;
                    if (!TextUtils.isEmpty(rightHash)) {
                        rightInterval.add(rightHash);
                    }
                    ++counter;

                    if (counter > 5) break;
                }
            }

            int countAttachments = 0;
            // Alternates one older hash, then one from leftInterval, until the limit is reached or
            // both lists are empty. With limit 3 in the example, the result is h90, h100, h80,
            // provided each hash resolves to an attachment. Hashes with no attachment are skipped
            // without counting toward the limit.
            while (topicChatAttachments.size() < resultLimit && !(leftInterval.isEmpty() && rightInterval.isEmpty())) {
                if (!rightInterval.isEmpty()) {
                    String rightHash = rightInterval.remove(0);
                    if (!TextUtils.isEmpty(rightHash)) {
                        AttachmentInfo attachmentInfo = getAttachmentInfoByHashUrl(database, rightHash);
                        if (attachmentInfo != null) topicChatAttachments.add(attachmentInfo);
                    }
                }
                countAttachments = topicChatAttachments.size();
                // The limit is checked again here because the older entry just added may already
                // have filled the result.
                if (!leftInterval.isEmpty() && countAttachments < resultLimit) {
                    String leftHash = leftInterval.remove(0);
                    if (!TextUtils.isEmpty(leftHash)) {
                        AttachmentInfo attachmentInfo = getAttachmentInfoByHashUrl(database, leftHash);
                        if (attachmentInfo != null) topicChatAttachments.add(attachmentInfo);
                    }
                }
            }

            // On an exception the catch below returns whatever attachments were collected before
            // it, not an empty list.
            return topicChatAttachments;
        } catch (Exception e) {
            Timber.e(e, "error fetching near by attachments");
        }

        return topicChatAttachments;
    }

    /**
     * The query must return every column that fillAttachmentInfoFromCursor reads, as the SQL from
     * AttachmentQueryBuilder.build does. Any error leaves the result an empty list, because the
     * list is only replaced after the mapping finishes.
     */
    public List<AttachmentInfo> retrieveAttachmentInfos(SQLiteDatabase db, String rawQuery) {
        List<AttachmentInfo> results = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(rawQuery, null);
            results = cursorToAttachmentInfoResult(cursor);
        } catch (Exception e) {
            Timber.e(e, "error getAttachmentIds");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Moves the cursor to its first row and maps each row in turn; the cursor stays open, so its
     * owner must close it.
     */
    public List<AttachmentInfo> cursorToAttachmentInfoResult(Cursor cursor) {
        List<AttachmentInfo> result = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                result.add(fillAttachmentInfoFromCursor(cursor));
            } while (cursor.moveToNext());
        }
        return result;
    }

    /**
     * Maps the cursor's current row only; every one of these ten columns must be present or
     * getColumnIndexOrThrow throws, which callers catch and log.
     */
    public AttachmentInfo fillAttachmentInfoFromCursor(Cursor cursor) {
        final int idIndex = cursor.getColumnIndexOrThrow("id");
        final int nameIndex = cursor.getColumnIndexOrThrow("file_name");
        final int typeIndex = cursor.getColumnIndexOrThrow("attch_type");
        final int tsIndex = cursor.getColumnIndexOrThrow("ts");
        final int archiveIndex = cursor.getColumnIndexOrThrow("archived");
        final int durationIndex = cursor.getColumnIndexOrThrow("duration");
        final int samplesIndex = cursor.getColumnIndexOrThrow("property_1");
        final int sizeIndex = cursor.getColumnIndexOrThrow("size");
        final int mimeIndex = cursor.getColumnIndexOrThrow("mime_type");
        final int attachmentFileNameIndex = cursor.getColumnIndexOrThrow("name");


        long dbIdLong = cursor.getLong(idIndex);

        String fileName = cursor.getString(nameIndex);
        String type = cursor.getString(typeIndex);
        // The row's ts column becomes the info's timestamp.
        long messageId = cursor.getLong(tsIndex);
        int duration = cursor.getInt(durationIndex);
        String samples = cursor.getString(samplesIndex);

        AttachmentsProto.Attachment.Type attachmentType = AttachmentsProto.Attachment.Type.valueOf(type);
        final long size = cursor.getInt(sizeIndex);
        final String mimeType = cursor.getString(mimeIndex);
        final String name = cursor.getString(attachmentFileNameIndex);
        // A null name or mime type becomes an empty string, so the metadata never holds null text
        // for them.
        MediaMetadata metadata = new MediaMetadata(attachmentType, StringUtils.orEmpty(name), StringUtils.orEmpty(mimeType), size);
        AttachmentInfo result = new AttachmentInfo(metadata)
                .setId(dbIdLong)
                .setFileName(fileName)
                .setTimestamp(messageId);
        result.setArchiveStatus(AttachmentInfo.ArchiveStatus.valueOf(cursor.getInt(archiveIndex)));
        result.setDuration(duration);
        result.setSamples(samples);
        // Images get an id uri for the full size, and every other type gets the thumbnail uri.
        result.setFileIdUri(AttachmentUtils.getIdUri(dbIdLong, attachmentType == AttachmentsProto.Attachment.Type.IMAGE ? AttachmentFile.Size.FULL : AttachmentFile.Size.THUMBNAIL));

        return result;
    }

    /**
     * Reads the file names first and runs the delete only when there are some, so the returned set
     * names the files the caller can remove from storage. The delete uses the same condition as
     * the read: no url link and an archived value of 0.
     */
    public Set<String> deleteOrphanedAttachments(SQLiteDatabase db) {
        Set<String> fileNamesToBeDeleted = retrieveOrphanedAttachments(db);
        Timber.d("orphaned attachments: %s", fileNamesToBeDeleted);
        if (!CollectionUtils.isEmpty(fileNamesToBeDeleted)) {
            db.execSQL("DELETE FROM attachments WHERE ROWID in  " +
                    "(SELECT a.ROWID FROM attachments a LEFT JOIN attachment_urls au ON a.ID = au.ID" +
                    " WHERE au.ID IS NULL AND a.ARCHIVED IS 0 )");
        }

        return fileNamesToBeDeleted;
    }

    /**
     * An error is logged and an empty set returned, so deleteOrphanedAttachments then deletes
     * nothing.
     */
    public Set<String> retrieveOrphanedAttachments(SQLiteDatabase db) {
        Set<String> results = new HashSet<>();
        //Gather all attachments fileName, which are no longer required
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT a.FILE_NAME FROM attachments a LEFT JOIN attachment_urls au ON a.ID = au.ID" +
                " WHERE au.ID IS NULL AND a.ARCHIVED IS 0", null)) {
            results = fillFileNamesFromCursor(cursor);
        } catch (Exception e) {
            Timber.e(e, "error retrieveOrphanedAttachments");
        }

        return results;
    }

    /**
     * Needs the msg_id, msg_ts and hash_urls extras; without extras the error resource set up
     * below is returned and nothing changes. Every part of that message (msg_id and ts) is marked
     * DELETED, not only this hash. Then only this attachment's link for the hash is dropped, and
     * the attachment row is left for orphan cleanup.
     */
    public Resource<Boolean> deleteAttachment(SQLiteDatabase db, AttachmentInfo attachmentInfo) {
        int count = 0;
        int messageId = -1;
        long timestamp = -1;
        Resource<Boolean> result = Resource.error(null, Boolean.FALSE, R.string.error_something_went_wrong, null);
        try {
            BaseBundle extras = attachmentInfo.getExtras();
            if (extras != null) {
                messageId = extras.getInt("msg_id");
                timestamp = extras.getLong("msg_ts");
                String hashUrls = extras.getString("hash_urls");

                String updateQuery = "UPDATE " + "message_parts" + " SET " + "status" + " = " +
                        MessagePartStatus.DELETED.getNumber() +
                        " WHERE " + "msg_id"
                        + " = " + messageId + " AND " + "ts" + " = " + timestamp;
                db.execSQL(updateQuery);

                // Success is reported even when no link row matched and count is 0.
                count = db.delete("attachment_urls",
                        "id = ? AND url_hash = ?",
                        new String[]{String.valueOf(attachmentInfo.getId()), String.valueOf(hashUrls)});
                Timber.d("ATTACHMENT_URLS delete count: %d", count);
                result = Resource.success(true);
            }
        } catch (Exception e) {
            Timber.e(e, "Error marking message part as deleted for msgId: %d, ts: %d ", messageId, timestamp);
        }

        return result;
    }
}
