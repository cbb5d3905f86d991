/*
 * Handles Firebase Cloud Messaging callbacks: a new token goes to PushHelper, and each incoming
 * message is copied into WorkManager Data and queued for PushWorker as a one-time request. Every
 * message joins the same uniquely named work chain, so PushWorker does the processing outside the
 * messaging callback. The pushHelper field is filled by injection and is used by onNewToken
 * through sendPushDestination.
 */
package com.lanvovo.android.fcm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvovo.android.client.push.helper.PushHelper;
import com.lanvovo.android.workers.PushWorker;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class LanvovoFcmListenerService extends Hilt_LanvovoFcmListenerService {

    @Inject
    public PushHelper pushHelper;

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Timber.d("New push token received...");
        sendPushDestination(s);
    }

    public void sendPushDestination(@Nullable String newToken) {
        pushHelper.sendPushDestination(newToken, false);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Timber.d("onMessageReceived() called");
        Data inputData = toInputData(remoteMessage);
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(PushWorker.class)
                                       .setInputData(inputData)
                                       .build();
        // A fixed name means every push message lands in the same unique chain rather than in a
        // separate one.
        String workId = "work_id:handle_push";
        // APPEND_OR_REPLACE queues the new request after any pending work under this name. If the
        // earlier chain failed or was cancelled, it starts a fresh chain instead, so one failed
        // push does not block later ones.
        WorkManager.getInstance(getApplicationContext())
            .beginUniqueWork(workId,
                             ExistingWorkPolicy.APPEND_OR_REPLACE,
                             work).enqueue();
        Timber.d("onMessageReceived() ended");
    }

    @NonNull
    public Data toInputData(@NonNull RemoteMessage remoteMessage) {
        Data.Builder dataBuilder = new Data.Builder();
        // The sender is stored under the key "from". A data-payload entry with that same key,
        // written in the loop below, replaces it because a later putString overwrites an earlier
        // one.
        dataBuilder.putString("from", remoteMessage.getFrom());
        Map<String, String> map = remoteMessage.getData();
        for (String key : map.keySet()) {
            dataBuilder.putString(key, map.get(key));
        }
        // build() throws IllegalStateException when the serialized data exceeds WorkManager's Data
        // size limit; in that case onMessageReceived enqueues nothing.
        return dataBuilder.build();
    }
}
