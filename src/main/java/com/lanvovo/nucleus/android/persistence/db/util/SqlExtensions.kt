package com.lanvovo.nucleus.android.persistence.db.util

import android.content.ContentValues
import net.sqlcipher.database.SQLiteDatabase
import timber.log.Timber

/**
 * Executes an SQL SELECT query and obtains a count from it.
 *
 * @param query SQL SELECT query
 * @param selectionArgs Variable values that will be substituted for the
 *                 ? placeholders in the query, if any.
 * @return the count from the query, or 0 on errors.
 */
fun SQLiteDatabase.getCount(query: String, selectionArgs: Array<String>?): Int {
    // Any failure is logged and reported as 0, so callers cannot tell an error from an empty
    // result.
    return try {
        // use closes the cursor even if reading the count throws.
        rawQuery(query, selectionArgs)?.use { cursor ->
            cursor.count
        } ?: 0
    } catch (ex: Exception) {
        Timber.e(ex, "error counting query: %s", query)
        0
    }
}

/**
 * Executes an SQL SELECT statement and obtains a count from it.
 *
 * @param selectCountQuery SQL SELECT statement
 * @return the count from the query, or 0 on errors.
 */
fun SQLiteDatabase.getSelectCount(selectCountQuery: String, selectionArgs: Array<String>?): Int {
    // Same error policy as getCount: logged, then 0.
    return try {
        // Only column 0 of the first row is read; any further rows are ignored.
        rawQuery(selectCountQuery, selectionArgs)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getInt(0)
            } else 0
        } ?: 0
    } catch (ex: Exception) {
        Timber.e(ex, "error counting select count query: %s", selectCountQuery)
        0
    }
}

/**
 * Convenience method for inserting a row into the database or for updating an existing one
 *
 *  @param table the table to insert the row into
 *  @param values this map contains the initial column values for the
 *            row. The keys should be the column names and the values the
 *            column values
 *  @param whereClause the optional WHERE clause to apply when updating.
 *            Passing null will update all rows.
 *  @param whereArgs You may include ?s in the where clause, which
 *            will be replaced by the values from whereArgs.
 *            The values will be bound as Strings.
 */
fun SQLiteDatabase.insertOrUpdate(table: String,
                                  values: ContentValues?,
                                  whereClause: String?,
                                  whereArgs: Array<String>?) {

    // Update is tried first; with a null whereClause this touches every row in the table.
    val affectedRows = update(table, values, whereClause, whereArgs)
    // Zero affected rows means no match, so a new row is inserted; insertOrThrow lets a constraint
    // failure propagate to the caller.
    if (affectedRows <= 0) {
        insertOrThrow(table, null, values)
    }
}
