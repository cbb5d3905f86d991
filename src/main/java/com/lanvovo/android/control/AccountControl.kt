/*
 * Coordinates account-level calls to the server: bootstrap, push settings, history upload,
 * verification e-mails, profile updates and remote-wipe checks. Most of them build a protobuf
 * request and run it synchronously through the lazily created AccountService. Collaborators come
 * from a Hilt early entry point resolved on first use, so nothing is fetched until a member needs
 * it. The latest bootstrap response is shared state kept in an atomic reference and mirrored to
 * the repository. bootstrap() writes it under a lock, while isBootstrapDataSynced() and
 * getFeatures() read it without locking. App-active and main-screen-resumed events from the event
 * bus start an asynchronous bootstrap through WorkManager.
 */
package com.lanvovo.android.control

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.protobuf.ByteString
import com.lanvovo.android.Client
import com.lanvovo.android.base.ui.activity.NucleusActivity
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.event.ActivityEvent
import com.lanvovo.android.event.AppEvent
import com.lanvovo.android.event.BootstrapEvent
import com.lanvovo.android.injection.entrypoints.control.AccountControlEntryPoint
import com.lanvovo.android.protocol.util.isBlockingBootstrap
import com.lanvovo.android.service.AccountService
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.SaneExecutor
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.workers.BootstrapWorker
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.HistoryProtos
import com.lanvovo.protocol.Protos
import com.squareup.otto.Subscribe
import dagger.hilt.android.EarlyEntryPoints
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class AccountControl @Inject constructor(
        private val context: Context,
        private val sharedPreferences: SharedPreferences,
        private val eventBus: EventBus

) {
    /**
     * Resolved on first access through hiltEntryPoint, so constructing AccountControl does not
     * require the Client to exist yet.
     */
    val client: Client by lazy { hiltEntryPoint.client() }

    val cloudControl: CloudControl by lazy { hiltEntryPoint.cloudControl() }

    val contactControl: ContactControl by lazy { hiltEntryPoint.contactControl() }

    /**
     * Every lazy collaborator above and below goes through this entry point, so the first touch of
     * any of them triggers initAccountControlEntryPoint().
     */
    val hiltEntryPoint: AccountControlEntryPoint by lazy { initAccountControlEntryPoint() }

    /**
     * Retrieves Account Service.
     */
    val accountService: AccountService by lazy { initAccountService() }


    /**
     * requireNotNull throws IllegalArgumentException when no own contact is stored yet; because
     * lazy does not cache a failed initializer, a later access tries again.
     */
    val myContact by lazy { requireNotNull(contactControl.getMyContact()) }

    /**
     * A lock that should be used when performing a bootstrap().
     * This lock should be used so that only one bootstrap() is performed at a time.
     */
    private val bootstrapLock = Any()
    /**
     * A reference to the latest bootstrap response. This value is updated, after each bootstrap() is performed. The reference should only be set by [.setLatestBootstrapResponse].
     * For more information see [.bootstrap]
     */
    private val latestBootstrapResponseRef: AtomicReference<Protos.Bootstrap.Response?> = AtomicReference()

    /**
     * The setter writes the in-memory reference first and then hands the same value, null
     * included, to the repository, so both sources agree after a set.
     */
    var latestBootstrapResponse: Protos.Bootstrap.Response?
        get() = latestBootstrapResponseRef.get()
        set(value) {
            latestBootstrapResponseRef.set(value)
            hiltEntryPoint.lanvovoRepository().setLatestBootstrapResponse(value)
        }

    /**
     * Becomes true after a bootstrap whose update status is not blocking, and false again once a
     * blocking status clears the response.
     */
    val isLatestBootstrapResponseSet: Boolean
        get() = latestBootstrapResponse != null


    init {
        // Registration happens during construction, so the @Subscribe handlers below can receive
        // events as soon as the instance exists.
        eventBus.register(this)
        javaClass.logInitialized()
    }


    fun initAccountControlEntryPoint(): AccountControlEntryPoint {
        // Called once, from the lazy hiltEntryPoint initializer, using the injected context.
        return EarlyEntryPoints.get(context, AccountControlEntryPoint::class.java)
    }

    fun initAccountService(): AccountService {
        return hiltEntryPoint.clientServiceFactory().getService<AccountService>(AccountService::class.java)
    }

    /**
     * Returns the raw Retrofit response, so a non-2xx reply comes back as a Response that callers
     * must check with isSuccessful, while any thrown exception is logged and turned into null.
     */
    fun savePushSettings(pushDestination: String?, diagnosticPush: Boolean): Response<Void>? {
        Timber.d("savePushSettings() called with %s", pushDestination)
        return try {
            // build request
            val builder: Protos.PushSetting.Request.Builder = Protos.PushSetting.Request.newBuilder()
                    .setPushDestination(pushDestination)
                    .setTwilioVideoEnabled(true)
                    .setPushProvider(Protos.PushSetting.PushProvider.FIREBASE)
                    .setDiagnosticPush(diagnosticPush)

            // save push settings
            accountService.pushSettings(builder.build()).execute()

        } catch (e: java.lang.Exception) {
            Timber.e(e, "error savePushSettings")
            null
        }
    }

    fun isBootstrapDataSynced(): Boolean {
        // With no stored response the timestamp falls back to 0, so now minus 0 far exceeds
        // 14,400,000 ms and the data counts as not synced; a response stamped 3 hours ago gives
        // 10,800,000 < 14,400,000, which is synced.
        val latestBootstrapClientTs: Long = latestBootstrapResponse?.clientTs ?: 0L
        // synced if the latest bootstrap is less than four hours old
        return System.currentTimeMillis() - latestBootstrapClientTs < 14400000L
    }

    /**
     * Uploads the whole local history in one request, and marks web access authorized only after a
     * successful reply; a failed reply or any exception leaves the result false.
     */
    fun syncHistory(): Boolean {
        var result = false
        try {
            val conversationControl = client.getConversationControl()
            val history = conversationControl.getHistory()
            // The spread operator passes the history array's elements to ArrayUtils.asList.
            val builder = HistoryProtos.HistoryUploadRequest.newBuilder().addAllMessages(ArrayUtils.asList(*history))
            Timber.d("uploading history.... ${CollectionUtils.sizeOf(builder.messagesList)} messages")
            val historyUploadResponse = accountService.enableHistory(builder.build()).execute()
            if (historyUploadResponse.isSuccessful) {
                // mark web access as authorized
                cloudControl.markWebAccessAsAuthorized()
                result = true
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e, "error syncHistory")
        }

        return result
    }

    /**
     * Re-sends email to verify
     *
     * @param email email to verify
     * @return true if successful
     */
    @JvmOverloads
    fun requestVerificationEmail(email: ContactsProto.User.Profile.Email? = null): Boolean {
        Timber.d("requestVerificationEmail() called for email: $email")
        // A null email selects the no-argument endpoint; otherwise only the emailId is sent, not
        // the address.
        return try {
            // do request
            val response = if (email == null) {
                accountService.requestVerificationEmail().execute()
            } else {
                // build request
                val editEmailRequest = ContactsProto.User.EditEmailRequest.newBuilder().setEmailId(email.emailId).build()
                accountService.requestVerificationEmail(editEmailRequest).execute()
            }

            response.isSuccessful

        } catch (e: Exception) {
            Timber.e(e, "error while requesting verification e-mail")
            false
        }
    }

    /** Updates the user's registered e-mail address; true if successful. */
    fun updateEmail(email: String): Boolean = try {
        // A non-2xx reply gives false, just as a thrown exception does.
        accountService.update(Protos.Registration.UpdateRequest.newBuilder().setEmail(email).build()).execute().isSuccessful
    } catch (e: Exception) {
        Timber.e(e, "error while updating e-mail")
        false
    }

    /**
     * Checks installation status, that is whether the user was remote wiped. If so, the user data
     * is wiped and the remote wipe is confirmed.
     */
    fun checkInstallationStatus(remoteWipeConfirmation: String?) {
        // The whole check runs on SaneExecutor, so the caller returns at once and failures surface
        // only in the log.
        SaneExecutor.execute {
            Timber.d("checkInstallationStatus() called with remoteWipeConfirmation: $remoteWipeConfirmation")
            try {

                // do check
                var installationStatus: ContactsProto.User.InstallationStatus? = null
                // Read before any wipe, so the same key version is used both for the status query
                // and for the later confirmation.
                val keyVersion = client.getKeyVersion()
                // A confirmation supplied by the caller skips the server query and leads straight
                // to the wipe.
                if (!TextUtils.isEmpty(remoteWipeConfirmation)) {
                    installationStatus = ContactsProto.User.InstallationStatus.newBuilder().setRemoteWipeConfirmation(remoteWipeConfirmation).build()
                } else {
                    // build request
                    val bootstrapRequest = newBootstrapRequest(null)
                    // check installation status
                    val response: Response<ContactsProto.User.InstallationStatus?> = accountService.retrieveInstallationStatus(bootstrapRequest, keyVersion).execute()
                    // A wipe happens only when the server body carries a non-empty confirmation; a
                    // null body makes isEmpty(null) true, so nothing is wiped.
                    if (!TextUtils.isEmpty(response.body()?.remoteWipeConfirmation)) {
                        // we need to wipe
                        installationStatus = response.body()
                    }
                }

                // check if user to wipe
                if (installationStatus != null) {
                    // Copied into a val because the captured var cannot be smart-cast to non-null
                    // inside the lambda.
                    val installationStatusFinal: ContactsProto.User.InstallationStatus = installationStatus
                    // wipe user data
                    client.wipeData {
                        try {
                            // send ACK
                            val confirmResponse = accountService.confirmInstallationStatus(installationStatusFinal, keyVersion).execute()
                            val success: Boolean = confirmResponse.isSuccessful
                            Timber.d("Remote Wipe ACK result: " + success)
                        } catch (ioe: IOException) {
                            Timber.d(ioe, "error while confirming Remote Wipe")
                        }
                    }
                }
            } catch (e: IOException) {
                Timber.d(e, "error while checking installation status")
            } catch (e: Exception) {
                Timber.e(e, "error while checking installation status")
            }
        }
    }

    /**
     * Clears account control data
     */
    fun clear() {
        // Clears every key in the injected SharedPreferences file, not only keys written here;
        // apply() commits the change asynchronously.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Updates user profile information
     *
     * @param userProfile user information
     * @return user profile if updating profile succeeded
     */
    fun updateUserProfile(userProfile: UserProfileInfo): UserProfileInfo? {
        Timber.d("updateUserProfile() called")
        return try {
            // build request
            val builder = ContactsProto.User.UpdateProfileRequest.newBuilder()
                    .setTitle(userProfile.title)
                    .setHeadline(userProfile.headline)
            val avatarData = userProfile.avatarData
            // Avatar handling has three cases: null leaves the avatar unchanged, an empty array
            // sets clearAvatar, and a non-empty array is copied in as new avatar data.
            if (avatarData != null) {
                if (ArrayUtils.isEmpty(avatarData))
                    builder.setClearAvatar(true)
                else
                    builder.setNewAvatarData(ByteString.copyFrom(avatarData))
            }

            val workPlace = userProfile.workPlaces
            // Each list is added only when it is non-empty, so an empty list cannot signal removal
            // in this request.
            if (!CollectionUtils.isEmpty(workPlace)) {
                builder.addAllWorkPlace(workPlace)
            }
            val specializations = userProfile.specialisations
            if (!CollectionUtils.isEmpty(specializations)) {
                builder.addAllSpecialisation(specializations)
            }

            val interest = userProfile.interests
            if (!CollectionUtils.isEmpty(interest)) {
                builder.addAllInterest(interest)
            }

            val emails = userProfile.email
            if (!ArrayUtils.isEmpty(emails)) {
                // Null entries are skipped. For example, [a, null, b] fills slots 0 and 2, and
                // filterNotNull then sends two emails in their original order.
                val internalEmails = arrayOfNulls<ContactsProto.User.UpdateProfileRequest.Email>(emails.size)
                for (i in emails.indices) {
                    if (emails[i] != null) {
                        internalEmails[i] = ContactsProto.User.UpdateProfileRequest.Email.newBuilder()
                                .setEmailAddress(emails[i]!!.emailAddress)
                                .setEmailId(emails[i]!!.emailId)
                                .build()
                    }
                }
                builder.addAllEmail(internalEmails.filterNotNull())
            }
            // Any exception from building or sending the request is caught below and gives null.
            performUpdateProfile(builder.build())
        } catch (e: java.lang.Exception) {
            Timber.e(e, "Error while updating profile")
            null
        }
    }


    /**
     * Returns null when the reply has no body or the call throws.
     */
    fun updateUserProfileItem(type: Int, item: ContactsProto.User.AssociationView.Item?): UserProfileInfo? {
        Timber.d("updateUserProfileItem() called")
        return try {
            // update user profile item
            val response = accountService.updateUserProfileItem(type, item).execute()
            val profile = response.body()
            return profile?.let { toUserProfileInfo(it) }
        } catch (e: java.lang.Exception) {
            Timber.e(e, "Error while updating profile item")
            return null
        }
    }

    fun bootstrapAsynchronously():UUID {
        // The non-forced variant is used by both event handlers.
        return bootstrapAsynchronously(force = false);
    }

    /**
     * performs asynchronously a bootstrap request.
     */
    fun bootstrapAsynchronously(force: Boolean): UUID {
        // Because the unique work name uses REPLACE, a new request cancels any unfinished
        // bootstrap work of the same name; the returned id lets callers observe this request.
        val request = BootstrapWorker.newBootstrapWorker(null, force);
        val workManager = WorkManager.getInstance(context)
                .beginUniqueWork("work_id:bootstrap", ExistingWorkPolicy.REPLACE, request)
        workManager.enqueue()

        return request.id;

    }

    /**
     * Performs a bootstrap request.
     */
    fun bootstrap(activeRegistrationUUID: String?): Protos.Bootstrap.Response? {
        // perform a synchronized bootstrap(), so that only one bootstrap is performed at a time
        var result:Protos.Bootstrap.Response? = null
        // The lock serializes concurrent callers, such as the worker and direct calls, so the
        // check, the server calls and the cache update happen as one unit.
        synchronized(bootstrapLock) {
            Timber.d("performing bootstrap() call...activeRegistrationUuid: $activeRegistrationUUID")
            try {
                // When nothing is cached, an extra bootstrap request is sent first and its reply
                // is discarded; only the second reply is used.
                if (!isLatestBootstrapResponseSet) {
                    // init bootstrap
                    accountService.bootstrap(newBootstrapRequest(activeRegistrationUUID)).execute()
                }
                val bootstrapResponse: Response<Protos.Bootstrap.Response?> = accountService.bootstrap(newBootstrapRequest(activeRegistrationUUID)).execute()
                // If the body is null, result stays null and the !! below throws a
                // NullPointerException, which is caught as a generic Exception and posts
                // BOOTSTRAP_FAILED.
                result = bootstrapResponse.body()
                Timber.d("Bootstrap result...updateStatus: ${bootstrapResponse.body()!!.updateStatus}")
                // A blocking status clears the cache, so getFeatures() returns null and the next
                // bootstrap again sends the extra first request.
                if (bootstrapResponse.body()!!.updateStatus.isBlockingBootstrap()) {
                    // clear bootstrap response
                    latestBootstrapResponse = null
                } else {
                    // update bootstrap response
                    latestBootstrapResponse = bootstrapResponse.body()
                }

                // broadcast bootstrap event
                eventBus.post(BootstrapEvent(BootstrapEvent.Type.BOOTSTRAP_SUCCESSFUL, bootstrapResponse.body()))
                Timber.d("bootstrap() ended")
            } catch (e: IOException) {
                Timber.d(e, "error while bootstrapping")
                eventBus.post(BootstrapEvent(BootstrapEvent.Type.BOOTSTRAP_FAILED, null))
            } catch (e: Exception) {
                Timber.e(e, "error while bootstrapping")
                eventBus.post(BootstrapEvent(BootstrapEvent.Type.BOOTSTRAP_FAILED, null))
            }
            // Returning from inside synchronized releases the lock.
            return result
        }
    }

    /**
     * Ends the training for the current user
     *
     * @return end training result
     */
    fun endTraining(): UserProfileInfo? {
        Timber.d("endTraining() called")
        return try {
            // build request
            val updateProfileRequest = ContactsProto.User.UpdateProfileRequest.newBuilder().setEndInTraining(true).build()
            // Sends a request with only endInTraining set, so the other profile fields are not
            // included in this update.
            performUpdateProfile(updateProfileRequest)
        } catch (e: java.lang.Exception) {
            Timber.e(e, "Error while ending training")
            null
        }
    }

    fun getFeatures(): Protos.Bootstrap.Response.Features? {
        // Read once into a local, so the log line and the returned value come from the same
        // snapshot.
        val bootstrapResponse = latestBootstrapResponse
        Timber.d("getFeatures()....bootstrapResponse: $bootstrapResponse")
        return bootstrapResponse?.getFeatures()
    }


    //***************************************************************************************//
    //************************************* Events **************************************//
    //*************************************************************************************//

    /**
     * Event handler that performs bootstrap when application becomes active
     *
     * @param event event that indicates that application state changed
     */
    @Subscribe
    fun onAppEvent(event: AppEvent) {
        Timber.d("onAppEvent() called with: %s", event)

        // Other AppEvent types are ignored.
        if (event.type == AppEvent.Type.ACTIVE) {
            bootstrapAsynchronously()
        }
    }

    /**
     * Event handler that performs bootstrap when the main screen is resumed while polling is running
     *
     * @param event activity lifecycle event
     */
    @Subscribe
    fun onActivityEvent(event: ActivityEvent) {
        val sender = event.data
        // Only NucleusActivity senders are checked; any other event data is ignored.
        if (sender is NucleusActivity) {
            val activity = sender
            if (activity.isMainScreen && event.type == ActivityEvent.Type.RESUMED) {

                // only bootstrap while polling is running
                if (client.isPollingRunning()) {
                    Timber.d("onActivityEvent() called with  event: $event")
                    bootstrapAsynchronously()
                }
            }
        }
    }

    /**
     * Builds the request shared by bootstrap() and the installation-status check, stamped with the
     * current client time.
     */
    fun newBootstrapRequest(activeRegistrationUuid: String?): Protos.Bootstrap.Request {
        val pm = context.packageManager
        var pi: PackageInfo? = null
        // If the package lookup fails, the error is logged and the request simply omits appVersion
        // and buildNumber.
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }

        // build request
        val builder: Protos.Bootstrap.Request.Builder = Protos.Bootstrap.Request.newBuilder()
        // activeRegistrationUuid is set only when given, leaving the protobuf field unset
        // otherwise.
        if (activeRegistrationUuid != null) {
            builder.setActiveRegistrationUuid(activeRegistrationUuid)
        }
        builder.setClientTs(System.currentTimeMillis())
        if (pi != null) {
            builder.setAppVersion(pi.versionName)
            builder.setBuildNumber(pi.versionCode)
        }
        builder.setOsVersion(Build.VERSION.RELEASE)
        builder.setPhoneModel(Build.MODEL)
        builder.setClientType(Protos.ClientType.ANDROID_LIVE)
        return builder.build()
    }

    /**
     * Performs update user profile request
     *
     * @param updateProfileRequest update profile request
     * @return profile if request succeeded
     */
    fun performUpdateProfile(updateProfileRequest: ContactsProto.User.UpdateProfileRequest?): UserProfileInfo? {
        // A reply without a body gives null, and so does any exception.
        return try {
            val updateProfileResponse: Response<ContactsProto.User.Profile?> = accountService.updateUserProfile(updateProfileRequest).execute()
            val profile: ContactsProto.User.Profile? = updateProfileResponse.body()
            // update contact
            if (profile != null) {
                // The cached contact is refreshed before conversion, because toUserProfileInfo
                // reads the contact back through retrieveById.
                contactControl.refreshContact(profile.userId)

                // return profile
                return toUserProfileInfo(profile)
            }
            null
        } catch (e: Exception) {
            Timber.e(e, "error while updating using profile")
            null
        }
    }

    /**
     * Unlike the other calls here, this has no catch, so IO errors and a null body
     * (NullPointerException from !!) reach the caller.
     */
    fun retrieveUserProfile(): UserProfileInfo = toUserProfileInfo(accountService.retrieveUserProfile().execute().body()!!)

    fun toUserProfileInfo(profile: ContactsProto.User.Profile): UserProfileInfo {
        // Uses client.userId, not the profile's own userId, as the owner of the converted info.
        return toUserProfileInfo(profile, client.userId)
    }

    fun toUserProfileInfo(profile: ContactsProto.User.Profile,userId:Long): UserProfileInfo {
        // The false argument is passed through to retrieveById together with the user id.
        return profile.convertTo(userId, contactControl.retrieveById(userId, false))
    }


}
