package com.lanvovo.android.persistence.db.util

import android.database.Cursor

/**
 * Generic callback interface for converting database cursor rows to typed objects.
 *
 * This interface provides a uniform way to map a single row from a SQLite cursor
 * into any Java/Kotlin object type. Implementations can target specific domain models,
 * protobuf messages, or other data structures.
 *
 * ## Example implementation for domain models:
 * ```kotlin
 * object MyCursorRowReader : CursorRowReaderCallback {
 *     override fun readRow(cursor: Cursor): Any {
 *         return MyDomainModel(
 *             id = cursor.getString(0),
 *             name = cursor.getString(1)
 *         )
 *     }
 * }
 * ```
 *
 * ## Example implementation for protobuf messages:
 * ```kotlin
 * object MyProtoCursorRowReader : CursorRowReaderCallback {
 *     override fun readRow(cursor: Cursor): Any {
 *         return MyProtoMessage.newBuilder()
 *             .setId(cursor.getString(0))
 *             .setName(cursor.getString(1))
 *             .build()
 *     }
 * }
 * ```
 */
interface CursorRowReaderCallback {
    /**
     * Reads the current row from the cursor and converts it to a typed object.
     *
     * @param cursor The database cursor positioned at a valid row.
     * @return An object representing the current row. Callers are responsible
     *         for casting to the expected type.
     */
    fun readRow(cursor: Cursor): Any
}
