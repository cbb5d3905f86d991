package com.brisatra.core.genericNeuralModels

import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader

/**
 * Utility class used to load the model parameters from json.
 *
 */
internal class ModelConfig
{
    /**
     * Loads the model configuration from the given @param configFile.
     */
    internal fun getModelConfig(configFile: File): ConfiguredModel?
    {
        var model: ConfiguredModel? = null

        try
        {
            // The reader is not closed here.
            val reader = JsonReader(FileReader(configFile))

            val builder = GsonBuilder()
            builder.setPrettyPrinting()
            // Pretty printing affects only output, not parsing; the result is null for an empty
            // file.
            model = builder.create().fromJson(reader, ConfiguredModel::class.java)
        }
        catch (e: FileNotFoundException)
        { }

        return model
    }
}
