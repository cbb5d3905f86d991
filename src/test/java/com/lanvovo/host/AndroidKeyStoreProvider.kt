/*
 * Stands in for the device keystore by registering a KeyStore type and an AES KeyGenerator that
 * share one static map of keys. A key made by the generator after init with a KeyGenParameterSpec
 * is stored under that spec's alias, so any KeyStore of this type then finds it by that alias.
 * install must run before either is requested; it empties the map and registers the provider
 * again.
 */
package com.lanvovo.host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Harness (Robolectric) only: the device's Android Keystore, which Robolectric doesn't have. An
 * in-memory "AndroidKeyStore" provider: its KeyStore holds the keys by alias, its AES KeyGenerator
 * makes a random key under the alias its KeyGenParameterSpec names. Tests that store keys or a PIN
 * call [install] first.
 */
class AndroidKeyStoreProvider private constructor() : Provider("AndroidKeyStore", "1.0", "in-memory Android Keystore of the test host") {
    init {
        // Overriding newInstance builds the engine directly, so the class name passed in is never
        // loaded by reflection.
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?) = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", AesGenerator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?) = AesGenerator()
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No date is stored: an existing alias reports the time of the call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        /**
         * The password and chain are ignored; setting an alias again replaces its key.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * toList copies the aliases, so the enumeration does not change if keys are added or
         * deleted while it is read.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        /**
         * KeyStore refuses use until load is called, so this empty load lets the app's load(null)
         * succeed without touching the keys.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random = SecureRandom()
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * Only a KeyGenParameterSpec works here: another spec type fails the cast, and a null
         * random keeps the generator's own.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            random?.let { this.random = it }
        }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "AES").also { keys[alias!!] = it }
    }

    companion object {
        private val keys = ConcurrentHashMap<String, Key>()

        fun install() {
            keys.clear()
            // Security.addProvider does not add a provider whose name is already installed, so the
            // old one is removed first. The new one goes last in preference order.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
