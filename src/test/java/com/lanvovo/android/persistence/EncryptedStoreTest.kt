/*
 * Checks that an SQLCipher-backed open helper persists data. A test subclass upserts the same row
 * twice and closes, then a second helper reopens the file and checks that exactly one row with the
 * second value remains.
 */
package com.lanvovo.android.persistence

import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import com.lanvovo.android.persistence.db.util.SQLCipherOpenHelper
import com.lanvovo.android.persistence.db.util.getSelectCount
import com.lanvovo.android.persistence.db.util.insertOrUpdate
import net.sqlcipher.database.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The encrypted store's open helper, through the SQLCipher stand-in. */
@RunWith(RobolectricTestRunner::class)
class EncryptedStoreTest {
    /**
     * Both instances use the same file name, version and key, so the second opens the database the
     * first wrote.
     */
    private class Store : SQLCipherOpenHelper(ApplicationProvider.getApplicationContext(), "store.db", 1, "key".toCharArray()) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY, text TEXT)")
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    @Test
    fun rowsWrittenAreReadBackAfterReopening() {
        Store().writableDatabase.run {
            insertOrUpdate("notes", ContentValues().apply { put("id", 1); put("text", "a") }, "id = ?", arrayOf("1"))
            // Same id, and a where clause that matches it, so this call updates the row. The count
            // of 1 and the text "b" show the update.
            insertOrUpdate("notes", ContentValues().apply { put("id", 1); put("text", "b") }, "id = ?", arrayOf("1"))
            // The first connection is closed before the second helper opens the file.
            close()
        }
        val db = Store().readableDatabase
        assertEquals(1, db.getSelectCount("SELECT COUNT(*) FROM notes", null))
        db.rawQuery("SELECT text FROM notes", null).use { it.moveToFirst(); assertEquals("b", it.getString(0)) }
    }
}
