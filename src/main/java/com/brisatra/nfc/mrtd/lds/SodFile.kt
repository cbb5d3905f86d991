/*
 * Parses the SOD's SignedData once at construction, and every val is computed then, in declaration
 * order. Any val that reads signedData or securityObject must therefore stay below the init block.
 * The signature and validity checks report their failures as false. checkCertificateChain is the
 * only mutator, and parentStatus is meaningful only once isReady is true.
 */
package com.brisatra.nfc.mrtd.lds

import com.brisatra.nfc.RootCertificateStatus
import com.brisatra.nfc.mrtd.Tlv
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * EF.SOD: the CMS signed LDS security object, holding the hash of every data group and the
 * algorithm they were hashed with.
 */
class SodFile(val data: ByteArray) {

    private val securityObject: ASN1Sequence
    private val signedData: ASN1Sequence
    private val content: ByteArray

    init {
        // Element 1 of the ContentInfo is an explicit [0] that wraps the SignedData.
        val contentInfo = ASN1Sequence.getInstance(Tlv.find(data, 0x77) ?: data)
        signedData = ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(contentInfo.getObjectAt(1)).explicitBaseObject)
        // Element 2 of SignedData follows the version and digest algorithms; its explicit [0]
        // holds the security object's DER bytes.
        val encapsulated = ASN1Sequence.getInstance(signedData.getObjectAt(2))
        content = ASN1OctetString.getInstance(ASN1TaggedObject.getInstance(encapsulated.getObjectAt(1)).explicitBaseObject).octets
        securityObject = ASN1Sequence.getInstance(content)
    }

    /** The document signer certificates of the CMS certificates field ([0]). */
    val certificates: List<X509Certificate> = signedData.filterIsInstance<ASN1TaggedObject>().filter { it.tagNo == 0 }.flatMap { set ->
        ASN1Set.getInstance(set, false).map { CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(it.toASN1Primitive().encoded)) as X509Certificate }
    }
    /**
     * Both getters recompute from certificates, and certificateChainBytes re-encodes the
     * certificates on every read.
     */
    val signingCertificates get() = certificates
    val certificateChainBytes get() = certificates.map { it.encoded }
    /**
     * Checked once against the clock at construction; having no certificate also gives false.
     */
    val certificateValid = runCatching { certificates.first().checkValidity() }.isSuccess

    /** Whether the signer's signature over the signed attributes (or the content without them) verifies with the first certificate. */
    val signatureCorrect = runCatching {
        // The signer infos are SignedData's last element, and only the first signer is checked.
        val signerInfo = ASN1Sequence.getInstance(ASN1Set.getInstance(signedData.getObjectAt(signedData.size() - 1)).getObjectAt(0))
        val attributes = signerInfo.getObjectAt(3) as? ASN1TaggedObject
        // Signed attributes at index 3 push the signature algorithm from index 3 to index 4, and
        // the signature follows it.
        val rest = (if (attributes == null) 3 else 4)
        val digest = ASN1ObjectIdentifier.getInstance(ASN1Sequence.getInstance(signerInfo.getObjectAt(2)).getObjectAt(0)).id
        val algorithm = ASN1ObjectIdentifier.getInstance(ASN1Sequence.getInstance(signerInfo.getObjectAt(rest)).getObjectAt(0)).id
        // RSA gets a JCA name, so SHA-256 becomes SHA256withRSA. Other algorithm OIDs go to
        // Signature unchanged, and an unlisted digest throws, which reads as false.
        val name = if (algorithm == "1.2.840.113549.1.1.1") DIGESTS[digest]!!.replace("-", "") + "withRSA" else algorithm
        // The signed attribute 1.2.840.113549.1.9.4 must hold the digest of content; without
        // signed attributes this check is skipped.
        val digestMatches = attributes == null || ASN1Set.getInstance(attributes, false).map { ASN1Sequence.getInstance(it) }
            .first { ASN1ObjectIdentifier.getInstance(it.getObjectAt(0)).id == "1.2.840.113549.1.9.4" }
            .let { ASN1OctetString.getInstance(ASN1Set.getInstance(it.getObjectAt(1)).getObjectAt(0)).octets }
            .contentEquals(MessageDigest.getInstance(DIGESTS[digest] ?: digest, BouncyCastleProvider()).digest(content))
        digestMatches && Signature.getInstance(name, BouncyCastleProvider()).run {
            initVerify(certificates.first().publicKey)
            // The attributes are re-encoded as a DER SET in place of their implicit [0] tag,
            // because that is the form the signature covers.
            update(attributes?.let { ASN1Set.getInstance(it, false).getEncoded(ASN1Encoding.DER) } ?: content)
            verify(ASN1OctetString.getInstance(signerInfo.getObjectAt(rest + 1)).octets)
        }
    }.getOrDefault(false)

    /**
     * Stays NOT_CHECKED until checkCertificateChain runs.
     */
    var parentStatus = RootCertificateStatus.NOT_CHECKED
    var isReady = false

    /** Checks the document signer certificate against the given root certificates. */
    fun checkCertificateChain(primary: List<X509Certificate>?, secondary: List<X509Certificate>?, chainHex: String?) {
        // A null list counts as empty.
        val roots = primary.orEmpty() + secondary.orEmpty()
        parentStatus = when {
            certificates.isEmpty() || roots.isEmpty() -> RootCertificateStatus.NOT_FOUND
            // Only the first certificate is tried against each root key, and a verify that throws
            // counts as no match.
            roots.any { runCatching { certificates.first().verify(it.publicKey) }.isSuccess } -> RootCertificateStatus.VALID
            else -> RootCertificateStatus.INVALID
        }
        isReady = true
    }

    /**
     * Returns a new mutable copy on each call.
     */
    fun sodHashes() = HashMap(dataGroupHashes())

    /** The digest name MessageDigest knows, or null for an algorithm not listed. */
    val digestAlgorithm: String? = DIGESTS[ASN1ObjectIdentifier.getInstance(ASN1Sequence.getInstance(securityObject.getObjectAt(1)).getObjectAt(0)).id]

    /** Data group number to its hash. */
    fun dataGroupHashes(): Map<Int, ByteArray> = ASN1Sequence.getInstance(securityObject.getObjectAt(2)).associate {
        val hash = ASN1Sequence.getInstance(it)
        ASN1Integer.getInstance(hash.getObjectAt(0)).intValueExact() to ASN1OctetString.getInstance(hash.getObjectAt(1)).octets
    }

    private companion object {
        val DIGESTS = mapOf(
            "1.3.14.3.2.26" to "SHA-1", "2.16.840.1.101.3.4.2.4" to "SHA-224", "2.16.840.1.101.3.4.2.1" to "SHA-256",
            "2.16.840.1.101.3.4.2.2" to "SHA-384", "2.16.840.1.101.3.4.2.3" to "SHA-512",
        )
    }
}
