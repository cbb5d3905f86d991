/*
 * Finds, downloads and unpacks the neural model for the user's country, and lists the countries
 * that have one. fetchNeuralNetworks checks the country against any configured blacklist, asks
 * ModelApi for models on a GlobalScope coroutine, checks the heap against the model size, and then
 * either downloads a newer file into the cache or reuses the cached one and calls unpackModel. The
 * shared downloadNotNeeded flag links these steps: a blacklisted country sets it, and later
 * unpackModel calls then return at once. The country comes from a stored preference when present,
 * otherwise from the preferred locale, and the last downloaded version is kept in default shared
 * preferences. storeModel separately decrypts, inflates and extracts a model file kept under a
 * named cache subfolder.
 */
package com.brisatra.core.services

import app.sdk.core.AppConfig
import sdk.core.internal.network.api.ModelApi
import sdk.core.internal.network.model.NeuralCountry
import sdk.core.internal.network.model.NeuralModel
import sdk.core.internal.progress.DownloadProgressListener
import sdk.core.internal.download.ModelDownloader
import android.app.ActivityManager
import android.content.Context
import android.preference.PreferenceManager
import com.brisatra.core.Brisatra
import com.brisatra.core.domain.brisatraLicence.BrisatraLicenceHelper
import com.brisatra.core.exceptions.DownloadNotNeededException
import com.brisatra.core.exceptions.NoDocumentClassifierForCountryException
import com.brisatra.core.exceptions.critical.NotEnoughMemoryException
import com.brisatra.core.extensions.EMPTY
import com.brisatra.core.internal.api.ApiAccess
import com.brisatra.core.listeners.BrisatraDownloadNeuralModelListener
import com.brisatra.core.listeners.BrisatraListener
import com.brisatra.core.utils.FileHelper
import com.brisatra.core.utils.Unpacker
import com.brisatra.core.validators.BrisatraDocumentCountryBlackListValidator
import java.io.BufferedInputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.DataFormatException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Singleton, so downloadNotNeeded is shared by every caller and every coroutine launched here.
 */
object BrisatraNeuralModelsService {

    /**
     * Set to true only when the country is blacklisted and reset to false at the start of each
     * allowed fetch; unpackModel and the fetch completion both skip their work while it is true.
     */
    var downloadNotNeeded: Boolean = false

    private fun hasEnoughMemory(context: Context, fileSize: Long): Boolean {

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val largeMemoryLimit = "Large Memory Limit " +
            activityManager.largeMemoryClass + " MB"
        val memoryLimit =
            "Memory Limit " + activityManager.memoryClass + " MB"

        // Available heap is the maximum heap minus what is in use (total minus free), e.g. max 512
        // MB with 200 MB in use leaves 312 MB, so a 250 MB model needing 375 MB is refused.
        val runTime = Runtime.getRuntime()
        val usedMemInBytes = runTime.totalMemory() - runTime.freeMemory()
        val maxHeapSizeInBytes = runTime.maxMemory()
        val availHeapSizeInBytes = maxHeapSizeInBytes - usedMemInBytes

        val mb: Long = 1000

        val usedMemory = "Memory Usage " + usedMemInBytes / mb / mb + " MB"
        val remainingMemory = "Memory Remaining " + availHeapSizeInBytes / mb / mb + " MB"

        // The free heap must exceed the model size by half again
        return availHeapSizeInBytes > fileSize * 1.5
    }

    /**
     * Expects the encrypted model already at cacheDir/brisatra-neural-model; FileInputStream
     * throws FileNotFoundException if it is absent. Results reach the listener through
     * ModelUnpackListener.
     */
    fun unpackModel(context: Context?, listener: BrisatraDownloadNeuralModelListener) {
        if (downloadNotNeeded) return

        val encryptedFile = File(context?.cacheDir, "brisatra-neural-model")
        listener.onUnpackingStarted()

        val inStream = FileInputStream(encryptedFile)
        val outFile = File(context?.cacheDir, "brisatra-neural-model-unpacked")

        // Only these folders are passed to Unpacker for the unpacked output.
        val folders = listOf("config", "network")
        val listenerInt = ModelUnpackListener(listener, encryptedFile)

        Unpacker().unpack(inStream, outFile, folders, listenerInt)
    }

    /**
     * Licence token and identifier are read on the caller's thread before the coroutine starts;
     * countries is written inside the coroutine and read only after the job completes.
     */
    fun fetchNeuralNetworkCountries(context: Context, listener: BrisatraListener<List<NeuralCountry>>) {
        val licenceInfo = BrisatraLicenceHelper.licenceInfo
        val token = licenceInfo?.token
        val identifier = licenceInfo?.identifier
        var countries = emptyList<NeuralCountry>()

        GlobalScope.launch {
            // May be null when no preferred locale is available; it is then passed to the API as
            // is.
            val country = Brisatra.getPreferredLocale(context)?.country

            val modelApi = ApiAccess.api.create(ModelApi::class.java)
            countries = modelApi.fetchCountries(
                token = token,
                identifier = identifier,
                sdkIds = "tensorflow-c2",
                country = country
            ) ?: emptyList()
        }.invokeOnCompletion { throwable ->
            if (throwable != null) {
                listener.onError(throwable)
            } else {
                listener.onSuccess(countries)
            }
        }
    }

    fun fetchNeuralNetworks(context: Context?, listener: BrisatraDownloadNeuralModelListener) {
        if (context != null) {
            // No download is needed when the preferred country is blacklisted
            val blacklistValidator = AppConfig.Shared.configuration.validators.list().firstOrNull { validator ->
                if (validator is BrisatraDocumentCountryBlackListValidator) {
                    // A stored country preference wins over the locale country, and it is
                    // uppercased before being checked against the validator's countries.
                    val country = PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "KEY_BRISATRA_NEURAL_MODEL_COUNTRIES",
                        Brisatra.getPreferredLocale(context)?.country
                    )?.uppercase()
                    country in validator.countries
                } else {
                    false
                }
            }
            // Any matching blacklist validator stops the fetch before a network call is made.
            if (blacklistValidator != null) {
                downloadNotNeeded = true
                listener.onDownloadError(DownloadNotNeededException())
                return
            }

            var models: List<NeuralModel>? = null
            // Reset so a previous blacklist result does not block this country.
            downloadNotNeeded = false

            GlobalScope.launch {
                val licenceInfo = BrisatraLicenceHelper.licenceInfo
                val token = licenceInfo?.token
                val identifier = licenceInfo?.identifier
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                // Same lookup as the blacklist check, repeated inside the coroutine for the API
                // request.
                val country = preferences.getString(
                    "KEY_BRISATRA_NEURAL_MODEL_COUNTRIES",
                    Brisatra.getPreferredLocale(context)?.country
                )?.uppercase()

                val modelApi = ApiAccess.api.create(ModelApi::class.java)
                models = modelApi.fetchModels(
                    token = token,
                    identifier = identifier,
                    sdkIds = "tensorflow-c2",
                    country = country
                )
            }.invokeOnCompletion { throwable ->
                val model = models?.firstOrNull()
                if (throwable != null) {
                    listener.onDownloadError(throwable)
                } else if (model == null) {
                    listener.onDownloadError(NoDocumentClassifierForCountryException())
                } else {
                    // The model must carry a file named tensorflow-c2; its size feeds the memory
                    // check.
                    val file = model.files.firstOrNull { it.name == "tensorflow-c2" }
                    if (file != null) {
                        if (hasEnoughMemory(context, file.size)) {
                            val url = file.url
                            val version = model.version
                            // Checked again because another call may have set the flag while this
                            // request was running.
                            if (!downloadNotNeeded) {
                                val encryptedFile = File(context.cacheDir, "brisatra-neural-model")
                                val fileExists = encryptedFile.isFile && encryptedFile.exists()
                                // Without a URL, a file already in the cache is accepted as the
                                // model.
                                if (url.isNullOrEmpty()) {
                                    if (fileExists) {
                                        listener.onDownloadFinished()
                                        unpackModel(context, listener)
                                    } else {
                                        listener.onDownloadError(IllegalStateException("Model URL is missing"))
                                    }
                                } else {
                                    val localVersion = PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_BRISATRA_NEURAL_MODEL_VERSION", String.EMPTY)
                                    // A new download starts when compareVersions returns -1 for
                                    // the stored version against the remote one, or when no cached
                                    // file exists; an empty string stands in for a missing stored
                                    // version. If neither holds, the file exists, so the else
                                    // branch always reuses it.
                                    if (Brisatra.compareVersions(localVersion ?: String.EMPTY, version) == -1 || !fileExists) {
                                        val outDir = context.cacheDir
                                        val downloadListener = DownloadProgressListener(listener, context)
                                        val downloader = ModelDownloader(url, outDir, downloadListener)
                                        // The download runs in its own coroutine, and its progress
                                        // goes to DownloadProgressListener; this method does not
                                        // call unpackModel after it.
                                        GlobalScope.launch {
                                            downloader.download()
                                        }.invokeOnCompletion {
                                            PreferenceManager.getDefaultSharedPreferences(context)
                                                .edit()
                                                .putString("KEY_BRISATRA_NEURAL_MODEL_VERSION", version)
                                                .putString("KEY_BRISATRA_NEURAL_MODEL_HASH", "hash")
                                                .apply()
                                        }
                                    } else if (fileExists) {
                                        listener.onDownloadFinished()
                                        unpackModel(context, listener)
                                    }
                                }
                            }
                        } else {
                            listener.onDownloadError(NotEnoughMemoryException())
                        }
                    } else {
                        listener.onDownloadError(NoDocumentClassifierForCountryException())
                    }
                }
            }
        } else {
            listener.onDownloadError(IllegalStateException("Context is missing"))
        }
    }

    /**
     * Reads cacheDir/purpose/brisatra-neural-model and returns quietly when the folder or the file
     * is missing, since listFiles gives null for a missing folder.
     */
    fun storeModel(context: Context, purpose: String) {
        val dir = File(context.cacheDir, purpose)
        val modelFile = dir.listFiles()?.find { it.name == "brisatra-neural-model" } ?: return
        // The whole file is held in memory, sized from its length cut to Int.
        val data = ByteArray(modelFile.length().toInt())

        try {
            val bis = BufferedInputStream(FileInputStream(modelFile))
            bis.read(data, 0, data.size)
            bis.close()
        } catch (e: IOException) {
            throw Exception()
        }

        // A null result from decryption ends the method with a generic Exception.
        val unpackedData = FileHelper.decryptPayload(data) ?: throw Exception()
        try {
            // An inflated payload shorter than 128 bytes makes copyOfRange throw, and that
            // exception is not caught here.
            val inflateData = FileHelper.inflate(unpackedData)
            // The first 128 bytes are a header and are not part of the archive
            FileHelper.extractZip(context, purpose, inflateData.copyOfRange(128, inflateData.size))
        } catch (e: IOException) {
            throw Exception()
        } catch (e: DataFormatException) {
            throw Exception()
        }
    }

    /**
     * Adapts Unpacker callbacks to the download listener and keeps the encrypted file so it can be
     * removed on a truncated read.
     */
    class ModelUnpackListener(private val listener: BrisatraDownloadNeuralModelListener, private val file: File) : Unpacker.UnpackListener {
        override fun onUnpacked() {
            listener.onUnpackingFinished()
        }

        override fun onProgress(progress: Int) {
            listener.onUnpackingProgress(progress)
        }

        override fun onError(e: Exception) {
            // Deleting the file after an EOFException means the next fetchNeuralNetworks finds no
            // cached file and downloads it again.
            if (e is EOFException) {
                file.delete()
            }
            listener.onUnpackingError(e)
        }
    }
}
