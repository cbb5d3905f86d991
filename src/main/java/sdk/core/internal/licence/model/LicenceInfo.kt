/*
 * Holds a verified licence's contents; every field may be null or empty, and identifierDetails and
 * licenceHash are mutable fields set outside the constructor.
 */
package sdk.core.internal.licence.model

/**
 * The contents of a verified licence: whom it is for (identifier per platform), until when, the
 * service token and the watermark put on captured images.
 */
class LicenceInfo(
    val id: String? = null,
    val identifier: String? = null,
    val token: String? = null,
    val identifiers: List<Identifier> = emptyList(),
    val validity: Validity? = null,
    val watermark: Watermark? = null,
) {
    var identifierDetails: String? = null
    var licenceHash: String? = null

    /**
     * One licensed app identifier and the platform it applies to.
     */
    class Identifier(val identifier: String, val platform: String, val details: String?)

    class Validity(val validUntil: String?)

    class Watermark(val text: String?)
}
