/*
 * Creates and migrates the app's SQLCipher database "lanvovo.db", opened with a password, at
 * schema version 32. On a new database, onCreate runs the CREATE TABLE statements from
 * getCreateTableStatements and then adds six indexes from the shared index constants. On an older
 * database, onUpgrade enters a fall-through switch at the stored version and applies every later
 * migration step in order. It then posts an UPGRADED DatabaseEvent on the event bus from a
 * background executor. getCloudSessionsTableCreateStatement is called both when the database is
 * created and during migration, so both paths produce the same cloud_sessions statement.
 */
package com.lanvovo.nucleus.android.persistence.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import com.lanvovo.nucleus.android.persistence.db.util.SQLCipherOpenHelper;
import com.lanvovo.nucleus.android.persistence.db.util.TableBuilder;
import com.lanvovo.tompoes.android.events.DatabaseEvent;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.lanvovo.tompoes.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/**
 * Any schema change touches three places here: the column lists in getCreateTableStatements, a new
 * case at the end of the onUpgrade switch, and the version number passed to the superclass.
 */
public class LanvovoDatabaseHelper extends SQLCipherOpenHelper {
    /**
     * Each index statement is built once, at class load, with String.format; this one yields
     * CREATE INDEX IF NOT EXISTS file_name_idx ON attachments (file_name);. Because of IF NOT
     * EXISTS, onCreate and onUpgrade can share these statements, and running one a second time
     * leaves the existing index as it is.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_FILE_NAME_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
            "file_name_idx",
            "attachments",
            "file_name");

    /**
     * The contacts name index is the only one here with an explicit sort direction, ascending.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_NAME_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s ASC);",
            "name_idx",
            "contacts",
            "name");

    /**
     * messages gets two single-column indexes, this one on contact_id and the next one on ts.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_CONTACT_ID_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
            "contact_id_idx",
            "messages",
            "contact_id");

    public static final String UPGRADE_V4_CREATE_INDEX_MSG_TS_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
            "msg_ts_idx",
            "messages",
            "ts");

    /**
     * The url_hash column this index needs is only added in the version 4 step, so in onUpgrade
     * this index is created after that ALTER TABLE has run.
     */
    public static final String UPGRADE_V4_CREATE_INDEX_MSGPARTS_URLHASH_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s);",
            "msgparts_urlhash_idx",
            "message_parts",
            "url_hash");

    /**
     * Composite index on message_parts (msg_id, ts); with msg_id as the leading column, it can
     * serve lookups on msg_id alone as well as on both columns.
     */
    public static final String UPGRADE_V9_CREATE_INDEX_MSGPARTS_MSG_ID_TS_IDX_STATEMENT = String.format("CREATE INDEX IF NOT EXISTS %s ON %s (%s, %s);",
            "msg_id_and_ts_idx",
            "message_parts",
            "msg_id",
            "ts");

    /**
     * Set once in the constructor and read later by the executor task that onUpgrade submits to
     * post the UPGRADED event.
     */
    public final EventBus eventBus;

    public LanvovoDatabaseHelper(Context context, char[] password, EventBus eventBus) {
        // Version 32 is the target of onUpgrade: its last switch case, 31, brings a database up to
        // version 32. If this number is raised without adding a matching case, an old version of
        // 32 falls into the default branch and no schema change happens.
        super(context, "lanvovo.db", 32, password);

        // Java requires the super call to come first, so this check runs after the superclass has
        // already been constructed with the password. A null or empty array is rejected with
        // IllegalArgumentException.
        if (password == null || password.length == 0) {
            throw new IllegalArgumentException("Password must be provided!");
        }

        this.eventBus = eventBus;
    }

    /**
     * Builds a fresh schema. Every CREATE TABLE statement runs before any index, because each
     * index names a table and column that must already exist. The six indexes are the same
     * statements added by the version 4 and version 9 upgrade steps, so a new database has the
     * same indexes as a migrated one. There is no catch here, so an exception from a failing
     * statement leaves this method.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        List<String> createTableStatements = getCreateTableStatements();

        for (String createTableStatement : createTableStatements) {
            Timber.d("createTableStatement: %s", createTableStatement);

            db.execSQL(createTableStatement);
        }

        db.execSQL(UPGRADE_V4_CREATE_INDEX_NAME_IDX_STATEMENT);
        Timber.d("onCreate() %s", UPGRADE_V4_CREATE_INDEX_NAME_IDX_STATEMENT);

        db.execSQL(UPGRADE_V4_CREATE_INDEX_CONTACT_ID_IDX_STATEMENT);
        Timber.d("onCreate() %s", UPGRADE_V4_CREATE_INDEX_CONTACT_ID_IDX_STATEMENT);

        db.execSQL(UPGRADE_V4_CREATE_INDEX_MSG_TS_IDX_STATEMENT);
        Timber.d("onCreate() %s", UPGRADE_V4_CREATE_INDEX_MSG_TS_IDX_STATEMENT);

        db.execSQL(UPGRADE_V4_CREATE_INDEX_FILE_NAME_IDX_STATEMENT);
        Timber.d("onCreate() %s", UPGRADE_V4_CREATE_INDEX_FILE_NAME_IDX_STATEMENT);

        db.execSQL(UPGRADE_V4_CREATE_INDEX_MSGPARTS_URLHASH_IDX_STATEMENT);
        Timber.d("onCreate() %s", UPGRADE_V4_CREATE_INDEX_MSGPARTS_URLHASH_IDX_STATEMENT);

        db.execSQL(UPGRADE_V9_CREATE_INDEX_MSGPARTS_MSG_ID_TS_IDX_STATEMENT);
        Timber.d("onCreate() %s", UPGRADE_V9_CREATE_INDEX_MSGPARTS_MSG_ID_TS_IDX_STATEMENT);
    }

    /**
     * The switch has no break statements, so entering at the stored oldVersion runs that case and
     * every case after it. For example, oldVersion 29 adds quoted_msg_id and quoted_ts, then
     * total_replies, then the version 32 columns and status rewrite, leaving logStep at 3.
     * newVersion appears only in the logs and the event; which steps run depends on oldVersion
     * alone.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Counts finished steps so the error log can show how far the migration got. Some steps
        // bump it once for several statements (the version 10 step adds two columns with one
        // increment), so it is a step count rather than a statement count.
        int logStep = 0;

        try {
            // each case falls through, applying every later upgrade step as well
            switch (oldVersion) {
                // Versions 0 and 1 both receive the version 2 step.
                case 0:
                case 1: {
                    //upgrade to db version 2
                    Timber.d("onUpgrade() adding AVATAR_URL column: %s", "ALTER TABLE contacts ADD avatar_url TEXT");
                    // SQLite rejects ALTER TABLE ADD for a column that already exists. Each step
                    // therefore expects the database to be exactly at the version before it;
                    // repeating a step throws, and the exception reaches the catch below.
                    db.execSQL("ALTER TABLE contacts ADD avatar_url TEXT");

                    logStep++;
                }
                case 2: {
                    //upgrade to db version 3
                    Timber.d("onUpgrade() adding ARCHIVED column: %s", "ALTER TABLE attachments ADD archived INTEGER");
                    db.execSQL("ALTER TABLE attachments ADD archived INTEGER");

                    logStep++;
                }
                case 3: {
                    //upgrade to db version 4
                    Timber.d("onUpgrade() adding KEEP column: %s", "ALTER TABLE conversations ADD keep INTEGER");
                    db.execSQL("ALTER TABLE conversations ADD keep INTEGER");

                    logStep++;

                    Timber.d("onUpgrade() adding URL_HASH column: %s", "ALTER TABLE message_parts ADD url_hash TEXT");
                    db.execSQL("ALTER TABLE message_parts ADD url_hash TEXT");

                    logStep++;

                    db.execSQL(UPGRADE_V4_CREATE_INDEX_NAME_IDX_STATEMENT);
                    Timber.d("onUpgrade() %s", UPGRADE_V4_CREATE_INDEX_NAME_IDX_STATEMENT);
                    logStep++;

                    db.execSQL(UPGRADE_V4_CREATE_INDEX_CONTACT_ID_IDX_STATEMENT);
                    Timber.d("onUpgrade() %s", UPGRADE_V4_CREATE_INDEX_CONTACT_ID_IDX_STATEMENT);
                    logStep++;

                    db.execSQL(UPGRADE_V4_CREATE_INDEX_MSG_TS_IDX_STATEMENT);
                    Timber.d("onUpgrade() %s", UPGRADE_V4_CREATE_INDEX_MSG_TS_IDX_STATEMENT);
                    logStep++;

                    db.execSQL(UPGRADE_V4_CREATE_INDEX_FILE_NAME_IDX_STATEMENT);
                    Timber.d("onUpgrade() %s", UPGRADE_V4_CREATE_INDEX_FILE_NAME_IDX_STATEMENT);
                    logStep++;

                    db.execSQL(UPGRADE_V4_CREATE_INDEX_MSGPARTS_URLHASH_IDX_STATEMENT);
                    Timber.d("onUpgrade() %s", UPGRADE_V4_CREATE_INDEX_MSGPARTS_URLHASH_IDX_STATEMENT);
                    logStep++;
                }
                case 4: {
                    //upgrade to db version 5
                    Timber.d("onUpgrade() adding VERIFIED column: %s", "ALTER TABLE contacts ADD verified INTEGER");
                    db.execSQL("ALTER TABLE contacts ADD verified INTEGER");
                    logStep++;

                    Timber.d("onUpgrade() adding CONTACT_STATUS column: %s", "ALTER TABLE contacts ADD contact_status INTEGER");
                    db.execSQL("ALTER TABLE contacts ADD contact_status INTEGER");
                    logStep++;
                }
                case 5: {
                    //upgrade to db version 6
                    Timber.d("onUpgrade() delete from CONTACTS table: %s", "DELETE FROM contacts");
                    // Empties contacts entirely; no contact row from before this step survives it,
                    // and the listed column is then added to the empty table.
                    db.execSQL("DELETE FROM contacts");
                    logStep++;

                    Timber.d("onUpgrade() adding LISTED column: %s", "ALTER TABLE contacts ADD listed INTEGER");
                    db.execSQL("ALTER TABLE contacts ADD listed INTEGER");
                    logStep++;

                    //drop the group participants table and create it again
                    Timber.d("onUpgrade() dropping GROUP_PARTICIPANTS table: %s", "DROP TABLE IF EXISTS group_participants");
                    // group_participants is dropped together with its rows and rebuilt below. It
                    // gets the same three columns getCreateTableStatements declares, with group_id
                    // and participant_id both marked as primary key.
                    db.execSQL("DROP TABLE IF EXISTS group_participants");
                    logStep++;

                    TableBuilder tableBuilder = new TableBuilder("group_participants");

                    TableBuilder.TableColumn.Builder groupIdColumnBuilder = new TableBuilder.TableColumn.Builder("group_id", Long.class);
                    groupIdColumnBuilder.setPrimaryKey(true);
                    tableBuilder.addColumn(groupIdColumnBuilder.build());

                    TableBuilder.TableColumn.Builder participantIdColumnBuilder = new TableBuilder.TableColumn.Builder("participant_id", Long.class);
                    participantIdColumnBuilder.setPrimaryKey(true);
                    tableBuilder.addColumn(participantIdColumnBuilder.build());

                    tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("status", Integer.class)
                            .build());

                    String groupParticipantsTableCreateStatement = tableBuilder.buildCreateTableStatement();

                    Timber.d("onUpgrade() recreate GROUP_PARTICIPANTS table: %s", groupParticipantsTableCreateStatement);

                    //recreate group participants table
                    db.execSQL(groupParticipantsTableCreateStatement);

                    logStep++;
                }
                case 6: {
                    //upgrade to new db version 7
                    Timber.d("onUpgrade() adding STATUS column: %s", "ALTER TABLE message_parts ADD status INTEGER");
                    db.execSQL("ALTER TABLE message_parts ADD status INTEGER");
                    logStep++;
                }
                case 7: {
                    //upgrade to version 8
                    String alterTableStatement = "ALTER TABLE message_parts ADD normalized_text TEXT";
                    Timber.d("onUpgrade() adding NORMALIZED_TEXT column: %s", alterTableStatement);

                    //add to existing table
                    db.execSQL(alterTableStatement);

                    //put normalized text for everything present in the table
                    Cursor normTextCursor = null;

                    try {
                        String normalizeTextStatement = "SELECT id, text FROM message_parts WHERE text IS NOT NULL";

                        // All rows are read into a list before any update, so the cursor is not
                        // walked while the same table is being written. The finally block closes
                        // the cursor even if an update throws.
                        normTextCursor = db.rawQuery(normalizeTextStatement, null);

                        List<Pair<Long, String>> pairs = cursorToPairsResult(normTextCursor);

                        if (!CollectionUtils.isEmpty(pairs)) {
                            String idWhereClause = "id = ?";

                            for (Pair<Long, String> idWithText : pairs) {
                                long id = idWithText.first;
                                String text = idWithText.second;

                                ContentValues contentValues = new ContentValues();
                                contentValues.put("normalized_text",
                                        StringUtils.stripAccents(text));
                                // Each row is updated by its id through a bound argument; for id 7
                                // the clause is id = ? with the argument "7". Rows whose text is
                                // null or empty keep a null normalized_text, since the column is
                                // added without a default.
                                db.update("message_parts", contentValues, idWhereClause, new String[]{String.valueOf(id)});
                            }
                        }
                    } finally {
                        if (normTextCursor != null) {
                            normTextCursor.close();
                        }
                    }

                    logStep++;
                }
                case 8: {
                    //to db version 9
                    db.execSQL(UPGRADE_V9_CREATE_INDEX_MSGPARTS_MSG_ID_TS_IDX_STATEMENT);
                    Timber.d("onUpgrade() %s", UPGRADE_V9_CREATE_INDEX_MSGPARTS_MSG_ID_TS_IDX_STATEMENT);

                    logStep++;
                }
                case 9: {
                    //to db version 10
                    Timber.d("onUpgrade() adding DURATION column: %s", "ALTER TABLE attachments ADD duration INTEGER");
                    db.execSQL("ALTER TABLE attachments ADD duration INTEGER");

                    Timber.d("onUpgrade() adding PROPERTY_1 column: %s", "ALTER TABLE attachments ADD property_1 TEXT");
                    db.execSQL("ALTER TABLE attachments ADD property_1 TEXT");
                    logStep++;
                }
                case 10: {
                    //db to db version 11
                    //update msgs table and add the topic id
                    Timber.d("onUpgrade() adding TOPIC_ID column: %s", "ALTER TABLE messages ADD topic_id INTEGER");
                    db.execSQL("ALTER TABLE messages ADD topic_id INTEGER");
                    logStep++;
                }
                case 11: {
                    //to db version 12
                    //add msg_flags column to messages table
                    Timber.d("onUpgrade() adding MSG_FLAGS: %s", "ALTER TABLE messages ADD msg_flags INTEGER");
                    db.execSQL("ALTER TABLE messages ADD msg_flags INTEGER");
                    logStep++;
                }
                case 12: {
                    //to db version 13
                    //add title column to messages table
                    Timber.d("onUpgrade() adding TITLE: %s", "ALTER TABLE messages ADD title TEXT");
                    db.execSQL("ALTER TABLE messages ADD title TEXT");
                    logStep++;
                }
                // Versions 13, 14 and 15 all receive the same version 16 step.
                case 13:
                case 14:
                case 15: {
                    //to db_version 16
                    Timber.d("onUpgrade() adding SIZE column: %s", "ALTER TABLE attachments ADD size INTEGER DEFAULT 0");
                    // With DEFAULT 0, existing rows read size as 0, and so do later inserts that
                    // leave the column out.
                    db.execSQL("ALTER TABLE attachments ADD size INTEGER DEFAULT 0");

                    Timber.d("onUpgrade() adding MIME_TYPE column: %s", "ALTER TABLE attachments ADD mime_type TEXT");
                    db.execSQL("ALTER TABLE attachments ADD mime_type TEXT");

                    Timber.d("onUpgrade() adding NAME column: %s", "ALTER TABLE attachments ADD name TEXT");
                    db.execSQL("ALTER TABLE attachments ADD name TEXT");
                    logStep++;
                }
                case 16: {
                    //to db version 17
                    Timber.d("onUpgrade() adding SIZE column: %s", "ALTER TABLE message_parts ADD size INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE message_parts ADD size INTEGER DEFAULT 0");

                    Timber.d("onUpgrade() adding MIME_TYPE column: %s", "ALTER TABLE message_parts ADD mime_type TEXT");
                    db.execSQL("ALTER TABLE message_parts ADD mime_type TEXT");

                    Timber.d("onUpgrade() adding NAMES column: %s", "ALTER TABLE message_parts ADD name TEXT");
                    db.execSQL("ALTER TABLE message_parts ADD name TEXT");
                    logStep++;
                }
                case 17: {
                    //to db version 18
                    Timber.d("onUpgrade() adding CREATED_TS column: %s", "ALTER TABLE messages ADD created_ts INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE messages ADD created_ts INTEGER DEFAULT 0");

                    logStep++;
                }
                case 18: {
                    //upgrade db to version 19
                    Timber.d("onUpgrade() adding CAPABILITIES column: %s", "ALTER TABLE contacts ADD capabilities INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE contacts ADD capabilities INTEGER DEFAULT 0");

                    logStep++;
                }
                // Versions 19 and 20 both receive the version 21 step.
                case 19:
                case 20:
                    //upgrade db to version 21
                    Timber.d("onUpgrade() adding MENTIONS column: %s", "ALTER TABLE messages ADD mentions TEXT");
                    db.execSQL("ALTER TABLE messages ADD mentions TEXT");

                    logStep++;

                case 21:
                    //upgrade db to version 22
                    Timber.d("onUpgrade() adding IS_HIDDEN column: %s", "ALTER TABLE conversations ADD is_hidden INTEGER DEFAULT 0 NOT NULL");
                    // SQLite only allows adding a NOT NULL column when it has a non-null default,
                    // so removing DEFAULT 0 here would make this step fail.
                    db.execSQL("ALTER TABLE conversations ADD is_hidden INTEGER DEFAULT 0 NOT NULL");

                    logStep++;

                case 22:
                case 23: {
                    //upgrade to new db version 24
                    String createSessionTable = getCloudSessionsTableCreateStatement();

                    Timber.d("onUpgrade() adding CLOUD_SESSIONS table: %s", createSessionTable);

                    db.execSQL(createSessionTable);

                    logStep++;
                }
                case 24:
                case 25: {
                    //upgrade db to version 26
                    Timber.d("onUpgrade() adding KEY_VERSION column: %s", "ALTER TABLE contacts ADD key_version INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE contacts ADD key_version INTEGER DEFAULT 0");

                    logStep++;
                }
                case 26: {
                    //upgrade db to version 27
                    Timber.d("onUpgrade() adding COLOUR column: %s", "ALTER TABLE contacts ADD colour TEXT");
                    db.execSQL("ALTER TABLE contacts ADD colour TEXT");
                    logStep++;

                }
                case 27: {
                    // to version 28
                    Timber.d("onUpgrade() adding IMPORTANCE column: %s", "ALTER TABLE messages ADD importance INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE messages ADD importance INTEGER DEFAULT 0");
                    logStep++;

                }
                case 28:
                case 29: {
                    //upgrade db to version 30
                    Timber.d("onUpgrade() adding QUOTED_MSG_ID column: %s", "ALTER TABLE messages ADD quoted_msg_id INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE messages ADD quoted_msg_id INTEGER DEFAULT 0");
                    Timber.d("onUpgrade() adding QUOTED_TS column: %s", "ALTER TABLE messages ADD quoted_ts INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE messages ADD quoted_ts INTEGER DEFAULT 0");
                    logStep++;
                }
                case 30: {
                    //upgrade db to version 31
                    Timber.d("onUpgrade() adding TOTAL_REPLIES column: %s", "ALTER TABLE messages ADD total_replies INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE messages ADD total_replies INTEGER DEFAULT 0");
                    logStep++;
                }
                case 31: {
                    //upgrade db to version 32
                    Timber.d("onUpgrade() adding EXTRA_DATA column: %s", "ALTER TABLE messages ADD extra_data BLOB");
                    // extra_data is added as BLOB to both messages and conversations, matching the
                    // byte[] columns declared for those tables in getCreateTableStatements.
                    db.execSQL("ALTER TABLE messages ADD extra_data BLOB");

                    Timber.d("onUpgrade() adding EXTRA_DATA column: %s", "ALTER TABLE conversations ADD extra_data BLOB");
                    db.execSQL("ALTER TABLE conversations ADD extra_data BLOB");

                    //ensure the 401 calls are no longer present
                    ContentValues values = new ContentValues();
                    values.put("status", Integer.valueOf(402));
                    String where = "status = ?";

                    int affectedConversations = db.update("conversations", values, where, new String[]{String.valueOf(401)});
                    int affectedMessages = db.update("messages", values, where, new String[]{String.valueOf(401)});

                    Timber.d("onUpgrade() ensuring old call status updated...affectedConversations: %d, affectedMessages: %d", affectedConversations, affectedMessages);

                    logStep++;
                }
                // Reached directly when oldVersion is 32 or higher, or negative. Nothing changes
                // in that case, yet the UPGRADED event below is still posted.
                default: {
                    // do nothing
                }
            }

            //post the upgrade event asynchronously
            SaneExecutor.execute(() -> eventBus.post(new DatabaseEvent(DatabaseEvent.Type.UPGRADED, oldVersion, newVersion)));

            Timber.d("onUpgrade() ended...oldVersion: " + oldVersion + ", newVersion: " + newVersion);
        } catch (Exception e) {
            final String errorMsg = "onUpgrade() error: oldVersion: " + oldVersion + ", newVersion: " + newVersion + ". LogStep: " +
                    logStep;

            Timber.e(e, errorMsg);

            throw e;
        }
    }

    /**
     * Turns a cursor with id and text columns into (id, text) pairs, skipping rows whose text is
     * null or empty. A null or empty cursor yields an empty list, never null.
     * getColumnIndexOrThrow throws IllegalArgumentException if either column is missing. For
     * example, rows (1, "abc"), (2, null) and (3, "d") give [(1, "abc"), (3, "d")]. The cursor is
     * read but not closed; onUpgrade closes it in its finally block.
     */
    public List<Pair<Long, String>> cursorToPairsResult(Cursor cursor) {
        List<Pair<Long, String>> results = new ArrayList<>();

        // moveToFirst returns false for an empty cursor, so the do-while body only runs when at
        // least one row exists.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int idColumnIdx = cursor.getColumnIndexOrThrow("id");
                int textColumnIdx = cursor.getColumnIndexOrThrow("text");

                long id = cursor.getLong(idColumnIdx);
                String text = cursor.getString(textColumnIdx);

                // TextUtils.isEmpty is true for both null and zero-length text, so such rows are
                // dropped here even though the upgrade query already excludes nulls.
                if (!TextUtils.isEmpty(text)) {
                    results.add(new Pair<>(id, text));
                }
            } while (cursor.moveToNext());
        }

        return results;
    }

    /**
     * Returns eight CREATE TABLE statements in this order: contacts, conversations,
     * group_participants, messages, message_parts, attachments, attachment_urls and
     * cloud_sessions. A new list is built on every call. Each table already contains the columns
     * that onUpgrade adds with ALTER TABLE, so a new column belongs both here and in a new upgrade
     * case.
     */
    public List<String> getCreateTableStatements() {
        List<String> createTableStatements = new ArrayList<>();

        //contacts table
        TableBuilder tableBuilder = new TableBuilder("contacts");

        //columns
        TableBuilder.TableColumn.Builder builder = new TableBuilder.TableColumn.Builder("contact_id",
                Long.class);
        // contact_id is the primary key of contacts. The builder variable is reused below for each
        // column that needs a setter call before build; every reuse starts from a new Builder.
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("type", Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("name", String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("identifier_line", String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("avatar_url", String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("last_seen",
                Long.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("public_box_key",
                byte[].class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("verified", Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("contact_status", Integer.class)
                .build());

        // capabilities defaults to 0, in line with the DEFAULT 0 of the version 19 ALTER TABLE.
        builder = new TableBuilder.TableColumn.Builder("capabilities", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("listed", Boolean.class)
                .build());

        builder = new TableBuilder.TableColumn.Builder("key_version", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("colour", String.class)
                .build());

        //create string
        createTableStatements.add(tableBuilder.buildCreateTableStatement());

        //conversations table
        tableBuilder = new TableBuilder("conversations");

        //constraints
        builder = new TableBuilder.TableColumn.Builder("contact_id",
                Long.class);
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        //columns
        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("sender_id",
                Long.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("text",
                String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("msg_id",
                Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("ts", Long.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("status",
                Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("has_attachments",
                Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("keep",
                Boolean.class)
                .build());

        // is_hidden has both a default of 0 and NOT NULL, mirroring the version 22 ALTER TABLE.
        builder = new TableBuilder.TableColumn.Builder("is_hidden",
                Integer.class);
        builder.setDefaultValue(0);
        builder.setNotNull(true);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("extra_data",
                byte[].class)
                .build());

        //create string
        createTableStatements.add(tableBuilder.buildCreateTableStatement());

        //group participants
        tableBuilder = new TableBuilder("group_participants");

        builder = new TableBuilder.TableColumn.Builder("group_id", Long.class);
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        builder = new TableBuilder.TableColumn.Builder("participant_id", Long.class);
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("status", Integer.class)
                .build());

        //create string
        createTableStatements.add(tableBuilder.buildCreateTableStatement());

        //messages table
        tableBuilder = new TableBuilder("messages");

        //constraints
        builder = new TableBuilder.TableColumn.Builder("msg_id", Long.class);
        // messages marks both msg_id and ts as primary key, as group_participants does with its
        // two id columns; buildCreateTableStatement decides how the two markings are combined.
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        builder = new TableBuilder.TableColumn.Builder("ts", Long.class);
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        //columns
        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("contact_id", Long.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("sender_id", Long.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("status", Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("topic_id", Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("msg_flags", Integer.class)
                .build());

        builder = new TableBuilder.TableColumn.Builder("created_ts", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("title", String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("mentions", String.class)
                .build());

        builder = new TableBuilder.TableColumn.Builder("importance", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        builder = new TableBuilder.TableColumn.Builder("quoted_msg_id", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        builder = new TableBuilder.TableColumn.Builder("quoted_ts", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        builder = new TableBuilder.TableColumn.Builder("total_replies", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("extra_data",
                byte[].class)
                .build());

        //create string
        createTableStatements.add(tableBuilder.buildCreateTableStatement());

        //message parts table
        tableBuilder = new TableBuilder("message_parts");

        //constraints
        builder = new TableBuilder.TableColumn.Builder("id", Long.class);
        // message_parts and attachments are the only tables whose id column is marked
        // auto-increment. The version 8 backfill in onUpgrade updates message_parts rows by this
        // id.
        builder.setAutoIncrement(true);
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        //columns
        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("msg_id", Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("ts", Long.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("text", String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("normalized_text", String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("attch_type",
                String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("attch_url",
                String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("attch_grp_id",
                Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("attch_symmetric_key",
                byte[].class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("url_hash",
                String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("status",
                Integer.class)
                .build());

        builder = new TableBuilder.TableColumn.Builder("size", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("mime_type",
                String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("name", String.class)
                .build());

        //create string
        createTableStatements.add(tableBuilder.buildCreateTableStatement());

        //attachment table
        tableBuilder = new TableBuilder("attachments");

        //constraints
        builder = new TableBuilder.TableColumn.Builder("id", Long.class);
        builder.setAutoIncrement(true);
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        //columns
        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("file_name",
                String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("attch_type",
                String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("ts", Long.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("archived",
                Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("duration",
                Integer.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("property_1",
                String.class)
                .build());

        builder = new TableBuilder.TableColumn.Builder("size", Long.class);
        builder.setDefaultValue(0);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("mime_type",
                String.class)
                .build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("name",
                String.class)
                .build());

        //create string
        createTableStatements.add(tableBuilder.buildCreateTableStatement());

        //attachments file url table
        tableBuilder = new TableBuilder("attachment_urls");

        // constraints
        builder = new TableBuilder.TableColumn.Builder("url_hash", String.class);
        // attachment_urls is keyed by the text url_hash, with the numeric id as an ordinary
        // column.
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        // columns
        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("id", Long.class)
                .build());

        createTableStatements.add(tableBuilder.buildCreateTableStatement());

        //add the cloud sessions table
        createTableStatements.add(getCloudSessionsTableCreateStatement());

        return createTableStatements;
    }

    /**
     * Builds the cloud_sessions statement with session_id as a text primary key, plus type,
     * session_info, last_seen and key. A fresh TableBuilder is made on each call, so callers can
     * invoke it any number of times. Changing it alters both new databases and any database that
     * passes through the version 24 step.
     */
    public String getCloudSessionsTableCreateStatement()
    {
        TableBuilder tableBuilder = new TableBuilder("cloud_sessions");

        TableBuilder.TableColumn.Builder builder = new TableBuilder.TableColumn.Builder("session_id", String.class);
        builder.setPrimaryKey(true);
        tableBuilder.addColumn(builder.build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("type", Integer.class).build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("session_info", String.class).build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("last_seen", Long.class).build());

        tableBuilder.addColumn(new TableBuilder.TableColumn.Builder("key", byte[].class).build());

        return tableBuilder.buildCreateTableStatement();
    }
}
