/*
 * Defines the SQLCipher chat database's schema and brings older copies of it up to date. The
 * constructor hands the name, version 35 and password to the base helper. onCreate runs every
 * statement from getCreateTableStatements and then the six index statements. onUpgrade applies
 * ordered, cumulative steps keyed on oldVersion until an older file reaches the same tables,
 * columns and indexes. The index constants and the cloud_sessions and chat_reactions builders are
 * shared by both paths, so fresh and upgraded databases get identical definitions. A successful
 * upgrade ends by posting an UPGRADED DatabaseEvent through the event bus.
 */
package com.lanvovo.android.persistence.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import com.lanvovo.android.chat.data.model.Message;
import com.lanvovo.android.event.DatabaseEvent;
import com.lanvovo.android.persistence.db.util.SQLCipherOpenHelper;
import com.lanvovo.android.persistence.db.util.TableBuilder;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.SaneExecutor;
import com.lanvovo.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/**
 * Used for creating and upgrading db schemas
 */
public class LanvovoDatabaseHelper extends SQLCipherOpenHelper {

    public static final String DATABASE_NAME = "lanvovo.db";
    /**
     * Schema version handed to the base helper. It equals the highest threshold tested in
     * onUpgrade (oldVersion < 35). Raising it needs a new block there plus the same columns or
     * tables in getCreateTableStatements, or fresh and upgraded databases would differ.
     */
    protected static final int DATABASE_VERSION = 35;

    /**
     * Formatted once at class load; this one yields CREATE INDEX IF NOT EXISTS file_name_idx ON
     * attachments (file_name);. IF NOT EXISTS lets the same statement run from onCreate and from
     * the version-4 step without failing when the index is already there.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_FILE_NAME_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
            "file_name_idx",
            "attachments",
            "file_name");

    /**
     * Unlike the other single-column indexes, this one states an ascending order on contacts.name.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_NAME_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s ASC);",
            "name_idx",
            "contacts",
            "name");

    /**
     * Index over messages.contact_id; like every index constant here it is executed both in
     * onCreate and in an upgrade step.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_CONTACT_ID_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
            "contact_id_idx",
            "messages",
            "contact_id");

    /**
     * Second single-column index on messages, this time on ts, created in the same version-4 step
     * as the contact_id index.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_MSG_TS_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
            "msg_ts_idx",
            "messages",
            "ts");

    /**
     * Index over message_parts.url_hash. In onUpgrade it runs only after the ALTER that adds
     * url_hash in the same version-4 block; on a table without that column the statement would
     * fail.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_MSGPARTS_URLHASH_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
            "msgparts_urlhash_idx",
            "message_parts",
            "url_hash");

    //A mechanism to interact with other classes
    public final EventBus eventBus;

    /**
     * Two-column index on message_parts with msg_id first and ts second; created by the oldVersion
     * < 9 step and by onCreate.
     */
    public static final String UPGRADE_V9_CREATE_INDEX_MSGPARTS_MSG_ID_TS_IDX_STATEMENT
            = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s, %s);",
            "msg_id_and_ts_idx",
            "message_parts",
            "msg_id",
            "ts");

    /**
     * @param context  The context
     * @param passwordToDb The DB encryption password
     */
    public LanvovoDatabaseHelper(Context context, char[] passwordToDb, EventBus eventBus) {
        // Java requires the super call first, so the base helper receives the password array
        // before the null or empty check below has run.
        super(context,
                DATABASE_NAME,
                DATABASE_VERSION,
                passwordToDb);

        // A null array and a zero-length array are rejected the same way, with
        // IllegalArgumentException.
        if (passwordToDb == null || passwordToDb.length == 0) {
            throw new IllegalArgumentException("Password must be provided!");
        }

        // Stored only once the password check has passed; onUpgrade posts the UPGRADED event
        // through it.
        this.eventBus = eventBus;
    }

    /**
     * Builds the full current schema on an empty database: all tables from
     * getCreateTableStatements in list order, then the six indexes. Tables must come first because
     * each CREATE INDEX names a table and column that have to exist. The index statements are the
     * same constants onUpgrade runs, so a new install ends with the same index set as one upgraded
     * through versions 4 and 9.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement is logged before it runs, so when one fails it is the last statement in
        // the debug log.
        for (String createTableStatement : getCreateTableStatements()) {
            Timber.d("createTableStatement: %s", createTableStatement);
            db.execSQL(createTableStatement);
        }

        // Index creation starts only after the loop, once contacts, messages, attachments and
        // message_parts all exist.
        String upgradeV4CreateIndexNameIdxStatement = UPGRADE_V4_CREATE_INDEX_NAME_IDX_STATEMENT;
        db.execSQL(upgradeV4CreateIndexNameIdxStatement);
        Timber.d("onCreate() %s", upgradeV4CreateIndexNameIdxStatement);

        String upgradeV4CreateIndexContactIdIdxStatement = UPGRADE_V4_CREATE_INDEX_CONTACT_ID_IDX_STATEMENT;
        db.execSQL(upgradeV4CreateIndexContactIdIdxStatement);
        Timber.d("onCreate() %s", upgradeV4CreateIndexContactIdIdxStatement);

        String upgradeV4CreateIndexMsgTsIdxStatement = UPGRADE_V4_CREATE_INDEX_MSG_TS_IDX_STATEMENT;
        db.execSQL(upgradeV4CreateIndexMsgTsIdxStatement);
        Timber.d("onCreate() %s", upgradeV4CreateIndexMsgTsIdxStatement);

        String upgradeV4CreateIndexFileNameIdxStatement = UPGRADE_V4_CREATE_INDEX_FILE_NAME_IDX_STATEMENT;
        db.execSQL(upgradeV4CreateIndexFileNameIdxStatement);
        Timber.d("onCreate() %s", upgradeV4CreateIndexFileNameIdxStatement);

        String upgradeV4CreateIndexMsgPartsUrlHashIdxStatement = UPGRADE_V4_CREATE_INDEX_MSGPARTS_URLHASH_IDX_STATEMENT;
        db.execSQL(upgradeV4CreateIndexMsgPartsUrlHashIdxStatement);
        Timber.d("onCreate() %s", upgradeV4CreateIndexMsgPartsUrlHashIdxStatement);

        String upgradeV9CreateIndexMsgPartsMsgIdTsIdxStatement = UPGRADE_V9_CREATE_INDEX_MSGPARTS_MSG_ID_TS_IDX_STATEMENT;
        db.execSQL(upgradeV9CreateIndexMsgPartsMsgIdTsIdxStatement);
        Timber.d("onCreate() %s", upgradeV9CreateIndexMsgPartsMsgIdTsIdxStatement);
    }

    /**
     * Each block tests oldVersion < N, so blocks are cumulative and run in ascending order: from
     * oldVersion 30 the 31, 32, 33, 34 and 35 blocks run. Versions with no block of their own fall
     * through to the next one, so oldVersion 14 or 15 starts at the < 16 block. No block reads
     * newVersion; every block above oldVersion runs regardless of it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Counts the steps completed so far
        int logStep = 0;

        // A failure in any step is caught, logged with both versions and logStep, and rethrown.
        // The UPGRADED event is posted only when every applicable block has completed.
        try {
            if (oldVersion < 2) {
                String addAvatarUrlColStatement = "ALTER TABLE contacts ADD avatar_url TEXT";
                Timber.d("onUpgrade() adding AVATAR_URL column: %s", addAvatarUrlColStatement);
                db.execSQL(addAvatarUrlColStatement);
                logStep++;
            }

            if (oldVersion < 3) {
                String attchArchivedColStatement = "ALTER TABLE attachments ADD archived INTEGER";
                Timber.d("onUpgrade() adding ARCHIVED column: %s", attchArchivedColStatement);
                db.execSQL(attchArchivedColStatement);
                logStep++;
            }

            // This block raises logStep seven times, once per statement, so logStep counts
            // completed statements or blocks, not versions.
            if (oldVersion < 4) {
                String addKeepColStatement = "ALTER TABLE conversations ADD keep INTEGER";
                Timber.d("onUpgrade() adding KEEP column: %s", addKeepColStatement);
                db.execSQL(addKeepColStatement);
                logStep++;

                String msgpartsUrlHashColStatement = "ALTER TABLE message_parts ADD url_hash TEXT";
                Timber.d("onUpgrade() adding URL_HASH column: %s", msgpartsUrlHashColStatement);
                db.execSQL(msgpartsUrlHashColStatement);
                logStep++;

                String upgradeV4CreateIndexNameIdxStatement = UPGRADE_V4_CREATE_INDEX_NAME_IDX_STATEMENT;
                db.execSQL(upgradeV4CreateIndexNameIdxStatement);
                Timber.d("onUpgrade() %s", upgradeV4CreateIndexNameIdxStatement);
                logStep++;

                String upgradeV4CreateIndexContactIdIdxStatement = UPGRADE_V4_CREATE_INDEX_CONTACT_ID_IDX_STATEMENT;
                db.execSQL(upgradeV4CreateIndexContactIdIdxStatement);
                Timber.d("onUpgrade() %s", upgradeV4CreateIndexContactIdIdxStatement);
                logStep++;

                String upgradeV4CreateIndexMsgTsIdxStatement = UPGRADE_V4_CREATE_INDEX_MSG_TS_IDX_STATEMENT;
                db.execSQL(upgradeV4CreateIndexMsgTsIdxStatement);
                Timber.d("onUpgrade() %s", upgradeV4CreateIndexMsgTsIdxStatement);
                logStep++;

                String upgradeV4CreateIndexFileNameIdxStatement = UPGRADE_V4_CREATE_INDEX_FILE_NAME_IDX_STATEMENT;
                db.execSQL(upgradeV4CreateIndexFileNameIdxStatement);
                Timber.d("onUpgrade() %s", upgradeV4CreateIndexFileNameIdxStatement);
                logStep++;

                String upgradeV4CreateIndexMsgPartsUrlHashIdxStatement = UPGRADE_V4_CREATE_INDEX_MSGPARTS_URLHASH_IDX_STATEMENT;
                db.execSQL(upgradeV4CreateIndexMsgPartsUrlHashIdxStatement);
                Timber.d("onUpgrade() %s", upgradeV4CreateIndexMsgPartsUrlHashIdxStatement);
                logStep++;
            }

            if (oldVersion < 5) {
                String addVerifiedColumnStatement = "ALTER TABLE contacts ADD verified INTEGER";
                Timber.d("onUpgrade() adding VERIFIED column: %s", addVerifiedColumnStatement);
                db.execSQL(addVerifiedColumnStatement);
                logStep++;

                String addContactStatusColumnStatement = "ALTER TABLE contacts ADD contact_status INTEGER";
                Timber.d("onUpgrade() adding CONTACT_STATUS column: %s", addContactStatusColumnStatement);
                db.execSQL(addContactStatusColumnStatement);
                logStep++;
            }

            // Every contacts row is deleted before listed is added, so the new column is added to
            // an empty table.
            if (oldVersion < 6) {
                String deleteFromContactsTableStatement = "DELETE FROM contacts";
                Timber.d("onUpgrade() delete from CONTACTS table: %s", deleteFromContactsTableStatement);
                db.execSQL(deleteFromContactsTableStatement);
                logStep++;

                String addListedColumnStatement = "ALTER TABLE contacts ADD listed INTEGER";
                Timber.d("onUpgrade() adding LISTED column: %s", addListedColumnStatement);
                db.execSQL(addListedColumnStatement);
                logStep++;

                // group_participants is dropped and rebuilt instead of altered, discarding all its
                // rows. The rebuilt definition has the same columns and primary-key flags as the
                // one in getCreateTableStatements.
                String dropGroupParticipantsTableStatement = "DROP TABLE IF EXISTS group_participants";
                Timber.d("onUpgrade() dropping GROUP_PARTICIPANTS table: %s", dropGroupParticipantsTableStatement);
                db.execSQL(dropGroupParticipantsTableStatement);
                logStep++;

                String createGroupParticipantsTableStatement = new TableBuilder("group_participants")
                        .addColumn(new TableBuilder.TableColumn.Builder("group_id", Long.class).setPrimaryKey(true).build())
                        .addColumn(new TableBuilder.TableColumn.Builder("participant_id", Long.class).setPrimaryKey(true).build())
                        .addColumn(new TableBuilder.TableColumn.Builder("status", Integer.class).build())
                        .buildCreateTableStatement();
                Timber.d("onUpgrade() recreate GROUP_PARTICIPANTS table: %s", createGroupParticipantsTableStatement);
                db.execSQL(createGroupParticipantsTableStatement);
                logStep++;
            }

            if (oldVersion < 7) {
                String addStatusColStatement = "ALTER TABLE message_parts ADD status INTEGER";
                Timber.d("onUpgrade() adding STATUS column: %s", addStatusColStatement);
                db.execSQL(addStatusColStatement);
                logStep++;
            }

            if (oldVersion < 8) {
                // Adds normalized_text, then fills it for existing rows from text passed through
                // StringUtils.stripAccents. The ALTER runs outside the inner try, so the finally
                // below guards only the cursor.
                String msgPartAddNormalizedTextColumnStatement = "ALTER TABLE message_parts ADD normalized_text TEXT";
                Timber.d("onUpgrade() adding NORMALIZED_TEXT column: %s", msgPartAddNormalizedTextColumnStatement);

                db.execSQL(msgPartAddNormalizedTextColumnStatement);

                // Rows with NULL text are filtered out in SQL; cursorToPairsResult also skips
                // empty strings, so such rows keep normalized_text NULL.
                String selectMsgPartsText = "SELECT id, text FROM message_parts WHERE text IS NOT NULL";
                Cursor msgPartsCursor = null;
                try {
                    msgPartsCursor = db.rawQuery(selectMsgPartsText, null);
                    // The whole result is copied into a list before the first update, so no update
                    // is issued while the cursor is still being walked.
                    List<Pair<Long, String>> msgPartTextList = cursorToPairsResult(msgPartsCursor);

                    // cursorToPairsResult never returns null, so this guard only skips the loop
                    // when no row qualified.
                    if (!CollectionUtils.isEmpty(msgPartTextList)) {
                        for (Pair<Long, String> pair : msgPartTextList) {
                            long msgPartId = pair.first;
                            String text = pair.second;

                            ContentValues contentValues = new ContentValues();
                            contentValues.put("normalized_text", StringUtils.stripAccents(text));

                            // Rows are addressed by their auto-increment id, one update per row:
                            // 500 qualifying rows mean 500 update statements.
                            db.update("message_parts", contentValues, "id = ?", new String[]{String.valueOf(msgPartId)});
                        }
                    }
                } finally {
                    // The cursor is closed even when reading or an update throws; the exception
                    // still reaches the outer catch.
                    if (msgPartsCursor != null) {
                        msgPartsCursor.close();
                    }
                }
                // One increment for the whole backfill, however many rows were updated.
                logStep++;
            }

            if (oldVersion < 9) {
                String upgradeV9CreateIndexMsgPartsMsgIdTsIdxStatement = UPGRADE_V9_CREATE_INDEX_MSGPARTS_MSG_ID_TS_IDX_STATEMENT;
                db.execSQL(upgradeV9CreateIndexMsgPartsMsgIdTsIdxStatement);
                Timber.d("onUpgrade() %s", upgradeV9CreateIndexMsgPartsMsgIdTsIdxStatement);
                logStep++;
            }

            // From this block on logStep rises once per block even when a block runs several
            // statements, so a failure mid-block leaves logStep at the count from before that
            // block.
            if (oldVersion < 10) {
                String addDurationColumnStatement = "ALTER TABLE attachments ADD duration INTEGER";
                Timber.d("onUpgrade() adding DURATION column: %s", addDurationColumnStatement);
                db.execSQL(addDurationColumnStatement);

                String addProperty1ColumnStatement = "ALTER TABLE attachments ADD property_1 TEXT";
                Timber.d("onUpgrade() adding PROPERTY_1 column: %s", addProperty1ColumnStatement);
                db.execSQL(addProperty1ColumnStatement);

                logStep++;
            }

            if (oldVersion < 11) {
                String addTopicIdColumnStatement = "ALTER TABLE messages ADD topic_id INTEGER";
                Timber.d("onUpgrade() adding TOPIC_ID column: %s", addTopicIdColumnStatement);
                db.execSQL(addTopicIdColumnStatement);

                logStep++;
            }

            if (oldVersion < 12) {
                String addMsgFlagsColumnStatement = "ALTER TABLE messages ADD msg_flags INTEGER";
                Timber.d("onUpgrade() adding MSG_FLAGS: %s", addMsgFlagsColumnStatement);
                db.execSQL(addMsgFlagsColumnStatement);

                logStep++;
            }

            if (oldVersion < 13) {
                String addTitleColumnStatement = "ALTER TABLE messages ADD title TEXT";
                Timber.d("onUpgrade() adding TITLE: %s", addTitleColumnStatement);
                db.execSQL(addTitleColumnStatement);

                logStep++;
            }

            // With DEFAULT 0, attachments rows that existed before this step read size 0 instead
            // of NULL; mime_type and name have no default and read NULL.
            if (oldVersion < 16) {
                String addSizeColumnStatement = "ALTER TABLE attachments ADD size INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding SIZE column: %s", addSizeColumnStatement);
                db.execSQL(addSizeColumnStatement);

                String addMimeTypeColumnStatement = "ALTER TABLE attachments ADD mime_type TEXT";
                Timber.d("onUpgrade() adding MIME_TYPE column: %s", addMimeTypeColumnStatement);
                db.execSQL(addMimeTypeColumnStatement);

                String addNameColumnStatement = "ALTER TABLE attachments ADD name TEXT";
                Timber.d("onUpgrade() adding NAME column: %s", addNameColumnStatement);
                db.execSQL(addNameColumnStatement);

                logStep++;
            }

            // The same three columns as the < 16 block, this time on message_parts, again with
            // size defaulting to 0 for existing rows.
            if (oldVersion < 17) {
                String addSizeColumnStatement = "ALTER TABLE message_parts ADD size INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding SIZE column: %s", addSizeColumnStatement);
                db.execSQL(addSizeColumnStatement);

                String addMimeTypeColumnStatement = "ALTER TABLE message_parts ADD mime_type TEXT";
                Timber.d("onUpgrade() adding MIME_TYPE column: %s", addMimeTypeColumnStatement);
                db.execSQL(addMimeTypeColumnStatement);

                String addNameColumnStatement = "ALTER TABLE message_parts ADD name TEXT";
                Timber.d("onUpgrade() adding NAMES column: %s", addNameColumnStatement);
                db.execSQL(addNameColumnStatement);

                logStep++;
            }

            if (oldVersion < 18) {
                String addCreatedTsColumnStatement = "ALTER TABLE messages ADD created_ts INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding CREATED_TS column: %s", addCreatedTsColumnStatement);
                db.execSQL(addCreatedTsColumnStatement);

                logStep++;
            }

            if (oldVersion < 19) {
                String addCapabilitiesColumnStatement = "ALTER TABLE contacts ADD capabilities INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding CAPABILITIES column: %s", addCapabilitiesColumnStatement);
                db.execSQL(addCapabilitiesColumnStatement);

                logStep++;
            }

            if (oldVersion < 21) {
                String addMetadataColumnStatement = "ALTER TABLE messages ADD mentions TEXT";
                Timber.d("onUpgrade() adding MENTIONS column: %s", addMetadataColumnStatement);
                db.execSQL(addMetadataColumnStatement);

                logStep++;
            }

            if (oldVersion < 22) {
                // SQLite accepts NOT NULL on an added column only with a non-NULL default; DEFAULT
                // 0 satisfies that and gives every existing conversation 0.
                String addIsHiddenColumnStatement = "ALTER TABLE conversations ADD is_hidden INTEGER DEFAULT 0 NOT NULL";
                Timber.d("onUpgrade() adding IS_HIDDEN column: %s", addIsHiddenColumnStatement);
                db.execSQL(addIsHiddenColumnStatement);

                logStep++;
            }

            // Reuses getCloudSessionsTableCreateStatement, so the table created here has the same
            // definition onCreate builds.
            if (oldVersion < 24) {
                String cloudSessionsStatement = getCloudSessionsTableCreateStatement();
                Timber.d("onUpgrade() adding CLOUD_SESSIONS table: %s", cloudSessionsStatement);
                db.execSQL(cloudSessionsStatement);

                logStep++;
            }

            if (oldVersion < 26) {
                String addKeyVersionColumnStatement = "ALTER TABLE contacts ADD key_version INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding KEY_VERSION column: %s", addKeyVersionColumnStatement);
                db.execSQL(addKeyVersionColumnStatement);

                logStep++;
            }

            if (oldVersion < 27) {
                String addColourColumnStatement = "ALTER TABLE contacts ADD colour TEXT";
                Timber.d("onUpgrade() adding COLOUR column: %s", addColourColumnStatement);
                db.execSQL(addColourColumnStatement);

                logStep++;
            }

            if (oldVersion < 28) {
                String addImportanceColumnStatement = "ALTER TABLE messages ADD importance INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding IMPORTANCE column: %s", addImportanceColumnStatement);
                db.execSQL(addImportanceColumnStatement);

                logStep++;
            }

            if (oldVersion < 30) {
                String addQuotedMsgIdColumnStatement = "ALTER TABLE messages ADD quoted_msg_id INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding QUOTED_MSG_ID column: %s", addQuotedMsgIdColumnStatement);
                db.execSQL(addQuotedMsgIdColumnStatement);

                String addQuotedTsColumnStatement = "ALTER TABLE messages ADD quoted_ts INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding QUOTED_TS column: %s", addQuotedTsColumnStatement);
                db.execSQL(addQuotedTsColumnStatement);

                logStep++;
            }

            if (oldVersion < 31) {
                String addTotalRepliesColumnStatement = "ALTER TABLE messages ADD total_replies INTEGER DEFAULT 0";
                Timber.d("onUpgrade() adding TOTAL_REPLIES column: %s", addTotalRepliesColumnStatement);
                db.execSQL(addTotalRepliesColumnStatement);

                logStep++;
            }

            // Both messages and conversations gain extra_data as BLOB with no default, so existing
            // rows read NULL there.
            if (oldVersion < 32) {
                String addMessageExtraDataColumnStatement = "ALTER TABLE messages ADD extra_data BLOB";
                Timber.d("onUpgrade() adding EXTRA_DATA column: %s", addMessageExtraDataColumnStatement);
                db.execSQL(addMessageExtraDataColumnStatement);

                String addConversationExtraDataColumnStatement = "ALTER TABLE conversations ADD extra_data BLOB";
                Timber.d("onUpgrade() adding EXTRA_DATA column: %s", addConversationExtraDataColumnStatement);
                db.execSQL(addConversationExtraDataColumnStatement);

                //Rows still marked as video started are moved to status 402
                ContentValues contentValues = new ContentValues();
                // One ContentValues holding the new status is reused for both the conversations
                // and the messages update.
                contentValues.put("status", 402);

                // Only rows whose status equals Message.STATUS_VIDEO_STARTED match. db.update
                // returns the number of changed rows; both counts are only logged, and a table
                // with no matching rows returns 0 without failing the step.
                int affectedConversations = db.update("conversations", contentValues, "status = ?", new String[] {String.valueOf(Message.STATUS_VIDEO_STARTED)});
                int affectedMessages = db.update("messages", contentValues, "status = ?", new String[] {String.valueOf(Message.STATUS_VIDEO_STARTED)});

                Timber.d("onUpgrade() ensuring old call status updated...affectedConversations: %d, affectedMessages: %d", affectedConversations, affectedMessages);

                logStep++;
            }

            if (oldVersion < 33) {
                String addPatientCaseIdColumnStatement = "ALTER TABLE contacts ADD patient_case_id TEXT";
                Timber.d("onUpgrade() adding PATIENT_CASE_ID column: %s", addPatientCaseIdColumnStatement);
                db.execSQL(addPatientCaseIdColumnStatement);

                logStep++;
            }

            // Reuses getChatReactionsTableStatement, the same builder onCreate calls, so both
            // paths create an identical chat_reactions table.
            if (oldVersion < 34) {
                String chatReactionsStatement = getChatReactionsTableStatement();
                Timber.d("onUpgrade() adding CHAT_REACTIONS table: %s", chatReactionsStatement);
                db.execSQL(chatReactionsStatement);

                logStep++;
            }

            if (oldVersion < 35) {
                // Like is_hidden, NOT NULL is accepted here only because of DEFAULT 0, which every
                // existing conversation receives.
                String addIsSynced = "ALTER TABLE conversations ADD is_synced INTEGER DEFAULT 0 NOT NULL";
                Timber.d("onUpgrade() adding IS_SYNCED column: %s", addIsSynced);
                db.execSQL(addIsSynced);

                logStep++;
            }

            //Broadcast db upgraded event
            SaneExecutor.execute(() -> eventBus.post(new DatabaseEvent(DatabaseEvent.Type.UPGRADED, oldVersion, newVersion)));

            // Reached only after every applicable block succeeded and the UPGRADED event, carrying
            // oldVersion and newVersion, was handed to SaneExecutor.
            Timber.d("onUpgrade() ended...oldVersion: " + oldVersion + ", newVersion: " + newVersion);
        } catch (Exception e) {
            // logStep shows how far the upgrade got: from oldVersion 33 the 34 block raises it to
            // 1, so a failure in the 35 block logs LogStep: 1.
            Timber.e(e, "onUpgrade() error: oldVersion: " + oldVersion + ", newVersion: " + newVersion + ". LogStep: " + logStep);
            // Rethrowing passes the failure on to whatever called onUpgrade; the UPGRADED event is
            // never posted on this path.
            throw e;
        }
    }

    /**
     * Turns a cursor with id and text columns into a list of pairs. A null cursor or one with no
     * rows gives an empty list, never null. Rows with null or empty text are skipped: rows (1,
     * "abc"), (2, ""), (3, null) give [(1, "abc")]. A missing column makes getColumnIndexOrThrow
     * throw IllegalArgumentException. The cursor is not closed here, so the caller owns it.
     */
    public List<Pair<Long, String>> cursorToPairsResult(Cursor cursor) {
        List<Pair<Long, String>> result = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    //The column index
                    int idIdx = cursor.getColumnIndexOrThrow("id");
                    int textIdx = cursor.getColumnIndexOrThrow("text");
                    //Get column data
                    long id = cursor.getLong(idIdx);
                    String text = cursor.getString(textIdx);
                    // TextUtils.isEmpty is true for both null and "", which covers both skip
                    // cases.
                    if (!TextUtils.isEmpty(text)) {
                        Pair<Long, String> pair =  new Pair<>(id, text);
                        result.add(pair);
                    }
                    //Get next row
                } while (cursor.moveToNext());
            }
        }

        return result;
    }

    /**
     * Returns the nine CREATE TABLE statements in the order onCreate runs them. Each table already
     * holds every column the upgrade steps add, so the list is the full current schema; any change
     * here needs a matching onUpgrade block for existing databases.
     */
    public List<String> getCreateTableStatements() {
        List<String> ret = new ArrayList<>();

        // contact_id is the only primary-key column; capabilities and key_version default to 0, as
        // in their upgrade steps.
        String createContactsTableStatement = new TableBuilder("contacts")
                .addColumn(new TableBuilder.TableColumn.Builder("contact_id", Long.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("type", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("name", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("identifier_line", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("avatar_url", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("last_seen", Long.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("public_box_key", byte[].class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("verified", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("contact_status", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("capabilities", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("listed", Boolean.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("key_version", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("colour", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("patient_case_id", String.class).build())
                .buildCreateTableStatement();
        ret.add(createContactsTableStatement);

        // conversations is keyed by contact_id alone, so it holds at most one row per contact.
        // is_hidden and is_synced carry the same DEFAULT 0 NOT NULL as their ALTER statements.
        String createConversationsTableStatement = new TableBuilder("conversations")
                .addColumn(new TableBuilder.TableColumn.Builder("contact_id", Long.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("sender_id", Long.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("text", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("msg_id", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("ts", Long.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("status", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("has_attachments", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("keep", Boolean.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("is_hidden", Integer.class).setDefaultValue(0).setNotNull(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("extra_data", byte[].class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("is_synced", Integer.class).setDefaultValue(0).setNotNull(true).build())
                .buildCreateTableStatement();
        ret.add(createConversationsTableStatement);

        // Both group_id and participant_id are flagged as primary-key columns, matching the
        // rebuild in the version-6 step.
        String groupParticipantsTableStatement = new TableBuilder("group_participants")
                .addColumn(new TableBuilder.TableColumn.Builder("group_id", Long.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("participant_id", Long.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("status", Integer.class).build())
                .buildCreateTableStatement();
        ret.add(groupParticipantsTableStatement);

        // msg_id and ts are both flagged as primary-key columns, so a message row is identified by
        // the pair and not by msg_id alone.
        String messagesTableStatement = new TableBuilder("messages")
                .addColumn(new TableBuilder.TableColumn.Builder("msg_id", Long.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("ts", Long.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("contact_id", Long.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("sender_id", Long.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("status", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("topic_id", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("msg_flags", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("created_ts", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("title", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("mentions", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("importance", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("quoted_msg_id", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("quoted_ts", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("total_replies", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("extra_data", byte[].class).build())
                .buildCreateTableStatement();
        ret.add(messagesTableStatement);

        // message_parts has its own auto-increment id, which the version-8 backfill uses to
        // address rows. Its msg_id and ts, the same pair flagged as primary key in messages, are
        // covered by msg_id_and_ts_idx.
        String messagePartsTableStatement = new TableBuilder("message_parts")
                .addColumn(new TableBuilder.TableColumn.Builder("id", Long.class).setAutoIncrement(true).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("msg_id", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("ts", Long.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("text", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("normalized_text", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("attch_type", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("attch_url", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("attch_grp_id", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("attch_symmetric_key", byte[].class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("url_hash", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("status", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("size", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("mime_type", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("name", String.class).build())
                .buildCreateTableStatement();
        ret.add(messagePartsTableStatement);


        // attachments also gets an auto-increment id; the file_name index from version 4 covers
        // its file_name column.
        String attachmentsTableStatement = new TableBuilder("attachments")
                .addColumn(new TableBuilder.TableColumn.Builder("id", Long.class).setAutoIncrement(true).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("file_name", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("attch_type", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("ts", Long.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("archived", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("duration", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("property_1", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("size", Long.class).setDefaultValue(0).build())
                .addColumn(new TableBuilder.TableColumn.Builder("mime_type", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("name", String.class).build())
                .buildCreateTableStatement();
        ret.add(attachmentsTableStatement);

        // Keyed by url_hash, so each hash maps to at most one id.
        String attachmentUrlsTableStatement = new TableBuilder("attachment_urls")
                .addColumn(new TableBuilder.TableColumn.Builder("url_hash", String.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("id", Long.class).build())
                .buildCreateTableStatement();
        ret.add(attachmentUrlsTableStatement);

        //Tables that hold cloud sessions...
        ret.add(getCloudSessionsTableCreateStatement());

        //Chat reactions
        ret.add(getChatReactionsTableStatement());

        return ret;
    }

    /**
     * Final, so a subclass cannot change a definition that both onCreate and the oldVersion < 24
     * step rely on. Each session is keyed by its session_id string.
     */
    public final String getCloudSessionsTableCreateStatement() {
        String cloudSessionsTable = new TableBuilder("cloud_sessions")
                .addColumn(new TableBuilder.TableColumn.Builder("session_id", String.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("type", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("session_info", String.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("last_seen", Long.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("key", byte[].class).build())
                .buildCreateTableStatement();

        return cloudSessionsTable;
    }

    /**
     * Four columns are flagged as primary key: contact_id, msg_id, ts and emoji. Each such
     * combination therefore has one row holding count and contacts_csv. The method is final
     * because onCreate and the oldVersion < 34 step must build the same table.
     */
    public final String getChatReactionsTableStatement() {
        String chatReactionsTable = new TableBuilder("chat_reactions")
                .addColumn(new TableBuilder.TableColumn.Builder("contact_id", Long.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("msg_id", Integer.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("ts", Long.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("emoji", String.class).setPrimaryKey(true).build())
                .addColumn(new TableBuilder.TableColumn.Builder("count", Integer.class).build())
                .addColumn(new TableBuilder.TableColumn.Builder("contacts_csv", String.class).build())
                .buildCreateTableStatement();

        return chatReactionsTable;
    }
}
