/*
 * Runs the phone-number registration and account-recovery flows against the server's
 * RegistrationService, and saves the resulting user id, key version and time in shared
 * preferences. Every network call is a blocking Retrofit execute(), so each public request method
 * holds up its calling thread. Each one logs exceptions and returns null, or false, instead of
 * throwing. Recovery has two stages: recoverAccount decrypts the returned key bundle with a key
 * stretched from the user's security key, stores the keys and sets a history-sync flag. Later,
 * downloadHistory replays the server's message history and clears that flag.
 */
package com.lanvovo.nucleus.android.control;

import com.lanvovo.android.control.CloudControl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.nucleus.android.proto.handlers.EnvelopeHandler;
import com.lanvovo.nucleus.android.proto.handlers.MessageEnvelopeHandler;
import com.lanvovo.nucleus.android.proto.services.RegistrationService;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.android.util.io.RetrofitUtils;
import com.lanvovo.protocol.nano.HistoryProtos;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.AppInfoUtils;
import com.lanvovo.tompoes.util.EncodingUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import okio.ByteString;

import retrofit2.converter.protobuf.nano.ProtoConverterFactory;

import timber.log.Timber;

/**
 * There is one app-wide instance, so every caller shares the verification-code reference below.
 */
@Singleton
public class RegistrationControl {

    public final Context context;
    public final SharedPreferences sharedPreferences;
    /**
     * Resolved once in the constructor from the application component. The client, the service
     * factory and the envelope repository are fetched from it on each use instead of being kept in
     * fields.
     */
    public final RegistrationControlEntryPoint hiltEntryPoint;

    @Inject
    public RegistrationControl(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.hiltEntryPoint = EntryPointAccessors.fromApplication(context, RegistrationControlEntryPoint.class);
    }

    /**
     * Returns the server's reply body. It returns null if the call throws, and also on a
     * non-success HTTP status, because Retrofit's body() is null in that case.
     */
    public Protos.MultiFactorAuth.Response authenticate(int regcontext, String id, String code) {
        Timber.d("authenticate() called...regContext: %d", regcontext);
        Protos.MultiFactorAuth.Response result = null;
        try {
            Protos.MultiFactorAuth.Request request = new Protos.MultiFactorAuth.Request();
            request.context = regcontext;
            request.id = id;
            // context 2 expects the SHA-256 hex digest of the code instead of the code itself
            if(regcontext == 2) {
                byte[] secret = EncodingUtils.sha256(code);
                request.secret = EncodingUtils.convertToHex(secret);
            } else {
                request.secret = code;
            }
            result = getRegistrationService().authenticate(request).execute().body();
        } catch (Exception e) {
            Timber.e(e, "error on authenticate()");
        }
        return result;
    }


    /**
     * Keeps the last verification-code reply so callers can read it after requestVerificationCode
     * returns. The AtomicReference lets a background request set it while another thread reads it.
     */
    public final AtomicReference<Protos.Registration.VerificationCodeResponse> latestVerificationCodeResponseRef = new AtomicReference<>();

    public Protos.Registration.VerificationCodeResponse getLatestVerificationCodeResponse() {
        return latestVerificationCodeResponseRef.get();
    }

    public void setLatestVerificationCodeResponse(final Protos.Registration.VerificationCodeResponse verificationCodeResponse) {
        latestVerificationCodeResponseRef.set(verificationCodeResponse);
    }


    public Protos.Registration.VerificationCodeResponse requestSmsVerificationCode(final String phoneNumber) {
        return requestVerificationCode(phoneNumber, 1);
    }

    /**
     * Returns whatever the reference holds afterwards, not the local reply. After a successful
     * call that is the new body, which is null on an error status. If the call throws, the
     * reference is left alone and the previous request's reply comes back.
     */
    public Protos.Registration.VerificationCodeResponse requestVerificationCode(final String phoneNumber, final int channelType) {
        Timber.d("requestVerificationCode() called with phoneNumber: " + phoneNumber + ", type: " + channelType);
        try {
            Protos.Registration.VerificationCodeRequest vcReq = new Protos.Registration.VerificationCodeRequest();
            vcReq.phoneNumber = phoneNumber;
            vcReq.type = channelType;
            if (LanvovoUtils.isBetaApp(context)) {
                vcReq.clientType = 1;
            } else {
                vcReq.clientType = 4;
            }
            final Protos.Registration.VerificationCodeResponse verificationCodeResponse = getRegistrationService().requestVerificationCode(vcReq).execute().body();
            setLatestVerificationCodeResponse(verificationCodeResponse);
        } catch (Exception exception) {
            Timber.e(exception, "error while requesting verification code");
        }
        return getLatestVerificationCodeResponse();
    }

    /**
     * Submits a caller-built request. On a non-null body it saves the user id, key version,
     * registration time and current app version code, removes PREF_REG_USER_INFO, and returns the
     * body. On an exception or an empty body it returns null and writes no preferences.
     */
    public Protos.Registration.Response register(Protos.Registration.Request request) {
        Timber.d("register() called with: %s", request);

        Protos.Registration.Response result = null;
        try {
            Protos.Registration.Response response = getRegistrationService().register(request).execute().body();
            if(response != null) {
                long userId = response.userId;
                long keyVersion = response.keyVersion;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process already see the new user id.
                sharedPreferences.edit()
                        .putLong("PREF_USERID", userId)
                        .putLong("PREF_KEYVERSION", keyVersion)
                        .putLong("PREF_REGISTER_TIMESTAMP", System.currentTimeMillis())
                        .putInt("PREF_LAST_BUILD_VERSION_CODE", AppInfoUtils.getAppVersionCode(context))
                        .remove("PREF_REG_USER_INFO")
                        .apply();
                result = response;
            }
        } catch (Exception e) {
            Timber.e(e, "error registering");
        }
        Timber.d("register() ended with result: %s", result);
        return result;
    }

    /**
     * Time of the last successful register or recoverAccount, in epoch milliseconds, or -1 if
     * neither has completed.
     */
    public long getRegistrationTime() {
        return sharedPreferences.getLong("PREF_REGISTER_TIMESTAMP", -1);
    }

    /**
     * Unlike register, this needs the user's security key to unwrap the key bundle in the reply. A
     * failure in recoverKeys, in storing the keys or in starting the cloud sync lands in the
     * catch. The method then returns null and writes no preferences, even though the server call
     * succeeded.
     */
    public Protos.Recovery.RecoveryResponseV2 recoverAccount(final Protos.Recovery.RecoverRequestV2 recoverRequest, String securityKey) {
        Timber.d("recoverAccount() called with: %s ", recoverRequest);

        Protos.Recovery.RecoveryResponseV2 result = null;
        try {
            Protos.Recovery.RecoveryResponseV2 response = getRegistrationService().recoverAccount(recoverRequest).execute().body();
            if(response != null) {
                long userId = response.userId;
                long keyVersion = response.keyVersion;

                // The keys are decrypted and stored before cloud access is marked authorised and
                // the sync starts. A decryption or parse failure throws here and skips everything
                // below.
                Protos.Recovery.KeyBundleV2 keyBundleV2 = recoverKeys(response.encryptedKeyBundle, securityKey);
                Client client = getClient();
                // Only the private box key and the cloud key come from the bundle; the middle key
                // argument is passed as null.
                client.getCryptoControl().storeRecoveredKeys(keyBundleV2.privateBoxKey, null, keyBundleV2.cloudKey);
                CloudControl cloudControl = client.getCloudControl();
                cloudControl.markWebAccessAsAuthorized();
                cloudControl.syncWithCloud();

                sharedPreferences.edit()
                        .putLong("PREF_USERID", userId)
                        .putLong("PREF_KEYVERSION", keyVersion)
                        .putLong("PREF_REGISTER_TIMESTAMP", System.currentTimeMillis())
                        .putBoolean("PREF_ACCOUNT_RECOVERY_HISTORY_SYNC_REQUIRED", true)
                        .putInt("PREF_LAST_BUILD_VERSION_CODE", AppInfoUtils.getAppVersionCode(context))
                        .remove("PREF_REG_USER_INFO")
                        .apply();
                result = response;
            }
        } catch (Exception e) {
            Timber.e(e, "error recovering account");
        }
        Timber.d("recoverAccount() ended with result: %s", result);
        return result;
    }

    /**
     * Normalises the security key, stretches it with pbkdf2 using the bundle's salt, decrypts with
     * CryptoControl, and parses the plaintext as a KeyBundleV2. For example, "abcd-efgh-1234"
     * becomes "ABCDEFGH1234", so dashes and letter case in what the user typed do not matter.
     */
    public final Protos.Recovery.KeyBundleV2 recoverKeys(byte[] encryptedKeyBundle, String securityKey) throws InvalidProtocolBufferNanoException, CryptoControl.CryptoException {
        String userString = securityKey.replace("-", "").toUpperCase();

        // bundle layout: 24-byte salt, 24-byte nonce, then the encrypted key bundle
        ByteString data = ByteString.of(encryptedKeyBundle);
        ByteString salt = data.substring(0, 24);
        ByteString iv = data.substring(24, 48);
        // Everything from byte 48 on is ciphertext; a 100-byte bundle gives 52 bytes. A bundle
        // shorter than 48 bytes makes substring throw, and that exception propagates to the
        // caller.
        ByteString encryptedBytes = data.substring(48);

        byte[] derived = pbkdf2(userString, salt.toByteArray());
        byte[] decrypted = hiltEntryPoint.client().getCryptoControl().decryptDataSymmetric(encryptedBytes.toByteArray(), derived, iv.toByteArray());
        return Protos.Recovery.KeyBundleV2.parseFrom(decrypted);
    }

    /**
     * PBKDF2 with HMAC-SHA1, 1000 iterations and a 256-bit output, so a successful call returns 32
     * bytes. It returns null if the provider lacks the algorithm or rejects the key spec, and
     * recoverKeys then passes that null on as the decryption key.
     */
    public final byte[] pbkdf2(String password, byte[] salt) {
        int iterationCount = 1000;
        int keySize = 256;
        char[] passwordChars = password.toCharArray();
        PBEKeySpec keySpec = new PBEKeySpec(passwordChars, salt, iterationCount, keySize);
        byte[] derivedBytes = null;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            derivedBytes = keyFactory.generateSecret(keySpec).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            Timber.e(e, "PBKDF2 failed");
        }
        return derivedBytes;
    }

    /**
     * Has three outcomes. True means the server accepts the hex SHA-256 of the key for this
     * registration token; false means it rejects it or sends no body. Null comes only from an
     * exception, which lets callers tell a failed call from a wrong key. The key is hashed exactly
     * as given, without the dash and case handling that recoverKeys applies.
     */
    public Boolean checkSecurityKey(String securityKey, String registrationToken) {
        Timber.d("checkSecurityKey() called...");
        Boolean result = null;
        try {
            Protos.Recovery.SecurityKeyCheckRequest request = new Protos.Recovery.SecurityKeyCheckRequest();
            request.registrationToken = registrationToken;
            byte[] securityKeySha256 = EncodingUtils.sha256(securityKey);
            request.securityKeySha256 = EncodingUtils.convertToHex(securityKeySha256);
            Protos.Recovery.SecurityKeyCheckResponse response = getRegistrationService().checkSecurityKey(request).execute().body();
            result = response != null && response.valid;
        } catch (Exception e) {
            Timber.e(e, "error on checkSecurityKey()");
        }
        return result;
    }

    /**
     * Looks the service up through the factory on every call instead of caching it.
     */
    public RegistrationService getRegistrationService() {
        return (RegistrationService) getClientServiceFactory().getService(RegistrationService.class);
    }

    public ClientServiceFactory getClientServiceFactory() {
        return hiltEntryPoint.clientServiceFactory();
    }

    public Client getClient() {
        return hiltEntryPoint.client();
    }

    /**
     * Fetches the full history through its own Retrofit service instead of the shared factory, and
     * replays each message envelope through its MessageEnvelopeHandler, tagged as coming from
     * recovery. The result comes from the preference, not from the loop. It is true when the flag
     * is now clear, which also holds when recovery never set it, even if the download failed.
     */
    public boolean downloadHistory() {
        Timber.d("downloadHistory() called...");
        boolean result = false;

        try {
            // The anonymous subclass calls super first to keep the default client setup, then
            // raises only the read timeout to 90 seconds, presumably for the large history
            // response.
            RegistrationService registrationService = new RetrofitUtils(context) {
                @Override
                public void configureClient(OkHttpClient.Builder clientBuilder) {
                    super.configureClient(clientBuilder);
                    clientBuilder.readTimeout(90, TimeUnit.SECONDS);
                }
            }.createRetrofitBuilder(ProtoConverterFactory.create()).build().create(RegistrationService.class);

            HistoryProtos.HistoryUploadRequest response = registrationService.downloadHistory().execute().body();
            if(response != null && response.messages != null) {
                getClient();

                for(HistoryProtos.HistoryMessage hi: response.messages) {
                    // Each message has its own try block, so a runtime failure on one message is
                    // logged and the rest are still replayed.
                    try {
                        final Protos.Envelope envelope = hi.envelope;

                        EnvelopeHandler envelopeHandler = hiltEntryPoint.envelopeRepository().getEnvelopeHandler(envelope.type);
                        if(envelopeHandler instanceof MessageEnvelopeHandler) {
                            MessageEnvelopeHandler messageEnvelopeHandler = (MessageEnvelopeHandler) envelopeHandler;
                            // 5 = deleted, 3 = read
                            Integer status = null;
                            // Deleted takes precedence over read: a message that is both deleted
                            // and read gets 5, and one that is neither passes null.
                            if(envelope.deleted == true) {
                                status = 5;
                            } else if(hi.read == true) {
                                status = 3;
                            }
                            messageEnvelopeHandler.handleMessage(envelope, status, MessageEnvelopeHandler.Source.FROM_RECOVER);
                        } else {
                            Timber.e("envelope.type: " + envelope.type + " not supported on for recovery...");
                        }
                    } catch (RuntimeException re) {
                        Timber.e(re, "Error restoring message from conversation id: " + hi.conversationId + ", topicId: " + hi.topicId);
                    }
                }
            }
            // The flag is cleared whenever a body arrives, even if it held no messages or some of
            // them failed to replay. After an exception or an empty body the flag stays set, so a
            // later call tries again.
            if(response != null) {
                sharedPreferences.edit().putBoolean("PREF_ACCOUNT_RECOVERY_HISTORY_SYNC_REQUIRED", false).apply();
            }
        } catch (Exception e) {
            Timber.e(e, "error on downloadHistory()");
        }

        result = !isAccountRecoveryHistorySyncRequired();

        return result;
    }

    /**
     * Defaults to false, so an account that never went through recoverAccount never needs a
     * history download.
     */
    public boolean isAccountRecoveryHistorySyncRequired() {
        return sharedPreferences.getBoolean("PREF_ACCOUNT_RECOVERY_HISTORY_SYNC_REQUIRED", false);
    }
}
