/*
 * Unit tests of MRZ parsing and scan validation, run with Robolectric on two fixed passport lines.
 * They cover the parsed fields and check flags, the document-type and NFC-key validators, and the
 * voting queues that pick one result from several reads or detections.
 */
package com.brisatra.core

import com.brisatra.core.detection.mrzDetector.DetectionVoteQueue
import com.brisatra.core.detection.mrzDetector.VoteQueue
import com.brisatra.core.extensions.toBrisatraMrzDataResult
import com.brisatra.core.internal.DocumentType
import com.brisatra.core.ocr.parser.MrzParser
import com.brisatra.core.result.BrisatraDocumentResult
import com.brisatra.core.validators.BrisatraDocumentTypesValidator
import com.brisatra.core.validators.BrisatraNFCKeyWhenAvailableValidator
import com.brisatra.core.validators.BrisatraNfcKeyRequiredValidator
import com.brisatra.core.validators.BrisatraValidators
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner
import sdk.core.impl.detection.mrz.MrzLocation
import sdk.core.impl.detection.mrz.RecognitionResult

@RunWith(RobolectricTestRunner::class)
class MrzTest {
    /**
     * These are the two lines of a passport MRZ that the parser accepts with format td3; the tests
     * derive misreads from line2.
     */
    private val line1 = "P<NLDJANSEN<<ANNA<<<<<<<<<<<<<<<<<<<<<<<<<<<"
    private val line2 = "XA12345679NLD9001011F3001019<<<<<<<<<<<<<<08"

    @Test
    fun passportLinesParseAndValidate() {
        val mrz = MrzParser.parse(arrayListOf(line1, line2), "td3")!!
        assertEquals("JANSEN", mrz.surname)
        assertEquals("ANNA", mrz.names)
        assertTrue(mrz.isDocumentNumberValid!! && mrz.isDateOfBirthValid!! && mrz.isCompositeValid!!)
        val result = mrz.toBrisatraMrzDataResult()
        // The same result passes when passports are allowed and fails when only identity cards
        // are.
        assertTrue(BrisatraDocumentTypesValidator(null, result, mutableListOf(DocumentType.PASSPORT)).validate())
        assertFalse(BrisatraDocumentTypesValidator(null, result, mutableListOf(DocumentType.IDENTITY_CARD)).validate())
    }

    // The NFC-key validators in the scan's validator set get the scanned document and its MRZ: a passport with an NFC
    // chip passes with a well-read key and fails both with a misread one.
    @Test
    fun nfcKeyValidatorsCheckTheScannedDocumentsKey() {
        val passport = BrisatraDocumentResult(null, "PASSPORT", null, "NLD", null, null, null, "td3", "P<", "ICAO", emptyList())
        fun validators(line2: String) = BrisatraValidators(passport, MrzParser.parse(arrayListOf(line1, line2), "td3")!!.toBrisatraMrzDataResult())
            .apply { addValidator(listOf(BrisatraNfcKeyRequiredValidator(), BrisatraNFCKeyWhenAvailableValidator())) }
        assertTrue(validators(line2).validate())
        // Setting index 9 to 1 makes the document-number and composite checks fail, as
        // wrongCheckDigitIsCaught asserts, so both NFC-key validators reject the document.
        val misread = validators(line2.replaceRange(9, 10, "1"))
        assertFalse(misread.validate())
        assertEquals(2, misread.invalidValidations.size)
    }

    @Test
    fun wrongCheckDigitIsCaught() {
        val mrz = MrzParser.parse(arrayListOf(line1, line2.replaceRange(9, 10, "1")), "td3")!!
        assertFalse(mrz.isDocumentNumberValid!!)
        assertFalse(mrz.isCompositeValid!!)
    }

    @Test
    fun voteQueueElectsTheCommonestPrefix() {
        // The location is empty; only the recognised text takes part in the vote.
        val location = MrzLocation(Mat(), 0, emptyArray(), IntArray(0), emptyArray(), 0, 0, android.graphics.Point())
        val queue = VoteQueue(5)
        listOf(line1, "I<NLDJANSEN", line1).forEach { queue.add(RecognitionResult(location, it)) }
        // Two of the three reads share the prefix P<NLD and win with 2 votes; the I<NLD read
        // loses.
        assertEquals("P<NLD" to 2, queue.majorityVote()!!.let { it.first.prefix to it.second })
        assertEquals(2, queue.getMatchingResults(queue[0]).size)
    }

    @Test
    fun detectionVotesKeepOnlyTheLatest() {
        val votes = DetectionVoteQueue(3)
        // The queue keeps three votes: of the five added, the two true ones are pushed out,
        // leaving false with 3.
        listOf(true, true, false, false, false).forEach { votes.add(it) }
        assertEquals(false to 3, votes.majorityVote())
    }
}
