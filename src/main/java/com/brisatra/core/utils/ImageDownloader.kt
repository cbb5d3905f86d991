/*
 * Loads one URL's bitmap on a background AsyncTask, reading it from an images folder under
 * cacheDir when a fresh copy exists and otherwise downloading it and saving it as PNG. The cache
 * name comes from the URL part before the first "?", trimmed and passed through sha256. A lookup
 * deletes cached files older than seven days. onPostExecute reports the bitmap, or the stored
 * error, to the listener.
 */
package com.brisatra.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import com.brisatra.core.Brisatra
import com.brisatra.core.extensions.sha256
import com.brisatra.core.listeners.BrisatraListener
import java.io.File
import java.io.FileOutputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import kotlin.math.roundToInt

internal class ImageDownloader(
    private var cacheDir: File,
    private var listener: BrisatraListener<Bitmap>,
    private val cacheImage: Boolean = true
) : AsyncTask<String, Void, Bitmap>() {

    private val imageCacheDirectory = File("${cacheDir.absolutePath}/images")

    private var error: Exception? = null

    private fun deleteFromCache(filename: String) {
        File(imageCacheDirectory, filename).takeIf { it.exists() }?.delete()
    }

    private fun existsInCache(filename: String): Boolean {
        if (!imageCacheDirectory.exists()) {
            return false
        }

        File(imageCacheDirectory, filename).takeIf { it.exists() }?.let {
            val diffInDays = getDayCount(Date(it.lastModified()), Date())
            // Age is rounded to the nearest day, so 7.4 days counts as 7 and is kept, and 7.5
            // counts as 8 and is deleted; a -1 from getDayCount counts as fresh.
            return if (diffInDays > 7) {
                deleteFromCache(filename)
                false
            } else {
                true
            }
        }
        return false
    }

    private fun getDayCount(startDate: Date, endDate: Date) = try {
        ((endDate.time - startDate.time).toDouble() / (1000 * 60 * 60 * 24)).roundToInt()
    } catch (e: Exception) {
        -1
    }

    private fun getFromCache(filename: String): Bitmap {
        val file = File(imageCacheDirectory, filename)

        return BitmapFactory.decodeFile(file.absolutePath)
    }

    private fun saveInCache(filename: String, bmp: Bitmap) {
        try {
            // Creates the folder again if it was removed after construction.
            val dir = if (!imageCacheDirectory.exists()) {
                File(cacheDir.absolutePath + "/images").apply { mkdirs() }
            } else {
                imageCacheDirectory
            }
            val file = File(dir, filename)
            file.createNewFile()
            FileOutputStream(file).apply {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, this)
                flush()
                close()
            }
        } catch (e: Exception) {
            Brisatra.logger?.log(e)
        }
    }

    override fun doInBackground(vararg urls: String?): Bitmap? {
        val imageUrl = urls.firstOrNull()
        return try {
            val cacheName = imageUrl?.split("?")?.firstOrNull()?.trim()?.sha256()
                ?: return null.also { throw MalformedURLException("URL is empty") }
            if (cacheImage && existsInCache(cacheName)) {
                return getFromCache(cacheName)
            }
            // An empty URL returns null without an error, so the listener gets the fallback
            // NullPointerException.
            if (imageUrl.isEmpty()) null else {
                // If decodeStream yields null, assigning it to the non-null Bitmap throws, and the
                // catch stores that as the error.
                val image: Bitmap = URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
                // The download is saved even when cacheImage is false; only the cache read depends
                // on it.
                saveInCache(cacheName, image)
                image
            }
        } catch (e: Exception) {
            // The error is kept and reported to the listener once from onPostExecute.
            error = e
            null
        }
    }

    override fun onPostExecute(result: Bitmap?) {
        result?.let {
            listener.onSuccess(it)
        } ?: listener.onError(error ?: NullPointerException("Bitmap is null"))
    }
}
