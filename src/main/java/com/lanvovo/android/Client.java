/*
 * Acts as the app-wide hub that holds the context, preferences and event bus, opens the SQLCipher
 * database with a key cached from the security repository, and schedules or cancels background
 * polling through WorkManager. After construction, postConstruct must run before anything else,
 * because it sets the Hilt entry point that almost every getter reads and registers the object on
 * the bus. loadApp, ensureKeysReady and ensureKeysLoaded restore the crypto keys, then unlock the
 * database and cache the media key; resetLoadedKeys and wipeData undo this. Key caches, the
 * database helper and polling flags are guarded by the monitor of this object. Bus handlers react
 * to database upgrades, app loading, activity resume or pause, and bootstrap results, and
 * bootstrap results also feed the server clock offset.
 */
package com.lanvovo.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.analytics.provider.AnalyticsProvider;
import com.lanvovo.android.analytics.provider.BackendAnalyticsProvider;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.client.helper.ClientUpgradeHelper;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.event.ActivityEvent;
import com.lanvovo.android.event.AppEvent;
import com.lanvovo.android.event.BootstrapEvent;
import com.lanvovo.android.event.DatabaseEvent;
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.persistence.db.LanvovoDatabaseHelper;
import com.lanvovo.android.persistence.db.util.UpgradeHelper;
import com.lanvovo.android.protocol.data.model.EnvelopeKt;
import com.lanvovo.android.protocol.data.model.ProtocolError;
import com.lanvovo.android.protocol.util.ProtoUtilsKt;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;
import com.lanvovo.android.ui.activity.BootstrapDialogActivity;
import com.lanvovo.android.ui.dialog.MessageDialog;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.AppInfoUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.DatabaseExtensionsKt;
import com.lanvovo.android.util.DbUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.SaneExecutor;
import com.lanvovo.android.util.LanvovoExtensionsKt;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.android.workers.PollSchedulerWorker;
import com.lanvovo.android.workers.PollingWorker;
import com.lanvovo.android.workers.ProcessPendingFilesWorker;
import com.lanvovo.protocol.ContactsProto;
import com.lanvovo.protocol.Protos;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.EarlyEntryPoints;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

import timber.log.Timber;

public class Client {
    /**
     * Milliseconds. calculateServerOffset uses it both to reject a bad local delta and to log an
     * offset that looks too large.
     */
    private static final long THRESHOLD_DELTA = 5000;
    /**
     * Marks the offset as unknown. getOffsetServerTs treats this value as a cue to reload the
     * offset from preferences.
     */
    private static final long NO_SERVER_OFFSET_VALUE = -1;
    public final File appPrivateFolder;
    public final Context context;
    /**
     * Wall-clock millis of the last successful poll, or -1 when there is none. It is read and
     * written under the object monitor.
     */
    public long lastSuccessfulPoll = -1;
    public volatile boolean appStarted;
    public volatile boolean pollingRunning;
    /**
     * Cached copy of the persisted server offset in milliseconds. It is volatile because it can be
     * written from bootstrap, protocol-error and reader threads.
     */
    public volatile long offsetServerTs = NO_SERVER_OFFSET_VALUE;
    /**
     * Set on RESUMED and cleared on PAUSED activity events, so null means no activity of this app
     * is in the foreground.
     */
    public volatile Activity currentActivity;
    /**
     * Created lazily by unlockDatabaseAccess and closed by resetLoadedKeys. Read it through
     * getDatabaseHelper so a locked database is reported.
     */
    public LanvovoDatabaseHelper databaseHelper;
    public final SharedPreferences sharedPreferences;
    public final EventBus eventBus;

    @Inject
    public Client(
            Context context,
            SharedPreferences sharedPreferences,
            EventBus eventBus
    ) {
        this.sharedPreferences = sharedPreferences;
        this.eventBus = eventBus;
        this.context = context;
        // Creates the private app directory if it does not exist yet. MODE_PRIVATE keeps it
        // readable only by this app.
        this.appPrivateFolder = context.getDir("Lanvovo", Context.MODE_PRIVATE);

        AppExtensionsKt.logInitialized(this.getClass());
    }

    /**
     * Must be called once right after construction. It sets hiltEntryPoint, and until then any
     * getter that delegates to the entry point throws a NullPointerException.
     */
    public Client postConstruct() {
        hiltEntryPoint = EarlyEntryPoints.get(context, ClientEntryPoint.class);
        // Registers on the bus so that the methods annotated with @Subscribe start receiving
        // events.
        eventBus.register(this);
        getClientUpgradeHelper().onPostConstruct();
        return this;
    }

    public File getAppPrivateFolder() {
        return appPrivateFolder;
    }

    public ClientUpgradeHelper getClientUpgradeHelper() {
        return hiltEntryPoint.clientUpgradeHelper();
    }

    public ContactRepository getContactRepository() {
        return hiltEntryPoint.contactRepository();
    }

    public WorkManager getWorkManager() {
        return WorkManager.getInstance(context);
    }

    /**
     * In-memory key caches. They are filled lazily by the getCached methods and set back to null
     * by resetLoadedKeys.
     */
    public byte[] cloudKeyRef = null;
    public byte[] mediaKeyRef = null;
    public char[] databaseKeyRef = null;

    /**
     * Returns the open helper. If it is locked or closed, it calls ensureClientReady once, which
     * restores the keys and unlocks the database, and then tries again. When the keys cannot be
     * loaded, ensureClientReady throws KeysNotLoadedException. If the second attempt still finds
     * the database locked, IllegalStateException propagates to the caller.
     */
    public final LanvovoDatabaseHelper getDatabaseHelper() {
        try {
            return doGetDatabaseHelper();
        } catch (IllegalStateException e) {
            Timber.w(e);
            ensureClientReady();
            return doGetDatabaseHelper();
        }
    }


    public final LanvovoDatabaseHelper doGetDatabaseHelper() {
        synchronized (this) {
            // The check and the return run under the same lock, so resetLoadedKeys cannot close
            // the helper between them.
            if (DatabaseExtensionsKt.isNullOrClosed(databaseHelper)) {
                throw new IllegalStateException("Database locked, use the unlockDatabaseAccess(password) to unlock.");
            }
            return databaseHelper;
        }
    }

    public void unlockDatabaseAccess(char[] databaseKey) {
        unlockDatabaseAccess(databaseKey, true);
    }

    /**
     * Opens the encrypted database with the given key when no open helper exists; an existing open
     * helper is kept as it is. With validate true it reads the database once to prove that the key
     * and cipher work.
     */
    public void unlockDatabaseAccess(char[] databaseKey, boolean validate) {
        // Runs only when an earlier failure has flagged a cipher migration. The flag is cleared
        // only when the migration reports success, so a failed migration is tried again on the
        // next unlock.
        if (DbUtils.isCipherMigrationRequired(context) && DbUtils.dbCipherMigration(context, "lanvovo.db", getCachedDatabaseKey())) {
            DbUtils.markCipherMigrationAsDone(context);
        }
        synchronized (this) {
            if (DatabaseExtensionsKt.isNullOrClosed(databaseHelper)) {
                databaseHelper = new LanvovoDatabaseHelper(context, databaseKey, eventBus);
                Timber.d("Database access granted!");
            }
        }
        if (validate) {
            try {
                // Forces the database to open now, so that a wrong key or an incompatible cipher
                // shows up here instead of at the first query.
                doGetDatabaseHelper().getReadableDatabase();
            } catch (SQLiteException e) {
                Timber.e(e, "Error accessing database...attempting to migrate cipher");
                // Setting the flag and recursing with validate false makes the migration step at
                // the top run once, and it avoids an endless retry loop if access keeps failing.
                DbUtils.markCipherMigrationAsRequired(context);
                unlockDatabaseAccess(databaseKey, false);
            }
        }

    }

    public AccountControl getAccountControl() {
        return hiltEntryPoint.accountControl();
    }

    /**
     * Any failure, for example before postConstruct or while the bootstrap response is
     * unavailable, yields null instead of an exception.
     */
    public Long getServiceDeskId() {
        try {
            return hiltEntryPoint.accountControl().getLatestBootstrapResponse() != null
                    ? hiltEntryPoint.accountControl().getLatestBootstrapResponse().getServicedeskId()
                    : null;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public String getSettingsSupportUrl() {
        try {
            return hiltEntryPoint.accountControl().getLatestBootstrapResponse() != null
                    ? hiltEntryPoint.accountControl().getLatestBootstrapResponse().getSettingsSupportUrl()
                    : null;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    public CloudControl getCloudControl() {
        return hiltEntryPoint.cloudControl();
    }

    public ConversationControl getConversationControl() {
        return hiltEntryPoint.conversationControl();
    }

    public ContactControl getContactControl() {
        return hiltEntryPoint.contactControl();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SecurityRepository getCryptoRepository() {
        return hiltEntryPoint.cryptoRepository();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Loads the offset from preferences lazily. While the value is still -1 (unset), each call
     * reads preferences again.
     */
    public long getOffsetServerTs() {
        if (offsetServerTs == NO_SERVER_OFFSET_VALUE) {
            offsetServerTs = sharedPreferences.getLong("PREF_BOOTSTRAP_TIME_OFFSET", NO_SERVER_OFFSET_VALUE);
        }
        return offsetServerTs;
    }

    public void setOffsetServerTs(long offsetServerTs) {
        Timber.d("setOffsetServerTs() called with: " + offsetServerTs);
        this.offsetServerTs = offsetServerTs;
        // Persists the offset with apply(), which writes asynchronously; the in-memory field is
        // already updated for readers.
        sharedPreferences.edit().putLong("PREF_BOOTSTRAP_TIME_OFFSET", offsetServerTs).apply();
    }

    public long getNowCorrectedTs() {
        return getCorrectedTs(System.currentTimeMillis());
    }

    /**
     * Adds the server offset to a local timestamp. Example: with ts 1000 and an offset of 2500,
     * the result is 3500. If no offset was ever stored, the offset is -1 and the result is ts - 1.
     */
    public long getCorrectedTs(long ts) {
        return ts + getOffsetServerTs();
    }

    /**
     * Returns false without loading anything when the user is not registered or the keys cannot be
     * restored. On success it fills the in-memory contact cache and records the open time.
     */
    public boolean loadApp() {
        Timber.d("loadApp() called!");

        if (!ensureKeysReady()) {
            return false;
        }

        hiltEntryPoint.contactControl().loadContactsFromDatabase();
        Timber.d("%d contacts loaded into memory", CollectionUtils.sizeOf(hiltEntryPoint.contactControl().getContactsMemorySnapshot()));

        getClientUpgradeHelper().onPostAppLoad();
        // Uses System.nanoTime, so this value can only be compared with other nanoTime readings,
        // not with wall-clock times.
        userOpenAppTime = System.nanoTime();

        return true;
    }

    /**
     * Turns a missing or unreadable key into false instead of an exception. An unregistered user
     * always gets false.
     */
    public final boolean ensureKeysReady() {
        if (isRegistered()) {
            try {
                return ensureKeysLoaded();
            } catch (CryptoControl.NoKeyStoredException e) {
                Timber.d(e, "Error No key stored");
            } catch (CryptoControl.CryptoException e) {
                Timber.d(e, "Error restoring keys");
            }
        }
        return false;
    }

    /**
     * Returns early when the latest bootstrap response blocks connecting. Otherwise it marks
     * polling as running and enqueues the polling chain.
     */
    public void ensurePolling() {
        Timber.d("ensurePolling() called");

        if (!isAllowedToConnect()) {
            // Bootstrap status do not allow to establish connection
            Timber.d("Bootstrap status does NOT allow to establish a connection");
            return;
        }

        synchronized (this) {
            // The flag is set before the work is enqueued, so an activity resumed in the meantime
            // sees polling as running and does not enqueue a second chain.
            pollingRunning = true;
        }

        // ***** Start WorkManager Polling *****
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Runs only while a network is connected. On retry it waits 5 s, then 10 s, then 15 s and
        // so on (linear backoff).
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PollingWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        5, // initial delay
                        TimeUnit.SECONDS
                ).build();

        // REPLACE cancels any chain already running under this name. PollSchedulerWorker starts
        // only after PollingWorker succeeds, and stopPolling cancels the chain by the same name.
        getWorkManager().beginUniqueWork("work_id:polling",
                ExistingWorkPolicy.REPLACE,
                request
        ).then(
                new OneTimeWorkRequest.Builder(PollSchedulerWorker.class).build()
        ).enqueue();
        Timber.d("### >>> Poll scheduled >>>");

    }

    /**
     * Throws KeysNotLoadedException instead of returning false, for callers that cannot go on
     * without keys.
     */
    public void ensureClientReady() {
        if (!ensureKeysReady()) {
            throw new KeysNotLoadedException("client ensureKeysReady() failed...isRegistered: " + isRegistered());
        }
    }

    public void handlePinExpired() {
        Timber.d("handlePinExpired() called");
        // Polling is stopped before the keys are dropped and the database is closed.
        stopPolling("PIN expired");
        resetLoadedKeys();
    }

    @Subscribe
    public void onDatabaseEvent(DatabaseEvent event) {
        Timber.d("onDatabaseEvent() called with " + " event: " + event);
        if (event.getType() == DatabaseEvent.Type.UPGRADED) {
            // The upgrade steps run off the posting thread. getDatabaseHelper may have to unlock
            // the database first.
            SaneExecutor.execute(()-> {
                LanvovoDatabaseHelper databaseHelper = getDatabaseHelper();
                // Each block runs when the old version is below its threshold, so the steps add
                // up. For example, upgrading from version 24 runs the <25, <26 and <29 steps in
                // that order.
                int oldVersion = event.getOldVersion();
                if (oldVersion < 3) {
                    UpgradeHelper.v3MarkingExistingAttachmentsAsArchived(databaseHelper);
                }
                if (oldVersion < 4) {
                    UpgradeHelper.v4PopulateUrlHashesOnMessagesPart(databaseHelper);
                    UpgradeHelper.v4FixOrphanedAttachments(databaseHelper);
                }
                SharedPreferences sharedPreferences = getSharedPreferences();
                if (oldVersion < 23) {
                    // Removing the flag makes the push token count as not yet sent, and the token
                    // is then refreshed on another executor task.
                    sharedPreferences.edit()
                            .remove("PREF_SENT_TOKEN_TO_SERVER")
                            .apply();
                    SaneExecutor.execute(()-> hiltEntryPoint.pushHelper().refreshToken());
                }
                if (oldVersion < 25) {
                    UpgradeHelper.v25FilesMD5ToHex(getMediaControl());
                }

                if (oldVersion < 26) {
                    // -1 means that no contact list version was ever stored, and in that case
                    // nothing needs migrating.
                    long lastVersion = sharedPreferences.getLong("PREF_CONTACT_LIST_VERSION", -1);
                    if (lastVersion != -1) {
                        UpgradeHelper.v26PopulateContactKeyVersion(databaseHelper.getWritableDatabase(), lastVersion);
                        sharedPreferences.edit()
                                .putBoolean("PREF_CONTACT_LIST_DIRTY", true)
                                .remove("PREF_CONTACT_LIST_VERSION")
                                .apply();
                    }
                }

                if (oldVersion < 29) {
                    UpgradeHelper.v29FixMediaTypeOtherToReference(databaseHelper);
                }

                Timber.d("UpgradeUtils check ended");
            } );
        }
    }

    @Subscribe
    public void onAppEvent(AppEvent event) {
        Timber.d("onAppEvent() called with event: %s", event);
        if (event.getType() == AppEvent.Type.LOADED) {
            // Once the app has loaded, pending files are processed in the background and the push
            // token is refreshed.
            WorkManager.getInstance(context).enqueue(
                   new OneTimeWorkRequest.Builder(ProcessPendingFilesWorker.class).build()
            );
            SaneExecutor.execute(()-> hiltEntryPoint.pushHelper().refreshToken());
        }
    }

    /**
     * INVALID_TIMESTAMP clears the stored offset and starts a new bootstrap, whose successful
     * result computes a fresh offset. AUTH_ERROR shows a dialog, but only over a live foreground
     * activity of a registered user. Other codes are only logged.
     */
    public void onProtocolError(ProtocolError error) {
        Timber.d("onProtocolError() called with %s", error);
        Protos.Error.ErrorCode errorCode = error.getCode();
        if (errorCode == Protos.Error.ErrorCode.INVALID_TIMESTAMP) {
            Timber.d("INVALID_TIMESTAMP handling...calling bootstrap.");
            setOffsetServerTs(NO_SERVER_OFFSET_VALUE);
            getAccountControl().bootstrapAsynchronously();
        } else if (errorCode == Protos.Error.ErrorCode.AUTH_ERROR) {
            // Takes a local snapshot because the volatile field may become null on PAUSED before
            // the UI runnable runs.
            Activity activity_ = currentActivity;
            if (ActivityUtils.isAlive(activity_) && isRegistered()) {
                Timber.d("HTTP_UNAUTHORIZED 401...ending session.");
                activity_.runOnUiThread(()->{
                    // Checked again on the UI thread because the activity may finish between
                    // posting the runnable and running it.
                    if (ActivityUtils.isAlive(activity_)) {
                        MessageDialog.Creator.create(
                                activity_.getString(R.string.user_deleted_title),
                                activity_.getString(R.string.user_deleted_body),
                                activity_.getString(R.string.ok),
                                false
                        ).show(
                                ((FragmentActivity)activity_).getSupportFragmentManager(),
                                "error_unauthorized"
                        );
                    }
                });
            }
        }
    }

    /**
     * Tracks the foreground activity. Resuming a screen that wants foreground polling starts
     * polling only when it is not already running.
     */
    @Subscribe
    public void onActivityEvent(ActivityEvent event) {
        if (event.getType() == ActivityEvent.Type.RESUMED) {
            currentActivity = (Activity) event.getData();
            if (currentActivity instanceof NucleusActivity) {
                NucleusActivity activity = (NucleusActivity)currentActivity;
                if (LanvovoExtensionsKt.isMainScreen(activity)) {
                    updateAppOpenTime();
                }
                if (activity.shouldPollInForeground()) {
                    if (!pollingRunning) {
                        Timber.d("Start polling from 'onResume' of %s", currentActivity);
                        userOpenAppTime = System.nanoTime();
                        ensurePolling();
                    }
                }
            }
        } else if (event.getType() == ActivityEvent.Type.PAUSED) {
            currentActivity = null;
        }
    }

    /**
     * Cancels the unique polling chain and resets the flags, so isOnline becomes false until
     * polling is started again. It then posts INACTIVE on the bus.
     */
    public void stopPolling(String reason) {
        Timber.d("stopPolling() called...reason: %s", reason);

        getWorkManager().cancelUniqueWork("work_id:polling");
        synchronized (this) {
            pollingRunning = false;
            lastSuccessfulPoll = -1;
        }

        eventBus.post(new AppEvent(AppEvent.Type.INACTIVE));
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isAllowedToConnect() {
        return isAllowedToConnect(getAccountControl().getLatestBootstrapResponse());
    }

    /**
     * A null response means that no bootstrap result exists yet, and connecting is allowed in that
     * case.
     */
    public boolean isAllowedToConnect(Protos.Bootstrap.Response response) {
       return  response == null || !ProtoUtilsKt.isBlockingBootstrap(response.getUpdateStatus());
    }

    /**
     * On a successful bootstrap, this handler updates the server offset, stops polling if the
     * update status blocks connecting, and opens the bootstrap dialog when the status is one to
     * notify.
     */
    @Subscribe
    public void onBootstrapEvent(BootstrapEvent event) {
        Timber.d("onBootstrapEvent() called with " + " event: " + event);

        Activity activity = null;
        Context context = getContext();
        activity = getCurrentActivity();

        if (event.getType() == BootstrapEvent.Type.BOOTSTRAP_SUCCESSFUL) {
            Protos.Bootstrap.Response response = (Protos.Bootstrap.Response) event.getData();
            Protos.Bootstrap.Response.UpdateStatus status = response.getUpdateStatus();

            // Calculate the server offset
            if (getAccountControl().isLatestBootstrapResponseSet()) {
                long serverTs = response.getServerTs();
                long clientTs = response.getClientTs();
                setOffsetServerTs(calculateServerOffset(event.getTs(), clientTs, serverTs));
            }

            if (!isAllowedToConnect(response)) {
                // Bootstrap status do not allow to establish connection
                if (isPollingRunning()) {
                    stopPolling("bootstrap result: " + response.getUpdateStatus());
                }
            }


            if (ProtoUtilsKt.isNotifiableBootstrap(status)) {
                if (!(activity instanceof BootstrapDialogActivity)) {//To omit dual bootstrap dialog
                    Intent intent = new Intent(context, BootstrapDialogActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The response is handed over as raw protobuf bytes for the dialog activity to
                    // parse.
                    intent.putExtra("raw_data", response.toByteArray());
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Returns the amount to add to local time to get server time. localDelta is the time from
     * clientTs to the event, and serverDelta is the server's lead over clientTs. Example: local
     * 10000, client 9000, server 12000 gives localDelta 1000 and serverDelta 3000, so the offset
     * is 3000 - 500 = 2500. Example of the reject case: local 20000, client 10000, server 15000
     * gives localDelta 10000 (above 5000) and serverDelta 5000 (below 20000), so it returns 0.
     */
    public long calculateServerOffset(long localTS, long clientTs, long serverTs) {
        long localDelta = localTS - clientTs;
        long serverDelta = serverTs - clientTs;

        if ((Math.abs(localDelta) > THRESHOLD_DELTA) &&
                (Math.abs(serverDelta) < Math.abs(localDelta) * 2)) {
            return 0;
        }

        // Integer division drops the remainder of half of localDelta. A large result is only
        // logged and is still returned.
        long offset = serverDelta - (localDelta / 2);

        if (Math.abs(offset) > THRESHOLD_DELTA) {
            Timber.d("Calculated server offset was too large " + localTS + " offset: " + offset + " server:" + serverTs + " delta: " + localDelta);
        }

        return offset;
    }

    public boolean isAppStarted() {
        return appStarted;
    }

    /**
     * Relies on currentActivity being cleared on PAUSED, so the app also counts as in the
     * background between two activities.
     */
    public boolean isAppInBackground() {
        return getCurrentActivity() == null;
    }

    public AnalyticsProvider analyticsProvider;
    public final Object analyticsLock = new Object();

    /**
     * Creates the provider lazily under its own lock, so concurrent callers share one instance
     * without taking the client monitor.
     */
    public AnalyticsProvider getAnalyticsProvider() {
        synchronized (analyticsLock) {
            if (analyticsProvider == null) {
                analyticsProvider = new BackendAnalyticsProvider(context, sharedPreferences);
            }
            return analyticsProvider;
        }
    }

    public void logEvent(LanvovoEventData data) {
        Timber.d("logEvent() :: %s", data);
        getAnalyticsProvider().logEvent(data);
    }

    public final synchronized void setLastSuccessfulPoll(long lastSuccessfulPoll) {
        this.lastSuccessfulPoll = lastSuccessfulPoll;
    }

    /**
     * True when the stored build version code differs from the running one. A missing value (-1)
     * also counts as pending.
     */
    public final boolean isUpgradeCheckPending() {
        return sharedPreferences.getInt("PREF_LAST_BUILD_VERSION_CODE", -1) !=
                AppInfoUtils.getAppVersionCode(context);
    }

    public void setAppStarted(boolean appStarted) {
        this.appStarted = appStarted;
    }

    public final synchronized long getLastSuccessfulPoll() {
        return lastSuccessfulPoll;
    }

    /**
     * Online means that polling is running and the last successful poll is at most 60 s old.
     */
    public synchronized boolean isOnline() {
        boolean pollingRunning = isPollingRunning();
        boolean pollingDelayed = isPollingDelayed();
        boolean online = pollingRunning && !pollingDelayed;

        Timber.d("isOnline() ::: pollingRunning: %b, pollingDelayed: %b (%d), online: %b", pollingRunning, pollingDelayed, getLastSuccessfulPoll(), online);

        return online;
    }

    public synchronized boolean isPollingRunning() {
        return pollingRunning;
    }

    public synchronized boolean isPollingDelayed() {
        // With lastSuccessfulPoll at -1 the difference is always larger than 60000, so "never
        // polled" counts as delayed.
        return System.currentTimeMillis() - lastSuccessfulPoll > 60000L;
    }

    public long getLastAckedTs() {
        return sharedPreferences.getLong("PREF_LAST_ACKED_TS", 0L);
    }

    public int getLastAckedMsgId() {
        return sharedPreferences.getInt("PREF_LAST_ACKED_MSG_ID", 0);
    }

    /**
     * Drops all cached keys and closes the database under the lock, so isSessionActive becomes
     * false. A failure while closing is logged and does not stop the repository keys from being
     * unloaded.
     */
    public void resetLoadedKeys() {
        synchronized (this) {
            cloudKeyRef = null;
            mediaKeyRef = null;
            databaseKeyRef = null;
            if (databaseHelper != null) {
                try {
                    databaseHelper.close();
                } catch (Exception e) {
                    Timber.w(e, "error attempting to close database");
                }
            }
        }
        hiltEntryPoint.cryptoRepository().unloadKeys();
        hiltEntryPoint.caseDetailRepository().unloadEncryptionKeys();
    }

    public synchronized char[] getDatabaseKeyRef() {
        return databaseKeyRef;
    }

    /**
     * Derives the database passphrase by Base64-encoding the stored key bytes without line breaks,
     * then caches it. If retrieval fails, the cache stays null and the next call tries again.
     */
    public synchronized char[] getCachedDatabaseKey() {
        char[] result = databaseKeyRef;
        if (result == null) {
            try {
                byte[] data = getCryptoRepository().retrieveDatabaseKey();
                result = Base64.encodeToString(data, Base64.NO_WRAP).toCharArray();
            } catch (Exception e) {
                Timber.w(e);
            }
            setCachedDatabaseKey(result);
        }
        return result;
    }

    public synchronized void setCachedDatabaseKey(char[] cachedDatabaseKey) {
        this.databaseKeyRef = cachedDatabaseKey;
    }


    /**
     * If no media key is stored, one is generated and then read back. A CryptoException leaves the
     * result null and nothing is generated.
     */
    public synchronized byte[] getCachedMediaKey() {
        byte[] result = mediaKeyRef;
        if (result == null) {
            SecurityRepository securityRepository = getCryptoRepository();
            try {
                result = securityRepository.retrieveMediaKey();
            } catch (CryptoControl.CryptoException e) {
                Timber.w(e);
            } catch (CryptoControl.NoKeyStoredException e) {
                try {
                    securityRepository.generateMediaKey();
                    result = securityRepository.retrieveMediaKey();
                } catch (Exception se) {
                    Timber.w(se);
                }
            }
            setCacheMediaKey(result);
        }
        return result;
    }

    public synchronized void setCacheMediaKey(byte[] cachedMediaKey) {
        this.mediaKeyRef = cachedMediaKey;
    }


    /**
     * Generates a cloud key only when none exists in storage. If storage holds a key that cannot
     * be retrieved, the result stays null instead of being overwritten.
     */
    public synchronized byte[] getCachedCloudKey() {
        byte[] result = cloudKeyRef;
        if (result == null) {
            SecurityRepository securityRepository = getCryptoRepository();
            try {
                result = securityRepository.retrieveCloudKey();
            } catch (CryptoControl.CryptoException e) {
                Timber.w(e);
            } catch (CryptoControl.NoKeyStoredException e) {
                try {
                    if (!securityRepository.isCloudKeyAvailableInStorage()) {
                        securityRepository.generateCloudKey();
                        result = securityRepository.retrieveCloudKey();
                    }
                } catch (Exception se) {
                    Timber.w(se);
                }
            }
            setCachedCloudKey(result);
        }
        return result;
    }

    public synchronized void setCachedCloudKey(byte[] cachedCloudKey) {
        this.cloudKeyRef = cachedCloudKey;
    }

    /**
     * Takes a snapshot of the foreground activity before wiping, then runs the callback, and
     * finally restarts the app through that activity if it is a NucleusActivity.
     */
    public void wipeData(Runnable postWipeCallback) {
        Timber.d("wipeData() called");
        Activity currentActivity_ = currentActivity;
        wipeData();
        if (postWipeCallback != null) {
            postWipeCallback.run();
        }
        
        if (currentActivity_ instanceof NucleusActivity) {
            ((NucleusActivity)currentActivity_).restartApp();
        }
    }

    public void wipeData() {
        // Polling is cancelled first so that no polling work keeps running while the stores are
        // cleared.
        stopPolling("wipeData");
        getMediaControl().clearData();
        getCloudControl().reset();
        getCryptoRepository().clearStoredData();
        getAccountControl().clear();
        getContactControl().clear();
        getConversationControl().clear();
        getCallControl().reset();


        ScreenGuardian.reset();

        // Clears the in-memory keys and closes the helper before the database file is deleted.
        resetLoadedKeys();

        // Errors here and in the deletion below are swallowed, so the wipe goes on even if the
        // database is already locked or missing.
        try {
            getDatabaseHelper().getReadableDatabase().close();
        } catch (Exception ignored) {
        }
        try {
            context.deleteDatabase("lanvovo.db");
        } catch (Exception ignored) {
        }
        getNotificationsHelper().reset();

        // Preferences are cleared last. Until then, the steps above can still read the
        // registration and key state stored there.
        clearAccountData();
    }

    public SQLiteDatabase getReadableDatabase() {
        return getDatabaseHelper().getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return getDatabaseHelper().getWritableDatabase();
    }

    public void clearAccountData() {
        // Clears both the default preferences and the separate crypto preferences file.
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences prefs2 = context.getSharedPreferences(
                "CryptoControl.NEW.PREFS",
                Context.MODE_PRIVATE
        );

        AndroidUtils.clearSharedPreferences(prefs1, prefs2);

        Timber.d("clearAccountData() finished!");
    }

    public ClientEntryPoint hiltEntryPoint;

    public final CallControl getCallControl() {
        return hiltEntryPoint.callControl();
    }

    public NotificationsHelper getNotificationsHelper() {
        return hiltEntryPoint.notificationsHelper();
    }

    /**
     * Restores the repository keys under the lock, and gives up when they are still not loaded
     * after restoring. If no session is active, it unlocks the database with the cached key and
     * requires a media key. The final result comes from isSessionActive, so a database that failed
     * to open still yields false.
     */
    public boolean ensureKeysLoaded() throws CryptoControl.NoKeyStoredException, CryptoControl.CryptoException {
        synchronized (this) {
            SecurityRepository repo = getCryptoRepository();
            if (!repo.areKeysLoaded()) {
                Timber.d("loading keys");
                repo.restoreKeys();
                if (!repo.areKeysLoaded()) {
                    Timber.e("CryptoControl keys not loaded");
                    return false;
                }
            }
        }

        if (!isSessionActive()) {
            try {
                char[] dbKey = getCachedDatabaseKey();
                if (dbKey == null) {
                    return false;
                }
                unlockDatabaseAccess(dbKey);
            } catch (IllegalStateException e) {
                return false;
            }
            if (getCachedMediaKey() == null) {
                return false;
            }
        }

        return isSessionActive();
    }


    /**
     * A session needs both a cached database key and an open helper. Either one alone is not
     * enough.
     */
    public synchronized boolean isSessionActive() {
        return
                databaseKeyRef != null &&
                        databaseHelper != null && DatabaseExtensionsKt.isOpened(databaseHelper);
    }

    public long getUserId() {
        return LanvovoExtensionsKt.getLanvovoUserId(sharedPreferences);
    }

    public long getKeyVersion() {
        return sharedPreferences.getLong("PREF_KEYVERSION", -1L);
    }

    public boolean isRegistered() {
        return LanvovoUtils.isUserRegistered(sharedPreferences);
    }

    public boolean isNetworkAvailable() {
        return AppExtensionsKt.isNetworkAvailable(context);
    }

    /**
     * A System.nanoTime value, or null when it was never set.
     */
    public Long userOpenAppTime;

    public Long getUserOpenAppTime() {
        return userOpenAppTime;
    }

    public void setUserOpenAppTime(Long userOpenAppTime) {
        this.userOpenAppTime = userOpenAppTime;
    }

    public boolean canCallContact(ContactsProto.ContactList.Contact contact) {
        return getCallControl().canCallContact(contact);
    }


    public void updateAppOpenTime() {

        // Stored as server-corrected wall-clock millis, unlike userOpenAppTime, which uses
        // nanoTime.
        sharedPreferences.edit()
                .putLong("PREF_LAST_APP_OPEN_TIME", getCorrectedTs(System.currentTimeMillis()))
                .apply();

        Timber.d("updateAppOpenTime() called");
    }

    public boolean wasInAppReviewRequested() {
        return sharedPreferences.getBoolean("PREF_IN_APP_REVIEW_REQUESTED", false);
    }

    public void setInAppReviewRequested() {
        sharedPreferences.edit()
                .putBoolean("PREF_IN_APP_REVIEW_REQUESTED", true)
                .apply();
    }

    /**
     * Static, so it can be called without a client instance. It passes whether the envelope's
     * group id belongs to a wall contact to the envelope rule.
     */
    public static boolean shouldSkipEnvelope(ContactControl contactControl, Protos.Envelope env) {
        return EnvelopeKt.shouldSkipEnvelope(env, contactControl.isWallContact(env.getGroupId()));
    }
}
