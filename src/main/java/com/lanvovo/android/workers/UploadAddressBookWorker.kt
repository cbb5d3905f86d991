/*
 * Runs as a WorkManager coroutine job that turns each hashed contact phone number from PhoneUtils
 * into 8 bytes and submits the list through ContactRepository. The upload is only tried once
 * AccountControl reports that the latest bootstrap response is set. If that flag is not set, or
 * the submit returns false, the job asks WorkManager to retry. It keeps doing so until the stored
 * upload request time is more than a week old, and then gives up. Any exception ends the job with
 * failure.
 */
package com.lanvovo.android.workers

import com.google.protobuf.ByteString
import java.nio.ByteBuffer
import android.content.Context
import android.text.format.DateUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.util.PhoneUtils
import timber.log.Timber

class UploadAddressBookWorker(context: Context, workerParams: WorkerParameters, private val accountControl: AccountControl, private val contactRepository: ContactRepository) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        try {

            val addressBookHashed: List<ByteString> = PhoneUtils.getContactPhoneNumbersHashed(applicationContext)
                .map { ByteString.copyFrom(ByteBuffer.allocate(8).putLong(it).array()) }
            if (addressBookHashed.isEmpty()) {
                Timber.d("...empty AddressBook...nothing to upload")
                // An empty address book is final: failure stops WorkManager from retrying, since
                // nothing can be uploaded.
                return Result.failure()
            } else if (accountControl.isLatestBootstrapResponseSet) {
                try {
                    val isuploadSuccessful = contactRepository.submitAddressBook(addressBookHashed)
                    if (isuploadSuccessful) {
                        Timber.d("AddressBook uploaded...")
                        return Result.success()
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "error processing AddressBook upload")
                    return Result.failure()
                }
            }
            // Reached when the bootstrap response is not yet set, or when submitAddressBook
            // returned false without throwing.
            return try {
                // check last request time
                val weekInMillis = DateUtils.WEEK_IN_MILLIS
                // Example: a request time eight days ago is below now minus WEEK_IN_MILLIS, so the
                // job fails. One six days ago is not below it, so the job retries.
                if (contactRepository.addressBookUploadRequestTime < System.currentTimeMillis() - weekInMillis) {
                    Timber.d("abandoning AddressBook upload...excess of retries.")
                    // we've retried long enough...abandon this request.
                    return Result.failure()
                } else {
                    // set retry unless other constraints fail
                    Result.retry()
                }
            } catch (ex: Exception) {
                Timber.e(ex, "error processing AddressBook upload")
                Result.failure()
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error processing AddressBook upload")
            return Result.failure()
        }

    }


}
