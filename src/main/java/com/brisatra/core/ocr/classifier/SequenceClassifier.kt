/*
 * Runs a TensorFlow sequence model over batches of line images and turns its scores into per-line
 * character classifications. Construction loads everything: when downloadEnabled, storeModel is
 * called first, then config.json under cacheDir/<purpose> gives input and output names, dimensions
 * and labels, and the first listed model file is copied into memory; both files are deleted after
 * reading. classify feeds a batch through the shared inference interface, and toClassification
 * decodes the flat output by taking the highest-scoring class at each sequence step.
 */
package com.brisatra.core.ocr.classifier

import lib.core.engine.ocr.classes.scores.CharScores

import android.content.Context

import com.brisatra.core.Brisatra
import com.brisatra.core.genericNeuralModels.ConfiguredModel
import com.brisatra.core.genericNeuralModels.ModelConfig
import com.brisatra.core.ocr.classifier.classification.LineClassification
import com.brisatra.core.ocr.classifier.classification.MrzClassification
import com.brisatra.core.services.BrisatraNeuralModelsService

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import org.tensorflow.contrib.android.TensorFlowInferenceInterface

class SequenceClassifier(
    val context: Context,
    val downloadEnabled: Boolean,
    private val neuralModelPurpose: String,
) {

    private var inferenceInterface: TensorFlowInferenceInterface?
    private val modelConfig: ConfiguredModel?

    init {
        if (downloadEnabled) {
            BrisatraNeuralModelsService.storeModel(
                context,
                neuralModelPurpose
            )
        }
        val configurationFile = File(
            context.cacheDir,
            "$neuralModelPurpose/config.json"
        )
        this.modelConfig = ModelConfig().getModelConfig(configurationFile)
        // Deleted right after reading, so the next instance for this purpose finds the file only
        // if storeModel writes it again.
        configurationFile.delete()
        val modelFile = File(
            context.cacheDir,
            "$neuralModelPurpose/${modelConfig?.models?.first()}"
        )
        // The whole model is buffered in memory; a missing or unreadable file is logged and an
        // empty stream is handed on instead.
        val tensorflowModelInputStream: InputStream = try {
            val inputStreamData = FileInputStream(modelFile)
            val destination = ByteArrayOutputStream(modelFile.length().toInt())
            // The buffer is a thousandth of the model size, so a model under 1000 bytes gives a
            // one-byte buffer. A 5,000,000-byte model reads in 5000-byte chunks.
            val buffer = ByteArray((modelFile.length() / 1000).toInt().coerceAtLeast(1))

            var nBufferSize = 0
            // read returns -1 at end of file; each chunk is written with its actual length, since
            // the last one may be short.
            while (inputStreamData.read(buffer).also { nBufferSize = it } != -1) {
                destination.write(buffer, 0, nBufferSize)
            }
            ByteArrayInputStream(destination.toByteArray())
        } catch (e: FileNotFoundException) {
            Brisatra?.logger?.log(e)
            ByteArrayInputStream(ByteArray(0))
        } catch (e: IOException) {
            Brisatra?.logger?.log(e)
            ByteArrayInputStream(ByteArray(0))
        }
        inferenceInterface = TensorFlowInferenceInterface(tensorflowModelInputStream)
        // Removed once loaded, like the config file above.
        modelFile.delete()
    }

    /**
     * Outputs are laid out batch, then step, then class. With sequenceLength 3, numClasses 4 and
     * batchSize 2, batch 1 starts at 12 and reads slices 12..15, 16..19 and 20..23. The argmax
     * index is looked up in labels; a step whose label is null or empty adds no CharScores, so a
     * line may hold fewer than sequenceLength entries. On tied scores maxBy keeps the first index.
     */
    fun toClassification(
        outputs: FloatArray, sequenceLength: Int,
        numClasses: Int, batchSize: Int
    ): MrzClassification {
        val classificationOutputs = MrzClassification()
        for (batchIdx in 0 until batchSize) {
            val lineByLine = LineClassification()
            val batchOffset = sequenceLength * numClasses * batchIdx
            for (startIdx in batchOffset until batchOffset + sequenceLength * numClasses step numClasses) {
                val scores = outputs.copyOfRange(startIdx, startIdx + numClasses)
                val label = scores.mapIndexed {
                        idx: Int, prediction: Float -> idx to prediction
                }.maxBy { it.second }!!.first
                val labelValue = modelConfig?.labels?.get(label)
                if (!labelValue.isNullOrEmpty()) {
                    lineByLine.add(
                        CharScores(
                            labelValue,
                            scores,
                            label
                        )
                    )
                }
            }
            classificationOutputs.add(lineByLine)
        }
        return classificationOutputs
    }

    /**
     * Serializes callers so one call's feed, run and fetch on the shared inferenceInterface do not
     * interleave with another's.
     */
    @Synchronized
    fun classify(input: FloatArray, batchSize: Int): MrzClassification {
        // Any missing input name, output or output name yields an empty classification rather than
        // an error.
        val modelInput = modelConfig?.input ?: return MrzClassification()
        val inputWidth = modelInput.width
        val inputHeight = modelInput.height
        val inputName: String = modelInput.name ?: return MrzClassification()
        val inputChannels = modelInput.channels
        val modelOutput = modelConfig.output ?: return MrzClassification()
        val outputName = modelOutput.name ?: return MrzClassification()
        val numClasses = modelConfig.numberOfLabels
        // Integer division: height 32, width 8, batchSize 2 and 2560 floats give 2560/32/8 = 10,
        // then 10/2 = 5 steps. A batchSize of 0 throws ArithmeticException.
        val sequenceLength = ((input.size / inputHeight / inputWidth) / batchSize).toInt()
        // Sized to hold exactly what toClassification reads back, numClasses scores per step per
        // batch item.
        val outputs = FloatArray(numClasses * sequenceLength * batchSize)
        val timestamp = System.currentTimeMillis()
        if (inferenceInterface == null) {
            Brisatra?.logger?.log("Classifier not initialized correctly")
            return MrzClassification()
        } else {
            inferenceInterface?.apply {
                // Dimensions go in the order batch, sequence, width, height, channels, so input
                // must already be arranged that way.
                feed(
                    inputName,
                    input,
                    batchSize.toLong(),
                    sequenceLength.toLong(),
                    inputWidth.toLong(),
                    inputHeight.toLong(),
                    inputChannels.toLong()
                )
                run(arrayOf(outputName))
                fetch(outputName, outputs)
            }
            val inferenceDuration = System.currentTimeMillis() - timestamp
            return toClassification(outputs, sequenceLength, numClasses, batchSize)
        }
    }
}
