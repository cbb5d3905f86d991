/*
 * Runs one long-poll round. It sends an Ack with the last acknowledged message id and timestamp, a
 * server timeout and any buffered analytics, passes the received envelopes to Client and posts
 * conversation and app events. Client holds the shared poll state that doWork reads and updates:
 * the last successful poll time, the delayed flag and the user's open-app time.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;
import android.widget.Toast;

import androidx.work.WorkerParameters;

import com.google.protobuf.nano.MessageNano;
import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.Client;
import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.nucleus.android.analytics.LanvovoAnalytics;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.nucleus.android.events.AppEvent;
import com.lanvovo.nucleus.android.events.ConversationEvent;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.protocol.nano.AnalyticsProtos;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class PollingWorker extends BaseWorker {

    public final EventBus eventBus;
    public final Client client;
    public final ClientServiceFactory clientServiceFactory;

    public PollingWorker(Context context,
                         WorkerParameters workerParameters,
                         Client client,
                         EventBus eventBus,
                         ClientServiceFactory clientServiceFactory) {
        super(context, workerParameters);
        this.clientServiceFactory = clientServiceFactory;
        this.eventBus = eventBus;
        this.client = client;
    }

    @Override
    public Result doWork() {
        Timber.d("start polling");

        final Context context = getContext();
        // The Ack's timeoutMs gets 55000 only when polling is not delayed and the last successful
        // poll time is above 0; a delayed client, or one whose value is 0 or the -1 set on errors,
        // gets 1000.
        final int readTimeout = 55000;
        Timber.d("loadMessages() called");

        try {
            boolean wasDelayed = client.isPollingDelayed();
            int timeout = 1000;
            if (!wasDelayed && client.getLastSuccessfulPoll() > 0L) {
                timeout = readTimeout;
            }

            //Call to get messages
            final Response<Protos.EnvelopeList> response = retrieveEnvelopes(timeout);

            Timber.d("handling response...%s", response);

            // An HTTP error is thrown so that it takes the same catch path as a network failure,
            // which resets the poll time and posts MESSAGES_LOAD_FAILED.
            if (!response.isSuccessful()) {
                throw new RuntimeException("Unsuccessful response for 'retrieveMessages' call");
            }

            client.setLastSuccessfulPoll(System.currentTimeMillis());

            // Leaving the delayed state is announced with AppEvent ACTIVE, the counterpart of the
            // INACTIVE event posted in the catch block.
            if (wasDelayed) {
                // fire event
                eventBus.post(new AppEvent(AppEvent.Type.ACTIVE));
            }

            //Check if there's the result in response and process it
            final Protos.EnvelopeList envelopeList = response.body();

            if (envelopeList != null) {
                final Long openAppTime = client.getUserOpenAppTime();

                if (openAppTime != null) {
                    // Treats openAppTime as a System.nanoTime reading and converts the elapsed
                    // nanoseconds to milliseconds, e.g. 1,500,000,000 ns gives 1500.
                    final long timeDiff = (System.nanoTime() - openAppTime) / 1000000L;

                    Timber.d("logging CHAT_RECEIVE_TIME timeDiff: %d", timeDiff);

                    final LanvovoEventData lanvovoEventData = new LanvovoEventData(1);
                    lanvovoEventData.setDoubleParam(timeDiff);
                    lanvovoEventData.log(context);

                    // Clearing the value means each stored open-app time is logged only once.
                    client.setUserOpenAppTime(null);
                }

                client.processEnvelopes(envelopeList.envelopes, true);
            }

            // fire event
            eventBus.post(new ConversationEvent(ConversationEvent.Type.MESSAGES_LOADED));
        } catch (Exception e) {
            // With -1 stored, the next poll uses the 1000 timeout, because only a value above 0
            // selects the long one.
            client.setLastSuccessfulPoll(-1L);

            Timber.d(e, "error retrieving messages");

            // fire event
            eventBus.post(new ConversationEvent(ConversationEvent.Type.MESSAGES_LOAD_FAILED));

            boolean pollingDelayed;
            synchronized (this) {
                pollingDelayed = client.isPollingDelayed();
            }
            // A client that was not already delayed is told the app is INACTIVE, with a
            // no-internet toast when no network is available; a delayed client gets neither.
            if (!pollingDelayed) {
                if (!AndroidUtils.isNetworkAvailable(context)) {
                    Timber.d("show no internet toast");
                    AndroidUtils.showToast(context, R.string.error_no_internet, Toast.LENGTH_SHORT);
                }
                eventBus.post(new AppEvent(AppEvent.Type.INACTIVE));
            }

            // Retry keeps polling alive through WorkManager's backoff for as long as Client still
            // reports polling as running.
            return client.isPollingRunning() ? Result.retry() : Result.failure();
        }

        Timber.d("loadMessages() ended");

        return Result.success();
    }

    /**
     * Builds the Ack and runs the call synchronously with execute. Only a successful response
     * clears the attached analytics events, so events from a failed send stay buffered for the
     * next poll.
     */
    public Response<Protos.EnvelopeList> retrieveEnvelopes(int readTimeout) throws IOException {
        Timber.d("retrieveEnvelopes(Read timeout: %d)", readTimeout);

        final int lastMsgId = client.getLastAckedMsgId();
        final long lastMsgTS = client.getLastAckedTs();
        final Protos.Ack ack = new Protos.Ack();
        ack.timeoutMs = readTimeout;
        ack.msgId = lastMsgId;
        ack.ts = lastMsgTS;
        final LanvovoEventData[] analyticsToBeSend = addEventData(ack);

        Timber.d("Ack  id %d, ts %d", lastMsgId, lastMsgTS);

        final Response<Protos.EnvelopeList> response = clientServiceFactory.getPollingService()
                .retrieveMessages(ack)
                .execute();

        //Clear all events that send
        if (response.isSuccessful()) {
            getLanvovoAnalytics().getProvider().clearBufferedEvents(analyticsToBeSend);
        }

        return response;
    }

    /**
     * Serialises the buffered analytics as a UserAnalyticList into the Ack's userAnalyticListData
     * bytes. It returns that same array so exactly those events are cleared after success; with no
     * events, an empty list is still written.
     */
    public LanvovoEventData[] addEventData(Protos.Ack ack) {
        final LanvovoEventData[] bufferedEvents = getLanvovoAnalytics().getProvider().getBufferedEvents();
        final List<AnalyticsProtos.Analytics.UserAnalytic> userAnalytics = new ArrayList<>();

        for (LanvovoEventData lanvovoEventData : bufferedEvents) {
            userAnalytics.add(lanvovoEventData.asUserAnalytic());
        }

        final AnalyticsProtos.Analytics.UserAnalyticList userAnalyticList =
                new AnalyticsProtos.Analytics.UserAnalyticList();
        userAnalyticList.analytics = userAnalytics.toArray(AnalyticsProtos.Analytics.UserAnalytic.emptyArray());
        ack.userAnalyticListData = MessageNano.toByteArray(userAnalyticList);

        return bufferedEvents;
    }

    public LanvovoAnalytics getLanvovoAnalytics() {
        return client.getLanvovoAnalytics();
    }
}
