/*
 * Runs an NFC chip read of an identity document: onCreate swaps the BouncyCastle security provider
 * in ahead of the one held in BrisatraNfc.oldSecurity, and every exit path swaps it back through
 * resetSecurityProvider before it calls NfcHelper.resultListener. onResume checks the licence,
 * enables reader mode and, through updateView(START), calls startNfc, which creates the debug
 * record that readTag and onResult later fill. A tag from reader mode is handled by readTag.
 * readTag chooses the document type from NfcHelper.mrzCompanion, then runs BAC, COM/SOD checks,
 * data group reads, MRZ parsing, an optional photo read, and active and chip authentication. It
 * then hands the collected BrisatraNfcResult to onResult on the UI thread. Shared mutable state
 * (isScanning, nfcTries, result, brisatraDebug) is touched from both the reader callback thread
 * and the UI thread.
 */
package com.brisatra.nfc.activities

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.brisatra.core.Brisatra
import com.brisatra.core.exceptions.LicenceNotValidException
import com.brisatra.core.extensions.EMPTY
import com.brisatra.core.extensions.toBrisatraMrzDataResult
import com.brisatra.core.ocr.parser.MrzParser
import com.brisatra.core.result.BrisatraMrzDataResult
import com.brisatra.nfc.BacStatus
import com.brisatra.nfc.CaStatus
import com.brisatra.nfc.NfcHelper
import com.brisatra.nfc.ProgressAnimation
import com.brisatra.nfc.R
import com.brisatra.nfc.BrisatraNfc
import com.brisatra.nfc.BrisatraNfcDebugInfo
import com.brisatra.nfc.BrisatraNfcLogger
import com.brisatra.nfc.databinding.ActivityNfcScanBinding
import com.brisatra.nfc.domain.brisatraLicence.BrisatraCertificateStore
import com.brisatra.nfc.exceptions.NfcDisabledException
import com.brisatra.nfc.exceptions.NoNfcException
import com.brisatra.nfc.exceptions.NotEnoughDataForNfcException
import com.brisatra.nfc.mrtd.NfcDocument
import com.brisatra.nfc.mrtd.lds.PhotoData
import com.brisatra.nfc.mrtd.lds.datagroups.Dg1File
import com.brisatra.nfc.mrtd.toHexString
import com.brisatra.nfc.result.EdlData
import com.brisatra.nfc.result.BrisatraNfcResult
import java.security.Security
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Vibration duration in milliseconds, used on both API paths of doVibrate.
 */
private const val VIBRATION_LENGTH = 200L
@Suppress("ObsoleteSdkInt")
internal class BrisatraNfcScanActivity : AppCompatActivity(), NfcAdapter.ReaderCallback {
    /**
     * Null when the device has no NFC adapter; startNfc reports NoNfcException in that case, and
     * every adapter call here uses a safe call.
     */
    private var nfcAdapter: NfcAdapter? = null
    /**
     * True only between State.READING and a reset; onResume skips the START reset while it is
     * true, so coming back mid-read leaves the reading view in place.
     */
    private var isScanning = false
    /**
     * Set by onResult and cleared by stopNfc and by the error path of startNfc; parseNfcMrz also
     * nulls its mrzData on empty input.
     */
    private var result: BrisatraNfcResult? = null
    private var shouldFetchPhoto = false
    private var uuid: String? = null
    /**
     * Counts failed reconnect attempts across all calls to reconnectIfNeeded; it is set back to
     * zero only after a reconnect succeeds.
     */
    private var nfcTries = 0
    /**
     * Kept as a single instance so resetSecurityProvider can remove exactly this provider by its
     * name.
     */
    private val securityProvider = BouncyCastleProvider()
    private lateinit var binding: ActivityNfcScanBinding
    /**
     * Assigned in startNfc, so readTag and onResult need startNfc to have run first, which
     * onResume ensures through updateView(START).
     */
    private lateinit var brisatraDebug: BrisatraNfcDebugInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNfcScanBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.SCREEN_K_NAV_TITLE)

        // Replace the previously installed security provider with BouncyCastle
        val oldSecurity = BrisatraNfc.oldSecurity
        if (oldSecurity != null) {
            // Removal is by provider name, so it is skipped when no earlier provider was recorded.
            Security.removeProvider(oldSecurity.name)
        }

        // Position 1 gives BouncyCastle the highest priority in JCA algorithm lookups;
        // resetSecurityProvider undoes this step.
        Security.insertProviderAt(securityProvider, 1)

        // A missing extras bundle or key yields null, which is not true, so the instruction
        // fragment is shown only on an explicit true.
        if (intent?.extras?.getBoolean(BRISATRA_SHOW_INSTRUCTION_SCREENS) == true) {
            showInstructionScreen()
        }

        shouldFetchPhoto = intent?.extras?.getBoolean(BRISATRA_NFC_FETCH_PHOTO, false) == true
        uuid = intent?.extras?.getString(BRISATRA_NFC_UUID)
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        binding.cancelButton.setOnClickListener {
            // stopNfc(true) disables reader mode and reports onCanceled to the listener.
            stopNfc(true)
            resetSecurityProvider()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume. When the licence is not valid, reader mode is never enabled and
        // the listener gets LicenceNotValidException.
        if (!Brisatra.isAuthenticated()) {
            resetSecurityProvider()
            NfcHelper.resultListener?.onError(LicenceNotValidException())
            finish()
            return
        }
        enableNfcReaderMode()
        if (!isScanning) {
            // START resets the text and progress and calls startNfc, which enables reader mode
            // again and checks the adapter.
            updateView(State.START)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only disables reader mode and clears progress; with cancelled false the listener is not
        // told anything, and onResume re-enables reading.
        stopNfc()
    }

    override fun onTagDiscovered(tag: Tag?) {
        // Reader mode delivers this on a background thread, which is why the read path posts every
        // view change through runOnUiThread.
        tag?.let { readTag(tag) }
    }

    override fun onBackPressed() {
        // Reports the cancellation before the activity is finished by the default back handling.
        NfcHelper.resultListener?.onCanceled()
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * runBlocking blocks the reader callback thread for the whole read, which allows the
     * suspending delay while waiting for the SOD check. The order is connect, pick the document
     * type, select the applet, BAC, COM, SOD, data groups, MRZ, photo, active authentication, chip
     * authentication, then the result.
     */
    private fun readTag(tag: Tag) = runBlocking {
        doVibrate()
        hideHintsScreen()
        hideInstructionScreen()

        val scanResult = BrisatraNfcResult()

        // Tags without IsoDep are ignored without a callback, and reader mode stays on for the
        // next tag.
        if (!tag.techList.toList().contains(IsoDep::class.java.name)) {
            return@runBlocking
        }

        val isoDep = IsoDep.get(tag)

        try {
            // Closes a stale connection before reconnecting so that connect starts from a closed
            // state.
            if (isoDep.isConnected) isoDep.close()
            isoDep.connect()
            reconnectIfNeeded(isoDep)

            updateView(State.READING)

            setNfcProgress(0)

            // Null means the MRZ companion has no valid NFC key; the read then stops with no
            // result or error reported.
            val nfcDocument = determineNfcDocumentObject(isoDep) ?: return@runBlocking

            scanResult.type = nfcDocument.documentType.toString()

            setNfcProgress(currentProgress + 5)
            // Stores the applet selection outcome in the debug record only.
            brisatraDebug.resultStatus.appletSelected = nfcDocument.isAppletSelected()

            nfcDocument.isAppletSelected()

            setNfcProgress(currentProgress + 5)
            reconnectIfNeeded(isoDep)

            scanResult.bacStatus = nfcDocument.performBac()

            // On any status other than SUCCESS, a partial result with just the type and bacStatus
            // is delivered, and no further files are read.
            if (scanResult.bacStatus != BacStatus.SUCCESS) {
                runOnUiThread { onResult(scanResult) }
                return@runBlocking
            }

            setNfcProgress(currentProgress + 10)
            reconnectIfNeeded(isoDep)
            // The COM bytes go to the debug record only, as an empty string when COM could not be
            // read.
            brisatraDebug.resultStatus.comFileHex = nfcDocument.readCom()?.data?.toHexString() ?: ""
            reconnectIfNeeded(isoDep)

            val sodFile = nfcDocument.readSod()

            if (sodFile != null) {
                scanResult.sodData = sodFile.data
                scanResult.documentSignatureCorrect = sodFile.signatureCorrect
                scanResult.documentCertificateValid = sodFile.certificateValid
                scanResult.documentCertificate = sodFile.certificates.firstOrNull()

                val licence = BrisatraCertificateStore.currentLicence?.primary
                val brisatraMasterLicence = BrisatraCertificateStore.currentLicence?.secondary

                // Hex of the last certificate in the SOD chain, lowercased, which is passed with
                // the primary and secondary licence values to checkCertificateChain.
                val hex = sodFile.certificateChainBytes.last().toHexString()?.lowercase()

                sodFile.checkCertificateChain(licence, brisatraMasterLicence, hex)

                reconnectIfNeeded(isoDep)

                val dataHashes = nfcDocument.sod!!.sodHashes()?.keys
                // True when the COM tag list holds every data group that has a hash in the SOD; a
                // null COM gives false.
                val comFileContains = nfcDocument.comFile?.tagList()?.containsAll(dataHashes!!) == true

                // True when the SOD hash keys hold every COM tag. Together with the previous
                // check, the two sets must be equal: for example, COM {1, 2, 14} and SOD {1, 2,
                // 14, 15} fail the first check.
                val comEqualsSod = (dataHashes?.containsAll(nfcDocument.comFile?.tagList() ?: mutableListOf()) == true)

                scanResult.comSodMatch = comFileContains && comEqualsSod
                scanResult.sodHashes = sodFile.sodHashes()
            }
            setNfcProgress(currentProgress + 5)
            reconnectIfNeeded(isoDep)
            // Data groups must be read before isMrzMatching compares MRZ content.
            nfcDocument.readDataGroups()
            reconnectIfNeeded(isoDep)
            scanResult.mrzMatch = nfcDocument.isMrzMatching()
            // mrzData is cleared first so that it is only set if parsing DG1 below succeeds.
            scanResult.mrzData = null
            // An absolute checkpoint, so the bar jumps to 35 whatever the earlier increments added
            // up to.
            setNfcProgress(35)

            readDocumentSpecificData(scanResult, nfcDocument)

            // File 1 is decoded as Dg1File for this document type, and its MRZ text is parsed
            // against the companion MRZ layout.
            scanResult.mrzData = parseNfcMrz(Dg1File(nfcDocument.readFile(1).data, nfcDocument.documentType).mrzText)
            reconnectIfNeeded(isoDep)
            setNfcProgress(50)

            fetchPhotoWhenNeeded(nfcDocument, isoDep, scanResult)

            scanResult.activeAuthenticationStatus = nfcDocument.performActiveAuthentication()

            setNfcProgress(currentProgress + 10)
            scanResult.aaDigestAlgorithm = nfcDocument.aaResult

            setNfcProgress(currentProgress + 10)
            reconnectIfNeeded(isoDep)
            scanResult.chipAuthenticationStatus = nfcDocument.performChipAuthentication()
            reconnectIfNeeded(isoDep)

            scanResult.chipAuthenticationOid = nfcDocument.deviceId
            scanResult.chipAuthenticationAgreementAlgorithm = nfcDocument.caKeyName
            scanResult.chipAuthenticationPublicKeyAlgorithm = nfcDocument.caPublicKeyAlgorithm

            reconnectIfNeeded(isoDep)

            if (scanResult.chipAuthenticationStatus != CaStatus.SUCCESS) {
                // Only a non-SUCCESS chip authentication triggers this second BAC. Its status is
                // not stored, so scanResult.bacStatus keeps the first run's value.
                nfcDocument.performBac()
            }

            setNfcProgress(currentProgress + 10)
            reconnectIfNeeded(isoDep)

            sodFile?.let{ scanResult.signingCertificate = it.signingCertificates.firstOrNull() }
            // Keyed by data group number; onResult reads entries 13, 14 and 15 from this map.
            scanResult.dataGroups = nfcDocument.files
            scanResult.scanCompleted = true

            reconnectIfNeeded(isoDep)
            // Polls every 100 ms until the SOD reports isReady, so parentStatus is read only after
            // the chain check has finished.
            while (sodFile != null && !sodFile.isReady) delay(100)

            sodFile?.let { scanResult.signingCertificateMatchesWithParent = it.parentStatus }
            setNfcProgress(100)
            isoDep.close()
            // onResult touches views and finishes the activity, so it is posted to the UI thread.
            runOnUiThread { onResult(scanResult) }

        } catch (e: TagLostException) {
            // A lost tag keeps the activity open: RETRY shows the hints and restarts reader mode,
            // and the listener is not called.
            updateView(State.RETRY)
        } catch (e: Exception) {
            // Any other failure, including NotEnoughDataForNfcException from
            // determineNfcDocumentObject, restores the provider, reports onError on the UI thread,
            // logs the failure and finishes.
            resetSecurityProvider()
            runOnUiThread {
                NfcHelper.resultListener?.onError(e)
            }

            Brisatra.logger?.log(e)
            finish()
        }
    }

    private fun readDocumentSpecificData(scanResult: BrisatraNfcResult, nfcDocument: NfcDocument) {
        // Only EDLNL documents get documentSpecificData; EMRTD results leave it unset.
        if (nfcDocument.documentType == NfcDocument.DocumentType.EDLNL) {
            readEdlData(scanResult, nfcDocument)
        }
    }

    /**
     * Reads the bar's current value, which the read steps use as the base for their relative
     * increments.
     */
    val currentProgress: Int get() = binding.brisatraNfcProgress.progress

    fun fetchPhotoWhenNeeded(nfcDocument: NfcDocument, isoDep: IsoDep, scanResult: BrisatraNfcResult) {
        if (shouldFetchPhoto) {
            // Reads the file whose id comes from chipAuthFileId() and maps each progress fraction
            // to up to 12.5 bar points. For example, onProgress(0.4) adds (0.4 × 12.5).toInt() = 5
            // points.
            val photoFile = nfcDocument.readFile(nfcDocument.chipAuthFileId(), listener = object : NfcDocument.ProgressListener {
                override fun onProgress(progress: Float) {
                    binding.brisatraNfcProgress.apply {
                        setNfcProgress(currentProgress + (progress * 12.5).toInt())
                    }
                }
            })
            // Decodes the raw file into the photo, its feature points and the mime bytes that are
            // copied into the result below.
            val photoData = PhotoData(this, photoFile.data)
            reconnectIfNeeded(isoDep)
            scanResult.photo = photoData.photo
            scanResult.featurePoints = photoData.featurePoints
            scanResult.mimeBytes = photoData.mimeBytes
            reconnectIfNeeded(isoDep)
        }
    }

    private fun updateView(state: State) {
        // Called from both the reader thread and the UI thread, so all view changes for every
        // state run on the UI thread.
        runOnUiThread {
            when (state) {
                State.START -> {
                    binding.nfcBottomTitle.text = getString(R.string.SCREEN_K_BOTTOM_STATE_HOLD_INSTRUCTION_ANDROID)
                    binding.nfcBottomDescription.text = getString(R.string.SCREEN_K_BOTTOM_BODY_HOLD_INSTRUCTION_ANDROID)
                    hideHintBanner()
                    binding.brisatraNfcProgress.progress = 0
                    isScanning = false
                    startNfc()
                }
                State.READING -> {
                    binding.nfcBottomTitle.text = getString(R.string.SCREEN_K_BOTTOM_STATE_READING)
                    binding.nfcBottomDescription.text = getString(R.string.SCREEN_K_BOTTOM_BODY_READING_ANDROID)
                    showHintBanner()
                    isScanning = true
                }
                State.RETRY -> {
                    binding.nfcBottomTitle.text = getString(R.string.SCREEN_K_BOTTOM_STATE_LOST)
                    binding.nfcBottomDescription.text = getString(R.string.SCREEN_K_BOTTOM_BODY_HOLD_INSTRUCTION_ANDROID)
                    showHintsScreen()
                    hideHintBanner()
                    binding.brisatraNfcProgress.progress = 0
                    isScanning = false
                    // Restarting disables reader mode and enables it again. An
                    // IllegalStateException from this is ignored so the RETRY view stays shown.
                    try {
                        stopNfc()
                        startNfc()
                    } catch (e: IllegalStateException) { }
                }
            }
        }
    }

    private fun showHintsScreen() {
        supportFragmentManager
            .beginTransaction()
            .apply {
                // Passes the companion document type, or an empty string when it is null.
                add(R.id.fragment_container, Mo7Fragment.newInstance(NfcHelper.mrzCompanion.documentType ?: String.EMPTY))
                commit()
            }
    }

    fun hideHintsScreen() {
        // Removes the fragment only when the one in fragment_container is of this type and
        // visible; otherwise nothing happens.
        val hintsFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? Mo7Fragment
        hintsFragment?.let {
            if (hintsFragment.isVisible) {
                supportFragmentManager
                    .beginTransaction()
                    .apply {
                        setCustomAnimations(R.anim.exit_to_left, R.anim.exit_to_left)
                        remove(hintsFragment)
                        commit()
                    }
            }
        }
    }

    fun hideInstructionScreen() {
        // Same check as hideHintsScreen, but for the instruction fragment that
        // showInstructionScreen adds.
        val instructionFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? Mo3Fragment
        instructionFragment?.let {
            if (instructionFragment.isVisible) {
                supportFragmentManager
                    .beginTransaction()
                    .apply {
                        setCustomAnimations(R.anim.exit_to_left, R.anim.exit_to_left)
                        remove(instructionFragment)
                        commit()
                    }
            }
        }
    }

    private fun showInstructionScreen() {
        supportFragmentManager
            .beginTransaction()
            .apply {
                add(R.id.fragment_container, Mo3Fragment.newInstance(NfcHelper.mrzCompanion.documentType ?: String.EMPTY))
                commit()
            }
    }

    private fun showHintBanner() = binding.hintBanner.showBanner(getString(R.string.SCREEN_K_HINT_HOLD_STEADY), false)
    private fun hideHintBanner() = binding.hintBanner.hideBanner()

    private fun startNfc() {
        // Reader mode is enabled before the adapter checks; on a null adapter the safe call does
        // nothing.
        enableNfcReaderMode()

        try {
            // A fresh debug record is created on each start, so a retry does not carry over values
            // from the previous attempt.
            brisatraDebug = BrisatraNfcDebugInfo()

            nfcAdapter?.let {
                // An adapter that is present but switched off ends the activity with
                // NfcDisabledException; a missing adapter ends it with NoNfcException.
                if (!it.isEnabled) {
                    resetSecurityProvider()
                    NfcHelper.resultListener?.onError(NfcDisabledException())
                    finish()
                }
            } ?: run {
                resetSecurityProvider()
                NfcHelper.resultListener?.onError(NoNfcException())
                finish()
            }

        } catch (e: Exception) {
            resetSecurityProvider()
            result = null
            NfcHelper.resultListener?.onError(e)
            finish()
        }
    }

    /**
     * With the default cancelled = false (pause and retry), this only stops reader mode and clears
     * progress. With true, it also restores the provider, reports onCanceled and finishes.
     */
    internal fun stopNfc(cancelled: Boolean = false) {

        binding.brisatraNfcProgress.progress = 0
        result = null
        nfcAdapter?.disableReaderMode(this)

        if (cancelled) {
            resetSecurityProvider()
            NfcHelper.resultListener?.onCanceled()
            finish()
        }
    }

    private fun enableNfcReaderMode() {
        // Polls all four NFC technologies and skips the platform NDEF check, so tags reach
        // onTagDiscovered without an NDEF probe.
        nfcAdapter?.enableReaderMode(this, this,
            NfcAdapter.FLAG_READER_NFC_A or
                    NfcAdapter.FLAG_READER_NFC_B or
                    NfcAdapter.FLAG_READER_NFC_F or
                    NfcAdapter.FLAG_READER_NFC_V or
                    NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            Bundle().apply {
                // The presence check delay is in milliseconds, so the adapter checks for the tag
                // every 5 seconds.
                putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 5000)
            }
        )
    }

    /**
     * Copies the result fields into the debug record, then restores the security provider before
     * delivering the result and finishing. Null strings become String.EMPTY, and only the first 5
     * MRZ characters are kept.
     */
    fun onResult(result: BrisatraNfcResult) {
        this.result = result
        brisatraDebug.uuid = uuid ?: String.EMPTY
        brisatraDebug.mrzStart = result.mrzData?.mrzString?.take(5) ?: ""
        brisatraDebug.mrzFormat = result.mrzData?.format ?: String.EMPTY
        brisatraDebug.comHex = String.EMPTY
        brisatraDebug.resultStatus.scanCompleted = result.scanCompleted
        brisatraDebug.resultStatus.documentSignatureCorrect = result.documentSignatureCorrect
        brisatraDebug.resultStatus.comSodMatch = result.comSodMatch
        brisatraDebug.resultStatus.mrzMatch = result.mrzMatch
        brisatraDebug.resultStatus.documentCertificateValid = result.documentCertificateValid
        brisatraDebug.resultStatus.signingCertificateMatchesWithParent = result.signingCertificateMatchesWithParent
        brisatraDebug.resultStatus.bacStatus = result.bacStatus
        brisatraDebug.resultStatus.chipAuthenticationStatus = result.chipAuthenticationStatus
        brisatraDebug.resultStatus.activeAuthenticationStatus = result.activeAuthenticationStatus
        brisatraDebug.resultStatus.hashesValid = result.hashesValid()

        brisatraDebug.resultStatus.sodHex = result.sodData?.toHexString() ?: String.EMPTY
        brisatraDebug.resultStatus.dg14Hex = result.dataGroups?.get(14)?.data?.toHexString() ?: String.EMPTY
        brisatraDebug.resultStatus.documentType = result.type

        // The extra data group hex depends on the type: DG15 for EMRTD and DG13 for EDLNL; other
        // types store neither.
        if (result.type == NfcDocument.DocumentType.EMRTD.name) {
            brisatraDebug.resultStatus.dg15Hex = result.dataGroups?.get(15)?.data?.toHexString() ?: String.EMPTY
        } else if (result.type == NfcDocument.DocumentType.EDLNL.name) {
            brisatraDebug.resultStatus.dg13Hex = result.dataGroups?.get(13)?.data?.toHexString() ?: String.EMPTY
        }
        brisatraDebug.resultStatus.readStatus = result.dataGroups?.mapValues { it.value.readStatus } ?: emptyMap()
        brisatraDebug.resultStatus.mimeHex = result.mimeBytes?.toHexString() ?: String.EMPTY
        brisatraDebug.resultStatus.featurePoints = result.featurePoints
        brisatraDebug.resultStatus.aaDigestAlgorithm = result.aaDigestAlgorithm ?: String.EMPTY
        brisatraDebug.resultStatus.chipAuthenticationOid = result.chipAuthenticationOid ?: String.EMPTY
        brisatraDebug.resultStatus.chipAuthenticationAgreementAlgorithm = result.chipAuthenticationAgreementAlgorithm ?: String.EMPTY
        brisatraDebug.resultStatus.chipAuthenticationPublicKeyAlgorithm = result.chipAuthenticationPublicKeyAlgorithm ?: String.EMPTY

        // A configured logger must be a BrisatraNfcLogger
        Brisatra.logger?.let {
            it as BrisatraNfcLogger
            brisatraDebug
        }

        // The provider is restored before the listener runs, so the caller continues with the
        // original provider order.
        resetSecurityProvider()
        NfcHelper.resultListener?.onResult(result)
        finish()
    }

    /**
     * Splits the chip's MRZ text into lines as long as the companion MRZ lines. For example, a
     * companion of 3 lines of 30 characters has length 92 including the two newlines, and integer
     * division gives 92 / 3 = 30, so a 90-character chip MRZ becomes 3 chunks of 30. chunked needs
     * a positive size, so a companion MRZ string is expected here.
     */
    private fun parseNfcMrz(mrzString: String?): BrisatraMrzDataResult? {
        if (mrzString.isNullOrEmpty()) {
            result?.mrzData = null
            return null
        }
        val companionLines = NfcHelper.mrzCompanion.mrzString?.split("\n")?.size ?: 1
        val companionCount = (NfcHelper.mrzCompanion.mrzString?.length ?: 0) / companionLines
        val chunkedList = mrzString.chunked(companionCount)
        return MrzParser.parse(ArrayList(chunkedList), NfcHelper.mrzCompanion.format)?.toBrisatraMrzDataResult()
    }

    private fun determineNfcDocumentObject(isoDep: IsoDep): NfcDocument? {
        // EDLNL is chosen only for document type "D" with a valid key and country code NLD in any
        // letter case. Any other valid key gives EMRTD, and no valid key gives null. A valid flag
        // with a null key throws NotEnoughDataForNfcException.
        return if (NfcHelper.mrzCompanion.documentType == "D" && NfcHelper.mrzCompanion.isNfcKeyValid ?: false && NfcHelper.mrzCompanion.countryCode.equals("NLD", true)) {
            NfcDocument(isoDep, NfcDocument.DocumentType.EDLNL, NfcHelper.mrzCompanion.nfcKey ?: throw NotEnoughDataForNfcException())
        } else if (NfcHelper.mrzCompanion.isNfcKeyValid ?: false) {
            NfcDocument(isoDep, NfcDocument.DocumentType.EMRTD, NfcHelper.mrzCompanion.nfcKey ?: throw NotEnoughDataForNfcException())
        } else {
            null
        }
    }

    private fun readEdlData(scanResult: BrisatraNfcResult, nfcDocument: NfcDocument) {
        // Each read call fills the document's dg1 or dg11 property, which is then taken; for other
        // types both stay null and every EdlData field is null.
        val dg1 = if (nfcDocument.documentType == NfcDocument.DocumentType.EDLNL) {
            nfcDocument.readDg1()
            nfcDocument.dg1
        } else null

        val dg11 = if (nfcDocument.documentType == NfcDocument.DocumentType.EDLNL) {
            nfcDocument.readDg11()
            nfcDocument.dg11
        } else null

        // EdlData is positional, so the order of these arguments must match its constructor.
        scanResult.documentSpecificData = EdlData(
            dg1?.issuingState,
            dg1?.surname,
            dg1?.otherNames,
            dg1?.dateOfBirth,
            dg1?.placeOfBirth,
            dg1?.dateOfIssue,
            dg1?.dateOfExpiry,
            dg1?.issuingAuthority,
            dg1?.documentNumber,
            dg11?.firstValue,
            dg11?.secondValue,
            dg11?.thirdValue,
            dg11?.fourthValue,
            dg11?.fifthValue,
            dg11?.sixthValue,
            dg11?.seventhValue,
            dg11?.eighthValue,
            dg11?.ninthValue)
    }

    fun doVibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        // VibrationEffect exists from API 26 (O); older devices use the deprecated duration-only
        // vibrate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(VIBRATION_LENGTH, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(VIBRATION_LENGTH)
        }
    }

    /**
     * Undoes onCreate: removes this BouncyCastle instance, then puts the recorded provider back at
     * position 1. Each path that finishes with a listener call runs this first.
     */
    fun resetSecurityProvider() {
        securityProvider.name?.let { Security.removeProvider(it) }
        BrisatraNfc.oldSecurity?.let { Security.insertProviderAt(it, 1) }
    }

    /**
     * Returns at once while the connection is open; otherwise it closes and reconnects. Each
     * failure shows RETRY and adds one to nfcTries, so from zero it tries at 0, 1, 2 and 3. Once
     * nfcTries exceeds MAX_NFC_RETRIES, this call and later calls return without throwing.
     */
    fun reconnectIfNeeded(isoDep: IsoDep) {
        while (nfcTries <= MAX_NFC_RETRIES) {
            try {
                if (!isoDep.isConnected) {
                    isoDep.close()
                    isoDep.connect()
                    nfcTries = 0
                }
                return
            } catch (e: Exception) {
                updateView(State.RETRY)
                isScanning = false
                nfcTries ++
            }
        }
    }

    fun setNfcProgress(progress: Int) {
        runOnUiThread {
            // Starts a 250 ms ProgressAnimation on the bar with the target value; it runs on the
            // UI thread because the callers run on the reader thread.
            ProgressAnimation(binding.brisatraNfcProgress, progress.toFloat()).apply {
                duration = 250
                binding.brisatraNfcProgress.startAnimation(this)
            }
        }
    }

    /**
     * View states that updateView applies: waiting for a tag, reading, and tag lost.
     */
    enum class State {
        START,
        READING,
        RETRY
    }

    companion object {
        /**
         * Limit for nfcTries in reconnectIfNeeded; the loop runs while nfcTries is at most this
         * value.
         */
        private const val MAX_NFC_RETRIES = 3
        private val TAG: String = BrisatraNfcScanActivity::class.java.simpleName
        /**
         * Intent extra keys read in onCreate: show instructions, fetch the photo, and the uuid
         * copied into the debug record.
         */
        const val BRISATRA_SHOW_INSTRUCTION_SCREENS = "BRISATRA_SHOW_INSTRUCTION_SCREENS"
        const val BRISATRA_NFC_FETCH_PHOTO = "BRISATRA_NFC_FETCH_PHOTO"
        const val BRISATRA_NFC_UUID = "BRISATRA_NFC_UUID"
    }
}
