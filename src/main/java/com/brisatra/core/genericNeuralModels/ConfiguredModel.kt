package com.brisatra.core.genericNeuralModels

/**
 * Model configuration parsed from json
 *
 */
class ConfiguredModel
{
    /**
     * Exported network version
     */
    var version: String? = null
        // Set only by JSON deserialization.
        private set

    /**
     * List of all labels that are output by the model
     */
    var labels: Array<String>? = null
        private set

    /**
     * List of models
     */
    var models: ArrayList<String>? = null
        private set

    /**
     * Number of labels output by the model
     */
    val numberOfLabels: Int
        get() { return labels?.size ?: 0 }

    /**
     * The model input properties
     */
    var input: ModelIo? = null

    /**
     * The model output properties
     */
    var output: ModelIo? = null
}
