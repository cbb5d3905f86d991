/*
 * Extracts the listed entries from a zip stream into a directory on a GlobalScope coroutine, then
 * reports success or failure through UnpackListener. Before extracting, it creates the directory
 * or deletes the files already in it; delete fails on non-empty subfolders, so those stay. Entries
 * whose names are not in filesToUnpack are skipped. All listener calls come from the coroutine's
 * background thread, not the main thread.
 */
package com.brisatra.core.utils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Unpacker {

    interface UnpackListener {
        fun onProgress(progress: Int)
        fun onUnpacked()
        fun onError(e: Exception)
    }

    fun unpack(
        inputStream: InputStream,
        destinationDirectory: File,
        filesToUnpack: List<String>,
        listener: UnpackListener
    ) {

        // Exceptions caught inside the coroutine are kept here so the completion handler can tell
        // them apart from cancellation.
        var exception: Exception? = null
        GlobalScope.launch {
            try {
                if (!destinationDirectory.exists()) {
                    destinationDirectory.mkdirs()
                } else {
                    destinationDirectory.listFiles()?.forEach {
                        it.delete()
                    }
                }
                ZipInputStream(inputStream).use { zipIn ->
                    var entry = zipIn.nextEntry
                    var i = 0
                    while (entry != null) {
                        if (!filesToUnpack.contains(entry.name)) {
                            entry = zipIn.nextEntry
                            continue
                        }
                        // Entry names are used as paths under the destination, so a name with
                        // folders needs those folders to exist already.
                        FileOutputStream(File(destinationDirectory, entry.name)).use { fileOutputStream ->
                            zipIn.copyTo(fileOutputStream)
                        }
                        ++i
                        // With 4 listed files progress goes 25, 50, 75, 100; it stops short of 100
                        // when a listed name is absent from the zip.
                        listener.onProgress((i * (100 / filesToUnpack.size.toFloat())).toInt())
                        entry = zipIn.nextEntry
                    }
                }
            } catch (e: Exception) {
                exception = e
            }
        }.invokeOnCompletion { throwable ->
            when {
                throwable != null -> {
                    listener.onError(throwable as Exception)
                }
                // Success is reported even when no entry matched the list.
                exception == null -> {
                    listener.onUnpacked()
                }
                else -> {
                    listener.onError(exception!!)
                }
            }
        }
    }
}
