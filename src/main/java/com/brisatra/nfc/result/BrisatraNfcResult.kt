package com.brisatra.nfc.result

import android.graphics.Bitmap
import com.brisatra.core.result.DocumentSpecificData
import com.brisatra.core.result.BrisatraMrzDataResult
import com.brisatra.nfc.AaStatus
import com.brisatra.nfc.BacStatus
import com.brisatra.nfc.CaStatus
import com.brisatra.nfc.RootCertificateStatus
import com.brisatra.nfc.mrtd.NfcDocument
import java.io.Serializable
import java.security.cert.X509Certificate
import java.util.HashMap

/**
 * Result to be filled and returned from nfc scan
 */
class BrisatraNfcResult : Serializable {

    /**
     * Chip authentication details stay null when chip authentication did not run.
     */
    var chipAuthenticationOid: String? = null
    var chipAuthenticationPublicKeyAlgorithm: String? = null
    var chipAuthenticationAgreementAlgorithm: String? = null
    /**
     * Stays null unless active authentication supplied a digest algorithm.
     */
    var aaDigestAlgorithm: String? = null

    /**
     * Free-form document type; null when the scan does not set it.
     */
    var type: String? = null

    /**
     * Raw security object bytes; null until the SOD has been read.
     */
    var sodData: ByteArray? = null

    var documentCertificate: X509Certificate? = null

    var signingCertificate: X509Certificate? = null

    /**
     * Keyed by data group number, matching the keys of dataGroups so hashesValid can compare them
     * pair by pair.
     */
    var sodHashes: HashMap<Int, ByteArray>? = null

    /**
     * Status of Check of the signing certificate and root certificate
     */
    var signingCertificateMatchesWithParent: RootCertificateStatus = RootCertificateStatus.NOT_CHECKED

    /**
     * Result of the mrz parsing
     */
    var mrzData: BrisatraMrzDataResult? = null

    /**
     * Status of basic access control
     */
    var bacStatus: BacStatus = BacStatus.NOT_CHECKED

    /**
     * Status for active authentication
     */
    var activeAuthenticationStatus: AaStatus = AaStatus.NOT_CHECKED

    /**
     * Status for Chip Authentication
     */
    var chipAuthenticationStatus: CaStatus = CaStatus.NOT_CHECKED

    /**
     * Boolean to store if a complete document scan has been performed
     */
    var scanCompleted = false

    /**
     * Result of MRZ matching with the result found in the security object
     */
    var mrzMatch = false

    /**
     * Result of checking the comSod ( if present )
     */
    var comSodMatch = false

    /**
     * Result of checking the document certificate with the parent certificate
     */
    var documentCertificateValid = false

    /**
     * Result of document certificate signature
     */
    var documentSignatureCorrect = false

    /**
     * Bitmap with the photo of the document holder
     */
    var photo: Bitmap? = null

    /**
     * Map with all imported data groups
     */
    var dataGroups: HashMap<Int, NfcDocument.LdsFile>? = null

    /**
     * Mime byte array from the document
     */
    var mimeBytes: ByteArray? = null

    /**
     * Number of feature points, if determined
     */
    var featurePoints: Int? = null

    /**
     * Optional document specific data that is not part of the ICAO standard, such as [EdlData].
     */
    var documentSpecificData: DocumentSpecificData? = null

    /**
     * Check if there is sufficient confidence in the originality of the card, by confirming the possession of a digital key uniquely linked to the document and its chip.
     */
    fun originality(): Boolean =
        activeAuthenticationStatus == AaStatus.SUCCESS || chipAuthenticationStatus == CaStatus.SUCCESS

    /**
     * Check if there is sufficient confidence in the authenticity of the card: That the provided digital information is issued by the legitimate authority and has not been compromised.
     */
    fun authenticity(): Boolean =
        signingCertificateMatchesWithParent == RootCertificateStatus.VALID &&
                documentCertificateValid == true &&
                scanCompleted && hashesValid()

    /**
     * Check if there is sufficient confidence in the confidentiality of the card, meaning the rightful card holder has carried out this transaction.
     */
    fun confidentiality(): Boolean =
        chipAuthenticationStatus != CaStatus.FAILED && bacStatus == BacStatus.SUCCESS

    /**
     * Validates whether data hashes are correctly signed in the data security object.
     */
    internal fun hashesValid(): Boolean =
        dataGroups?.let { dataGroups ->
            for (dataGroup in dataGroups) {
                // A read data group counts only if its hash equals the SOD hash for the same key;
                // a missing SOD entry compares against an empty array and fails.
                if (dataGroup.value.readStatus == NfcDocument.LdsFile.ReadStatus.SUCCESS) {
                    // A successfully read group without a hash is not compared and does not fail
                    // the check.
                    dataGroup.value.hash?.let { hash ->
                        if (!hash.contentEquals(sodHashes?.get(dataGroup.key) ?: byteArrayOf())) {
                            return false
                        }
                    }
                }
                // Any group whose read failed makes the whole check fail, even if every other hash
                // matches.
                if (dataGroup.value.readStatus == NfcDocument.LdsFile.ReadStatus.FAILED) {
                    return false
                }
            }
            // Groups with a status other than SUCCESS or FAILED are skipped, so an empty map
            // passes.
            true
        } ?: false
}
