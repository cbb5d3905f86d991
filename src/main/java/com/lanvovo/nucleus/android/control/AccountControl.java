/*
 * Coordinates account-level server calls for the app: bootstrap, push settings, history upload,
 * e-mail verification, installation-status checks with remote wipe, and profile reads and updates.
 * Collaborators such as the Client, the service factory and the contact and settings controls are
 * fetched from a Hilt entry point on each use. The class registers on the event bus at
 * construction. An ACTIVE app event, or a main-screen resume while polling runs, queues a
 * bootstrap through WorkManager. The latest usable bootstrap response is kept in an atomic
 * reference, which isBootstrapDataSynced and getFeatures read. Apart from the executor-based
 * installation check and the queued bootstrap, the service methods call Retrofit execute() and so
 * block the calling thread; they catch exceptions and return null or false on failure.
 */
package com.lanvovo.nucleus.android.control;

import com.lanvovo.android.control.CloudControl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lanvovo.android.injection.entrypoints.control.AccountControlEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.events.AppEvent;
import com.lanvovo.nucleus.android.events.BootstrapEvent;
import com.lanvovo.nucleus.android.model.UserProfileInfo;
import com.lanvovo.nucleus.android.proto.services.AccountService;
import com.lanvovo.nucleus.android.ui.util.NucleusActivity;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.nucleus.android.workers.BootstrapWorker;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.HistoryProtos;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.android.events.ActivityEvent;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class AccountControl {

    /**
     * Serializes bootstrap() so only one bootstrap request sequence runs at a time; the queued
     * worker and any direct callers share it.
     */
    public final Object bootstrapLock = new Object();
    /**
     * Null means no usable response is cached: either none has arrived yet, or the last one came
     * from the opening screen or carried a blocking update status.
     */
    public final AtomicReference<Protos.Bootstrap.Response> latestBootstrapResponseRef = new AtomicReference<>();

    public final EventBus eventBus;
    public final Context context;
    public SharedPreferences sharedPreferences;
    /**
     * Resolved once in the constructor; each getter below asks it for its dependency on every
     * call.
     */
    public final AccountControlEntryPoint hiltEntryPoint;

    @Inject
    public AccountControl(Context ctx, EventBus eventBus, SharedPreferences sharedPreferences) {
        super();

        this.context = ctx;
        this.sharedPreferences = sharedPreferences;

        this.eventBus = eventBus;
        // Registration happens during construction so the @Subscribe handlers receive events from
        // the moment the singleton exists; this class has no matching unregister.
        this.eventBus.register(this);

        this.hiltEntryPoint = EntryPointAccessors.fromApplication(ctx, AccountControlEntryPoint.class);
    }

    public CloudControl getCloudControl() {
        return hiltEntryPoint.cloudControl();
    }

    public Client getClient() {
        return hiltEntryPoint.client();
    }

    public ContactsProto.ContactList.Contact getMyContact() {
        // Looks up the contact whose id is the Client's current user id, passing false as the
        // second argument of retrieveById.
        return getContactControl().retrieveById(getClient().getUserId(), false);
    }

    public ContactControl getContactControl() {
        return hiltEntryPoint.contactControl();
    }

    /**
     * Returns the Retrofit response even when it is unsuccessful; null comes back only when
     * building or executing the call throws, so callers must check both null and isSuccessful().
     */
    public Response<Void> savePushSettings(String pushDestination, boolean diagnosticPush) {
        Timber.d("savePushSettings() called with %s", pushDestination);

        try {
            Protos.PushSetting.Request pushSettingRequest = new Protos.PushSetting.Request();
            pushSettingRequest.pushDestination = pushDestination;
            pushSettingRequest.twilioVideoEnabled = true;
            pushSettingRequest.pushProvider = 1;
            pushSettingRequest.diagnosticPush = diagnosticPush;

            Response<Void> response = getAccountService().pushSettings(pushSettingRequest).execute();
            return response;
        }
        catch (Exception e) {
            Timber.e(e, "error savePushSettings");
        }

        return null;
    }

    public AccountService getAccountService() {
        return hiltEntryPoint.clientServiceFactory().getService(AccountService.class);
    }

    public boolean isBootstrapDataSynced() {
        Protos.Bootstrap.Response bootstrapResponse = latestBootstrapResponseRef.get();
        // With no cached response the timestamp is 0, so the difference equals the full epoch time
        // and the method returns false. A response whose clientTs is one hour old gives 3,600,000,
        // which is below 14,400,000, so the method returns true.
        long bootstrapTs = bootstrapResponse != null ? bootstrapResponse.clientTs : 0;
        // considered synced for 4 hours
        if ((System.currentTimeMillis() - bootstrapTs) < 14400000L) {
            return true;
        }

        return false;
    }

    @Subscribe
    public void onAppEvent(AppEvent appEvent) {
        Timber.d("onAppEvent() called with: %s", appEvent);

        // Other AppEvent types are ignored. On ACTIVE, a bootstrap is queued, then the general and
        // persistent settings are checked separately and synced only when they are dirty.
        if (appEvent.getType() == AppEvent.Type.ACTIVE) {
            bootstrapAsynchronously();

            PersistentSettingsControl persistentSettingsControl = getPersistentSettingsControl();

            if (persistentSettingsControl.isGeneralSettingsDirty()) {
                persistentSettingsControl.syncGeneralSettings();
            }

            if (persistentSettingsControl.isDirty()) {
                persistentSettingsControl.syncPersistentSettingsAsynchronously();
            }
        }
    }

    @Subscribe
    public void onActivityEvent(ActivityEvent activityEvent) {
        if (activityEvent.getData() instanceof NucleusActivity) {
            NucleusActivity activity = (NucleusActivity) activityEvent.getData();

            // All three conditions must hold: the activity reports itself as the main screen, the
            // event is RESUMED, and client polling is running.
            if (activity.isMainScreen() && activityEvent.getType() == ActivityEvent.Type.RESUMED && getClient().isPollingRunning()) {
                Timber.d("onActivityEvent() called with " + " event: " + activityEvent);

                bootstrapAsynchronously();
            }
        }
    }

    /**
     * Uploads the local conversation history through the startVerification endpoint. Only a
     * successful response marks web access as authorized and returns true; an unsuccessful
     * response or any exception returns false.
     */
    public boolean syncHistory() {
        try {
            ConversationControl conversationControl = getClient().getConversationControl();
            HistoryProtos.HistoryUploadRequest historyUploadRequest = new HistoryProtos.HistoryUploadRequest();
            historyUploadRequest.messages = conversationControl.getHistory();

            Timber.d("uploading history.... " + ArrayUtils.sizeOf(historyUploadRequest.messages) + " messages");

            Response<Void> response = getAccountService().startVerification(historyUploadRequest).execute();

            if (response.isSuccessful()) {
                getCloudControl().markWebAccessAsAuthorized();
                return true;
            }
        }
        catch (Exception e) {
            Timber.e(e, "error syncHistory");
        }

        return false;
    }

    /**
     * Updates the user registered e-mail address.
     * @param email the new e-mail address
     * @return  true if successful; false if error
     */
    public boolean updateEmail(final String email) {
        Timber.d("updateEmail() called");

        try {
            AccountService accountService = getAccountService();
            Protos.Registration.UpdateRequest updateRequest = new Protos.Registration.UpdateRequest();
            updateRequest.email = email;

            Response<Void> response = accountService.update(updateRequest).execute();
            if (response.isSuccessful()) {
                return true;
            }

        } catch (Exception e) {
            Timber.e(e, "error while updating e-mail");
        }

        return false;
    }

    public boolean requestVerificationEmail() {
        return requestVerificationEmail(null);
    }

    /**
     * A null email uses the parameterless endpoint. Otherwise only the emailId of the given email
     * is sent.
     */
    public boolean requestVerificationEmail(ContactsProto.User.Profile.Email email) {
        Timber.d("requestVerificationEmail() called for email: " + email);

        try {
            AccountService accountService = getAccountService();
            if (email != null) {
                ContactsProto.User.EditEmailRequest editEmailRequest = new ContactsProto.User.EditEmailRequest();
                editEmailRequest.emailId = email.emailId;

                Response<Void> response = accountService.requestVerificationEmail(editEmailRequest).execute();
                if (response.isSuccessful()) {
                    return true;
                }
            }
            else {
                Response<Void> response = accountService.requestVerificationEmail().execute();
                if (response.isSuccessful()) {
                    return true;
                }
            }

        } catch (Exception e) {
            Timber.e(e, "error while requesting verification e-mail");
        }

        return false;
    }

    /**
     * Runs on SaneExecutor, so the caller does not wait. A non-empty remoteWipeConfirmation is
     * confirmed directly without asking the server. Otherwise the server's installation status is
     * fetched, and the method acts only if that status carries a non-empty confirmation. When
     * there is something to confirm, the data wipe starts and the confirmation is sent from the
     * wipe callback.
     */
    public void checkInstallationStatus(final String remoteWipeConfirmation) {
        SaneExecutor.execute(() -> {
            Timber.d("checkInstallationStatus() called with remoteWipeConfirmation: " + remoteWipeConfirmation);

            try {
                Client client = getClient();
                // Read before wipeData is called, and the confirmation inside the callback sends
                // this captured value.
                final long keyVersion = client.getKeyVersion();

                AccountService accountService = getAccountService();

                ContactsProto.User.InstallationStatus installationStatusToBeConfirmed = null;
                if (!TextUtils.isEmpty(remoteWipeConfirmation)) {
                    ContactsProto.User.InstallationStatus installationStatus = new ContactsProto.User.InstallationStatus();
                    installationStatusToBeConfirmed = installationStatus;

                    installationStatusToBeConfirmed.remoteWipeConfirmation = remoteWipeConfirmation;
                }
                else {
                    Response<ContactsProto.User.InstallationStatus> response = accountService.retrieveInstallationStatus(newBootstrapRequest(), keyVersion).execute();
                    ContactsProto.User.InstallationStatus installationStatus = response.body();

                    if (!TextUtils.isEmpty(installationStatus.remoteWipeConfirmation)) {
                        installationStatusToBeConfirmed = installationStatus;
                    }
                }

                if (installationStatusToBeConfirmed != null) {
                    // A final copy is made because the lambda passed to wipeData can capture only
                    // effectively final locals, and installationStatusToBeConfirmed is reassigned
                    // above.
                    final ContactsProto.User.InstallationStatus finalInstallationStatusToBeConfirmed = installationStatusToBeConfirmed;
                    client.wipeData(() -> {
                        try {
                            Response<Void> response = accountService.confirmInstallationStatus(finalInstallationStatusToBeConfirmed, keyVersion).execute();
                            Timber.d("Remote Wipe ACK result: " + response.isSuccessful());
                        }
                        catch (Exception e) {
                            Timber.e(e, "error while confirming Remote Wipe");
                        }
                    });
                }
            }
            catch (Exception e) {
                Timber.e(e, "error while checking installation status");
            }
        });
    }

    public UserProfileInfo retrieveUserProfile() {
        return retrieveUserProfile(null);
    }

    /**
     * A null userId requests the caller's own profile and maps it with the Client's user id. A
     * non-null id requests that user's profile and maps it with the given id. A null body or an
     * exception returns null.
     */
    public UserProfileInfo retrieveUserProfile(Long userId) {
        Timber.d("retrieveUserProfile() called with: %d", userId);

        try {
            AccountService accountService = getAccountService();
            ContactsProto.User.Profile userProfile;

            if (userId == null) {
                Response<ContactsProto.User.Profile> response = accountService.retrieveUserProfile().execute();
                userProfile = response.body();
            }
            else {
                Response<ContactsProto.User.Profile> response = accountService.retrieveUserProfile(userId).execute();
                userProfile = response.body();
            }

            if (userProfile != null) {
                return userId != null ? toUserProfileInfo(userProfile, userId) : toUserProfileInfo(userProfile);
            }
        }
        catch (Exception e) {
            Timber.e(e, "error while fetching user profile...userId: %d", userId);
        }

        return null;
    }

    /**
     * Fills the profile with the Client's current user id rather than profile.userId.
     */
    public final UserProfileInfo toUserProfileInfo(ContactsProto.User.Profile profile) {
        Long userId = getClient().getUserId();
        return toUserProfileInfo(profile, userId);
    }

    public final UserProfileInfo toUserProfileInfo(ContactsProto.User.Profile profile, Long userId) {
        // The contact may be null. In that case the headline is taken unchanged from the profile
        // and the user contact is set to null.
        ContactsProto.ContactList.Contact contactInfo = getContactControl().retrieveById(userId, false);

        UserProfileInfo info = new UserProfileInfo();
        info.setUserId(userId);
        info.setFirstName(profile.firstName);
        info.setLastName(profile.lastName);
        info.setEmail(profile.email);
        info.setAvatarUrl(profile.avatarUrl);
        info.setDisplayName(profile.displayName);
        info.setTitle(profile.title);
        // An empty headline falls back to the contact's identifier line when the contact is
        // known.
        String headLine = !TextUtils.isEmpty(profile.headline) || contactInfo == null ? profile.headline : contactInfo.identifierLine;
        info.setHeadline(headLine);
        info.setProfession(profile.profession);
        info.setVerificationStatus(profile.verificationStatus);
        info.setInTraining(profile.inTraining);

        // associationViews is set only for a non-empty extendedProfile, so it otherwise keeps
        // UserProfileInfo's default; the interest, workPlace and specialisation lists are always
        // set.
        if (!ArrayUtils.isEmpty(profile.extendedProfile)) {
            info.setAssociationViews(ArrayUtils.asList(profile.extendedProfile));
        }

        info.setInterests(ArrayUtils.asList(profile.interest));
        info.setWorkPlaces(ArrayUtils.asList(profile.workPlace));
        info.setSpecialisations(ArrayUtils.asList(profile.specialisation));

        info.setUserContact(contactInfo);

        return info;
    }


    /**
     * Copies only non-empty lists and arrays into the request, so an empty list leaves that
     * request field at its initial value instead of sending an empty value.
     */
    public UserProfileInfo updateUserProfile(UserProfileInfo userProfileInfo) {
        Timber.d("updateUserProfile() called");

        try {
            ContactsProto.User.UpdateProfileRequest updateProfileRequest = new ContactsProto.User.UpdateProfileRequest();
            updateProfileRequest.title = userProfileInfo.getTitle();
            updateProfileRequest.headline = userProfileInfo.getHeadline();

            byte[] newAvatarData = userProfileInfo.getAvatarData();
            // The avatar has three cases: null data leaves the avatar untouched, a zero-length
            // array sets clearAvatar, and non-empty bytes are sent as the new avatar.
            if (newAvatarData != null) {
                if (ArrayUtils.isEmpty(newAvatarData)) {
                    updateProfileRequest.clearAvatar = true;
                }
                else {
                    updateProfileRequest.newAvatarData = newAvatarData;
                }
            }

            List<ContactsProto.User.WorkPlace> workPlaces = userProfileInfo.getWorkPlaces();
            if (!CollectionUtils.isEmpty(workPlaces)) {
                updateProfileRequest.workPlace = workPlaces.toArray(new ContactsProto.User.WorkPlace[workPlaces.size()]);
            }

            List<String> specialisations = userProfileInfo.getSpecialisations();
            if (!CollectionUtils.isEmpty(specialisations)) {
                updateProfileRequest.specialisation = specialisations.toArray(new String[specialisations.size()]);
            }

            List<String> interests = userProfileInfo.getInterests();
            if (!CollectionUtils.isEmpty(interests)) {
                updateProfileRequest.interest = interests.toArray(new String[interests.size()]);
            }

            ContactsProto.User.Profile.Email[] emails = userProfileInfo.getEmail();
            if (!ArrayUtils.isEmpty(emails)) {
                int emailSize = emails.length;
                ContactsProto.User.UpdateProfileRequest.Email[] emailRequests = new ContactsProto.User.UpdateProfileRequest.Email[emailSize];

                // Each profile email becomes one request email carrying its address and id, in the
                // same order; for example, two emails produce a two-element request array.
                for (int i=0;i<emailSize;i++) {
                    ContactsProto.User.UpdateProfileRequest.Email emailRequest = new ContactsProto.User.UpdateProfileRequest.Email();
                    emailRequest.emailAddress = emails[i].emailAddress;
                    emailRequest.emailId = emails[i].emailId;
                    emailRequests[i] = emailRequest;
                }

                updateProfileRequest.email = emailRequests;
            }

            return performUpdateProfile(updateProfileRequest);

        } catch (Exception e) {
            Timber.e(e, "Error while updating profile");
        }

        return null;
    }

    /**
     * Sends a request with only endInTraining set, through the same path as full profile updates.
     */
    public UserProfileInfo endTraining() {
        Timber.d("endTraining() called");

        try {
            ContactsProto.User.UpdateProfileRequest updateProfileRequest = new ContactsProto.User.UpdateProfileRequest();
            updateProfileRequest.endInTraining = true;

            return performUpdateProfile(updateProfileRequest);

        } catch (Exception e) {
            Timber.e(e, "Error while ending training");
        }

        return null;
    }

    /**
     * On a non-null body, first refreshes the contact for the returned profile's userId, then maps
     * the profile using the Client's own user id. Returns null on an empty body or an exception.
     */
    public UserProfileInfo performUpdateProfile(ContactsProto.User.UpdateProfileRequest updateProfileRequest) {
        try {
            AccountService accountService = getAccountService();
            Response<ContactsProto.User.Profile> response = accountService.updateUserProfile(updateProfileRequest).execute();
            ContactsProto.User.Profile userProfile = response.body();
            if (userProfile != null) {
                // update contact
                getContactControl().refreshContact(userProfile.userId);

                // return updated user profile
                return toUserProfileInfo(userProfile);
            }
        }
        catch (Exception e) {
            Timber.e(e, "error while updating using profile");
        }

        return null;
    }

    /**
     * Unlike performUpdateProfile, this does not refresh the contact before mapping the returned
     * profile.
     */
    public UserProfileInfo updateUserProfileItem(long userProfileId, ContactsProto.User.AssociationView.Item profileItem) {
        Timber.d("updateUserProfileItem() called");

        try {
            Response<ContactsProto.User.Profile> response = getAccountService().updateUserProfileItem(userProfileId, profileItem).execute();
            ContactsProto.User.Profile userProfile = response.body();
            if (userProfile != null) {
                return toUserProfileInfo(userProfile);
            }
        } catch (Exception e) {
            Timber.e(e, "Error while updating profile item");
        }

        return null;
    }

    /**
     * Uses unique work named "work_id:bootstrap" with REPLACE, so a pending or running bootstrap
     * worker is replaced by this newest request. The returned id identifies this request for
     * observation.
     */
    public UUID bootstrapAsynchronously() {
        OneTimeWorkRequest workRequest = BootstrapWorker.newBootstrapWorker(null, false);

        WorkManager.getInstance(context)
                .beginUniqueWork("work_id:bootstrap", ExistingWorkPolicy.REPLACE, workRequest)
                .enqueue();

        return workRequest.getId();
    }

    public Protos.Bootstrap.Response bootstrap(boolean fromOpeningScreen) {
        synchronized (bootstrapLock) {
            Timber.d("performing bootstrap() call...fromOpeningScreen: " + fromOpeningScreen);

            Protos.Bootstrap.Response bootstrapResponse = null;

            try {
                AccountService accountService = getAccountService();

                // When no response is cached, one bootstrap request is sent first and its result
                // is discarded. The response of the following request is the one that is used.
                if (!isLatestBootstrapResponseSet()) {
                    accountService.bootstrap(newBootstrapRequest()).execute();
                }

                Response<Protos.Bootstrap.Response> response = accountService.bootstrap(newBootstrapRequest()).execute();
                bootstrapResponse = response.body();

                Timber.d("Bootstrap result...updateStatus: " + bootstrapResponse.updateStatus);

                // Example: an updateStatus of 3 is blocking, so the cache is cleared even though
                // the call succeeded. isBootstrapDataSynced then returns false, and the next
                // bootstrap sends the extra leading request again.
                if (fromOpeningScreen || isBlockingBootstrap(bootstrapResponse.updateStatus)) {
                    setLatestBootstrapResponse(null);
                } else {
                    setLatestBootstrapResponse(bootstrapResponse);
                }

                // The success event carries the response even when it was not cached. The failure
                // path posts a null payload, and the method then returns null.
                eventBus.post(new BootstrapEvent(BootstrapEvent.Type.BOOTSTRAP_SUCCESSFUL, bootstrapResponse));

                Timber.d("bootstrap() ended");

            } catch (Exception e) {
                Timber.e(e, "error while bootstrapping");
                eventBus.post(new BootstrapEvent(BootstrapEvent.Type.BOOTSTRAP_FAILED, null));
            }

            return bootstrapResponse;
        }
    }

    public Protos.Bootstrap.Response.Features getFeatures() {
        Protos.Bootstrap.Response bootstrapResponse = getLatestBootstrapResponse();
        Timber.d("getFeatures()....bootstrapResponse: " + bootstrapResponse);

        return bootstrapResponse!= null ? bootstrapResponse.features : null;
    }

    /**
     * Builds a fresh request on each call, stamping the current time, the package's versionName
     * and versionCode, the OS release and the device model.
     */
    public Protos.Bootstrap.Request newBootstrapRequest() {
        final PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        // create request
        Protos.Bootstrap.Request bootstrapRequest = new Protos.Bootstrap.Request();
        bootstrapRequest.clientTs = System.currentTimeMillis();
        bootstrapRequest.appVersion = packageInfo.versionName;
        bootstrapRequest.buildNumber = packageInfo.versionCode;
        bootstrapRequest.osVersion = Build.VERSION.RELEASE;
        bootstrapRequest.phoneModel = Build.MODEL;

        // The beta check selects clientType 1; any other build sends 4.
        if (LanvovoUtils.isBetaApp(context)) {
            bootstrapRequest.clientType = 1;
        }
        else {
            bootstrapRequest.clientType = 4;
        }

        return bootstrapRequest;
    }

    public boolean isLatestBootstrapResponseSet() {
        return getLatestBootstrapResponse() != null;
    }

    public Protos.Bootstrap.Response getLatestBootstrapResponse() {
        return latestBootstrapResponseRef.get();
    }

    public void setLatestBootstrapResponse(Protos.Bootstrap.Response latestBootstrapResponse) {
        this.latestBootstrapResponseRef.set(latestBootstrapResponse);
    }

    /**
     * Returns true exactly for statuses 3 through 6 inclusive; every other value, including 0, is
     * not blocking.
     */
    public static boolean isBlockingBootstrap(int bootstrapUpdateStatus) {
        boolean result = bootstrapUpdateStatus == 3
                || bootstrapUpdateStatus == 4
                || bootstrapUpdateStatus == 5
                || bootstrapUpdateStatus == 6;

        Timber.d("isBlockingBootstrap() updateStatus: " + bootstrapUpdateStatus + "...ended with: " + result);

        return result;
    }

    public static boolean isNotifiableBootstrap(int bootstrapUpdateStatus) {
        // Returns true for 1, 2, 3, 4 and 6. This overlaps with isBlockingBootstrap on 3, 4 and 6;
        // status 5 is blocking only, and 1 and 2 are notifiable only.
        boolean result = bootstrapUpdateStatus == 3
                || bootstrapUpdateStatus == 4
                || bootstrapUpdateStatus == 2
                || bootstrapUpdateStatus == 1
                || bootstrapUpdateStatus == 6;

        return result;
    }

    public void clear() {
        // Clears every key in the injected SharedPreferences, not only keys this class wrote, and
        // apply() writes to disk asynchronously. The cached bootstrap response in memory is left
        // as it is.
        sharedPreferences.edit().clear().apply();
    }

    public PersistentSettingsControl getPersistentSettingsControl() {
        return hiltEntryPoint.persistentSettingsControl();
    }
}
