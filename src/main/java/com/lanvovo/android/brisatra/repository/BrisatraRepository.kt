/*
 * Gathers the document scan, NFC chip read and liveness check results from the Brisatra callbacks
 * into one shared protobuf result held in resultDataRef, and posts each outcome as a DataResult to
 * its own LiveData. On success, each listener launches on applicationScope, runs a save method
 * that checks the data and fills fields of the shared result, then posts OK, or ERROR if the save
 * rejected the data. Cancel and error callbacks post at once. The NFC save reads the scan data
 * back from brisatraResult, so an OK scan result must already be delivered there before an NFC
 * result arrives. The state field becomes 1 after an accepted NFC read and 2 after the liveness
 * save.
 */
package com.lanvovo.android.brisatra.repository

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvovo.nucleus.android.analytics.LanvovoEventData
import com.lanvovo.nucleus.android.media.util.MediaUtils
import com.lanvovo.protocol.nano.Protos
import com.brisatra.core.listeners.BrisatraResultListener
import com.brisatra.core.result.BrisatraMrzDataResult
import com.brisatra.core.result.BrisatraResult
import com.brisatra.liveness.BrisatraLivenessCheckListener
import com.brisatra.liveness.checks.Selfie
import com.brisatra.liveness.result.BrisatraLivenessCheckResults
import com.brisatra.nfc.BrisatraNfc
import com.brisatra.nfc.BrisatraNfcResultListener
import com.brisatra.nfc.result.EdlData
import com.brisatra.nfc.result.BrisatraNfcResult
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Repository which communicates with the Brisatra library.
 *
 * Results are published through [brisatraResult], [brisatraNfcResult] and [brisatraLivenessCheckResults].
 */
class BrisatraRepository @Inject constructor(
        private val context: Context,
        private val applicationScope: CoroutineScope
) {

    /**
     * Matches expiry strings such as "31-12-2030".
     */
    private val dateFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

    /**
     * Matches the text form that java.util.Date.toString produces, such as "Tue Dec 31 00:00:00
     * UTC 2030".
     */
    private val dateFormatterLong = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)

    /**
     * isValid tries these in list order, short pattern first, and stops at the first parse that
     * gives a future date.
     */
    private val formatters = listOf(dateFormatter, dateFormatterLong)

    /**
     * Holds one proto instance that the save methods change in place. The set calls after a get
     * store the same object back.
     */
    val resultDataRef = AtomicReference<Protos.Verification.BrisatraResult>()

    private val _brisatraResult = MutableLiveData<DataResult<BrisatraResult>>()
    val brisatraResult: LiveData<DataResult<BrisatraResult>>
        get() = _brisatraResult

    private val _brisatraNfcResult = MutableLiveData<DataResult<BrisatraNfcResult>>()
    val brisatraNfcResult: LiveData<DataResult<BrisatraNfcResult>>
        get() = _brisatraNfcResult

    private val _brisatraLivenessCheckResults = MutableLiveData<DataResult<BrisatraLivenessCheckResults>>()
    val brisatraLivenessCheckResults: LiveData<DataResult<BrisatraLivenessCheckResults>>
        get() = _brisatraLivenessCheckResults

    var verificationResponse: Protos.Verification.StartResponse? = null

    var brisatraLicence: String? = null

    init {
        // Seeding an empty result means every get() in the save and populate methods returns an
        // instance instead of null.
        resultDataRef.set(Protos.Verification.BrisatraResult())
        Timber.d("new BrisatraRepository() created")
    }

    fun setBrisatraResult(result: DataResult<BrisatraResult>) {
        // postValue may be called from any thread. The value reaches observers later on the main
        // thread, and if several posts come before that, only the last is kept.
        _brisatraResult.postValue(result)
    }

    fun setBrisatraNfcResult(result: DataResult<BrisatraNfcResult>) {
        _brisatraNfcResult.postValue(result)
    }

    fun setBrisatraLivenessCheckResults(result: DataResult<BrisatraLivenessCheckResults>) {
        _brisatraLivenessCheckResults.postValue(result)
    }

    val brisatraResultListener = object : BrisatraResultListener {
        override fun onSuccess(result: BrisatraResult) {
            applicationScope.launch {
                // Gives, for example, "P_D" for document type "P" and country "D". A missing part
                // becomes empty, so with neither you get "_". This local shadows the class
                // context, which is why log uses the qualified this.
                val context = "${result.mrzData?.documentType ?: ""}_${result.mrzData?.countryCode ?: ""}"
                val saved = saveDocumentScanResult(result)
                if (saved) {
                    setBrisatraResult(DataResult(Type.OK, result))
                    LanvovoEventData(34).apply {
                        setContext(context)
                        setStringParam("SCAN_OK")
                        log(this@BrisatraRepository.context)
                    }
                } else {
                    setBrisatraResult(DataResult(Type.ERROR))
                    LanvovoEventData(34).apply {
                        setContext(context)
                        setStringParam("FAILED")
                        log(this@BrisatraRepository.context)
                    }
                }
            }
        }

        override fun onCanceled() {
            // Cancel and error skip the save step and log no event.
            setBrisatraResult(DataResult(Type.CANCEL))
        }

        override fun onError(e: Throwable) {
            setBrisatraResult(DataResult(Type.ERROR, error = e))
        }
    }

    val brisatraNfcResultListener = object : BrisatraNfcResultListener {
        override fun onResult(result: BrisatraNfcResult) {
            applicationScope.launch {
                // The save and the post run in a coroutine, so the result appears on
                // brisatraNfcResult some time after this callback returns.
                val saved = saveNfcResult(result)
                if (saved) {
                    setBrisatraNfcResult(DataResult(Type.OK, result))
                } else {
                    setBrisatraNfcResult(DataResult(Type.ERROR))
                }
            }
        }

        override fun onCanceled() {
            setBrisatraNfcResult(DataResult(Type.CANCEL))
            // Of the NFC callbacks, only cancel logs an analytics event.
            LanvovoEventData(35).apply {
                setStringParam("CANCEL")
                log(this@BrisatraRepository.context)
            }
        }

        override fun onError(e: Throwable) {
            setBrisatraNfcResult(DataResult(Type.ERROR, error = e))
        }
    }


    val brisatraLivenessCheckListener = object : BrisatraLivenessCheckListener {
        override fun onResult(results: BrisatraLivenessCheckResults) {
            applicationScope.launch {
                saveLivenessCheckResults(results)
                // The liveness result is always posted as OK once saved. Whether the checks passed
                // is recorded only in livenessChecksPassed.
                setBrisatraLivenessCheckResults(DataResult(Type.OK, results))
            }
        }

        override fun onError(e: Throwable) {
            setBrisatraLivenessCheckResults(DataResult(Type.ERROR, error = e))
        }
    }

    /**
     * Save the NFC result to the repository.
     */
    private fun saveNfcResult(nfcResult: BrisatraNfcResult): Boolean {
        // The read is rejected unless authenticity, confidentiality and originality all hold.
        if (!isNfcResultValid(nfcResult)) return false

        Timber.d("Brisatra: NFC: Completed: ${nfcResult}.documentSpecificData")
        // These flags are set before any personal data is chosen, so they stay set even if the
        // method returns false below.
        resultDataRef.get().nfcFailed = false

        // NFC was successfully done
        Timber.d("Brisatra: NFC: nfcSuccessfullyDone")
        resultDataRef.get().state = 1

        // take the personal data from the driving licence chip, otherwise from the scanned MRZ
        val documentSpecificData = nfcResult.documentSpecificData
        // Throws if brisatraResult holds no value yet or holds a result without data, such as a
        // CANCEL or ERROR one.
        val mrzData = brisatraResult.value!!.data!!.mrzData
        when (documentSpecificData) {
            is EdlData -> {
                val edlData = documentSpecificData

                // An expired licence returns false here without falling back to the MRZ data.
                if (isEdlDataValid(edlData)) {
                    populateResultWithEdlData(edlData)
                    return true
                }
            }
            else -> {
                // Non-licence chip data does not fill the names itself; they come from the earlier
                // MRZ scan, and a missing MRZ rejects the read.
                if (mrzData != null) {
                    populateResultWithMrzData(mrzData)
                    return true
                }
            }
        }

        return false
    }

    /**
     * Check results if NFC validation was successful.
     */
    fun isNfcResultValid(nfcResult: BrisatraNfcResult): Boolean {
        return nfcResult.authenticity() && nfcResult.confidentiality() && nfcResult.originality()
    }

    /**
     * Check if NFC is enabled and available.
     */
    fun isNfcEnabled(): Boolean {
        return (BrisatraNfc.isCapable(context) && BrisatraNfc.isEnabled(context))
    }

    /**
     * Check if the expiry date is still valid.
     */
    private fun isValid(dateOfExpiry: String?): Boolean {
        // A null string is invalid. Each formatter is tried in turn, a parse exception or a past
        // date moves on to the next, and only a future date returns true. "31-12-2030" passes with
        // the first pattern, while "2030-12-31" matches neither and is invalid.
        return if (dateOfExpiry != null) {
            Timber.d("dateOfExpiry: $dateOfExpiry")
            for (formatter in formatters) {
                try {
                    if (isExpiryDateValid(formatter.parse(dateOfExpiry)!!)) {
                        return true
                    }
                } catch (e: Exception) {
                }
            }

            false
        } else {
            false
        }
    }

    /**
     * Check if [dateOfExpiry] is later than the current time.
     */
    private fun isExpiryDateValid(dateOfExpiry: Date) = dateOfExpiry.time > System.currentTimeMillis()

    /**
     * Check if EDL data is still valid.
     */
    fun isEdlDataValid(edlData: EdlData): Boolean {
        // A licence with no expiry date is accepted, but one whose date can't be parsed is
        // rejected.
        return edlData.dateOfExpiry?.let { isValid(it) } ?: true
    }

    /**
     * Save liveness results to the repository, including the selfie image.
     *
     * @param livenessCheckResults Results of the Brisatra liveness check.
     */
    suspend fun saveLivenessCheckResults(livenessCheckResults: BrisatraLivenessCheckResults) {
        Timber.d("saveLivenessCheckResults() called")

        resultDataRef.get().state = 2
        // This copies the library's automatic verdict as given. The loop below only extracts the
        // selfie.
        resultDataRef.get().livenessChecksPassed = livenessCheckResults.automaticChecksPassed

        livenessCheckResults.resultList.forEach { result ->
            Timber.d("${result.check} result: ${result.status}")

            // Only a Selfie check with a recording sets the selfie. If several match, the last one
            // processed wins.
            if (result.check is Selfie) {
                result.recording?.let { file ->
                    resultDataRef.get().selfie = withContext(Dispatchers.IO) {
                        val imageData = file.readBytes()

                        try {
                            MediaUtils.scaleRotateImage(imageData, 2000)
                        } catch (e: Exception) {
                            imageData
                        }
                    }
                }
            }
        }

        resultDataRef.get().selfie?.apply { Timber.d("saveLivenessCheckResults() ::: selfie.size: $size") }
    }

    /**
     * Validate the scanned document and store its images, zones and MRZ data.
     *
     * @return whether the document was accepted.
     */
    suspend fun saveDocumentScanResult(value: BrisatraResult): Boolean = coroutineScope {

        // Acceptance rule: without a document, reject. With a document but no MRZ, accept. With
        // MRZ data, isDocumentCodeValid must be exactly true (null rejects), and an expiry date,
        // if present, must be in the future.
        var isResultOk = false
        val mrzData = value.mrzData
        if (value.document != null) {
            if (mrzData == null) {
                isResultOk = true
            } else {
                isResultOk = mrzData.isDocumentCodeValid == true
                if (isResultOk) {
                    mrzData.getDateOfExpiry()?.let { isResultOk = isExpiryDateValid(it) }
                }
            }
        }

        if (!isResultOk) {
            // A rejected scan leaves resultDataRef untouched.
            return@coroutineScope false
        }

        // Both bitmaps are compressed concurrently and awaited back then front. A null bitmap
        // leaves the earlier image field as it was.
        val deferredBackImage = async { value.backImage?.let { toBytes(it) } }
        val deferredFrontImage = async { value.frontImage?.let { toBytes(it) } }

        deferredBackImage.await()?.run {
            val result = resultDataRef.get()
            result.backImage = this
            resultDataRef.set(result)
        }
        deferredFrontImage.await()?.run {
            val result = resultDataRef.get()
            result.frontImage = this
            resultDataRef.set(result)
        }

        val zones = collectZones(value)
        Timber.d("Brisatra: processBrisatraResult() ::: zones collected: $zones")
        // An empty zone list keeps any photoZone already stored instead of clearing it.
        if (zones.isNotEmpty()) {
            resultDataRef.get().photoZone = zones.toTypedArray()
        }

        // A later accepted NFC read may overwrite these names with licence chip data, or write the
        // same MRZ values again.
        mrzData?.run { populateResultWithMrzData(this) }
        isResultOk
    }

    fun populateResultWithEdlData(edlData: EdlData) {
        // Only the name and sex fields are replaced. The images, zones and state already stored
        // stay.
        val result = resultDataRef.get()
        result.mrzFirstName = edlData.firstName
        result.mrzLastName = edlData.surname
        result.mrzSex = edlData.sex
        resultDataRef.set(result)
    }

    fun populateResultWithMrzData(mrzData: BrisatraMrzDataResult) {
        val result = resultDataRef.get()
        result.mrzFirstName = mrzData.firstName
        result.mrzLastName = mrzData.lastName
        result.mrzSex = mrzData.sex
        resultDataRef.set(result)
    }

    /**
     * Copies each document zone into a proto ImageZone, with position and size as doubles. Returns
     * an empty list when the document or its zones are null.
     */
    fun collectZones(brisatraResult: BrisatraResult): List<Protos.Verification.BrisatraResult.ImageZone> =
            ArrayList<Protos.Verification.BrisatraResult.ImageZone>().apply {
                brisatraResult.document?.zones?.forEach {
                    add(Protos.Verification.BrisatraResult.ImageZone().apply {
                        width = it.width.toDouble()
                        height = it.height.toDouble()
                        side = it.side
                        title = it.title
                        x = it.x.toDouble()
                        y = it.y.toDouble()
                    })
                }
            }

    /**
     * Compresses as JPEG at quality 90 on the Default dispatcher, so callers may invoke it from
     * any coroutine.
     */
    suspend fun toBytes(bitmap: Bitmap): ByteArray = withContext(Dispatchers.Default) {
        ByteArrayOutputStream().let {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.toByteArray()
        }
    }
}
