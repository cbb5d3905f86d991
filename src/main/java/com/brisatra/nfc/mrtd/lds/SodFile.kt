package com.brisatra.nfc.mrtd.lds

import com.brisatra.nfc.mrtd.Tlv
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject

/**
 * EF.SOD: the CMS signed LDS security object, holding the hash of every data group and the
 * algorithm they were hashed with.
 */
class SodFile(bytes: ByteArray) {

    private val securityObject: ASN1Sequence

    init {
        val contentInfo = ASN1Sequence.getInstance(Tlv.find(bytes, 0x77) ?: bytes)
        val signedData = ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(contentInfo.getObjectAt(1)).explicitBaseObject)
        val encapsulated = ASN1Sequence.getInstance(signedData.getObjectAt(2))
        securityObject = ASN1Sequence.getInstance(
            ASN1OctetString.getInstance(ASN1TaggedObject.getInstance(encapsulated.getObjectAt(1)).explicitBaseObject).octets
        )
    }

    /** The digest name MessageDigest knows, or null for an algorithm not listed. */
    val digestAlgorithm: String? = mapOf(
        "1.3.14.3.2.26" to "SHA-1", "2.16.840.1.101.3.4.2.4" to "SHA-224", "2.16.840.1.101.3.4.2.1" to "SHA-256",
        "2.16.840.1.101.3.4.2.2" to "SHA-384", "2.16.840.1.101.3.4.2.3" to "SHA-512",
    )[ASN1ObjectIdentifier.getInstance(ASN1Sequence.getInstance(securityObject.getObjectAt(1)).getObjectAt(0)).id]

    /** Data group number to its hash. */
    fun dataGroupHashes(): Map<Int, ByteArray> = ASN1Sequence.getInstance(securityObject.getObjectAt(2)).associate {
        val hash = ASN1Sequence.getInstance(it)
        ASN1Integer.getInstance(hash.getObjectAt(0)).intValueExact() to ASN1OctetString.getInstance(hash.getObjectAt(1)).octets
    }
}
