/*
 * Handles a broadcast that asks for a cloud session to be deleted. For the "DELETE_CLOUD_SESSION"
 * action, with both extras present, it runs CloudControl's delete off the main thread. If that
 * call reports failure, it shows a network-error toast and posts a freshly built session
 * notification under id 3. Notification 3 is cancelled at the end of every onReceive, whatever the
 * action. Because onPostExecute runs only after the background call, a failure notification posted
 * there comes after that cancel and stays visible.
 */
package com.lanvovo.android.receivers;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lanvovo.android.R;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.notifications.helper.NotificationsHelper;

import timber.log.Timber;

public class CloudSessionReceiver extends BroadcastReceiver {
    public final CloudControl cloudControl;
    public final NotificationsHelper notificationsHelper;

    public CloudSessionReceiver(CloudControl cloudControl, NotificationsHelper notificationsHelper) {
        this.cloudControl = cloudControl;
        this.notificationsHelper = notificationsHelper;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onReceive(@NonNull final Context context, final Intent intent) {
        Timber.d("onReceive() called with intent: %s", intent);

        final String action = intent.getAction();
        if ("DELETE_CLOUD_SESSION".equals(action)) {
            final String accessToken = intent.getStringExtra("access_token");
            final String sessionId = intent.getStringExtra("session_id");

            // Both extras must be non-empty, otherwise no deletion is tried, though notification 3
            // is still cancelled below.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(sessionId)) {
                AsyncTask<Void, Void, Boolean> deleteCloudSessionTask = new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        return cloudControl.deleteCloudSession(sessionId, accessToken);
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        super.onPostExecute(result);
                        // Only an explicit false counts as failure; a null result shows no toast
                        // and posts nothing.
                        if (Boolean.FALSE.equals(result)) {
                            // The notification is rebuilt from the same token and session id that
                            // the failed delete used.
                            Notification notification = cloudControl.createWebSessionNotification(accessToken, sessionId);
                            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                            notificationsHelper.dispatchNotification(3, notification);
                        }
                    }
                };

                deleteCloudSessionTask.execute();
            }
        }

        // This runs synchronously, before the AsyncTask finishes, so it cannot remove a
        // notification that onPostExecute dispatches afterwards.
        notificationsHelper.cancelNotification(3);
    }
}
