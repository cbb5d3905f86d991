package com.lanvovo.android.profile

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.injection.entrypoints.DefaultOpenRequestHandlerEntryPoint
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel
import com.lanvovo.android.profile.user.viewmodel.MyProfileField
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.protocol.ContactsProto.User
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class MyProfileEditTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendHarness.server ?: BackendHarness.start(app)
    private val account = AppAccount(app, server)
    private val hilt = EntryPoints.get(app, ClientEntryPoint::class.java)

    @After
    fun stop() = server.stop().also { BackendHarness.server = null }

    // The edit screen loads the user's profile, and Done saves only what really changed: an edit
    // equal to the stored value (case aside) sends nothing; the changed fields go out in the
    // update-profile request, as MyProfileEditFragment sends it, and the backend keeps them.
    @Test
    fun aProfileEditSendsTheChangedFields() = runBlocking {
        account.register("+31600000001", "Ada", headline = "Cardiology")
        val edit = MyProfileEditViewModel(SavedStateHandle(), account.client, hilt.accountControl(),
            EntryPoints.get(app, DefaultOpenRequestHandlerEntryPoint::class.java).profileRepository(), hilt.contactRepository())
        edit.loadMyProfile().join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Cardiology", edit.getUserProfileInfo()!!.headline)

        edit.putEditedValue(MyProfileField.HEADLINE, "CARDIOLOGY")
        assertNull(edit.collectChanges())

        edit.putEditedValue(MyProfileField.TITLE, "Dr")
        edit.putEditedValue(MyProfileField.HEADLINE, "Cardiologist")
        edit.putEditedValue(MyProfileField.INTERESTS, listOf("Echography"))
        val saved = hilt.accountControl().updateUserProfile(edit.collectChanges()!!)!!
        val stored = hilt.accountControl().retrieveUserProfile()
        for (profile in listOf(saved, stored)) assertEquals(listOf("Dr", "Cardiologist", listOf("Echography")), listOf(profile.title, profile.headline, profile.interests))
    }

    // An email typed over the stored one: Done collects it without touching the loaded profile, so a second Done
    // (the first save not sent) still finds the change and sends it, and the backend keeps it.
    @Test
    fun anEmailEditStaysAChangeUntilSaved() = runBlocking {
        account.register("+31600000002", "Ada")
        val edit = MyProfileEditViewModel(SavedStateHandle(), account.client, hilt.accountControl(),
            EntryPoints.get(app, DefaultOpenRequestHandlerEntryPoint::class.java).profileRepository(), hilt.contactRepository())
        edit.loadMyProfile().join()
        shadowOf(Looper.getMainLooper()).idle()
        val before = edit.getUserProfileInfo()!!.email[0]!!.emailAddress

        edit.putEditedValue(MyProfileField.EMAIL, User.Profile.Email.newBuilder().setEmailAddress("ada@clinic.nl").build())
        assertEquals("ada@clinic.nl", edit.collectChanges()!!.email[0]!!.emailAddress)
        assertEquals(before, edit.getUserProfileInfo()!!.email[0]!!.emailAddress)
        val again = edit.collectChanges()
        assertEquals("ada@clinic.nl", again?.email?.get(0)?.emailAddress)
        assertEquals("ada@clinic.nl", hilt.accountControl().updateUserProfile(again!!)!!.email[0]!!.emailAddress)
    }
}
