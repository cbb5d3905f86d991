/*
 * Follows the address book from the permission grant on MainActivity to a stored contact. The
 * network is marked validated, the app's user is registered with a PIN next to one other
 * registered account, and DeviceContacts is installed as the contacts provider before any activity
 * starts. The grant is delivered straight to the activity's result callback. The contacts sync
 * worker is then run by hand until the colleague is in the contact store.
 */
package com.lanvovo.android.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import androidx.work.Data
import androidx.work.Worker
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.waitFor
import com.lanvovo.android.worker
import com.lanvovo.android.workers.ContactsSyncWorker
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The contacts permission given on the main screen uploads the device's address book; the registered colleague in it becomes a contact. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own, where WorkManager runs this test's work (see SettingsUpdateTest)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "androidx.work", "com.lanvovo.android.contacts"])
class AddressBookUploadTest : StandInTest() {
    @Test
    fun aRegisteredColleagueInTheAddressBookBecomesAContact() {
        // The application info gets a process name equal to the package name.
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network gets NET_CAPABILITY_VALIDATED, so connectivity checks see a validated
        // connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        account.register("+31600000110", "Anna")
        // The PIN is set before OpeningActivity starts; the activity it starts next is used as
        // MainActivity's intent.
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val carla = account.registerOther(TestUser("+31600000111"), "Carla Jansen")
        // ContactsContract URIs use the com.android.contacts authority, so the app's contact
        // queries reach DeviceContacts.
        Robolectric.buildContentProvider(DeviceContacts::class.java).create("com.android.contacts")

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The shadow grant comes first, so a permission check made from this callback agrees with
        // the result passed in.
        home.onRequestPermissionsResult(20, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))

        // the upload made Carla a contact at the stand-in; the contacts sync (which its CONTACTS_UPDATED asks for) brings her in
        val contacts = EntryPoints.get(app, ClientEntryPoint::class.java).contactControl()
        // Each try runs ContactsSyncWorker with force set, synchronously through doWork, and then
        // reads the stored name; waitFor repeats until that name is non-null.
        waitFor("Carla as a contact") {
            (worker(app, ContactsSyncWorker::class.java, Data.Builder().putBoolean("force", true).build()) as Worker).doWork()
            contacts.findById(carla.id)?.name
        }.let { assertEquals("Carla Jansen", it) }
        // Apart from the user's own entry, the colleague is the only contact: the other number
        // added nobody.
        assertEquals(listOf(carla.id), contacts.getContactsMemorySnapshot().map { it.contactId }.filter { it != account.client.userId })
    }

    /** The device's contacts provider: Carla's number, and a number no account holds. */
    class DeviceContacts : ContentProvider() {
        /**
         * The first number has the same digits as the colleague's registered number, written with
         * spaces.
         */
        private val numbers = listOf("+31 6 0000 0111", "+31 6 5555 0199")

        override fun onCreate() = true

        /**
         * A Contacts.CONTENT_URI query lists one row per number, with the index as _ID and
         * HAS_PHONE_NUMBER 1. Any other query is treated as a phone lookup that answers one row
         * for the index in args[0]. For example, args ["1"] gives _ID 1, "Contact 1" and the
         * second number, and missing or non-numeric args throw.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri == Contacts.CONTENT_URI) MatrixCursor(arrayOf(Contacts._ID, Contacts.HAS_PHONE_NUMBER)).apply { numbers.indices.forEach { addRow(arrayOf("$it", "1")) } }
            else MatrixCursor(arrayOf(Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER)).apply { args!![0].toInt().let { addRow(arrayOf(it, "Contact $it", numbers[it])) } }

        /**
         * Writes change nothing: insert returns null, and delete and update affect zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
