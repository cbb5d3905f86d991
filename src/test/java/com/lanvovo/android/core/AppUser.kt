package com.lanvovo.android.core

import android.app.Application
import com.google.protobuf.ByteString
import com.lanvovo.android.Client
import com.lanvovo.android.control.RegistrationControl
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.patientcases.repo.PatientCasesCache
import com.lanvovo.android.registration.repository.RegistrationRepository
import com.lanvovo.android.service.RegistrationService
import com.lanvovo.backend.BackendHarness
import com.lanvovo.host.AndroidKeyStoreProvider
import com.lanvovo.backend.BackendServer
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import java.security.SecureRandom
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import org.libsodium.jni.crypto.Box
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

/**
 * The app's own user (under LanvovoApplication), registered at the backend stand-in as the
 * registration flow does it: keys made and stored, the phone's code, the account with the app's
 * public keys (RegistrationRepository.register, which also unlocks the database).
 */
object AppUser {
    /** The stand-in the app's Retrofit already routes to (ShadowRetrofitUtils starts it on the app's first client), or a new one. */
    fun server(app: Application) = BackendHarness.server ?: BackendHarness.start(app)

    fun register(app: Application, server: BackendServer, phone: String): Client {
        AndroidKeyStoreProvider.install()
        val base = EntryPoints.get(app, BaseApplicationEntryPoint::class.java)
        val core = EntryPoints.get(app, RegistrationControlEntryPoint::class.java)
        val control = RegistrationControl(app, base.sharedPreferences(), base.client(), core.envelopeRepository(),
            EntryPoints.get(app, EnvelopeHandlerEntryPoint::class.java).chatRepository(), PatientCasesCache(), core.clientServiceFactory())
        val repository = RegistrationRepository(app, base.client(), control, base.sharedPreferences())
        val security = repository.securityRepository.apply { generateKeys(); storeKeys() }
        control.requestVerificationCode(phone, Protos.Registration.VerificationCodeRequest.Type.SMS, "uuid-$phone", null)
        val auth = control.authenticate(Protos.MultiFactorAuth.Context.PHONE_REGISTRATION, phone, server.backend.codeFor(phone)).let { it.data ?: throw AssertionError("authenticate", it.errorCause) }
        repository.register(Protos.Registration.Request.newBuilder().setRegistrationToken(auth.authToken).setFirstName("App")
            .setPublicBoxKey(ByteString.copyFrom(security.getPublicKey()!!.toBytes()))
            .setPublicSignKey(ByteString.copyFrom(security.getPublicSigningKey()!!.toBytes()))
            .setClientType(Protos.ClientType.ANDROID_LIVE).build())!!
        return base.client()
    }

    /** Registers another user's device (its own keys) as BackendHarness.register does. */
    fun registerOther(app: Application, server: BackendServer, user: TestUser): TestUser {
        val service = service(app, server, user, RegistrationService::class.java)
        service.requestVerificationCode(Protos.Registration.VerificationCodeRequest.newBuilder().setPhoneNumber(user.phone).build()).execute()
        val auth = service.authenticate(Protos.MultiFactorAuth.Request.newBuilder().setContext(Protos.MultiFactorAuth.Context.PHONE_REGISTRATION)
            .setId(user.phone).setSecret(server.backend.codeFor(user.phone)).build()).execute().body()!!
        user.id = service.register(Protos.Registration.Request.newBuilder().setRegistrationToken(auth.authToken).setFirstName(user.phone)
            .setPublicBoxKey(ByteString.copyFrom(user.boxKeys.publicKey.toBytes())).setPublicSignKey(ByteString.copyFrom(user.signKey.verifyKey.toBytes()))
            .setClientType(Protos.ClientType.ANDROID_LIVE).build()).execute().body()!!.userId
        return user
    }

    /** Another user's device talking to the stand-in directly: [user]'s signature, the route, the host check for "localhost". */
    fun <S> service(app: Application, server: BackendServer, user: TestUser, service: Class<S>): S {
        val http = OkHttpClient.Builder().addInterceptor(BackendHarness.signedAs(app, user)).addInterceptor(BackendHarness.route(app, server))
            .hostnameVerifier { _, session -> OkHostnameVerifier.verify("localhost", session) }.build()
        return Retrofit.Builder().baseUrl("https://localhost").client(http).addConverterFactory(ProtoConverterFactory.create()).build().create(service)
    }

    /** A CONTENT envelope from [from] to [to], its text sealed with [from]'s box key for [to]'s public key. */
    fun content(from: TestUser, to: Long, toKey: ByteArray, msgId: Int, text: String): Protos.Envelope {
        val nonce = ByteArray(24).also { SecureRandom().nextBytes(it) }
        val message = Protos.ContentMessage.newBuilder().addParts(Protos.ContentMessage.Part.newBuilder().setText(text)).build()
        val sealed = Box(toKey, from.boxKeys.privateKey.toBytes()).encrypt(nonce, message.toByteArray())
        return Protos.Envelope.newBuilder().setSenderId(from.id).setType(Protos.Envelope.Type.CONTENT).setMsgId(msgId).setTs(System.currentTimeMillis())
            .addPayload(Protos.Envelope.Payload.newBuilder().setRecipient(to).setPayload(ByteString.copyFrom(sealed)).setNonce(ByteString.copyFrom(nonce)))
            .build()
    }
}
