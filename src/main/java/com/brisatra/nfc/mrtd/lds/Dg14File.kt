/*
 * Parses DG14's SET of security infos once at construction and sorts them by OID prefix into chip
 * authentication protocol infos and public key infos.
 */
package com.brisatra.nfc.mrtd.lds

import com.brisatra.nfc.mrtd.Tlv
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1Set

/** EF.DG14: the chip's security infos; those of chip authentication and its public keys apart. */
class Dg14File(bytes: ByteArray) {

    val securityInfos: List<ASN1Sequence> = ASN1Set.getInstance(Tlv.find(bytes, 0x6E) ?: bytes).map { ASN1Sequence.getInstance(it) }

    val chipAuthInfos = securityInfos.filter { oid(it).startsWith("0.4.0.127.0.7.2.2.3.") }

    val chipAuthPublicKeyInfos = securityInfos.filter { oid(it).startsWith("0.4.0.127.0.7.2.2.1.") }

    companion object {
        /**
         * Element 0 of every info must be an OID, or this throws.
         */
        fun oid(info: ASN1Sequence): String = ASN1ObjectIdentifier.getInstance(info.getObjectAt(0)).id
    }
}
