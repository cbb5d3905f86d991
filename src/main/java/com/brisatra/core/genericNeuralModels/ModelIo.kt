package com.brisatra.core.genericNeuralModels

/**
 * Model io definition parsed from json
 *
 */
class ModelIo
{
    /**
     * Name of the model io
     */
    var name: String? = null

    /**
     * Type of the model io
     */
    var type: String? = null

    /**
     * Dimensions of the model io parsed from json format:
     *
     * 1. batchSize     num of input images
     *
     * 2. sequenceSize  number related to number of inputs
     *
     * 3. width         input image width
     *
     * 4. height        input image height
     *
     * 5. channels      number of image chanels (1 -> grayscale image, 3 -> RGB)
     *
     * 6. activations   number of neurons of the output layer of the model
     */
    var shape: LongArray? = null

    // Each dimension reads a fixed index; a shape shorter than six entries throws, a null shape
    // gives 0.
    val batchSize : Long
        get() = shape?.get(0) ?: 0

    val sequenceSize : Long
        get() = shape?.get(1) ?: 0

    val width : Long
        get() = shape?.get(2) ?: 0

    val height : Long
        get() = shape?.get(3) ?: 0

    val channels: Long
        get() = shape?.get(4) ?: 0

    val activations: Long
        get() = shape?.get(5) ?: 0
}
