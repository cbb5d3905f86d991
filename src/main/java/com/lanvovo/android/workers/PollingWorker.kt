/*
 * Runs one poll of the server for new message envelopes as a WorkManager coroutine job. doWork
 * picks a read timeout from the shared client state and calls retrieveEnvelopes. On success it
 * records the poll time, hands the envelopes to EnvelopeRepository and posts events on the bus.
 * Any failure resets lastSuccessfulPoll to -1 and posts failure events. retrieveEnvelopes sends an
 * Ack with the last acknowledged message id and timestamp plus buffered analytics, and whether a
 * failed run is retried depends on client.isPollingRunning.
 */
package com.lanvovo.android.workers

import android.content.Context
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.protobuf.ByteString
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.R
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.event.AppEvent
import com.lanvovo.android.event.ConversationEvent
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.asUserAnalytic
import com.lanvovo.android.util.isNetworkAvailable
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AckKt
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.Protos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class PollingWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val client: Client,
    private val eventBus: EventBus,
    private val envelopeRepository: EnvelopeRepository,
    private val clientServiceFactory: ClientServiceFactory
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("start polling")
        try {
            val wasDelayed = client.isPollingDelayed
            // Short timeout while delayed or before the first successful poll, long poll otherwise
            var timeout = 1000
            // The 55000 ms long poll is used only when polling isn't delayed and an earlier poll
            // succeeded; since failures set lastSuccessfulPoll to -1, the first run after an error
            // uses 1000 ms.
            if (!wasDelayed && client.lastSuccessfulPoll > 0)
                timeout = 55000

            val envelopeResponse = retrieveEnvelopes(timeout)
            Timber.d("handling response...%s", envelopeResponse)
            if (envelopeResponse.isSuccessful) {
                client.lastSuccessfulPoll = System.currentTimeMillis()
                // A successful poll after a delayed state posts ACTIVE, the counterpart of the
                // INACTIVE event posted on failure.
                if (wasDelayed) eventBus.post(AppEvent(AppEvent.Type.ACTIVE))
                val list = envelopeResponse.body()
                if (list != null) {
                    val userOpenTime = client.getUserOpenAppTime()
                    if (userOpenTime != null) {
                        // The nanoTime difference divided by 1,000,000 gives milliseconds, e.g.
                        // 2,500,000,000 ns becomes 2500 ms.
                        val timeDiff = (System.nanoTime() - userOpenTime) / 1000000
                        Timber.d("logging CHAT_RECEIVE_TIME timeDiff: %d", timeDiff)
                        logEvent(
                            AnalyticsProtos.Analytics.UserAnalytic.Type.CHAT_RECEIVE_TIME,
                            applicationContext,
                            doubleParam = timeDiff.toDouble()
                        )
                        // Clearing the open time means CHAT_RECEIVE_TIME is logged only for the
                        // first successful poll after the time was set.
                        client.setUserOpenAppTime(null)
                    }
                    client.appStarted = true
                    envelopeRepository.processEnvelopes(list.envelopesList, true)
                }
                eventBus.post(ConversationEvent(ConversationEvent.Type.MESSAGES_LOADED))
                Timber.d("loadMessages() ended")
                return Result.success()
            } else {
                // Non-successful HTTP responses are thrown so they take the same failure path as
                // network exceptions.
                throw RuntimeException("Unsuccessful response for 'retrieveMessages' call")
            }
        } catch (e: Exception) {
            client.lastSuccessfulPoll = -1
            Timber.d(e, "error retrieving messages")
            eventBus.post(ConversationEvent(ConversationEvent.Type.MESSAGES_LOAD_FAILED))
            // The no-internet toast and INACTIVE event are skipped while polling is delayed.
            if (!client.isPollingDelayed) {
                if (!applicationContext.isNetworkAvailable()) {
                    Timber.d("show no internet toast")
                    applicationContext.showToast(R.string.error_no_internet, Toast.LENGTH_SHORT)
                }
                eventBus.post(AppEvent(AppEvent.Type.INACTIVE))
            }
            // A failed run is retried only while client.isPollingRunning is true; otherwise the
            // work ends as failed.
            return if(client.isPollingRunning) Result.retry() else Result.failure()
        }
    }

    suspend fun retrieveEnvelopes(readTimeout: Int): Response<Protos.EnvelopeList> {
        // call.execute() blocks, so the whole request runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            Timber.d("retrieveEnvelopes(Read timeout: %d)", readTimeout)
            val msgId = client.lastAckedMsgId
            val ts = client.lastAckedTs
            val userAnalytics = client.analyticsProvider.getBufferedEvents()
            val ackBuilder = AckKt.Dsl._create(Protos.Ack.newBuilder())
            ackBuilder.timeoutMs = readTimeout
            ackBuilder.msgId = msgId
            ackBuilder.ts = ts
            // The analytics list is serialized to bytes and carried inside the Ack as a ByteString
            // field.
            ackBuilder.userAnalyticListData =
                ByteString.copyFrom(AnalyticsProtos.Analytics.UserAnalyticList.newBuilder()
                    .addAllAnalytics(userAnalytics.map { it.asUserAnalytic() }).build().toByteArray())
            val ack = ackBuilder._build()
            Timber.d("Ack  id $msgId, ts $ts")
            val call = clientServiceFactory.getPollingService().retrieveMessages(ack)
            val response = call.execute()
            Timber.d("response returned")
            if (response.isSuccessful) {
                // The list captured before the call is cleared only on success, so after a failed
                // request the same events stay buffered for the next Ack.
                client.analyticsProvider.clearBufferedEvents(userAnalytics)
            }
            response
        }

    }
}
