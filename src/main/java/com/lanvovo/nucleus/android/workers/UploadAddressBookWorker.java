/*
 * Uploads hashed phone numbers from the device's contacts to the contact service as a WorkManager
 * job, rate-limited by an attempt time kept in shared preferences. doWork fails outright without
 * READ_CONTACTS, and succeeds without work when the last attempt was ten minutes ago or less.
 * Otherwise it uploads only once AccountControl reports a bootstrap response, and retries if that
 * response is missing or the upload does not succeed. The static helpers let callers check the
 * permission and whether an upload is due without a worker instance.
 */
package com.lanvovo.nucleus.android.workers;

import static android.Manifest.permission.READ_CONTACTS;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.nucleus.android.control.AccountControl;
import com.lanvovo.nucleus.android.proto.services.ContactService;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.nucleus.android.util.PhoneUtils;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.android.util.PermissionsUtils;
import com.lanvovo.tompoes.util.ArrayUtils;

import java.util.List;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import timber.log.Timber;

public class UploadAddressBookWorker extends BaseWorker {

    public final AccountControl accountControl;
    public final SharedPreferences sharedPreferences;
    public final ClientServiceFactory clientServiceFactory;

    @AssistedInject
    public UploadAddressBookWorker(@Assisted Context context, @Assisted WorkerParameters workerParams, SharedPreferences sharedPreferences, AccountControl accountControl, ClientServiceFactory clientServiceFactory) {
        super(context, workerParams);
        this.accountControl = accountControl;
        this.sharedPreferences = sharedPreferences;
        this.clientServiceFactory = clientServiceFactory;
    }

    @NonNull
    @Override
    public Result doWork() {

        Timber.d("processing address book upload");

        if(!hasAddressBookPermissions()) {
            return Result.failure();
        }

        if (isAddressBookUploadRequired()) {

            // The && short-circuits, so without a bootstrap response no upload is attempted and
            // the attempt time stays unchanged.
            if(accountControl.isLatestBootstrapResponseSet() && uploadAddressBook()) {
                return Result.success();
            } else {
                return Result.retry();
            }

        } else {

            return Result.success();
        }

    }

    public final boolean hasAddressBookPermissions() {
        return hasAddressBookPermissions(getContext());
    }

    public static boolean hasAddressBookPermissions(Context context) {
        return PermissionsUtils.hasGrantedPermission(context, READ_CONTACTS);
    }

    /**
     * A missing preference reads as -1, which makes the difference huge and returns true. The
     * threshold 10 * 60000L is 600,000 ms, so an attempt made 5 minutes (300,000 ms) ago returns
     * false.
     */
    public static boolean isAddressBookUploadRequired(@NonNull SharedPreferences sharedPreferences) {
        long timestamp = sharedPreferences.getLong("PREF_CONTACT_ADDRESSBOOK_UPLOAD_TIME", -1);
        return System.currentTimeMillis() - timestamp > 10 * 60000L;
    }

    public boolean isAddressBookUploadRequired() {
        return isAddressBookUploadRequired(sharedPreferences);
    }

    public boolean uploadAddressBook() {
        Timber.d("uploadAddressBook() called");
        Context context = getContext();
        boolean success = false;
        // Stamped before the upload, so a failed or empty attempt also counts. A retry that runs
        // within ten minutes then finds no upload required and succeeds without sending.
        setLastAddressBookUploadAttemptTime(System.currentTimeMillis());
        try {
            List<Long> phoneNumbers = PhoneUtils.getContactPhoneNumbersHashed(context);
            // With no contact numbers no request is sent, success stays false, and doWork asks for
            // a retry.
            if (!phoneNumbers.isEmpty()) {
                Protos.AddressBook.Request request = new Protos.AddressBook.Request();
                request.contactHashes = ArrayUtils.toLongArray(phoneNumbers);
                success = getContactService().addressBook(request).execute().isSuccessful();
            }
            Timber.d("uploadAddressBook result: " + success);
        } catch (Exception e) {
            Timber.d(e, "error uploadAddressBook");
        }
        return success;
    }

    public ContactService getContactService() {
        return clientServiceFactory.getService(ContactService.class);
    }

    public void setLastAddressBookUploadAttemptTime(long time) {
        sharedPreferences.edit().putLong("PREF_CONTACT_ADDRESSBOOK_UPLOAD_TIME", time).apply();
    }

}
