/*
 * Central app-scoped repository that shares UI state and makes server calls. It holds the current
 * tab in a StateFlow and the latest bootstrap response in a replaying SharedFlow. It keeps a
 * pending modal in SharedPreferences and in LiveData, so the modal is restored on the next
 * construction. Its init block starts three long-lived collectors on the application scope:
 * envelopes that ask for a modal become persisted ModalInfo, protocol errors are passed to the
 * client, and pin events trigger resume work or pin-expiry handling. Server calls use a service
 * fetched through the early Hilt entry point, either as resource flows or as suspend calls that
 * return null on any exception.
 */
package com.lanvovo.android.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.lanvovo.android.R
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.data.model.ModalInfo
import com.lanvovo.android.data.model.HtmlView
import com.lanvovo.android.data.model.SurveyData
import com.lanvovo.android.data.model.WebViewActionResult
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.profile.workers.SendAdjustInfoWorker
import com.lanvovo.android.protocol.data.model.ProtocolError
import com.lanvovo.android.security.screenguardian.data.model.PinEvent
import com.lanvovo.android.service.LanvovoService
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.ModelUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.TabInfo
import com.lanvovo.android.util.fromJson
import com.lanvovo.android.util.isAppInDarkMode
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.android.workers.LoadAppWorker
import com.lanvovo.android.workers.PurgeOldDataWorker
import com.lanvovo.protocol.MiscProto
import com.lanvovo.protocol.Protos
import dagger.hilt.android.EarlyEntryPoints
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class LanvovoRepository @Inject constructor(
    val context: Context,
    val applicationScope: CoroutineScope,
    private val envelopeRepository: EnvelopeRepository,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Resolved once at construction from the early entry point, so the dependencies it hands out
     * are available before the regular Hilt component graph is used; the setter is private, so
     * only this class can replace it.
     */
    var hiltEntryPoint: LanvovoRepositoryEntryPoint =
        EarlyEntryPoints.get(context, LanvovoRepositoryEntryPoint::class.java)
        private set

    companion object {

        /**
         * Read with a default of true in onAppResume, so until something stores false every resume
         * schedules the ad-identifier upload.
         */
        private const val PREF_SEND_NEW_ADJUST_IDS_REQUIRED = "PREF_SEND_NEW_ADJUST_IDS_REQUIRED"

        /**
         * Key under which the pending modal is stored as JSON; its presence means the modal has
         * not yet been marked as shown.
         */
        private const val SAVED_PREF_MODEL_INFO = "SAVED_PREF_MODEL_INFO"

        /**
         * Read by registrationTime, which reports -1 when this key was never written.
         */
        private const val PREF_REGISTER_TIMESTAMP = "PREF_REGISTER_TIMESTAMP"

        /**
         * Unique work name used with REPLACE, so only one resume chain is kept queued at a time.
         */
        private const val WORK_ID_APP_RESUME = "work_id:app_resume"

    }

    /**
     * Evaluated on every access, so each call asks the factory for the service again instead of
     * caching it.
     */
    val lanvovoService: LanvovoService
        get() = hiltEntryPoint.clientServiceFactory().getService(LanvovoService::class.java)

    private val _currentTabFlow = MutableStateFlow<TabInfo?>(null)
    val currentTabFlow: StateFlow<TabInfo?> = _currentTabFlow
    val currentTabLiveData : LiveData<TabInfo?> = currentTabFlow.asLiveData()

    private val _modalInfoEvent = MutableLiveData<Event<ModalInfo?>?>()
    val modalInfoEvent: LiveData<Event<ModalInfo?>?>
        get() = _modalInfoEvent

    /**
     * Replay of 1 lets a collector that subscribes late still get the most recent response, and
     * DROP_OLDEST keeps emissions from ever suspending.
     */
    private val _bootstrapSharedFlow = MutableSharedFlow<Protos.Bootstrap.Response?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val bootstrapFlow = _bootstrapSharedFlow.asSharedFlow()

    /**
     * Has no replay and no buffer, so emit suspends until the current subscribers take the value,
     * and an error emitted when there are no collectors is lost.
     */
    private val _protocolErrorFlow = MutableSharedFlow<ProtocolError?>()
    val protocolErrorFlow = _protocolErrorFlow.asSharedFlow()
    val protocolErrorLiveData: LiveData<ProtocolError?> = protocolErrorFlow.asLiveData()

    init {
        val modalInfoStr = sharedPreferences.getString(SAVED_PREF_MODEL_INFO, null)
        if (modalInfoStr != null) {
            // The restored modal has its button label and animation replaced with the done button
            // and the verified-user animation, whatever values were stored.
            val modalInfo = modalInfoStr.fromJson(ModalInfo::class.java)
                .copy(buttonLabelResId = R.string.button_done, lottieIllustrationResId = R.raw.lottie_anim_modal_user_verified)
            Timber.d("restoring persisted $modalInfo")
            _modalInfoEvent.postValue(Event(modalInfo))
        }
        applicationScope.launch {
            // Only SHOW_MODAL envelopes are handled; all other envelope types pass through without
            // effect.
            envelopeRepository.envelopeFlow.collect { envelope ->
                if (envelope.type == Protos.Envelope.Type.SHOW_MODAL) {
                    // USER_IDENTIFIED and USER_VERIFIED each map to their own title and animation,
                    // and any other modal type gives null, so nothing is shown.
                    val modalInfo: ModalInfo? = when (envelope.modalType) {
                        Protos.Envelope.ModalType.USER_IDENTIFIED ->
                            ModalInfo(
                                msgId = envelope.msgId,
                                ts = envelope.ts,
                                title = context.getString(R.string.msg_modal_title_user_verified),
                                text = envelope.notification.defaultText,
                                buttonLabelResId = R.string.button_done,
                                lottieIllustrationResId = R.raw.lottie_anim_modal_user_verified
                            )
                        Protos.Envelope.ModalType.USER_VERIFIED -> ModalInfo(
                            msgId = envelope.msgId,
                            ts = envelope.ts,
                            title = context.getString(R.string.msg_modal_title_user_med_verified),
                            text = envelope.notification.defaultText,
                            buttonLabelResId = R.string.button_done,
                            lottieIllustrationResId = R.raw.lottie_anim_modal_user_med_verified
                        )
                        else -> null
                    }
                    if (modalInfo != null) {
                        setModalInfoToShow(modalInfo)
                    }
                }
            }
        }
        applicationScope.launch {
            // This collector starts at construction, so errors from onNewProtocolError reach the
            // client as long as the application scope is active.
            protocolErrorFlow.collect {
                if (it != null) {
                    Timber.d("on protocol error...")
                    hiltEntryPoint.client().onProtocolError(it)
                }
            }
        }
        // Runs on Dispatchers.Default, so onAppResume and handlePinExpired are called off the main
        // thread when pin events arrive.
        applicationScope.launch(Dispatchers.Default) {
            hiltEntryPoint.securityRepository().pinEventFlow
                .collect {
                    if (it != null) {
                        Timber.d("on pin event: $it")
                        when (it.type) {
                            PinEvent.Type.ENTERED -> onAppResume()
                            PinEvent.Type.EXPIRED -> hiltEntryPoint.client().handlePinExpired()
                            else -> {}
                        }
                    }
                }
        }
        logInitialized(LanvovoRepository::class.java)
    }

    /**
     * While true, onAppResume does nothing at all, so no resume work, settings resync or
     * ad-identifier upload happens during registration.
     */
    private var registering = false

    /**
     * Returns the stored modal exactly as saved, without the resource-id override applied in init;
     * null when nothing is pending.
     */
    val currentModalInfo: ModalInfo?
        @Suppress("removal")
        get() {
            val modalInfoStr = sharedPreferences.getString(SAVED_PREF_MODEL_INFO, null)
            return if (modalInfoStr != null) {
                modalInfoStr.fromJson(ModalInfo::class.java)
            } else {
                null
            }
        }

    val currentTab : TabInfo?
        get() {
            return _currentTabFlow.value
        }

    val registrationTime: Long
        get() = sharedPreferences.getLong(PREF_REGISTER_TIMESTAMP, -1L)

    fun setRegistering(value: Boolean) {
        registering = value
    }

    fun onAppResume() {
        Timber.d("onAppResume() called, registering: $registering")
        if (!registering) {
            val loadAppWorkerRequest: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(LoadAppWorker::class.java).build()
            // With REPLACE, a resume while an earlier chain is still pending cancels that chain
            // and queues this one. PurgeOldDataWorker runs only after LoadAppWorker succeeds.
            WorkManager.getInstance(context)
                .beginUniqueWork(WORK_ID_APP_RESUME, ExistingWorkPolicy.REPLACE, loadAppWorkerRequest)
                .then(PurgeOldDataWorker.newPurgeOldDataWorker(null))
                .enqueue()
            val preferencesRepository = hiltEntryPoint.persistentSettingsRepository()
            // The resync is scheduled only when the settings repository reports that a sync is
            // required.
            if (preferencesRepository.isSyncRequired()) {
                preferencesRepository.scheduleResyncPersistentSettingsUpdate()
            }
            if (sharedPreferences.getBoolean(PREF_SEND_NEW_ADJUST_IDS_REQUIRED, true)) {
                sendAdjustInfoParams()
            }
        }
    }

    fun setCurrentTab(tab: TabInfo) {
        _currentTabFlow.value = tab
    }

    fun onNewProtocolError(protocolError: ProtocolError) {
        Timber.d("onNewProtocolError() called with $protocolError")
        // Emitting happens in a coroutine because emit suspends; the caller returns at once and
        // the emission order across rapid calls is not guaranteed.
        applicationScope.launch(Dispatchers.Default) {
            _protocolErrorFlow.emit(protocolError)
        }
    }

    fun setLatestBootstrapResponse(bootstrapResponse: Protos.Bootstrap.Response?) {
        // With replay = 1 and DROP_OLDEST, tryEmit does not wait for slow collectors; the
        // oldest slow collectors miss older values but the latest is kept.
        _bootstrapSharedFlow.tryEmit(bootstrapResponse)
        // A null response is still emitted and replayed to collectors, but only non-null responses
        // are passed on to the security repository.
        if (bootstrapResponse != null) {
            hiltEntryPoint.securityRepository().onBootstrapResponseUpdated(bootstrapResponse)
        }
    }

    fun setModalInfoToShow(modalInfo: ModalInfo?) {
        Timber.d("onModalInfoReceived() called with $modalInfo")
        val oldModalInfo = currentModalInfo
        // Compared with data-class equality against the stored value, so re-sending an identical
        // modal, for example from a repeated envelope, neither rewrites preferences nor posts a
        // new event.
        if (oldModalInfo == null || oldModalInfo != modalInfo) {
            sharedPreferences.edit().putString(SAVED_PREF_MODEL_INFO, ModelUtils.toJson(modalInfo)).apply()
            _modalInfoEvent.postValue(Event(modalInfo))
        }
    }

    fun markModelInfoAsShown() {
        Timber.d("markModelInfoAsShown() called")
        // apply() writes to disk asynchronously, and the removal is what keeps init from restoring
        // this modal on the next construction.
        sharedPreferences.edit().remove(SAVED_PREF_MODEL_INFO).apply()
        // Uses setValue, so this must be called on the main thread, unlike the postValue calls
        // elsewhere.
        _modalInfoEvent.value = null
    }

    fun getHtmlView(segment1: String, segment2: String): Flow<Resource<HtmlView>> {
        return resourceFlowWithoutRetry {
            // Dark mode is read inside the block handed to the flow builder and is passed to the
            // server so the returned HTML can match the theme.
            val darkMode = context.isAppInDarkMode()
            Timber.d("getHtmlView() called with segment1: $segment1, segment2: $segment2, darkMode: $darkMode")
            val response = lanvovoService.fetchHtmlView(segment1, segment2, darkMode)
            response.convertTo()
        }
    }

    suspend fun performAction(
        segment1: String?,
        segment2: String?,
        request: MiscProto.HtmlViewAction.Request?): WebViewActionResult? {
        val darkMode = context.isAppInDarkMode()
        Timber.d("performAction() called with segment1: $segment1, segment2: $segment2, darkMode: $darkMode")
        var result: WebViewActionResult? = null
        try {
            // A null segment or request makes the !! throw inside the try, so the method logs it
            // and returns null instead of crashing.
            val response = lanvovoService.performHtmlViewAction(
                segment1!!,
                segment2!!,
                darkMode,
                request!!
            )
            // Any exception from the call or the conversion leaves result null, so callers cannot
            // tell a failure from a null conversion.
            result = response.convertTo()
        } catch (ex: Exception) {
            Timber.e(ex, "error performAction() with segment1: $segment1, segment2: $segment2, darkMode: $darkMode")
        }
        return result
    }

    fun fetchSurvey(surveyId: String): Flow<Resource<SurveyData>> {
        return resourceFlowWithoutRetry {
            Timber.d("getSurveyData() called with surveyId: $surveyId")
            val response = lanvovoService.fetchSurvey(surveyId)
            response.convertTo()
        }
    }

    suspend fun submitSurveyAnswer(surveyId: String?, answerPairs: List<Pair<String, String>>): MiscProto.Surveys.SurveyAnswerResponse? {
        var result: MiscProto.Surveys.SurveyAnswerResponse? = null
        try {
            Timber.d("submitSurveyAnswer() called with $surveyId, answerPairs: $answerPairs")
            val protoAnswerBuilder =
                MiscProto.Surveys.SurveyAnswerRequest.newBuilder()
            // Each pair becomes one answer with a single value, so duplicate question ids are sent
            // as separate answers and an empty list sends a request with no answers.
            for ((questionId, value) in answerPairs) {
                val protoAnswer =
                    MiscProto.Surveys.SurveyAnswerRequest.Answer.newBuilder()
                        .setQuestionId(questionId)
                        .addAnswerValue(value)
                        .build()
                protoAnswerBuilder.addAnswer(protoAnswer)
            }
            // A null surveyId throws at the !! and is caught below, returning null.
            result = lanvovoService.submitSurveyAnswer(surveyId!!, protoAnswerBuilder.build()
            )
        } catch (ex: Exception) {
            Timber.e(ex, "error submitting answer for the survey with id: $surveyId")
        }
        return result
    }

    fun loadAdjustParams(context: Context, resultCallback: (String, String) -> Unit) {
        applicationScope.launch {
            // Turns the callback-based ad-id lookups into sequential suspend calls; if a callback
            // never fires, this coroutine stays suspended.
            val adjustId = withContext(Dispatchers.IO) {
                suspendCoroutine<String?> { continuation ->
                    Adjust.getAdid { adjId -> continuation.resume(adjId) }
                }
            }
            val googleAdId = withContext(Dispatchers.IO) {
                suspendCoroutine<String?> { continuation ->
                    Adjust.getGoogleAdId(context) {
                        continuation.resume(it)
                    }
                }
            }
            // The callback runs only when both ids are available; if either is null the call ends
            // without notifying the caller.
            if (adjustId != null && googleAdId != null) {
                resultCallback.invoke(adjustId, googleAdId)
            }
        }
    }

    fun sendAdjustInfoParams() {
        Timber.d("sendAdjustInfoParams() called")
        // The worker is scheduled only if both identifiers were obtained.
        loadAdjustParams(context) { adjustId, googleAdId ->
            SendAdjustInfoWorker.schedule(WorkManager.getInstance(context), adjustId, googleAdId)
        }
    }
}
