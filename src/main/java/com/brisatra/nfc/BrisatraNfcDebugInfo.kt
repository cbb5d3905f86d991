/*
 * A mutable holder filled field by field during a chip read. Every field starts empty, false, null
 * or NOT_CHECKED, so a read that stops early leaves the remaining fields at those defaults.
 */
package com.brisatra.nfc

import com.brisatra.nfc.mrtd.NfcDocument

/** What a chip read found, for a BrisatraNfcLogger. */
internal class BrisatraNfcDebugInfo {
    var uuid = ""
    var mrzStart = ""
    var mrzFormat = ""
    var comHex = ""
    /**
     * Declared as val, so the same ResultStatus instance is kept and only its fields change.
     */
    val resultStatus = ResultStatus()

    class ResultStatus {
        var appletSelected = false
        var comFileHex = ""
        var scanCompleted = false
        var documentSignatureCorrect = false
        var comSodMatch = false
        var mrzMatch = false
        var documentCertificateValid = false
        var signingCertificateMatchesWithParent = RootCertificateStatus.NOT_CHECKED
        var bacStatus = BacStatus.NOT_CHECKED
        var chipAuthenticationStatus = CaStatus.NOT_CHECKED
        var activeAuthenticationStatus = AaStatus.NOT_CHECKED
        var hashesValid = false
        var sodHex = ""
        var dg13Hex = ""
        var dg14Hex = ""
        var dg15Hex = ""
        var documentType: String? = null
        var readStatus: Map<Int, NfcDocument.LdsFile.ReadStatus> = emptyMap()
        var mimeHex = ""
        // Null, not zero, means no feature point count was set.
        var featurePoints: Int? = null
        var aaDigestAlgorithm = ""
        var chipAuthenticationOid = ""
        var chipAuthenticationAgreementAlgorithm = ""
        var chipAuthenticationPublicKeyAlgorithm = ""
    }
}
