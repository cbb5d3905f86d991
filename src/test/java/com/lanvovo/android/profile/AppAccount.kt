/*
 * Builds the app's own account and other users on the test backend, using the app's registration
 * code. `token` requests an SMS code, reads the code the backend issued for that phone, and
 * authenticates with it. `register` uses that token for the app's user: it resets the PIN guard's
 * statics, generates and stores keys, registers, and returns the new user id. `registerOther`
 * registers a TestUser with that user's own keys and sets the user's id. `retrofitAs` gives a
 * Retrofit signed as such a user. The companion builds CONTENT envelopes sealed with box
 * encryption.
 */
package com.lanvovo.android.profile

import android.app.Application
import com.google.protobuf.ByteString
import com.lanvovo.android.Client
import com.lanvovo.android.control.RegistrationControl
import com.lanvovo.android.injection.entrypoints.CryptoRepositoryEntryPoint
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint
import com.lanvovo.android.patientcases.repo.PatientCasesCache
import com.lanvovo.android.injection.entrypoints.repository.RegistrationRepositoryEntryPoint
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.registration.repository.RegistrationRepository
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.backend.BackendHarness
import com.lanvovo.host.AndroidKeyStoreProvider
import com.lanvovo.backend.BackendServer
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import java.security.SecureRandom
import java.util.UUID
import okhttp3.OkHttpClient
import org.libsodium.jni.crypto.Box
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

/**
 * Harness for the tests that run the real LanvovoApplication against the backend stand-in: the
 * app's own account, made as the registration flow makes it (RegFlowViewModel's
 * getRegistrationResponse, then RegistrationRepository.register), and other users for it to meet.
 */
class AppAccount(val app: Application, val server: BackendServer) {
    val client: Client = EntryPoints.get(app, CryptoRepositoryEntryPoint::class.java).client()
    val security: SecurityRepository = EntryPoints.get(app, RegistrationRepositoryEntryPoint::class.java).securityRepository()
    /**
     * A RegistrationControl built by hand from the app's client, preferences and entry-point
     * repositories, with a new empty PatientCasesCache.
     */
    private val registration = EntryPoints.get(app, RegistrationControlEntryPoint::class.java).let {
        RegistrationControl(app, client.sharedPreferences, client, it.envelopeRepository(),
            EntryPoints.get(app, EnvelopeHandlerEntryPoint::class.java).chatRepository(), PatientCasesCache(), it.clientServiceFactory())
    }

    /** The phone's registration token: the code the stand-in sent to it, as the app authenticates it. */
    private fun token(phone: String): String {
        // A random UUID goes with each request. The backend then holds a code for this phone,
        // which `codeFor` reads on the next line.
        registration.requestVerificationCode(phone, Protos.Registration.VerificationCodeRequest.Type.SMS, UUID.randomUUID().toString(), null)
        // `data!!` fails if authentication returned no data.
        return registration.authenticate(Protos.MultiFactorAuth.Context.PHONE_REGISTRATION, phone, server.backend.codeFor(phone)).data!!.authToken
    }

    /** Registers the app's user: its keys generated and stored, the account made, the database unlocked. */
    fun register(phone: String, firstName: String, headline: String = ""): Long {
        // a new install: no PIN guard left from another test's app (ScreenGuardian's statics outlive a test in its sandbox)
        ScreenGuardian.instance = null
        // Both of the guard's statics are reset, not only the instance.
        ScreenGuardian.dirty = false
        // Installed before the keys are generated and stored.
        AndroidKeyStoreProvider.install()
        // Keys are generated and stored before the request below reads the public box and signing
        // keys.
        security.generateKeys()
        security.storeKeys()
        val request = Protos.Registration.Request.newBuilder().setRegistrationToken(token(phone)).setFirstName(firstName).setHeadline(headline)
            .setPublicBoxKey(ByteString.copyFrom(security.getPublicKey()!!.toBytes()))
            .setPublicSignKey(ByteString.copyFrom(security.getPublicSigningKey()!!.toBytes()))
            .setClientType(Protos.ClientType.ANDROID_LIVE).build()
        // `!!` fails the test if registration returns null. The user id is then read from the
        // client.
        RegistrationRepository(app, client, registration, client.sharedPreferences).register(request)!!
        return client.userId
    }

    /** Registers another user (on another device) through the app's registration service, which sends unsigned. */
    fun registerOther(user: TestUser, firstName: String = user.phone, profession: Int = 0): TestUser = user.apply {
        // Uses the TestUser's own box and sign keys, so the app's stored keys are left alone. The
        // profession defaults to 0.
        val request = Protos.Registration.Request.newBuilder().setRegistrationToken(token(phone)).setFirstName(firstName).setProfession(profession)
            .setPublicBoxKey(ByteString.copyFrom(boxKeys.publicKey.toBytes())).setPublicSignKey(ByteString.copyFrom(signKey.verifyKey.toBytes()))
            .setClientType(Protos.ClientType.ANDROID_LIVE).build()
        // A synchronous call on the raw registration service. The returned id is written into the
        // TestUser, and `body()!!` fails on an error response.
        id = registration.registrationService.register(request).execute().body()!!.userId
    }

    /** A Retrofit signed as [user], to read what the stand-in holds from the other side. */
    fun retrofitAs(user: TestUser): Retrofit = Retrofit.Builder().baseUrl("https://localhost")
        .client(OkHttpClient.Builder().addInterceptor(BackendHarness.signedAs(app, user)).addInterceptor(BackendHarness.route(app, server)).build())
        .addConverterFactory(ProtoConverterFactory.create()).build()

    companion object {
        /** The stand-in the app's Retrofit already routes to (ShadowRetrofitUtils starts it on the app's first client), or a new one. */
        fun server(app: Application) = BackendHarness.server ?: BackendHarness.start(app)

        /** A CONTENT envelope from [from] to [to], its text sealed with [from]'s box key for [to]'s public key. */
        fun content(from: TestUser, to: Long, toKey: ByteArray, msgId: Int, text: String): Protos.Envelope {
            // A fresh random 24-byte nonce for each message, the nonce size that libsodium's box
            // uses.
            val nonce = ByteArray(24).also { SecureRandom().nextBytes(it) }
            val message = Protos.ContentMessage.newBuilder().addParts(Protos.ContentMessage.Part.newBuilder().setText(text)).build()
            // Sealed with the recipient's public key and the sender's private box key. The
            // recipient opens it with the reverse pair.
            val sealed = Box(toKey, from.boxKeys.privateKey.toBytes()).encrypt(nonce, message.toByteArray())
            // One payload addressed to the recipient, carrying the ciphertext and its nonce,
            // timestamped with the current time.
            return Protos.Envelope.newBuilder().setSenderId(from.id).setType(Protos.Envelope.Type.CONTENT).setMsgId(msgId).setTs(System.currentTimeMillis())
                .addPayload(Protos.Envelope.Payload.newBuilder().setRecipient(to).setPayload(ByteString.copyFrom(sealed)).setNonce(ByteString.copyFrom(nonce)))
                .build()
        }
    }
}
