/*
 * Provides helpers for SQLCipher databases that count query results and upsert rows. The counters
 * log and swallow query errors, so they return 0 on failure.
 */
package com.lanvovo.android.persistence.db.util

import android.content.ContentValues

import net.sqlcipher.database.SQLiteDatabase

import timber.log.Timber

/**
 * Counts the rows the query returns rather than reading a COUNT value.
 */
fun SQLiteDatabase.getCount(query: String, args: Array<String>?): Int {
    var count = 0
    try {
        rawQuery(query, args)?.use {
            count = it.count
        }
    } catch (ex: Exception) {
        Timber.e(ex, "error counting query: %s", query)
    }
    return count
}

/**
 * Reads the first column of the first row; an empty result gives 0.
 */
fun SQLiteDatabase.getSelectCount(selectCountQuery: String, args: Array<String>?): Int {
    var count = 0
    try {
        rawQuery(selectCountQuery, args)?.use {
            if (it.moveToFirst()) {
                count = it.getInt(0)
            }
        }
    } catch (ex: Exception) {
        Timber.e(ex, "error counting select count query: %s", selectCountQuery)
    }
    return count
}

/**
 * Tries an update first and inserts only when no row was changed; insertOrThrow propagates any
 * insert failure.
 */
fun SQLiteDatabase.insertOrUpdate(table: String, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?) {
    val rows = update(table, values, whereClause, whereArgs)
    if (rows <= 0) {
        insertOrThrow(table, null, values)
    }
}
