/*
 * Registers a new phone against the in-process backend harness without any screen. The
 * registration control requests an SMS code, the code the backend recorded authenticates the
 * phone, and the registration view model, built from the app's own singletons, registers with it.
 * The test then checks that the client is registered with key version 1 and that the server holds
 * the app's public signing key under the client's user id. The harness server is stopped and
 * cleared after each test, so the next test starts its own.
 */
package com.lanvovo.android.registration

import com.lanvovo.android.waitFor
import android.os.Looper
import com.lanvovo.android.DaggerLanvovoApplication_HiltComponents_SingletonC.SingletonCImpl
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.registration.data.model.RegState
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory
import com.lanvovo.android.util.Resource
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.host.AndroidKeyStoreProvider
import com.lanvovo.protocol.Protos.MultiFactorAuth
import com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class RegistrationTest {
    @After
    fun stop() {
        BackendHarness.server?.stop()
        BackendHarness.server = null
    }

    /** A new phone: the code is sent, the code it got proves the phone, and the registration stores the account the server made. */
    @Test
    fun aNewPhoneRegistersWithTheCodeItWasSent() {
        // the phone's key store, where the registration stores the keys it makes
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        // the committed component holds the app's singletons; RegistrationControl and RegistrationRepository have no entry point of their own
        val component = EntryPoints.get(app, RegistrationControlEntryPoint::class.java) as SingletonCImpl
        val control = component.registrationControlProvider.get()
        val server = BackendHarness.server!!
        val phone = "+31612345678"
        val repository = component.registrationRepositoryProvider.get()
        // The id of the registration in progress, sent with the code request.
        val uuid = repository.activeRegistrationUuid

        val sent = control.requestVerificationCode(phone, VerificationCodeRequest.Type.SMS, uuid, null)
        // The backend records the code it would text, so the test reads it there.
        val code = server.backend.codeFor(phone)!!
        assertEquals(Resource.Status.SUCCESS, sent.status)
        // data!! fails the test if authentication returned no data.
        assertEquals(MultiFactorAuth.Response.Result.ACCEPTED, control.authenticate(MultiFactorAuth.Context.PHONE_REGISTRATION, phone, code).data!!.result)

        // the registration screens' model, as RegFlowActivity makes it, with what the screens put in
        val model = RegFlowViewModelFactory(app, component.sharedPreferences(), repository, component.persistentSettingsRepository(), component.lanvovoRepository())
            .create(RegFlowViewModel::class.java)
        // Fields are set as the screens would set them. registrationToken carries the verification
        // code.
        model.firstName = "Ada"
        model.lastName = "Jacobs"
        model.phoneNumber = phone
        model.registrationToken = code
        model.register(app)
        val main = shadowOf(Looper.getMainLooper())
        // Each poll idles the main looper so posted work runs. The state stays null until register
        // has answered.
        waitFor("the registration's answer", step = { main.idle() }) { model.registerState.value }

        assertEquals(RegState.REGISTRATION_SUCCESS, model.registerState.value)
        val client = component.client()
        assertTrue(client.isRegistered)
        // A newly registered account starts at key version 1.
        assertEquals(1L, client.keyVersion)
        // the server holds the account under the id the app stored, with the app's signing key
        assertArrayEquals(repository.securityRepository.getPublicSigningKey()!!.toBytes(), server.backend.signKey(client.userId))
    }
}
