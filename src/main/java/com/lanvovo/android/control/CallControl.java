/*
 * Tracks the app's single active call and drives its notifications, the ringing service and the
 * server start and end requests. State lives in two atomic references: the latest server call
 * payload paired with its contact id, and the current call (contact plus CallInfo). Either one
 * being set counts as a call in progress. Incoming calls arrive through handleCallStarted, which
 * either rejects the call because another room is active or records it and starts the ring
 * service. handleCallEnded and shutdown clear the state and cancel notifications, and shutdown can
 * also disconnect the room and tell the server. postConstruct must run before any method that
 * reaches hiltEntryPoint.
 */
package com.lanvovo.android.control;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.BidiFormatter;

import com.lanvovo.android.R;
import com.lanvovo.android.call.IncomingCallHandlerReceiver;
import com.lanvovo.android.call.IncomingCallRingService;
import com.lanvovo.android.call.model.CallInfo;
import com.lanvovo.android.call.model.CurrentCall;
import com.lanvovo.android.call.ui.CallActivity;
import com.lanvovo.android.injection.entrypoints.control.CallControlEntryPoint;
import com.lanvovo.android.notifications.helper.NotificationsChannelsHelper;
import com.lanvovo.android.notifications.model.ChannelInfo;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.profile.user.ui.activity.UserProfileActivity;
import com.lanvovo.android.ui.activity.OpeningActivity;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.nucleus.android.events.AppEvent;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.proto.services.CallService;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.android.events.BaseEvent;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.squareup.otto.Subscribe;
import com.twilio.video.Room;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Held as one instance for the injection graph, so the call state below is shared by every caller
 * in the call flow.
 */
@Singleton
public class CallControl extends BaseControl {

    public final EventBus eventBus;

    /**
     * Set by handleCallStarted and handleCallInProgress, and cleared by
     * resetOnGoingCallInfoPayload during shutdown. Each reference is read and written atomically,
     * but the two references are updated separately, not as one unit.
     */
    public final AtomicReference<Pair<Long, Protos.Envelope.CallInfoPayload>> onGoingCallInfoPayloadRef = new AtomicReference<>();
    /**
     * Set when an incoming call is recorded for ringing or an outgoing start succeeds. It is
     * nulled as the last step of shutdown.
     */
    public final AtomicReference<CurrentCall> currentCallInfoRef = new AtomicReference<>();

    public final NotificationManager notificationManager;
    /**
     * Uses a left-to-right context, so contact names of either direction are wrapped before they
     * go into the localized "calling" text.
     */
    public final BidiFormatter formatter = BidiFormatter.getInstance(false);

    /**
     * Ids of missed-call notifications posted since the last clear. This is a plain HashSet with
     * no locking.
     */
    public final Set<Integer> missedNotificationIds = new HashSet<Integer>();

    public final Context context;

    /**
     * One intent is reused both to start and to stop IncomingCallRingService, so stopService
     * targets the same component that was started.
     */
    public final Intent incomingCallIntent;

    /**
     * Every access inside this class goes through synchronized(this).
     */
    public boolean showingOnGoingCallNotification;

    /**
     * Stays null until postConstruct. Each getter that reaches through it (client, contacts,
     * conversations, notifications helper, call service) fails before that call.
     */
    public CallControlEntryPoint hiltEntryPoint;

    public IncomingCallHandlerReceiver incomingCallHandlerReceiver;

    @Inject
    public CallControl(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Created here but registered only in postConstruct, and unregistered in reset.
        this.incomingCallHandlerReceiver = new IncomingCallHandlerReceiver(this);
        this.incomingCallIntent = new Intent(context, IncomingCallRingService.class);
    }

    /**
     * Looks up the Hilt entry point, registers the answer and decline receiver, and subscribes to
     * the event bus. The unchecked cast lets a subclass chain the call with its own type. A
     * mismatched T fails at the call site, not here.
     */
    public <T extends CallControl> T postConstruct() {
        hiltEntryPoint = EntryPointAccessors.fromApplication(context, CallControlEntryPoint.class);

        // Register as broadcast receiver to handle call answer/decline
        ContextCompat.registerReceiver(context, incomingCallHandlerReceiver, new IntentFilter("ACTION_INCOMING_CALL_ANSWER"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The same receiver instance handles both actions, so it has to tell them apart by the
        // intent action.
        ContextCompat.registerReceiver(context, incomingCallHandlerReceiver, new IntentFilter("ACTION_INCOMING_CALL_DECLINE"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Without this registration, onAppEvent never receives AppEvents.
        getEventBus().register(this);

        return (T) this;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    @Subscribe
    public void onAppEvent(final AppEvent appEvent) {
        Timber.d("onAppEvent() called with: " + appEvent);
        // When the app reports that notifications were cleared, the tracked missed-call ids are
        // cancelled and forgotten as well.
        if (appEvent.getType() == AppEvent.Type.NOTIFICATIONS_CLEARED) {
            clearMissedCallNotifications();
        }
    }

    /**
     * Only unregisters the broadcast receiver. The event bus subscription and both call-state
     * references stay as they are.
     */
    public void reset() {
        AndroidUtils.unregisterBroadcastSafely(context, incomingCallHandlerReceiver);
    }

    public Pair<Long, Protos.Envelope.CallInfoPayload> getOnGoingCallInfoPayload() {
        return onGoingCallInfoPayloadRef.get();
    }

    /**
     * Wraps the values in a new Pair, which replaces any earlier payload outright.
     */
    public void setOnGoingCallInfoPayload(long contactId, Protos.Envelope.CallInfoPayload callInfoPayload) {
        onGoingCallInfoPayloadRef.set(new Pair<>(contactId, callInfoPayload));
    }

    public void setCurrentCall(CurrentCall callInfo) {
        currentCallInfoRef.set(callInfo);

        Timber.d("setCurrentCall() --> " + callInfo);
    }

    public CurrentCall getCurrentCall() {
        return currentCallInfoRef.get();
    }

    /**
     * With a contact id, the notification opens that contact's profile and uses the app name as
     * title if the name is empty. With a null id, it opens OpeningActivity on a clean stack with
     * the title "unknown". A callType of 1 picks the video text; any other value picks the voice
     * text.
     */
    public void showMissedCallNotification(Long contactId, String contactName, int callType) {
        Timber.d("showMissedCallNotification() called with contactId: " + contactId);

        Intent intent;
        if (contactId != null) {
            intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("contact_id", contactId);
            contactName = TextUtils.isEmpty(contactName) ? context.getString(R.string.app_name) : contactName;
        } else {
            intent = AndroidUtils.getCleanStackIntent(context, OpeningActivity.class);
            contactName = context.getString(R.string.unknown);
        }

        // Ids come from the clock cut to int, so they can be negative or repeat if two misses land
        // in the same millisecond; a repeat replaces the earlier notification, and the set keeps
        // one copy. The id is also the request code, so each notification keeps its own intent.
        int nId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, nId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = createNotificationBuilder(getChannelId(ChannelInfo.CHANNEL_ID_MESSAGES));
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        builder.setSmallIcon(R.drawable.ic_notification_phone_missed);
        builder.setContentTitle(contactName);
        builder.setContentText(context.getString(callType == 1 ? R.string.incoming_video_call_missed : R.string.incoming_voice_call_missed));
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Recorded so clearMissedCallNotifications can cancel it later.
        missedNotificationIds.add(nId);
        notificationManager.notify(nId, builder.build());
    }

    public String getChannelId(ChannelInfo channelInfo) {
        return getNotificationsHelper().getChannelId(channelInfo);
    }

    /**
     * Cancels each tracked id, including ones the user already dismissed, then empties the set so
     * the next clear starts from nothing.
     */
    public void clearMissedCallNotifications() {
        for (int id : missedNotificationIds) {
            notificationManager.cancel(id);
        }
        missedNotificationIds.clear();
    }

    /**
     * For example, after handleCallInProgress only the payload is set and no CurrentCall exists,
     * yet this still returns true.
     */
    public boolean isCallInProgress() {
        return getOnGoingCallInfoPayload() != null || getCurrentCall() != null;
    }

    /**
     * The order matters. The ring service and incoming notification are stopped while the current
     * call is still set, because cancelCallInfoNotification reads it for the notification id. Then
     * the payload and ongoing flag are cleared, the room and server are dealt with, and the
     * current call is nulled last.
     */
    public void shutdown(boolean disconnectRoom) {
        Timber.d("shutdown() called with disconnect: %b", disconnectRoom);

        cancelIncomingCallNotification();
        resetOnGoingCallInfoPayload();
        synchronized (this) {
            showingOnGoingCallNotification = false;
        }
        CurrentCall currentCall = getCurrentCall();
        if (currentCall != null) {
            // Captured in a local variable so the asynchronous endCall can still read the contact
            // and room after the current call is nulled below.
            CallInfo callInfo = currentCall.getCallInfo();
            cancelNotificationSafely(3); // ONGOING CALL BACKGROUND ID
            cancelNotificationSafely(callInfo.getNotificationId());

            if (disconnectRoom) {
                Room room = currentCall.getRoom();
                // Skipped when no room is attached or it is already disconnected.
                if (room != null && room.getState() != Room.State.DISCONNECTED) {
                    room.disconnect();
                }

                // End call asynchronously
                SaneExecutor.getInstance().submit(() -> endCall(callInfo.getContactId(), callInfo.getRoomId()));
            }

            Timber.d("Set CallInfo...shutdown");
            setCurrentCall(null);
        }
    }

    public void resetOnGoingCallInfoPayload() {
        onGoingCallInfoPayloadRef.set(null);
    }

    public void cancelIncomingCallNotification() {
        Timber.d("cancelIncomingCallNotification()");

        // Ends the ringing that handleCallStarted started through the same intent.
        context.stopService(incomingCallIntent);

        cancelCallInfoNotification();
    }

    public void cancelCallInfoNotification() {
        CurrentCall currentCall = getCurrentCall();
        if (currentCall != null) {
            Timber.d("cancelCallInfoNotification()");
            cancelNotificationSafely(currentCall.getCallInfo().getNotificationId());
        }
    }

    /**
     * Ids of zero or below are ignored, so a CallInfo without a positive notification id cancels
     * nothing here.
     */
    public void cancelNotificationSafely(int notificationId) {
        Timber.d("cancelNotificationSafely()");

        if (notificationId > 0) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Stores the payload first so isCallInProgress and getCurrentCallContactId already see the
     * call. It then resolves the display name and passes the payload's type, room and token to the
     * overload below.
     */
    public void handleCallStarted(long contactId, Protos.Envelope.CallInfoPayload callInfoPayload) {
        Timber.d("handleCallStarted() called for contactId: %d, callInfoPayload: %s", contactId, callInfoPayload);

        setOnGoingCallInfoPayload(contactId, callInfoPayload);

        handleCallStarted(contactId, getContactControl().getContactDisplayName(contactId), callInfoPayload.callType, callInfoPayload.videoRoomId, callInfoPayload.accessToken);
    }

    public void handleCallStarted(long contactId, String contactName, int callType, String roomId, String accessTokenName) {
        Timber.d("handleCallStarted() called for contactId: " + contactId + ", name: " + contactName + ", roomId: " + roomId);

        CurrentCall currentCall = getCurrentCall();
        Timber.d("current call: " + currentCall);
        // If a call is current in a different room, the new call is ended on the server with a
        // blocking request on this thread and shown as missed. Otherwise, when the caller is not
        // the user themself, the call is recorded and the ring service starts. A repeat for the
        // current room therefore records it again, and a call from the user's own id does nothing.
        // roomId must be non-null while a call is current.
        if (currentCall != null && !roomId.equals(currentCall.getCallInfo().getRoomId())) {
            // End incoming call
            endCall(contactId, roomId);

            Timber.d("There's an existing call...REJECT incoming call");

            showMissedCallNotification(contactId, contactName, callType);

        } else if (contactId != getClient().getUserId()) {
            CallInfo callInfo = CallInfo.createIncomingCallInfo(contactId, callType, contactName, roomId, accessTokenName);

            ContactsProto.ContactList.Contact contact = getContactControl().retrieveById(contactId, false);
            setCurrentCall(new CurrentCall(contact, callInfo));

            // From Android 8, a service started from the background must use
            // startForegroundService and then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(incomingCallIntent);
            } else {
                context.startService(incomingCallIntent);
            }
        }
    }

    /**
     * Needs no call in progress, and needs both the user's own contact and the other side to
     * report video call capability.
     */
    public boolean canCallContact(ContactsProto.ContactList.Contact otherSide) {
        return !isCallInProgress() && ContactUtils.hasVideoCallCapabilities(hiltEntryPoint.accountControl().getMyContact()) && ContactUtils.hasVideoCallCapabilities(otherSide);
    }

    public void handleCallInProgress(long contactId, Protos.Envelope.CallInfoPayload callInfoPayload) {
        Timber.d("handleCallInProgress() called for contactId: %d, callInfoPayload: %s", contactId, callInfoPayload);

        setOnGoingCallInfoPayload(contactId, callInfoPayload);
    }

    /**
     * callResult is -1 when no payload came with the event. Only the current call's contact, or
     * the user's own id, triggers the cleanup. shutdown(false) neither disconnects the room nor
     * sends an end request.
     */
    public void handleCallEnded(long contactId, Protos.Envelope.CallInfoPayload callInfoPayload) {
        Long currentCallContactId = getCurrentCallContactId();

        int callResult = callInfoPayload != null ? callInfoPayload.callResult : -1;
        Timber.d("handleCallEnded() called with contactId: %d currentCallContactId: %s, callResult: %d", contactId, currentCallContactId, callResult);
        // if a call is in progress...
        if ((currentCallContactId != null && currentCallContactId == contactId) || contactId == getClient().getUserId()) {
            shutdown(false);
            dispatchCallEndedEvent((long) contactId, callResult);
        }
    }

    public void dispatchCallStartedEvent(Long contactId) {
        getEventBus().post(new ContactEvent(ContactEvent.Type.CALL_STARTED, contactId));
    }

    public void dispatchCallEndedEvent(Long contactId) {
        dispatchCallEndedEvent(contactId, null);
    }

    /**
     * The call_result extra is added only when a result is given, so the one-argument overload
     * posts empty extras.
     */
    public void dispatchCallEndedEvent(Long contactId, Integer callResult) {
        Bundle extras = new Bundle();
        if (callResult != null) {
            extras.putInt("call_result", callResult);
        }
        BaseEvent<ContactEvent.Type, Long> event = new ContactEvent(ContactEvent.Type.CALL_ENDED, contactId);
        event.setExtras(extras);

        getEventBus().post(event);
    }

    /**
     * Prefers the current call's contact and falls back to the payload pair's id. It returns null
     * when neither is set.
     */
    public final Long getCurrentCallContactId() {
        CurrentCall currentCall = getCurrentCall();
        if (currentCall != null) {
            return currentCall.getCallInfo().getContactId();
        } else {
            Pair<Long, Protos.Envelope.CallInfoPayload> currentOnGoingCallInfoPayload = getOnGoingCallInfoPayload();
            if (currentOnGoingCallInfoPayload != null) {
                return currentOnGoingCallInfoPayload.first;
            }
        }

        return null;
    }

    /**
     * Builds the ringing notification for an incoming call and throws for any other type. Tapping
     * it opens CallActivity with the room and token. Its Decline and Accept buttons broadcast to
     * the receiver registered in postConstruct.
     */
    public Notification createIncomingCallNotification(CallInfo callInfo) {
        if (callInfo.getType() != CallInfo.Type.INCOMING) {
            throw new IllegalArgumentException("INCOMING calls only");
        }

        Intent intent = createCallInfoIntent(callInfo);
        // Request code 0 with FLAG_CANCEL_CURRENT means a later incoming notification cancels this
        // content intent. Extras are not part of intent matching, so the room and token cannot
        // tell two such intents apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = createNotificationBuilder(getChannelId(ChannelInfo.CHANNEL_ID_LANVOVO_CALLS));
        builder.setCategory(NotificationCompat.CATEGORY_CALL);

        long contactId = callInfo.getContactId();
        String contactName = callInfo.getName();
        // The name falls back to a contact lookup only while a session is active. If it is still
        // null, the generic "someone is calling" text is used.
        if (contactName == null) {
            if (getClient().isSessionActive()) {
                contactName = getContactControl().getContactDisplayName(contactId);
            }
        }

        String contentText = contactName != null ? context.getString(R.string.calling_content_text, formatter.unicodeWrap(contactName)) : context.getString(R.string.calling_someone_is_calling_you);

        builder.addAction(buildEndCallAction(contactId, contactName, context.getString(R.string.decline)));
        builder.addAction(buildAnswerAction(contactId, contactName, callInfo.getCallMode() == CallInfo.CallMode.VIDEO));

        int lanvovoBlue = ContextCompat.getColor(context, R.color.highlighter);
        // Points at a raw resource in this package. From Android 8, the channel's own settings
        // override setSound, setLights and setPriority.
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ringtone_outgoing);

        builder.setContentText(contentText);
        builder.setSmallIcon(R.drawable.ic_notification_call);
        builder.setContentTitle(context.getString(callInfo.getCallMode() == CallInfo.CallMode.VIDEO ? R.string.incoming_video_call : R.string.incoming_voice_call));
        builder.setContentIntent(pendingIntent);
        builder.setGroup("CallInfo");
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        builder.setSound(soundUri);
        // The lights blink in the highlight colour, on for 3000 ms and off for 3000 ms.
        builder.setLights(lanvovoBlue, 3000, 3000);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setColor(lanvovoBlue);

        boolean deviceLocked = AndroidUtils.isDeviceLocked(context);
        Timber.d("deviceLocked --> %b", deviceLocked);
        // The full-screen intent is set only when the device is locked, so an unlocked device
        // shows the normal notification instead.
        if (deviceLocked) {
            builder.setFullScreenIntent(pendingIntent, true);
        }

        Notification notification = builder.build();
        // Keep alerting until the notification is cancelled
        notification.flags = notification.flags | Notification.FLAG_INSISTENT;

        return notification;
    }

    public NotificationsHelper getNotificationsHelper() {
        return hiltEntryPoint.notificationsHelper();
    }

    public boolean isShowingOnGoingCallNotification() {
        synchronized (this) {
            return showingOnGoingCallNotification;
        }
    }

    /**
     * Clears the flag and removes notification id 3, the same fixed id that
     * showOngoingCallNotification posts.
     */
    public void markOnGoingCallAsPicked() {
        synchronized (this) {
            showingOnGoingCallNotification = false;
        }

        cancelNotificationSafely(3); // ONGOING CALL BACKGROUND ID
    }

    /**
     * Always posts under id 3, so each call replaces the same notification, and shutdown and
     * markOnGoingCallAsPicked can cancel it without storing anything. It uses the silent channel.
     */
    public void showOngoingCallNotification(CallInfo callInfo) {
        synchronized (this) {
            showingOnGoingCallNotification = true;
        }

        Intent notificationIntent = getOngoingCallIntent(callInfo);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = createNotificationBuilder(getChannelId(ChannelInfo.CHANNEL_ID_SILENT_NOTIFICATIONS));
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        builder.setContentTitle(context.getText(R.string.call_in_progress_title));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentText(context.getText(R.string.call_in_progress_message));
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(3, notification);
    }

    /**
     * Always uses the outgoing-call action, whatever the call's type. It carries the notification
     * id but, unlike createCallInfoIntent, no room id or access token.
     */
    public Intent getOngoingCallIntent(CallInfo callInfo) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.setAction("com.lanvovo.android.action.ACTION_OUTGOING_CALL");
        intent.putExtra("notification_id", callInfo.getNotificationId());
        intent.putExtra("contact_id", callInfo.getContactId()).putExtra("contact_name", callInfo.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public NotificationCompat.Builder createNotificationBuilder(String channelId) {
        return new NotificationCompat.Builder(context, channelId);
    }

    /**
     * Carries everything CallActivity reads to join the room: contact, token, room id and mode.
     * The action follows the call's direction.
     */
    public Intent createCallInfoIntent(CallInfo callInfo) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.setAction(callInfo.getType() == CallInfo.Type.INCOMING ? "com.lanvovo.android.action.ACTION_INCOMING_CALL" : "com.lanvovo.android.action.ACTION_OUTGOING_CALL");
        intent.putExtra("contact_id", callInfo.getContactId()).putExtra("contact_name", callInfo.getName());
        intent.putExtra("access_token", callInfo.getAccessToken()).putExtra("room_id", callInfo.getRoomId());
        intent.putExtra("video_call", callInfo.getCallMode() == CallInfo.CallMode.VIDEO);

        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * setPackage limits the broadcast to this app, matching the not-exported receiver
     * registration. Answer and decline both use request code 0 but differ in action, so their
     * pending intents stay distinct.
     */
    public NotificationCompat.Action buildAnswerAction(Long contactId, String contactName, boolean videoCall) {
        Intent intent = new Intent("ACTION_INCOMING_CALL_ANSWER");
        intent.setPackage(context.getPackageName());
        intent.putExtra("contact_id", contactId);
        intent.putExtra("contact_name", contactName);
        intent.putExtra("video_call", videoCall);

        // Create the pending intent and add it to the incoming call notification
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        return new NotificationCompat.Action.Builder(R.drawable.ic_notification_call, context.getString(R.string.accept), pendingIntent).build();
    }

    public NotificationCompat.Action buildEndCallAction(Long contactId, String contactName, String title) {
        Intent intent = new Intent("ACTION_INCOMING_CALL_DECLINE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("contact_id", contactId);
        intent.putExtra("contact_name", contactName);

        // Create the pending intent and add it to the incoming call notification
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        return new NotificationCompat.Action.Builder(R.drawable.ic_notification_end_call, title, pendingIntent).build();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing CallActivity by closing anything above it. A
     * type other than OUTGOING or INCOMING leaves the intent with no action.
     */
    public Intent getOpenCallInfoIntent(CallInfo callInfo) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("contact_id", callInfo.getContactId()).putExtra("contact_name", callInfo.getName());
        intent.putExtra("video_call", callInfo.getCallMode() == CallInfo.CallMode.VIDEO);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        switch (callInfo.getType()) {
            case OUTGOING:
                intent.setAction("com.lanvovo.android.action.ACTION_OUTGOING_CALL");
                break;
            case INCOMING:
                intent.setAction("com.lanvovo.android.action.ACTION_INCOMING_CALL");
                break;
        }
        return intent;
    }

    /**
     * Makes a blocking network call through execute(), so it has to run off the main thread. It
     * returns null when the body is empty or on any exception, and only the exception path records
     * a failed-call message in the conversation.
     */
    public CurrentCall startCall(long contactId, boolean videoCall) {
        Timber.d("startCall() called with contactId: " + contactId);
        CurrentCall currentCall = null;
        try {
            CallService callService = getCallService();

            Protos.VideoCall.StartRequest startCallReq = new Protos.VideoCall.StartRequest();
            // 1 means video and 0 means voice, the same encoding that showMissedCallNotification
            // checks.
            startCallReq.callType = videoCall ? 1 : 0;
            startCallReq.contactId = contactId;

            Protos.VideoCall.StartResponse videoCallInfoPayload = callService.startVideoCall(startCallReq).execute().body();
            if (videoCallInfoPayload != null) {
                ContactsProto.ContactList.Contact contact = getContactControl().retrieveById(contactId, false);
                CallInfo callInfo = CallInfo.createOutgoingCallInfo(contactId, videoCall ? 1 : 0, contact.name, videoCallInfoPayload.videoRoomId, videoCallInfoPayload.accessToken);
                currentCall = new CurrentCall(contact, callInfo);
                setCurrentCall(currentCall);
            }
        } catch (Exception e) {
            Timber.e(e, "error startCall");
            long timestamp = System.currentTimeMillis();
            getConversationControl().addFailedCallMessage(contactId, timestamp, videoCall ? 1 : 0);
        }
        return currentCall;
    }

    public ConversationControl getConversationControl() {
        return hiltEntryPoint.conversationControl();
    }

    public ContactControl getContactControl() {
        return hiltEntryPoint.contactControl();
    }

    /**
     * Blocking. It returns true only for a successful HTTP response. Any exception is logged and
     * returns false. The request sends the user's own id, the contact and the room.
     */
    public boolean endCall(long contactId, String videoRoomId) {
        Timber.d("endCall() called with contactId: " + contactId);
        boolean callEnded = false;
        try {
            CallService callService = getCallServiceAnonymously();

            Protos.VideoCall.EndRequest endCallReq = new Protos.VideoCall.EndRequest();
            endCallReq.yourOwnId = getClient().getUserId();
            endCallReq.contactId = contactId;
            endCallReq.videoRoomId = videoRoomId;

            callEnded = callService.endVideoCall(endCallReq).execute().isSuccessful();
        } catch (Exception e) {
            Timber.e(e, "error endCall");
        }
        return callEnded;
    }

    public Client getClient() {
        return hiltEntryPoint.client();
    }

    public CallService getCallService() {
        return hiltEntryPoint.clientServiceFactory().getService(CallService.class);
    }

    /**
     * Returns the same service as getCallService.
     */
    @Deprecated
    public CallService getCallServiceAnonymously() {
        return hiltEntryPoint.clientServiceFactory().getService(CallService.class);
    }
}
