/*
 * Sends a push token and a diagnostic flag to the server through AccountControl as a WorkManager
 * job, and records in shared preferences whether that send succeeded. The static builder packs
 * both values into the request's input data and requires a network connection, and doWork reads
 * them back under the same keys. Server errors 500, 502, 503 and 504, or a null response, lead to
 * a retry. An empty token, an inactive session or any other unsuccessful code ends in failure.
 */
package com.lanvovo.android.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.util.BaseWorker;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import retrofit2.Response;

import timber.log.Timber;

public class SendPushDestinationWorker extends BaseWorker {

    public final AccountControl accountControl;
    public final SharedPreferences sharedPreferences;

    public final Client client;

    @AssistedInject
    public SendPushDestinationWorker(@Assisted Context context, @Assisted WorkerParameters workerParams, SharedPreferences sharedPreferences, Client client, AccountControl accountControl) {
        super(context, workerParams);
        this.accountControl = accountControl;
        this.sharedPreferences = sharedPreferences;
        this.client = client;
    }

    /**
     * The keys "token" and "diagnostic" must match the ones doWork reads, and the CONNECTED
     * constraint holds the job until a network is available.
     */
    public static OneTimeWorkRequest newSendPushDestinationWorker(@NonNull String token, boolean diagnostic) {

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SendPushDestinationWorker.class);
        Data.Builder inputData = new Data.Builder();
        inputData.putString("token", token);
        inputData.putBoolean("diagnostic", diagnostic);
        builder.setInputData(inputData.build());

        Constraints.Builder constrainsBuilder = new Constraints.Builder();
        constrainsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        builder.setConstraints(constrainsBuilder.build());

        return builder.build();

    }

    @NonNull
    @Override
    public Result doWork() {

        String token = getInputData().getString("token");
        boolean diagnostic = getInputData().getBoolean("diagnostic", false);

        Timber.d("sending push destination...token: %s, diagnostic: %b", token, diagnostic);

        // A null or empty token skips straight to failure without writing the sent-token
        // preference.
        if (!TextUtils.isEmpty(token)) {

            Response<Void> response = null;

            try {

                // An inactive session returns failure rather than retry, and the finally block
                // still runs, storing false because the response is still null.
                if (client.isSessionActive()) {
                    response = accountControl.savePushSettings(token, diagnostic);
                } else {
                    Timber.d("Unable to refresh FCM token as client is 'offline'...");
                    return Result.failure();
                }

            } finally {
                Timber.d("ending sendRegistrationToServer() with response: %s", response);
                // Placed in finally so the flag is rewritten on every exit from the try, including
                // an exception thrown by savePushSettings; for example, a 404 response stores
                // false.
                sharedPreferences.edit().putBoolean("PREF_SENT_TOKEN_TO_SERVER", response != null && response.isSuccessful()).apply();
            }

            // A null response here means savePushSettings returned none, and it is retried like
            // the four gateway errors; other unsuccessful codes, such as 400, fall through to
            // failure.
            if (response == null || response.code() == 500 || response.code() == 503 || response.code() == 504 || response.code() == 502) {
                return Result.retry();
            }

            if(response.isSuccessful()) return Result.success();

        }

        return Result.failure();
    }

}
