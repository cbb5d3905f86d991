package sdk.core.internal.network.model

/** A country for which the model service has a document classifier. */
class NeuralCountry(val code: String, val name: String? = null)
