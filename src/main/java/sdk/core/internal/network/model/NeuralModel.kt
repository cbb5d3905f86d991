/*
 * A model the service offers: its version and files, each with a name, size and optional url.
 */
package sdk.core.internal.network.model

/** A document classifier the model service offers: its version and its files. */
class NeuralModel(val version: String?, val files: List<File> = emptyList()) {
    class File(val name: String, val size: Long, val url: String?)
}
