/*
 * Tracks the app's single active call and the call notifications, and coordinates server messages,
 * outgoing requests and UI observers. An incoming call goes through handleCallStarted. It records
 * the server payload, builds a CallInfo from the contact, publishes it through setCurrentCall and
 * starts the ringing service with an intent that it keeps. startCall does the same for outgoing
 * calls with a blocking service request. Two atomic references hold the shared state: the latest
 * server payload, and the CurrentCall that is also posted to LiveData. shutdown and
 * handleCallEnded unwind that state, and build() must run before anything else because it wires
 * every dependency.
 */
package com.lanvovo.android.call.data.repository

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Pair
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvovo.android.Client
import com.lanvovo.android.call.data.model.CallInfo
import com.lanvovo.android.call.data.model.CurrentCall
import com.lanvovo.android.call.receiver.IncomingCallHandlerReceiver
import com.lanvovo.android.call.service.IncomingCallRingService
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.contacts.data.model.toContactInformation
import com.lanvovo.android.contacts.data.model.hasVideoCallCapabilities
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.event.AppEvent
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.injection.entrypoints.control.CallControlEntryPoint
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.service.CallService
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.SaneExecutor
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import com.squareup.otto.Subscribe
import com.twilio.video.Room
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * The constructor is private, so instances come from Builder, which calls build() to finish setup.
 * Open factory members such as createNotificationManager and createContactControl let a subclass
 * change how collaborators are obtained.
 */
open class CallControl private constructor(private val context: Context, private val eventBus: EventBus)  {

    /**
     * These lateinit fields are assigned only in build(). Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: Client
    private lateinit var contactControl: ContactControl
    private lateinit var accountControl: AccountControl
    private lateinit var callService: CallService
    private lateinit var conversationControl: ConversationControl
    /**
     * Resolved from the Hilt entry point on every access, so it also depends on build() having
     * run.
     */
    open val notificationsHelper: NotificationsHelper
        get() = hiltEntryPoint.notificationsHelper()

    private lateinit var hiltEntryPoint: CallControlEntryPoint

    /**
     * This one receiver instance is registered for both the answer and the decline actions in
     * build(), and it is unregistered in reset().
     */
    open val incomingCallHandlerReceiver: IncomingCallHandlerReceiver = IncomingCallHandlerReceiver(this)
    /**
     * Every read and write of this flag happens inside synchronized(this).
     */
    private var showingOnGoingCallNotification: Boolean = false

    /**
     * The LiveData serves observers. Its value arrives later on the main thread via postValue.
     */
    private val _currentCallLiveData = MutableLiveData<CurrentCall?>()
    /**
     * Holds the value synchronously, so code on any thread sees the call as soon as setCurrentCall
     * runs.
     */
    private val currentCallRef = AtomicReference<CurrentCall?>()
    open val currentCallLiveData: LiveData<CurrentCall?> get() = _currentCallLiveData

    open val currentCall: CurrentCall?
        get() = currentCallRef.get()

    /**
     * Pairs a contact id with the latest server payload. handleCallStarted and
     * handleCallInProgress set it, and shutdown clears it.
     */
    private val onGoingCallInfoPayloadRef: AtomicReference<Pair<Long, Protos.Envelope.CallInfoPayload>?> = AtomicReference()
    val currentCallInfo: CallInfo?
        get() = currentCall?.callInfo

    /**
     * Fetched from the service factory on every access, unlike the callService field cached in
     * build(); endCall uses this one.
     */
    val callServiceAnonymously: CallService
        get() = hiltEntryPoint.clientServiceFactory().getService<CallService>(CallService::class.java)

    /**
     * Prefers the contact id in the current CallInfo, falls back to the payload's contact id, and
     * is null when neither exists.
     */
    val currentCallContactId: Long?
        get()  {
            currentCallInfo?.run { return contactId }
            return onGoingCallInfoPayload?.first
        }

    /**
     * Created on first use through the overridable factory, then cached for the life of the
     * instance.
     */
    val notificationManager: NotificationManager by lazy {
        createNotificationManager()
    }

    /**
     * Ids of the missed-call notifications that have been shown, so clearMissedCallNotifications
     * can cancel them all together.
     */
    private val missedNotificationIds = HashSet<Int>()

    /**
     * Constructs the instance eagerly; build() then completes its setup and returns it.
     */
    class Builder(private val applicationContext: Context, private val eventBus: EventBus) {
        private val callControl = CallControl(applicationContext, eventBus)
        fun build(): CallControl {
            return callControl.build()
        }
    }

    open fun createNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun build(): CallControl {
        // Must be resolved first, because every field below and notificationsHelper read from it.
        hiltEntryPoint = EntryPointAccessors.fromApplication(context, CallControlEntryPoint::class.java)
        client = hiltEntryPoint.client()
        contactControl = createContactControl()
        accountControl = hiltEntryPoint.accountControl()
        callService = hiltEntryPoint.clientServiceFactory().getService<CallService>(CallService::class.java)
        conversationControl = hiltEntryPoint.conversationControl()

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the answer and
        // decline handler.
        ContextCompat.registerReceiver(context, incomingCallHandlerReceiver, IntentFilter("ACTION_INCOMING_CALL_ANSWER"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(context, incomingCallHandlerReceiver, IntentFilter("ACTION_INCOMING_CALL_DECLINE"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // Subscribing lets onAppEvent receive AppEvent posts from the bus.
        eventBus.register(this)
        return this
    }

    open fun createContactControl(): ContactControl {
        return hiltEntryPoint.contactControl()
    }

    /**
     * Only unregisters the broadcast receiver; the event bus subscription and the call state stay
     * as they are.
     */
    open fun reset() {
        AndroidUtils.unregisterBroadcastSafely(context, incomingCallHandlerReceiver)
    }

    /**
     * True when either a server payload is recorded or a local CurrentCall exists. For example,
     * after handleCallInProgress alone it is already true.
     */
    open val isCallInProgress: Boolean
        get()  {
            return  (onGoingCallInfoPayload != null || currentCall != null)
        }

    open val onGoingCallInfoPayload: Pair<Long, Protos.Envelope.CallInfoPayload>?
        get() = onGoingCallInfoPayloadRef.get()

    /**
     * Clears the flag under the lock, then cancels notification id 4 outside it.
     */
    open fun markOnGoingCallAsPicked() {
        synchronized(this) {
            showingOnGoingCallNotification = false
        }
        cancelNotificationSafely(4)
    }

    /**
     * require throws IllegalArgumentException for any type other than INCOMING. The builder lambda
     * goes through createNotificationBuilder so a subclass can supply builders.
     */
    open fun createIncomingCallNotification(callInfo: CallInfo): Notification {
        require(callInfo.type == CallInfo.Type.INCOMING) { "INCOMING calls only" }

        val channelId = notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_LANVOVO_CALLS)

        return context.createIncomingCallNotification(
            { createNotificationBuilder(it) },
                contactControl, client, channelId, callInfo
        )
    }

    /**
     * Sets the flag before posting, so isShowingOnGoingCallNotification reports true right away.
     * The notification uses the silent channel.
     */
    open fun showOngoingCallNotification(callInfo: CallInfo) {
        synchronized(this) {
            showingOnGoingCallNotification = true
        }

        context.showOngoingCallNotification(
                { createNotificationBuilder(it) },
                callInfo,
                notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_SILENT_NOTIFICATIONS)
        )
    }
    /**
     * First stops ringing and drops the payload, then tears down the current call. With disconnect
     * false no end request reaches the server; handleCallEnded uses this when the server already
     * ended the call.
     */
    open fun shutdown(disconnect: Boolean) {
        Timber.d("shutdown() called with disconnect: %b", disconnect)

        // Must run before setCurrentCall(null), because cancelCallInfoNotification reads the
        // notification id from currentCallInfo.
        cancelIncomingCallNotification()
        resetOnGoingCallInfoPayload()

        synchronized(this) {
            showingOnGoingCallNotification = false
        }
        // currentCall reads the value last stored by setCurrentCall, even if the posted LiveData
        // value has not reached the main thread yet.
        currentCall?.run {
            val callInfo = callInfo

            cancelNotificationSafely(4)
            cancelNotificationSafely(callInfo.notificationId)

            if (disconnect) {
                // The room is disconnected only when its state is not already DISCONNECTED.
                room?.run {
                    if (state != Room.State.DISCONNECTED) {
                        disconnect()
                    }
                }
                // endCall makes a blocking network request, so it runs on the background executor.
                // callInfo is captured here before the current call is cleared.
                SaneExecutor.getInstance().submit {
                    run {
                        endCall(callInfo.contactId, callInfo.roomId)
                    }
                }
            }

            Timber.d("Set CallInfo...shutdown")
            // Runs only inside the currentCall block, so when there is no call, neither the
            // reference nor the LiveData changes.
            setCurrentCall(null)
        }
    }

    open fun cancelIncomingCallNotification() {
        Timber.d("cancelIncomingCallNotification()")
        // Stops the ringing service using the intent stored by handleCallStarted.
        incomingCallIntentRef.get()?.run { context.stopService(this) }
        cancelCallInfoNotification()
    }

    fun cancelCallInfoNotification() {
        currentCallInfo?.run {
            val notificationId = notificationId
            Timber.d("cancelCallInfoNotification()")
            cancelNotificationSafely(notificationId)
        }
    }

    /**
     * Ids of zero or below are ignored. For example, notificationId 0 cancels nothing.
     */
    open fun cancelNotificationSafely(notificationId: Int) {
        Timber.d("cancelNotificationSafely()...: %d", notificationId)
        if (notificationId > 0) {
            notificationManager.cancel(notificationId)
        }
    }

    /**
     * The payload is recorded first, so isCallInProgress turns true even if the overload below
     * creates no CurrentCall. A null room id or access token becomes an empty string.
     */
    open fun handleCallStarted(contactId: Long, callInfoPayload: Protos.Envelope.CallInfoPayload) {
        Timber.d("handleCallStarted() called for contactId: %d, callInfoPayload: %s", contactId, callInfoPayload)

        setOnGoingCallInfoPayload(contactId, callInfoPayload)

        val displayName = contactControl.getContactDisplayName(contactId)
        val callType = callInfoPayload.callType
        val roomId = callInfoPayload.videoRoomId ?: ""
        val accessToken = callInfoPayload.accessToken ?: ""

        handleCallStarted(contactId, displayName, callType, roomId, accessToken)
    }

    open fun handleCallStarted(contactId: Long, name: String, callType: Protos.VideoCall.CallType, roomId: String, accessToken: String) {
        Timber.d("handleCallStarted() called for contactId: $contactId, name: $name, roomId: $roomId")
        Timber.d("current call: $currentCall")

        // When a call already exists in another room, the server is told to end the new call and a
        // missed-call notification is shown. The method then returns and leaves the current call
        // untouched. A start message for the same room continues and rebuilds the call.
        currentCall?.run {
            if (roomId != callInfo.roomId)  {
                //Reject my incoming call...I'm not available
                endCall(contactId, roomId)
                Timber.d("There's an existing call...REJECT incoming call")
                showMissedCallNotification(contactId, name, callType)
                return
            }
        }

        // A start message naming the user's own id creates no CurrentCall.
        if (contactId != client.userId) {
            val contactInformation = contactControl.retrieveById(contactId, false)?.toContactInformation()
            val mode = if (callType == Protos.VideoCall.CallType.VIDEO_CALL) CallInfo.CallMode.VIDEO else CallInfo.CallMode.VOICE

            // When retrieveById finds no contact, nothing further happens, but the payload
            // recorded by the caller stays set.
            contactInformation?.run {
                mapToCallInfo(this, mode, roomId, accessToken).run {
                    setCurrentCall(CurrentCall(this))

                    // The intent is stored before the service starts, so
                    // cancelIncomingCallNotification can stop this same service.
                    createIncomingCallIntent(this).run {
                        incomingCallIntentRef.set(this)
                        startServiceWrapped(this)
                    }
                }
            }
        }
    }

    private val incomingCallIntentRef = AtomicReference<Intent?>()

    open fun startServiceWrapped(incomingCallIntent: Intent) {
        context.startServiceWrapped(incomingCallIntent)
    }

    fun createIncomingCallIntent(info: CallInfo) =
            Intent(context, IncomingCallRingService::class.java).putExtra("call_info", info)

    open fun mapToCallInfo(contactInformation: ContactInformation, callMode: CallInfo.CallMode, roomId: String, accessToken: String): CallInfo {
        return CallInfo.createIncomingCallInfo(contactInformation, callMode, roomId, accessToken)
    }

    /**
     * Runs the request synchronously on the calling thread. Returns null when the body is null,
     * the contact is unknown, or an exception occurs; only the exception case adds a failed-call
     * message.
     */
    open fun startCall(contactId: Long, video: Boolean): CurrentCall? {
        Timber.d("startCall() called with contactId: $contactId")
        val callType = if (video) Protos.VideoCall.CallType.VIDEO_CALL else Protos.VideoCall.CallType.VOICE_CALL
        var currentCall: CurrentCall? = null
        try {
            val builder = Protos.VideoCall.StartRequest.newBuilder()
            builder.callType = callType
            builder.contactId = contactId
            val request = builder.build()

            // With Retrofit, body() is null for non-2xx responses, so such responses leave
            // currentCall null without logging an error.
            val response = callService.startVideoCall(request).execute().body()
            response?.run {
                val contactInformation = contactControl.retrieveById(contactId, false)?.toContactInformation()
                val callMode = if (callType == Protos.VideoCall.CallType.VIDEO_CALL) CallInfo.CallMode.VIDEO else CallInfo.CallMode.VOICE

                contactInformation?.run {
                    val callInfo = CallInfo.createOutgoingCallInfo(this, callMode, videoRoomId, accessToken)
                    CurrentCall(callInfo).run {
                        currentCall = this
                        setCurrentCall(this)
                    }
                }
            }

        } catch (e: Exception) {
            Timber.e(e, "error startCall")

            // Records the failed call in the conversation with the current time and the requested
            // call type.
            conversationControl.addFailedCallMessage(contactId, System.currentTimeMillis(), callType)
        }
        return currentCall
    }

    open fun setOnGoingCallInfoPayload(contactId: Long, callInfoPayload: Protos.Envelope.CallInfoPayload) {
        onGoingCallInfoPayloadRef.set(Pair(contactId, callInfoPayload))
    }

    /**
     * Returns true only when the HTTP response is successful. Exceptions are logged and give
     * false.
     */
    open fun endCall(contactId: Long, roomId: String?): Boolean {
        var ended = false
        Timber.d("endCall() called with contactId: $contactId")
        try {
            val builder = Protos.VideoCall.EndRequest.newBuilder()
            // The request carries the user's own id together with the other party's contact id and
            // the room id.
            builder.yourOwnId = client.userId
            builder.contactId = contactId
            builder.videoRoomId = roomId
            val request = builder.build()

            val response = callServiceAnonymously.endVideoCall(request).execute()

            ended = response.isSuccessful
        } catch (e: Exception) {
            Timber.e(e, "error endCall")
        }
        return ended
    }

    /**
     * Ignores events for other contacts unless the id is the user's own. Example: current contact
     * 5, own id 9, event for 7 returns early; an event for 9 proceeds.
     */
    open fun handleCallEnded(contactId: Long, payload: Protos.Envelope.CallInfoPayload?) {
        val currentCallContactId = currentCallContactId
        val callResult = payload?.callResult

        Timber.d("handleCallEnded() called with contactId: %d currentCallContactId: %s, callResult: %s", contactId, currentCallContactId, callResult)

        if(currentCallContactId == null || currentCallContactId != contactId) {
            if (contactId != client.userId) return
        }

        // disconnect false sends no end request, and the ended event is posted after local state
        // is cleared.
        shutdown(disconnect = false)
        dispatchCallEndedEvent(contactId, callResult)
    }

    open fun handleCallInProgress(contactId: Long, callInfoPayload: Protos.Envelope.CallInfoPayload) {
        Timber.d("handleCallInProgress() called for contactId: %d, callInfoPayload: %s", contactId, callInfoPayload)
        setOnGoingCallInfoPayload(contactId, callInfoPayload)
    }

    open fun dispatchCallStartedEvent(contactId: Long) {
        eventBus.post(ContactEvent(ContactEvent.Type.CALL_STARTED, contactId))
    }

    open fun dispatchCallEndedEvent(contactId: Long) = dispatchCallEndedEvent(contactId, null)

    /**
     * The result number is stored under "call_result" only when it is non-null; otherwise the
     * event carries an empty Bundle.
     */
    open fun dispatchCallEndedEvent(contactId: Long, result: Protos.Envelope.CallInfoPayload.CallResult?) {

        val event = ContactEvent(ContactEvent.Type.CALL_ENDED, contactId)
        Bundle().run {
            result?.run { putInt("call_result", number) }

            eventBus.post(event.setExtras(this))
        }
    }

    open fun isShowingOnGoingCallNotification(): Boolean {
        synchronized(this) {
            return showingOnGoingCallNotification
        }
    }

    open fun getOngoingCallIntent(callInfo: CallInfo) = context.getOngoingCallIntent(callInfo)

    /**
     * The reference is set first so synchronous readers see the change at once. postValue is
     * asynchronous, so several posts before the main thread runs deliver only the latest value.
     */
    fun setCurrentCall(call: CurrentCall?) {
        currentCallRef.set(call)
        _currentCallLiveData.postValue(call)
        Timber.d("setCurrentCall() --> $call")
    }

    /**
     * Always false while a call is in progress; otherwise both the own contact and the target must
     * report video-call capabilities.
     */
    open fun canCallContact(contact: ContactsProto.ContactList.Contact): Boolean {
        return if (!isCallInProgress) {
            accountControl.myContact.hasVideoCallCapabilities() && contact.hasVideoCallCapabilities()
        } else false
    }

    open fun showMissedCallNotification(contactId: Long, name: String, callType: Protos.VideoCall.CallType) {
        Timber.d("showMissedCallNotification() called with contactId: $contactId")
        context.showMissedCallNotification({ createNotificationBuilder(it) }, missedNotificationIds,
                getChannelId(ChannelInfo.CHANNEL_ID_MESSAGES), contactId, name, callType)
    }

    fun resetOnGoingCallInfoPayload() {
        onGoingCallInfoPayloadRef.set(null)
    }

    open fun getChannelId(channelIdMessages: ChannelInfo) = notificationsHelper.getChannelId(channelIdMessages)

    open fun createNotificationBuilder(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
    }

    /**
     * Cancels each tracked id, then empties the set so later clears do nothing until new missed
     * calls are shown.
     */
    fun clearMissedCallNotifications() {
        val notificationManager = notificationManager

        missedNotificationIds.forEach { notificationId ->
            notificationManager.cancel(notificationId)
        }
        missedNotificationIds.clear()
    }

    /**
     * The event bus delivers every posted AppEvent here, but only NOTIFICATIONS_CLEARED triggers
     * any work.
     */
    @Subscribe
    open fun onAppEvent(event: AppEvent) {
        Timber.d("onAppEvent() called with: $event")
        if (event.type == AppEvent.Type.NOTIFICATIONS_CLEARED) {
            clearMissedCallNotifications()
        }
    }
}
