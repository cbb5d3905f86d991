/*
 * Tests the NFC reader's parts on fixed data: secure-messaging wrap and unwrap, the SOD's
 * data-group hashes, and the data-group list in the COM.
 */
package com.brisatra.nfc

import com.brisatra.nfc.mrtd.StatusWord
import com.brisatra.nfc.mrtd.NfcDocument
import com.brisatra.nfc.mrtd.lds.ComFile
import com.brisatra.nfc.mrtd.lds.SodFile
import com.brisatra.nfc.mrtd.securemessaging.CommandApdu
import com.brisatra.nfc.mrtd.securemessaging.SecureMessaging
import com.brisatra.nfc.mrtd.toHexString
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERSet
import org.bouncycastle.asn1.DERTaggedObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class NfcParsingTest {

    @Test
    fun secureMessagingMatchesTheIcaoWorkedExample() {
        // Fixed keys and counter; the wrapped command below must match byte for byte.
        val sm = SecureMessaging(
            StatusWord.hexToBytes("979EC13B1CBFE9DCD01AB0FED307EAE5"),
            StatusWord.hexToBytes("F1CB1F1FB5ADF208806B89DC579DC1F8"),
            StatusWord.hexToBytes("887022120C06C226"),
        )
        // Wrapping a SELECT command (instruction byte A4) must give exactly this protected
        // command.
        val select = sm.wrap(CommandApdu(0x00, 0xA4, 0x02, 0x0C, StatusWord.hexToBytes("011E")))
        assertEquals("0CA4020C158709016375432908C044F68E08BF8B92D635FF24F800", select.toHexString())
        // Unwrapping the card's reply must leave a trailer of 9000, the ISO 7816 success status.
        val response = sm.unwrap(StatusWord.hexToBytes("990290008E08FA855A5D4C50A8ED9000"))
        assertEquals(0x9000, StatusWord.toInt(response.trailer))
    }

    @Test
    fun sodGivesTheDataGroupHashes() {
        // Thirty-two bytes, 0 to 31, which is the size of a SHA-256 hash.
        val hash = ByteArray(32) { it.toByte() }
        // Data groups 1 and 14 each get that hash.
        val groups = DERSequence(arrayOf(DERSequence(arrayOf(ASN1Integer(1), DEROctetString(hash))), DERSequence(arrayOf(ASN1Integer(14), DEROctetString(hash)))))
        // The hash list: version 0, the SHA-256 algorithm identifier, then the group hashes.
        val lds = DERSequence(arrayOf(ASN1Integer(0), DERSequence(ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.1")), groups))
        // The encoded hash list sits as an octet string under explicit tag 0.
        val encapsulated = DERSequence(arrayOf(ASN1ObjectIdentifier("2.23.136.1.1.1"), DERTaggedObject(true, 0, DEROctetString(lds.encoded))))
        // Signed data with version 3 and empty sets on both sides of the encapsulated content.
        val signedData = DERSequence(arrayOf(ASN1Integer(3), DERSet(), encapsulated, DERSet()))
        // Wrapped in a content-info with the CMS signed-data identifier.
        val content = DERSequence(arrayOf(ASN1ObjectIdentifier("1.2.840.113549.1.7.2"), DERTaggedObject(true, 0, signedData))).encoded
        // Outer tag 0x77, then 0x82 for a long-form length in two bytes; a 300-byte content gives
        // 01 2C.
        val sod = SodFile(byteArrayOf(0x77, 0x82.toByte(), (content.size shr 8).toByte(), content.size.toByte()) + content)
        assertEquals("SHA-256", sod.digestAlgorithm)
        // The keys are the group numbers from the hash list, 1 and 14.
        assertEquals(setOf(1, 14), sod.dataGroupHashes().keys)
        assertArrayEquals(hash, sod.dataGroupHashes()[14])
    }

    @Test
    fun comGivesTheNumbersOfItsDataGroups() {
        // The data groups listed in these COM bytes come out as 1, 2 and 15.
        val com = ComFile(StatusWord.hexToBytes("60155F0104303130375F36063034303030305C0361756F"), NfcDocument.DocumentType.EMRTD)
        assertEquals(listOf(1, 2, 15), com.tagList())
    }
}
