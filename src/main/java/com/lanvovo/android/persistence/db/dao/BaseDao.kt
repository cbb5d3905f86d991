/*
 * Abstract base for DAOs that gives subclasses the injected client and its user id through a Hilt
 * early entry point, plus protected wrappers that forward to the SQLCipher database helpers in the
 * util package. The entry point is looked up once per instance, while client and userId are
 * fetched again on every read.
 */
package com.lanvovo.android.persistence.db.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.lanvovo.android.Client
import com.lanvovo.android.injection.entrypoints.dao.DaoEntryPoint
import com.lanvovo.android.persistence.db.util.getCount as sqlGetCount
import com.lanvovo.android.persistence.db.util.getSelectCount as sqlGetSelectCount
import com.lanvovo.android.persistence.db.util.insertOrUpdate as sqlInsertOrUpdate
import dagger.hilt.android.EarlyEntryPoints
import net.sqlcipher.database.SQLiteDatabase

abstract class BaseDao(protected val context: Context) {

    /**
     * Looked up once during construction, so the context must already be able to supply early
     * entry points when a subclass is created.
     */
    protected val hiltEntryPoint: DaoEntryPoint =
        EarlyEntryPoints.get(context, DaoEntryPoint::class.java)

    /**
     * Not cached: each read asks the entry point again.
     */
    protected val client: Client
        get() = hiltEntryPoint.client()

    /**
     * Read through client on each access, so it reflects the client that the entry point returns
     * at that moment.
     */
    protected val userId: Long
        get() = client.userId

    protected fun getSelectCount(
        database: SQLiteDatabase,
        query: String,
        selectionArgs: Array<String>?,
    ): Int {
        // The import alias makes this call the util extension rather than this same-named member.
        return database.sqlGetSelectCount(query, selectionArgs)
    }

    protected fun getCount(
        database: SQLiteDatabase,
        query: String,
        selectionArgs: Array<String>?,
    ): Int {
        return database.sqlGetCount(query, selectionArgs)
    }

    protected fun insertOrUpdate(
        writableDatabase: SQLiteDatabase,
        table: String,
        contentValues: ContentValues,
        whereClause: String?,
        whereArgs: Array<String>?,
    ) {
        writableDatabase.sqlInsertOrUpdate(table, contentValues, whereClause, whereArgs)
    }

    protected fun printCursor(label: String, cursor: Cursor) {
    }
}
