/*
 * Provider registers Store and Generator under the JCA names the app asks for. Generator makes a
 * random AES key of the spec's size and saves it by alias in the shared map. Store serves that
 * same map, so a key made through KeyGenerator is found later by KeyStore.getKey. install()
 * replaces only the provider; the key map stays as it is.
 */
package testhost

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The host's stand-in for Android's keystore, which Robolectric lacks: a JCA provider named
 * "AndroidKeyStore" whose AES keys are made in software and kept in memory by alias. The app's
 * MasterKey and EncryptedSharedPreferences then run unchanged. Call [install] before building them.
 */
object TestKeyStore {
    private val keys = ConcurrentHashMap<String, Key>()

    /** Replaces a provider left by an earlier Robolectric sandbox with one of the current one. */
    fun install() {
        // Removing by name first is needed, because addProvider does nothing when a provider of
        // that name is already registered.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(Provider())
    }

    class Provider : java.security.Provider("AndroidKeyStore", "1.0", "In-memory keys for tests") {
        init {
            // JCA creates these classes by name through reflection, so they need public
            // no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        /**
         * Init without a spec leaves spec null, and generateKey then fails.
         */
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other parameter type throws ClassCastException here.
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "AndroidKeyStore keys need a KeyGenParameterSpec" }
            // keySize is in bits, so a 256-bit spec gives 32 random bytes. A second key for the
            // same alias replaces the first.
            val bytes = ByteArray(spec.keySize / 8).also { SecureRandom().nextBytes(it) }
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Enumerates the live key set of the concurrent map.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        /**
         * No certificates are kept, so every certificate query gives null or false, and storing
         * one throws.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing persists: load ignores its stream and store throws.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }
}
