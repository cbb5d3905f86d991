/*
 * Unpacks the config and network entries from a model stream into a fixed folder under the app
 * cache directory. fromCache passes the Unpacker's errors and progress on to the caller's
 * Listener, returns the Unpacker, and calls existsInCache once unpacking is done.
 */
package com.brisatra.core.genericNeuralModels

import android.content.Context
import com.brisatra.core.utils.Unpacker
import java.io.File
import java.io.InputStream

object ModelHelper
{
    const val modelDir = "brisatra-neural-model-unpacked"
    private const val configName = "config"
    private const val networkName = "network"

    private lateinit var configFile: File
    private lateinit var networkFile: File
    private val filesToUnpack = listOf(configName, networkName)

    internal interface Listener
    {
        fun onError(e: Exception)
        fun onProgress(progress: Int)
    }

    internal fun fromCache(context: Context, inputStream: InputStream, listener: Listener): Unpacker
    {
        val unpacker = Unpacker()
        unpacker.unpack(inputStream, File(context.cacheDir, modelDir), filesToUnpack, object : Unpacker.UnpackListener
        {
            override fun onError(e: Exception)
            {
                listener.onError(e)
            }

            override fun onProgress(progress: Int)
            {
                listener.onProgress(progress)
            }

            override fun onUnpacked()
            {
                existsInCache(context)
            }
        })

        return unpacker
    }

    // Assigns the lateinit configFile and networkFile fields as a side effect, so it must run
    // before either is read. Returns true only when both files exist.
    internal fun existsInCache(context: Context): Boolean
    {
        configFile = File(context.cacheDir, "$modelDir/$configName")
        networkFile = File(context.cacheDir, "$modelDir/$networkName")
        return configFile.exists() && networkFile.exists()
    }
}
