/*
 * Checks that MediaType converts to and from attachment types, stored numbers and names, and that
 * IOUtils reads streams and cleans or deletes directory trees.
 */
package com.lanvovo.nucleus

import com.lanvovo.nucleus.android.media.MediaType
import com.lanvovo.nucleus.android.util.io.IOUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.ByteArrayInputStream
import java.io.File

class NucleusUtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun mediaTypesMapToAttachmentTypesAndStoredNumbers() {
        for (type in listOf(MediaType.IMAGE, MediaType.VIDEO, MediaType.PDF, MediaType.AUDIO, MediaType.REFERENCE)) {
            assertEquals(type, MediaType.valueOfAttachmentType(type.toAttachmentType()))
        }
        // OTHER and CASE have no attachment type and give -1.
        assertEquals(-1, MediaType.OTHER.toAttachmentType())
        assertEquals(-1, MediaType.CASE.toAttachmentType())
        assertEquals(MediaType.CASE, MediaType.valueOf(MediaType.CASE.number))
        // 0 matches no stored number, so the lookup gives null.
        assertNull(MediaType.valueOf(0))
        assertEquals(MediaType.PDF, MediaType.valueOf("PDF"))
        assertEquals("jpg", MediaType.IMAGE.defaultExtension)
        assertEquals("video/mp4", MediaType.VIDEO.defaultMimeType)
    }

    @Test
    fun ioUtilsCopyAndDeleteDirectories() {
        // it.toByte() wraps, so the 20000 bytes cycle through all 256 values.
        val data = ByteArray(20000) { it.toByte() }
        assertArrayEquals(data, IOUtils.toByteArray(ByteArrayInputStream(data)))
        val dir = folder.newFolder("a")
        File(dir, "b").mkdir()
        File(dir, "b/c").writeText("c")
        // Emptying a directory removes its nested folder and file but keeps the directory itself.
        IOUtils.cleanDirectory(dir)
        assertTrue(dir.exists() && dir.list()!!.isEmpty())
        IOUtils.deleteDirectory(dir)
        assertFalse(dir.exists())
        // A null closeable is taken without an exception.
        IOUtils.closeQuietly(null)
    }
}
