/*
 * Builds the public key from the SubjectPublicKeyInfo under tag 6F, or from the whole bytes when
 * that tag is absent.
 */
package com.brisatra.nfc.mrtd.lds

import com.brisatra.nfc.mrtd.Tlv
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo

/** EF.DG15: the chip's active authentication public key, RSA or EC. */
class Dg15File(bytes: ByteArray) {
    val publicKey: PublicKey

    init {
        val info = SubjectPublicKeyInfo.getInstance(Tlv.find(bytes, 0x6F) ?: bytes)
        // Only the RSA algorithm identifier selects RSA; every other key goes to the EC factory.
        val rsa = info.algorithm.algorithm.id == "1.2.840.113549.1.1.1"
        publicKey = KeyFactory.getInstance(if (rsa) "RSA" else "EC").generatePublic(X509EncodedKeySpec(info.encoded))
    }
}
