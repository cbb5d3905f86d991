/*
 * Decrypts an AES payload through native code, inflates raw compressed bytes, and unpacks zip
 * bytes into a cache subfolder. The key is two native strings, each reversed, then joined.
 * decryptPayload reads the IV from bytes 256 to 271 and hands the whole payload to decryptAES. It
 * then reads the decrypted bytes back from native code in 1024-byte chunks through getByteRange
 * and drops the first 272 bytes. Because decryptAES returns nothing, the chunk reads only make
 * sense after it has run on the same FileHelper.
 */
package com.brisatra.core.utils

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

internal class FileHelper {

    init {
        System.loadLibrary("brisatra")
        System.loadLibrary("opensslhelper")
    }

    external fun getFirstString(): String
    external fun getSecondString(): String
    external fun getByteRange(offset: Int, count: Int): ByteArray
    external fun decryptAES(data: ByteArray, key: ByteArray, iv: ByteArray)

    fun getKey(): String {
        val first = getFirstString().reversed()
        val second = getSecondString().reversed()
        return first + second
    }

    companion object {
        fun decryptPayload(encryptedPayload: ByteArray?): ByteArray? {
            val byteSize = 1024

            if (encryptedPayload != null) {
                val fileHelper = FileHelper()
                val key = fileHelper.getKey().toByteArray()
                // Arrays.copyOfRange throws when the payload is shorter than 256 bytes and pads
                // with zeros when it is shorter than 272.
                val iv = Arrays.copyOfRange(encryptedPayload, 256, 272)
                if (key != null && iv != null) {
                    fileHelper.decryptAES(encryptedPayload, key, iv)
                    val size: Int = encryptedPayload.size
                    val result = ByteArray(size + 0)
                    var offset = 0
                    while (offset < size) {
                        // A 2500-byte payload is read as chunks at 0 (1024), 1024 (1024) and 2048
                        // (452).
                        val count = if (offset + byteSize > size) size - offset else byteSize
                        val byteRange: ByteArray = fileHelper.getByteRange(offset, count)
                        // Copies as many bytes as native code returned, so a shorter range leaves
                        // zeros in result.
                        System.arraycopy(byteRange, 0, result, offset, byteRange.size)
                        offset += byteSize
                    }
                    // A payload of fewer than 272 bytes makes this copy throw.
                    val fileData: ByteArray = result.copyOfRange(272, result.size)
                    return fileData
                } else {
                    return byteArrayOf()
                }
            } else {
                // Null input comes back as null without loading the native libraries.
                return encryptedPayload
            }
        }

        fun inflate(data: ByteArray): ByteArray {
            val inflater = Inflater()
            inflater.setInput(data)
            // The output buffer starts at the input size and grows as inflated data is written.
            val outputStream = ByteArrayOutputStream(data.size)
            val buffer = ByteArray(1024)
            // A truncated stream that never reaches finished ends with a DataFormatException
            // once no more input is available.
            while (!inflater.finished()) {
                val count = inflater.inflate(buffer)
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw DataFormatException("Incomplete compressed data")
                }
                outputStream.write(buffer, 0, count)
            }
            outputStream.close()
            return outputStream.toByteArray()
        }

        fun extractZip(context: Context, purpose: String, zipBytes: ByteArray) {
            val zipIs = ZipInputStream(ByteArrayInputStream(zipBytes))
            // mkdir creates only this one level, so cacheDir itself must already exist.
            if (!File(context.cacheDir, purpose).exists()) {
                File(context.cacheDir, purpose).mkdir()
            }
            var zEntry: ZipEntry?
            while (zipIs.nextEntry.also { zEntry = it } != null) {
                val innerFileName = zEntry!!.name
                // Entries with this marker anywhere in their name are skipped without being
                // written.
                if (innerFileName.contains("__MAC")) continue

                val outputFile = File(
                    context.cacheDir,
                    "$purpose/$innerFileName"
                )
                val basePath = File(context.cacheDir, purpose).canonicalPath + File.separator
                // Names such as "../x" resolve outside the purpose folder and are skipped, so
                // writes stay inside it.
                if (!outputFile.canonicalPath.startsWith(basePath)) continue

                // Directory entries are created as folders, and missing parent folders are
                // created before a file entry is opened.
                if (zEntry!!.isDirectory) {
                    outputFile.mkdirs()
                    zipIs.closeEntry()
                    continue
                }
                outputFile.parentFile?.mkdirs()
                // An existing file at this path is overwritten.
                val fileOutputStream = FileOutputStream(outputFile)
                val bytes = ByteArray(1024 * 4)
                var length: Int
                while ((zipIs.read(bytes).also { length = it }) != -1) {
                    fileOutputStream.write(bytes, 0, length)
                }
                fileOutputStream.close()
                zipIs.closeEntry()
            }
            zipIs.close()
        }
    }
}
