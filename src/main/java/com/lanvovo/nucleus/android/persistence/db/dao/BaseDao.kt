/*
 * Base for DAOs that reach shared app dependencies through a Hilt entry point, resolved from the
 * application context when the DAO is constructed, and that forward count and upsert calls to
 * SQLiteDatabase extension functions. client, databaseHelper and userId are looked up through the
 * entry point on every access, not cached.
 */
package com.lanvovo.nucleus.android.persistence.db.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.lanvovo.android.injection.entrypoints.dao.DaoEntryPoint
import com.lanvovo.android.Client
import com.lanvovo.android.persistence.db.LanvovoDatabaseHelper
import com.lanvovo.nucleus.android.persistence.db.util.getCount
import com.lanvovo.nucleus.android.persistence.db.util.getSelectCount
import com.lanvovo.nucleus.android.persistence.db.util.insertOrUpdate
import dagger.hilt.android.EntryPointAccessors
import net.sqlcipher.database.SQLiteDatabase

abstract class BaseDao(val context: Context) {
    val hiltEntryPoint: DaoEntryPoint =
        EntryPointAccessors.fromApplication(context, DaoEntryPoint::class.java)

    val client: Client
        get() = hiltEntryPoint.client()

    val databaseHelper: LanvovoDatabaseHelper
        get() = client.databaseHelper

    val userId: Long
        get() = client.userId

    fun printCursor(label: String, cursor: Cursor) {
        // no-op
    }

    /**
     * Returns the integer in the first column of the first row, or 0 when there is no row or the
     * query throws; getCount instead returns how many rows the query produced.
     */
    fun getSelectCount(database: SQLiteDatabase, query: String, selectionArgs: Array<String>?): Int {
        return database.getSelectCount(query, selectionArgs)
    }

    fun getCount(database: SQLiteDatabase, query: String, selectionArgs: Array<String>?): Int {
        return database.getCount(query, selectionArgs)
    }

    fun insertOrUpdate(
        writableDatabase: SQLiteDatabase,
        table: String,
        contentValues: ContentValues,
        whereClause: String?,
        selectionArgs: Array<String>?
    ) {
        writableDatabase.insertOrUpdate(table, contentValues, whereClause, selectionArgs)
    }
}
