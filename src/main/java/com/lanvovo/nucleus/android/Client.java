/*
 * Acts as the application-wide hub: it holds the context, preferences and event bus, and hands out
 * controllers and helpers taken from a Hilt entry point. It opens the encrypted database lazily,
 * caches the database, media and cloud keys, and schedules app-load, purge and polling work
 * through WorkManager. Through its @Subscribe handlers it reacts to PIN, database, app, error,
 * activity and bootstrap events. The constructor only stores dependencies, so postConstruct must
 * run before any getter that reads hiltEntryPoint. unlockDatabaseAccess must succeed before
 * getDatabaseHelper returns. A session counts as active once both the media key and the database
 * key are cached.
 */
package com.lanvovo.nucleus.android;

import com.lanvovo.android.ClientServiceFactory;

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
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.google.protobuf.nano.MessageNano;
import com.lanvovo.android.R;
import com.lanvovo.android.client.helper.ClientUpgradeHelper;
import com.lanvovo.android.control.CallControl;
import com.lanvovo.android.dao.UpgradeHelper;
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.security.SecurityPolicyHelper;
import com.lanvovo.android.security.screenguardian.data.model.PinEvent;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity;
import com.lanvovo.android.ui.activity.BootstrapDialogActivity;
import com.lanvovo.android.ui.activity.EmailVerificationActivity;
import com.lanvovo.nucleus.android.analytics.LanvovoAnalytics;
import com.lanvovo.nucleus.android.analytics.provider.BackendAnalyticsProvider;
import com.lanvovo.nucleus.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.nucleus.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.control.PersistentSettingsControl;
import com.lanvovo.nucleus.android.events.AppEvent;
import com.lanvovo.nucleus.android.events.BootstrapEvent;
import com.lanvovo.nucleus.android.events.ErrorEvent;
import com.lanvovo.nucleus.android.model.ProtocolError;
import com.lanvovo.nucleus.android.persistence.db.LanvovoDatabaseHelper;
import com.lanvovo.nucleus.android.proto.util.LanvovoProtocolUtils;
import com.lanvovo.nucleus.android.ui.util.NucleusActivity;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.nucleus.android.workers.LoadAppWorker;
import com.lanvovo.nucleus.android.workers.PollSchedulerWorker;
import com.lanvovo.nucleus.android.workers.PollingWorker;
import com.lanvovo.nucleus.android.workers.ProcessPendingFilesWorker;
import com.lanvovo.nucleus.android.workers.PurgeOldDataWorker;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.android.events.ActivityEvent;
import com.lanvovo.tompoes.android.events.DatabaseEvent;
import com.lanvovo.tompoes.ui.dialog.MessageDialog;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.AppInfoUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.DbUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.EntryPointAccessors;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

import timber.log.Timber;

/**
 * Responsible for keeping the Lanvovo service up
 * Also supplies references to the various internal classes that are Singletons.
 */
@SuppressWarnings("unused")
public class Client {

    /**
     * Unique work name shared by ensurePolling and stopPolling. Because ensurePolling uses
     * REPLACE, only one polling chain exists under this name at a time, and cancelUniqueWork in
     * stopPolling cancels that whole chain, including the PollSchedulerWorker appended to it.
     */
    public static final String WORK_ID_POLLING = "work_id:polling";

    /**
     * The tabs shown in the main screen.
     */
    public enum TabName {
        /**
         * Only stored and returned through setTabName/getTabName; nothing else in this class
         * branches on it.
         */
        CHATS, SPACES, PROFILE, PATIENTS;
    }

    // the eventbus we use to delegate all kinds of callbacks...
    public final EventBus eventBus;

    // global application context
    public final Context context;

    // References to the global database helper...
    public LanvovoDatabaseHelper databaseHelper;

    /**
     * Stays at -1 until setLastSuccessfulPoll runs. With -1, isPollingDelayed computes current
     * millis minus -1, which is far over 60000, so isOnline reports false until a first successful
     * poll is recorded.
     */
    public long lastSuccessfulPoll = -1L;
    /**
     * Set to true in ensurePolling and false in stopPolling, both under the instance lock. Being
     * volatile lets onActivityEvent read it without taking the lock.
     */
    public volatile boolean pollingRunning;
    /**
     * -1 means "not loaded", so getOffsetServerTs re-reads the preference whenever it sees -1. A
     * stored -1 (written after INVALID_TIMESTAMP) keeps it at -1, so getCorrectedTs(1000) then
     * returns 999.
     */
    public volatile long offsetServerTs = -1;

    public TabName tabName;
    /**
     * Set on RESUMED and cleared on PAUSED in onActivityEvent. Null is what isAppInBackground
     * treats as background.
     */
    public volatile Activity currentActivity;

    /**
     * Becomes true on the first processEnvelopes call, even with an empty array. No shown code
     * resets it.
     */
    public volatile boolean appStarted;

    /**
     * Key caches where null means not loaded. The getCached*Key methods fill them and
     * resetLoadedKeys clears them. isSessionActive looks only at the media key and the database
     * key.
     */
    public byte[] cloudKeyRef;
    public byte[] mediaKeyRef;
    /**
     * Holds the Base64 (NO_WRAP) text of the raw database key as chars. This form is what gets
     * passed to LanvovoDatabaseHelper.
     */
    public char[] databaseKeyRef;

    /**
     * Created lazily in getLanvovoAnalytics, under analyticsLock.
     */
    public LanvovoAnalytics lanvovoAnalytics;
    /**
     * Holds System.nanoTime readings, which only mean something when compared with other nanoTime
     * values, not with wall-clock time.
     */
    public Long userOpenAppTime;

    /**
     * A separate lock, so creating analytics does not wait on the instance lock that guards the
     * keys and the database helper.
     */
    public final Object analyticsLock = new Object();

    public final SharedPreferences sharedPreferences;

    /**
     * Null until postConstruct. Every controller getter dereferences it, so calling one earlier
     * throws NullPointerException.
     */
    public ClientEntryPoint hiltEntryPoint;

    /**
     * Does not register on the event bus. That happens in postConstruct, so handlers receive
     * nothing before then.
     */
    @Inject
    public Client(Context context, SharedPreferences sharedPreferences, EventBus eventBus) {
        this.sharedPreferences = sharedPreferences;
        this.eventBus = eventBus;
        this.context = context;
        Timber.d("Client created....class: %s, package: %s", this.getClass(), context.getPackageName());
    }

    public <T extends Client> T postConstruct() {
        // The entry point must be resolved first, because getClientUpgradeHelper on the next lines
        // reads it.
        hiltEntryPoint = EntryPointAccessors.fromApplication(context, ClientEntryPoint.class);
        // Registering here is what routes the @Subscribe methods below.
        eventBus.register(this);
        getClientUpgradeHelper().onPostConstruct();
        // Unchecked cast: the caller picks T. A subclass type that this instance does not have
        // fails with ClassCastException at the assignment.
        return (T) this;
    }

    public ClientUpgradeHelper getClientUpgradeHelper() {
        return hiltEntryPoint.clientUpgradeHelper();
    }

    public PersistentSettingsControl getPersistentSettingsControl() {
        return hiltEntryPoint.persistentSettingsControl();
    }

    public WorkManager getWorkManager() {
        // Looks up the WorkManager instance for the application context on each call; nothing is
        // cached here.
        return WorkManager.getInstance(context);
    }

    // Database access....
    public LanvovoDatabaseHelper getDatabaseHelper() throws IllegalStateException {
        // Uses the same monitor as the helper creation in unlockDatabaseAccess, so a helper
        // created there is seen here. Until then every call throws.
        synchronized (this) {
            if (databaseHelper == null) {
                throw new IllegalStateException("Database locked, use the unlockDatabaseAccess(password) to unlock.");
            }
            return databaseHelper;
        }
    }

    public void unlockDatabaseAccess(char[] key) {
        // Defaults to verifying that the database really opens with the key.
        unlockDatabaseAccess(key, true);
    }

    public void unlockDatabaseAccess(char[] key, boolean verifyOpen) {

        // Perform the cipher migration first if it was marked as required.
        if (DbUtils.isCipherMigrationRequired(context)) {
            // The migration uses getCachedDatabaseKey, not the key argument. It is marked done
            // only when it returns true, so a failed migration is tried again on the next unlock.
            if (DbUtils.dbCipherMigration(context, "lanvovo.db", getCachedDatabaseKey())) {
                DbUtils.markCipherMigrationAsDone(context);
            }
        }
        synchronized (this) {
            // Once a helper exists, later calls ignore their key argument and keep the first
            // helper.
            if (databaseHelper == null) {
                databaseHelper = new LanvovoDatabaseHelper(context, key, eventBus);
                Timber.d("Database access granted!");
            }
        }
        if (verifyOpen) {
            SQLiteDatabase db = null;

            try {
                // Opening a readable database checks that the key fits. A wrong key or an old
                // cipher format surfaces as SQLiteException.
                db = getDatabaseHelper().getReadableDatabase();
                if (db == null) {
                    return;
                }
            } catch (SQLiteException e) {
                Timber.e(e, "Error accessing database...attempting to migrate cipher");
                // Setting this flag makes the nested call's migration branch run. That nested call
                // skips verification, so the recursion goes at most one level deep.
                DbUtils.markCipherMigrationAsRequired(context);
                // recurse once without verifying, so the migration runs
                unlockDatabaseAccess(key, false);
            } finally {
                // The database opened only for verification is closed in every case. After an
                // exception db is still null and nothing is closed.
                if (db != null) {
                    db.close();
                }
            }
        }
    }


    public TabName getTabName() {
        return tabName;
    }

    public void setTabName(TabName tabName) {
        this.tabName = tabName;
    }

    // reference to internal sub controllers...
    public AccountControl getAccountControl() {
        return hiltEntryPoint.accountControl();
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

    public ClientServiceFactory getClientServiceFactory() {
        return hiltEntryPoint.clientServiceFactory();
    }

    public ContactControl getContactControl() {
        return hiltEntryPoint.contactControl();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public CryptoControl getCryptoControl() {
        return hiltEntryPoint.cryptoControl();
    }

    public Context getContext() {
        return context;
    }

    //--------------------------------

    /**
     * The timestamp difference between the receiving device to the Lanvovo server
     */
    public long getOffsetServerTs() {
        // Reads the stored offset lazily; -1 is the default when nothing was stored.
        if (offsetServerTs == -1) {
            offsetServerTs = sharedPreferences.getLong("PREF_BOOTSTRAP_TIME_OFFSET", -1);
        }
        return offsetServerTs;
    }

    public void setOffsetServerTs(long ts) {
        Timber.d("setOffsetServerTs() called with: " + ts);
        this.offsetServerTs = ts;
        // Updates memory immediately. apply() writes the preference asynchronously.
        sharedPreferences.edit().putLong("PREF_BOOTSTRAP_TIME_OFFSET", ts).apply();
    }

    /**
     * Returns current time + bootstrap timestamp offset
     */
    public long getNowCorrectedTs() {
        // With a stored offset of 1500 and a clock reading of 10000, this returns 11500.
        return getCorrectedTs(System.currentTimeMillis());
    }

    public long getCorrectedTs(long ts) {
        return ts + getOffsetServerTs();
    }

    /**
     * Loads keys and contacts; make sure this method
     * is run on a worker thread (it does sync disk access etc)
     */
    public boolean loadApp() {
        Timber.d("loadApp() called!");
        // Unregistered users load nothing. A true result only means the steps below ran, since the
        // result of loadKeysIfNeeded is not checked.
        if (!isRegistered()) {
            return false;
        }

        loadKeysIfNeeded();

        // Contacts are in memory before the upgrade helper's onPostAppLoad hook runs.
        hiltEntryPoint.contactControl().loadContactsFromDatabase();
        Timber.d("%d contacts loaded into memory", CollectionUtils.sizeOf(hiltEntryPoint.contactControl().getContactsMemorySnapshot()));

        //check if there are any pending upgrades to be executed.
        getClientUpgradeHelper().onPostAppLoad();

        // Restarts the nanoTime reference after a successful load.
        userOpenAppTime = System.nanoTime();
        return true;
    }

    public void onAppResume() {
        // REPLACE drops any still-pending load chain from an earlier resume, so rapid resumes end
        // up with one LoadAppWorker.
        WorkContinuation loadApp = WorkManager.getInstance(context).beginUniqueWork("work_id:app_resume",
                ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(LoadAppWorker.class)
                        .build());

        // The purge is chained with then, so it runs only after LoadAppWorker finishes
        // successfully.
        loadApp.then(PurgeOldDataWorker.newPurgeOldDataWorker(null)).enqueue();
    }

    /**
     * Schedules polling, unless the bootstrap status blocks connecting.
     */
    public void ensurePolling() {
        Timber.d("ensurePolling() called");
        // A missing bootstrap response counts as allowed (see isAllowedToConnect). Only a blocking
        // update status stops polling from being scheduled here.
        if (!isAllowedToConnect()) {
            Timber.d("Bootstrap status does NOT allow to establish a connection");
            return;
        }
        synchronized (this) {
            // The flag is set before the work is enqueued, so onActivityEvent does not schedule
            // polling a second time. A blocked call returns above without setting it, so the next
            // resume tries again.
            pollingRunning = true;
        }

        // The work stays enqueued until a network connection is available.
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // If PollingWorker asks for a retry, WorkManager waits with a delay that grows linearly
        // per attempt from this 5 s value. WorkManager raises values below its 10 s minimum to
        // that minimum.
        OneTimeWorkRequest pollingWorker = new OneTimeWorkRequest.Builder(PollingWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        5,
                        TimeUnit.SECONDS)
                .build();
        // REPLACE cancels any unfinished chain under WORK_ID_POLLING, including a pending
        // PollSchedulerWorker, before this one starts.
        WorkContinuation workContinuation = getWorkManager()
                .beginUniqueWork(
                        WORK_ID_POLLING,
                        ExistingWorkPolicy.REPLACE,
                        pollingWorker);

        // The scheduler step belongs to the same unique chain and runs only after PollingWorker
        // succeeds.
        workContinuation.then(new OneTimeWorkRequest.Builder(PollSchedulerWorker.class).build()).enqueue();

    }

    @SuppressWarnings({"WeakerAccess"})
    @Subscribe
    public void onPinEvent(PinEvent event) {
        Timber.d("onPinEvent() called with " + event.getType());
        // CHANGED and ENTERED both store the passphrase; ENTERED also starts the resume chain.
        // EXPIRED tears the session down. Any other type is ignored.
        CryptoControl cryptoControl = getCryptoControl();
        if (event.getType() == PinEvent.Type.CHANGED) {
            cryptoControl.storeEncryptedPassphrase(event.getData());
        } else if (event.getType() == PinEvent.Type.ENTERED) {
            cryptoControl.storeEncryptedPassphrase(event.getData());
            onAppResume();
        } else if (event.getType() == PinEvent.Type.EXPIRED) {
            // stopPolling also posts an INACTIVE AppEvent. After the steps below, isSessionActive
            // is false until keys are loaded again.
            stopPolling("PIN expired");
            resetLoadedKeys();
            cryptoControl.unloadKeys();
            hiltEntryPoint.notificationsHelper().clearNotifications();
        }
    }

    @Subscribe
    public void onDatabaseEvent(final DatabaseEvent event) {
        Timber.d("onDatabaseEvent() called with  event: " + event);

        // Only UPGRADED is handled. The upgrade steps run on SaneExecutor, off the posting thread.
        if (event.getType() == DatabaseEvent.Type.UPGRADED) {
            // run the upgrade steps for the versions that were skipped
            SaneExecutor.execute(() -> {
                // Throws IllegalStateException inside the task if the database is still locked,
                // which ends the remaining steps.
                LanvovoDatabaseHelper helper = getDatabaseHelper();
                final int oldVersion = event.getOldVersion();
                // The thresholds add up. oldVersion 2 runs the v3, v4, token, v25, v26 and v29
                // steps in that order, while oldVersion 27 runs only the v29 step.
                if (oldVersion < 3) {
                    UpgradeHelper.v3MarkingExistingAttachmentsAsArchived(helper);
                }
                if (oldVersion < 4) {
                    UpgradeHelper.v4PopulateUrlHashesOnMessagesPart(helper);
                    UpgradeHelper.v4FixOrphanedAttachments(helper);
                }

                // restart push registration
                final SharedPreferences prefs = getSharedPreferences();
                if (oldVersion < 23) {
                    // Removing the flag before the refresh makes the token count as not yet sent
                    // to the server.
                    prefs.edit().remove("PREF_SENT_TOKEN_TO_SERVER").apply();
                    SaneExecutor.execute(() -> hiltEntryPoint.pushHelper().refreshToken());
                }

                if (oldVersion < 25) {
                    // special md5 hex migration
                    UpgradeHelper.v25FilesMD5ToHex(getMediaControl());
                }


                if (oldVersion < 26) {
                    // move the contact list version to the contacts and mark the contact list dirty
                    long contactVersion = prefs.getLong("PREF_CONTACT_LIST_VERSION", -1);
                    // -1 means no list version was stored. Then nothing is copied and the list is
                    // not marked dirty.
                    if (contactVersion != -1) {
                        // Copies the stored version into the contact rows and then drops the
                        // preference. The version therefore moves from preferences to the database
                        // once.
                        UpgradeHelper.v26PopulateContactKeyVersion(helper.getWritableDatabase(), contactVersion);
                        prefs.edit()
                                .putBoolean("PREF_CONTACT_LIST_DIRTY", true)
                                .remove("PREF_CONTACT_LIST_VERSION").apply();
                    }
                }
                if (oldVersion < 29) {
                    //Fix other type message link preview
                    UpgradeHelper.v29FixMediaTypeOtherToReference(helper);
                }

                Timber.d("UpgradeUtils check ended");
            });
        }
    }

    @Subscribe
    public void onAppEvent(AppEvent appEvent) {
        Timber.d("onAppEvent() called with event: %s", appEvent);

        // Only LOADED is acted on. The file worker is enqueued as plain, non-unique work, so each
        // LOADED event adds another request.
        if (appEvent.getType() == AppEvent.Type.LOADED) {
            // pick up pending files
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ProcessPendingFilesWorker.class).build());
            SaneExecutor.execute(() -> hiltEntryPoint.pushHelper().refreshToken());
        }
    }

    /**
     * Handle error events
     */
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        Timber.d("onErrorEvent() called with event: %s", event);
        // Only PROTOCOL_ERROR is handled. Its data must be a ProtocolError or the cast throws;
        // null data is ignored.
        if (event.getType() == ErrorEvent.Type.PROTOCOL_ERROR) {

            ProtocolError protocolError = (ProtocolError) event.getData();
            if (protocolError == null) {
                return;
            }

            if (protocolError.getCode() == ProtocolError.ErrorCode.INVALID_TIMESTAMP) {
                // reset ts offset
                Timber.d("INVALID_TIMESTAMP handling...calling bootstrap.");
                // Clears both the memory and stored offset. The bootstrap below gives
                // onBootstrapEvent the chance to compute a new one.
                setOffsetServerTs(-1);
                getAccountControl().bootstrapAsynchronously();
            } else if (protocolError.getCode() == ProtocolError.ErrorCode.AUTH_ERROR) {
                // notify the current activity (if alive) about this...
                final Activity activity = currentActivity;
                // only show dialog if we're logged in
                if (ActivityUtils.isAlive(activity) && isRegistered()) {
                    // The dialog appears only while a live activity is showing and the user is
                    // registered.
                    Timber.d("HTTP_UNAUTHORIZED 401...ending session.");
                    activity.runOnUiThread(() -> {
                        // Checked again on the UI thread, because the activity may have finished
                        // between posting and running. The activity must be a FragmentActivity for
                        // the cast below.
                        if (ActivityUtils.isAlive(activity)) {
                            final MessageDialog bootstrapDialog = MessageDialog.Creator.create(activity.getString(R.string.dialog_title_attention),
                                    activity.getString(R.string.error_unauthorized),
                                    activity.getString(R.string.exit),
                                    false);
                            bootstrapDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "error_unauthorized");
                        }
                    });
                }
            }

        }
    }

    /**
     * Activities must dispatch this event when they are resumed/paused.
     */
    @Subscribe
    public void onActivityEvent(ActivityEvent activityEvent) {
        // RESUMED records the activity and PAUSED clears it; other types change nothing.
        if (activityEvent.getType() == ActivityEvent.Type.RESUMED) {
            currentActivity = activityEvent.getData();

            // instanceof is false for null, so a null activity skips all of this.
            if (currentActivity instanceof NucleusActivity) {
                NucleusActivity activity = ((NucleusActivity) currentActivity);
                if (activity.isMainScreen()) {
                    updateAppOpenTime();
                }
                // Polling starts here only when the flag shows it is not already running.
                // userOpenAppTime is refreshed just before.
                if (activity.shouldPollInForeground()) {
                    // start polling for activities that need it, if not running yet
                    if (!pollingRunning) {
                        Timber.d("Start polling from 'onResume' of %s", currentActivity);
                        userOpenAppTime = System.nanoTime();
                        this.ensurePolling();
                    }
                }
            }

        } else if (activityEvent.getType() == ActivityEvent.Type.PAUSED) {
            currentActivity = null;
        }
    }

    /**
     * Stop polling, will *cancel* the polling work
     */
    public void stopPolling(String reason) {
        Timber.d("stopPolling() called...reason: %s", reason);
        // Cancelling by the unique name stops both PollingWorker and the PollSchedulerWorker
        // chained after it.
        getWorkManager().cancelUniqueWork(WORK_ID_POLLING);
        synchronized (this) {
            pollingRunning = false;
        }
        // Posted even when polling was not running, for example from wipeData.
        eventBus.post(new AppEvent(AppEvent.Type.INACTIVE));
    }

    /**
     * @return The currently resumed activity, or null if none
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns true if user is supposed to be able to connect to the Lanvovo backend
     */
    public boolean isAllowedToConnect() {
        // Uses the latest bootstrap response held by AccountControl.
        return isAllowedToConnect(getAccountControl().getLatestBootstrapResponse());
    }

    public boolean isAllowedToConnect(Protos.Bootstrap.Response bootstrap) {
        // Null means no bootstrap response exists yet, and that case is allowed to connect.
        return bootstrap == null || !AccountControl.isBlockingBootstrap(bootstrap.updateStatus);
    }

    /**
     * Bootstrap result handler...
     */
    @SuppressWarnings({"WeakerAccess", "ResultOfMethodCallIgnored"})
    @Subscribe
    public void onBootstrapEvent(BootstrapEvent event) {
        Timber.d("onBootstrapEvent() called with  event: " + event);
        final Context context = getContext();
        final Activity activity = getCurrentActivity();

        // Only successful bootstraps are handled. event.getTs() serves as the client time at which
        // the response arrived.
        if (event.getType() == BootstrapEvent.Type.BOOTSTRAP_SUCCESSFUL) {
            Protos.Bootstrap.Response response = event.getData();
            int bootstrapResult = response.updateStatus;

            // The offset is recomputed only when AccountControl reports a latest response as set.
            if (getAccountControl().isLatestBootstrapResponseSet()) {
                // get server time / balance offset
                long serverTime = response.serverTs;
                long clientTime = response.clientTs;

                setOffsetServerTs(calculateServerOffset(event.getTs(), clientTime, serverTime));
            }

            // A blocking status stops running polling, and stops it only when it is running.
            if (!isAllowedToConnect(response) && isPollingRunning()) {
                stopPolling("bootstrap result: " + response.updateStatus);
            }

            // e-mail verification required!
            if (bootstrapResult == 5
                    && activity != null
                    && !(activity instanceof EmailVerificationActivity)
                    && !(activity instanceof GuardianActivity)) {
                // NEW_TASK is needed because the activity is started from the application context.
                // The clean-stack intent keeps the user on the verification screen.
                Intent intent = AndroidUtils.getCleanStackIntent(context, EmailVerificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String email = response.currentEmail;
                Timber.d("E-mail verification required for: " + email);
                intent.putExtra("email", email);
                intent.putExtra("message", response.updateMessage); // publish the message from the bootstrap information
                context.startActivity(intent);
            } else if (AccountControl.isNotifiableBootstrap(bootstrapResult)
                    && !(activity instanceof BootstrapDialogActivity)) {
                // other notifiable bootstrap events that we want to show through the ui
                Intent intent = new Intent(context, BootstrapDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole response travels as serialized nano-proto bytes. The receiver has to
                // parse them back as a Bootstrap.Response.
                intent.putExtra("raw_data", MessageNano.toByteArray(response));
                context.startActivity(intent);
            }
        }
    }


    /**
     * Calculates the offset between the 2 devices in time and adjusts for
     * network latency in order to get a good approximation of the 2 device times
     */
    public long calculateServerOffset(long eventTime, long clientTs, long serverTs) {
        // nowDelta is the round trip on the client clock: receive time minus send time. For
        // example, eventTime 10000 and clientTs 9800 give 200.
        long nowDelta = eventTime - clientTs;
        // serverDelta is server time minus client send time. With serverTs 10300 it is 500, giving
        // offset 500 - 200/2 = 400. With clientTs 0, eventTime 8000 and serverTs 9000, the check
        // below returns 0, because 8000 > 5000 and 9000 < 16000.
        long serverDelta = serverTs - clientTs;

        // check 5 second ts val and if the ts delta is less than 2x the now-ts delta
        if (Math.abs(nowDelta) > 5000 && Math.abs(serverDelta) < Math.abs(nowDelta) * 2) {
            // the device time might just have been wrong and caused a ts diff, so mark it as 0
            return 0;
        }

        // We only divide the delta by 2 since we assume the client-server-to-client latency is roughly the same
        long offset = serverDelta - (nowDelta / 2);

        // Only logs. A round trip of 6000 with serverDelta 20000 passes the first check and still
        // returns 17000.
        if (Math.abs(offset) > 5000) {
            Timber.e("Calculated server offset was too large " + eventTime + " offset: " + offset + " server:" + serverTs + " delta: " + nowDelta);
        }

        return offset;
    }

    public boolean isAppStarted() {
        return appStarted;
    }

    public boolean isAppInBackground() {
        // Relies on onActivityEvent clearing currentActivity on PAUSED.
        return getCurrentActivity() == null;
    }

    public LanvovoAnalytics getLanvovoAnalytics() {
        // The lock ensures only one LanvovoAnalytics is created, even under concurrent first
        // calls.
        synchronized (analyticsLock) {
            if (lanvovoAnalytics == null) {
                lanvovoAnalytics = new LanvovoAnalytics(context,
                        sharedPreferences,
                        new BackendAnalyticsProvider(context, sharedPreferences));
            }
            return lanvovoAnalytics;
        }
    }

    /**
     * Processes all given envelopes, optionally saving each as the last acked one.
     */
    public void processEnvelopes(Protos.Envelope[] entries, boolean hasUserInteraction) {
        // Set before the empty check, so an empty poll result also marks the app as started.
        appStarted = true;
        if (ArrayUtils.isEmpty(entries)) {
            return;
        }
        Timber.d("processEnvelopes() ::: New entries: %d ", entries.length);

        final ContactControl contactControl = getContactControl();

        // Envelopes are handled in array order, so the last one stored as acked is the last one
        // handled.
        for (Protos.Envelope e : entries) {
            int type = e.type;
            try {
                // Contacts for the sender and group are loaded first, because the skip check below
                // reads from contactControl.
                contactControl.ensureContactsLoaded(e.senderId, e.groupId);

                if (LanvovoProtocolUtils.shouldSkipEnvelope(contactControl, e)) {
                    Timber.i("SKIPPING WALL envelope....%s", e);
                    continue;
                }

                // Only envelopes that were not skipped reach the polling repository.
                hiltEntryPoint.pollingRepository().onNewEnvelope(e);

            } finally {
                // Runs for skipped envelopes too, since continue passes through finally. It also
                // runs when a step throws, after which the exception ends the loop.
                if (hasUserInteraction) {
                    saveLastAckedEnvelope(e);
                }
                Timber.d("Received " + type + " id " + e.msgId + ", ts " + e.ts);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public final synchronized void setLastSuccessfulPoll(long ts) {
        lastSuccessfulPoll = ts;
    }

    public final boolean isUpgradeCheckPending() {
        // True whenever the stored build code differs from the running one, including -1 when
        // nothing has been stored.
        return sharedPreferences.getInt("PREF_LAST_BUILD_VERSION_CODE", -1) != AppInfoUtils.getAppVersionCode(context);
    }

    public final synchronized long getLastSuccessfulPoll() {
        return lastSuccessfulPoll;
    }

    /**
     * Am i online?
     */
    public synchronized boolean isOnline() {
        // Online needs polling running and a successful poll within the last minute: a poll 30 s
        // ago counts as online, one 90 s ago does not.
        boolean pollingRunning = isPollingRunning();
        boolean lastPollingDelayed = isPollingDelayed();
        boolean result = pollingRunning && !lastPollingDelayed;
        Timber.d("isOnline() ::: pollingRunning: %b, pollingDelayed: %b (%d), online: %b", pollingRunning, lastPollingDelayed, getLastSuccessfulPoll(), (result));
        return result;
    }

    public synchronized boolean isPollingRunning() {
        return pollingRunning;
    }

    // indicating if the latest successful poll is more than 1 minute ago
    public boolean isPollingDelayed() {
        // Compares wall-clock millis, so the value given to setLastSuccessfulPoll must be
        // System.currentTimeMillis-based.
        return System.currentTimeMillis() - lastSuccessfulPoll > 60 * 1000;
    }

    public long getLastAckedTs() {
        // 0 when nothing has been acked yet; the same holds for the message id below.
        return sharedPreferences.getLong("PREF_LAST_ACKED_TS", 0);
    }

    public int getLastAckedMsgId() {
        return sharedPreferences.getInt("PREF_LAST_ACKED_MSG_ID", 0);
    }

    /**
     * Saves the id and timestamp of the last acked envelope
     */
    public final void saveLastAckedEnvelope(Protos.Envelope envelope) {
        // Both values go in one editor, so they are written together.
        sharedPreferences.edit()
                .putInt("PREF_LAST_ACKED_MSG_ID", envelope.msgId)
                .putLong("PREF_LAST_ACKED_TS", envelope.ts)
                .apply();
    }

    /**
     * Makes isSessionActive false. The next getCached*Key call loads each key again from
     * CryptoControl.
     */
    public synchronized void resetLoadedKeys() {
        this.cloudKeyRef = null;
        this.mediaKeyRef = null;
        this.databaseKeyRef = null;
    }

    public synchronized char[] getDatabaseKeyRef() {
        return databaseKeyRef;
    }

    public synchronized char[] getCachedDatabaseKey() {
        // On either exception the key stays null. The null is cached, so the next call tries
        // again.
        if (databaseKeyRef == null) {
            byte[] databaseKey = null;
            try {
                databaseKey = getCryptoControl().retrieveDatabaseKey();
                // NO_WRAP keeps the text free of line breaks, so the passphrase is exactly the
                // Base64 characters.
                databaseKeyRef = Base64.encodeToString(databaseKey, Base64.NO_WRAP).toCharArray();
            } catch (CryptoControl.CryptoException ignored) {
            } catch (CryptoControl.NoKeyStoredException ignored) {
            }
            setCachedDatabaseKey(databaseKeyRef);
        }
        return this.databaseKeyRef;
    }

    public synchronized void setCachedDatabaseKey(char[] databaseKeyRef) {
        this.databaseKeyRef = databaseKeyRef;
    }

    public synchronized byte[] getCachedMediaKey() {
        // A missing media key is generated and then read back. Any CryptoException leaves null,
        // which is retried on the next call.
        if (mediaKeyRef == null) {
            CryptoControl cryptoControl = getCryptoControl();
            byte[] secretMediaKey = null;
            try {
                try {
                    secretMediaKey = cryptoControl.retrieveMediaKey();
                } catch (CryptoControl.NoKeyStoredException e) {
                    cryptoControl.generateMediaKey();
                    secretMediaKey = cryptoControl.retrieveMediaKey();
                }
            } catch (CryptoControl.CryptoException ignored) {
            } catch (CryptoControl.NoKeyStoredException e) {
            }
            setCacheMediaKey(secretMediaKey);
        }
        return mediaKeyRef;
    }

    public synchronized void setCacheMediaKey(byte[] secretMediaKey) {
        this.mediaKeyRef = secretMediaKey;
    }

    public synchronized byte[] getCachedCloudKey() {
        // A new cloud key is generated only when storage holds none. A stored key that cannot be
        // retrieved stays null instead of being replaced.
        if (cloudKeyRef == null) {
            CryptoControl cryptoControl = getCryptoControl();
            byte[] secretCloudKey = null;
            try {
                try {
                    secretCloudKey = cryptoControl.retrieveCloudKey();
                } catch (CryptoControl.NoKeyStoredException e) {
                    // only generate a new cloud key if none is available in storage
                    if (!cryptoControl.isCloudKeyAvailableInStorage()) {
                        cryptoControl.generateCloudKey();
                        secretCloudKey = cryptoControl.retrieveCloudKey();
                    }
                }
            } catch (CryptoControl.CryptoException ignored) {
            } catch (CryptoControl.NoKeyStoredException e) {
            }
            setCachedCloudKey(secretCloudKey);
        }
        return cloudKeyRef;
    }

    public synchronized void setCachedCloudKey(byte[] secretCloudKey) {
        this.cloudKeyRef = secretCloudKey;
    }

    public void wipeData(Runnable handler) {
        Timber.d("wipeData() called");
        // Read once before wiping, so the restart targets the activity that was showing when
        // wipeData was called.
        final Activity currentActivity = this.currentActivity;
        wipeData();

        if (handler != null) {
            // The handler runs after all data is wiped but before any restart.
            handler.run();
        }

        // Only a NucleusActivity is restarted. With no activity, or another kind, the app is not
        // restarted.
        if (currentActivity instanceof NucleusActivity) {
            ((NucleusActivity) currentActivity).restartApp();
        }
    }

    public void wipeData() {
        // Polling stops first. Controllers, key caches and the database file are cleared next,
        // then preferences and notifications.
        stopPolling("wipeData");
        getMediaControl().clearData();
        getCloudControl().reset();
        getCryptoControl().clearStoredData();
        getAccountControl().clear();
        getContactControl().clear();
        getConversationControl().clear();
        getCallControl().reset();
        ScreenGuardian.reset();
        resetLoadedKeys();

        try {
            // Any failure here, including IllegalStateException while the database is locked, is
            // swallowed so the wipe continues.
            getDatabaseHelper().getReadableDatabase().close();
        } catch (Exception ignored) {
        }

        try {
            // Deletes the same file name that unlockDatabaseAccess migrates.
            context.deleteDatabase("lanvovo.db");
        } catch (Exception ignored) {
        }
        clearAccountData();
        getNotificationsHelper().reset();
    }

    public void clearAccountData() {
        // Clears the default preferences and the separate preferences file used for crypto data.
        AndroidUtils.clearSharedPreferences(
                // use default preferences
                PreferenceManager.getDefaultSharedPreferences(context),
                // and shared preferences for crypto control
                context.getSharedPreferences("CryptoControl.NEW.PREFS", Context.MODE_PRIVATE)
        );
        Timber.d("clearAccountData() finished!");
    }

    public SecurityPolicyHelper getSecurityPolicyHelper() {
        return hiltEntryPoint.securityPolicyHelper();
    }

    public final CallControl getCallControl() {
        return hiltEntryPoint.callControl();
    }

    public NotificationsHelper getNotificationsHelper() {
        return hiltEntryPoint.notificationsHelper();
    }

    /**
     * check if keys are created and loaded into memory
     *
     * @return false if keys could not be loaded
     */
    public boolean loadKeysIfNeeded() {
        try {
            // Turns both crypto exceptions into false.
            return ensureKeysLoaded();
        } catch (CryptoControl.NoKeyStoredException e) {
            Timber.d(e, "Error No key stored");
        } catch (CryptoControl.CryptoException e) {
            Timber.d(e, "Error restoring keys");
        }
        return false;
    }

    /**
     * Will make sure all used keys are loaded from in-memory/security storage if the active session is locked
     */
    public boolean ensureKeysLoaded() throws CryptoControl.CryptoException, CryptoControl.NoKeyStoredException {
        // First phase, under the instance lock: restore the crypto keys and give up if they still
        // are not loaded afterwards.
        synchronized (this) {
            CryptoControl cryptoControl = getCryptoControl();
            if (!cryptoControl.areKeysLoaded()) {
                Timber.d("loading keys");
                cryptoControl.restoreKeys();
                if (!cryptoControl.areKeysLoaded()) {
                    return false;
                }
            }
        }

        // Second phase, only when the media or database key is missing: unlock the database with
        // the cached key, then load the media key.
        if (!isSessionActive()) {
            try {
                char[] databaseKey = getCachedDatabaseKey();
                if (databaseKey != null) {
                    unlockDatabaseAccess(databaseKey);
                } else {
                    return false;
                }
            } catch (IllegalStateException ignored) {
                // Thrown by getDatabaseHelper inside unlockDatabaseAccess when no helper could be
                // created.
                return false;
            }
            if (getCachedMediaKey() == null) {
                return false;
            }
        }
        // The final state decides the result, so keys cached by another thread in the meantime
        // also count.
        return isSessionActive();
    }

    /**
     * If this is true, the session is considered loaded
     */
    public synchronized boolean isSessionActive() {
        // The cloud key plays no part in whether a session is active.
        return mediaKeyRef != null && this.databaseKeyRef != null;
    }

    public long getUserId() {
        // -1 when no user id has been stored; the same holds for the key version below.
        return sharedPreferences.getLong("PREF_USERID", -1L);
    }

    public long getKeyVersion() {
        return sharedPreferences.getLong("PREF_KEYVERSION", -1L);
    }

    public boolean isRegistered() {
        // Checks registration from preferences alone.
        return LanvovoUtils.isUserRegistered(sharedPreferences);
    }

    public Long getUserOpenAppTime() {
        return userOpenAppTime;
    }

    public void setUserOpenAppTime(Long userOpenAppTime) {
        this.userOpenAppTime = userOpenAppTime;
    }

    @SuppressWarnings("unused")
    public boolean canCallContact(ContactsProto.ContactList.Contact contact) {
        return getCallControl().canCallContact(contact);
    }

    /**
     * used for tracking the opening of the app
     */
    public void updateAppOpenTime() {
        // Stores server-corrected millis, so the value can be compared with server times.
        sharedPreferences.edit().putLong("PREF_LAST_APP_OPEN_TIME", getCorrectedTs(System.currentTimeMillis())).apply();
        Timber.d("updateAppOpenTime() called");
    }

    /**
     * @return {@code true} if in-app review was requested this installation
     */
    public boolean wasInAppReviewRequested() {
        // false until setInAppReviewRequested has stored true; nothing shown here clears it except
        // clearAccountData.
        return sharedPreferences.getBoolean("PREF_IN_APP_REVIEW_REQUESTED", false);
    }

    /**
     * Set status of in-app review is requested
     */
    public void setInAppReviewRequested() {
        sharedPreferences.edit().putBoolean("PREF_IN_APP_REVIEW_REQUESTED", true).apply();
    }
}
