/*
 * Streams a model from url into outDir/brisatra-neural-model in 8 KiB chunks. It calls onStarted
 * first, then onProgress as bytes arrive, then onFinished or onError. The HTTP call blocks the
 * calling thread, so this must not run on Android's main thread.
 */
package sdk.core.internal.download

import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import sdk.core.internal.progress.DownloadProgressListener

/** Downloads a model file to outDir/brisatra-neural-model, reporting progress in percent. */
class ModelDownloader(private val url: String, private val outDir: File, private val listener: DownloadProgressListener) {
    fun download() {
        listener.onStarted()
        try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("Model download failed: ${response.code}")
                val body = response.body ?: throw IllegalStateException("Empty model download: ${response.code}")
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported at all.
                val total = body.contentLength()
                var done = 0L
                val buffer = ByteArray(8192)
                File(outDir, "brisatra-neural-model").outputStream().use { out ->
                    body.byteStream().use { input ->
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            done += read
                            // The percentage is computed in Long before narrowing, so large files
                            // do not overflow; 3 MB done of 12 MB gives 25.
                            if (total > 0) listener.onProgress((done * 100 / total).toInt())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, a non-2xx status included, deletes what was written so that a
            // half-written model is not kept.
            File(outDir, "brisatra-neural-model").delete()
            listener.onError(e)
            return
        }
        // Reached only when nothing threw, because the catch block returns.
        listener.onFinished()
    }
}
