// Stand-in for the device's "AndroidKeyStore" security provider, which the Robolectric host does
// not have. It keeps keys in memory for the life of the process: AES secret keys (KeyGenerator),
// RSA key pairs with a self-signed certificate (KeyPairGenerator) and certificate entries
// (KeyStore). The host (tests and the start command) calls install(); a phone has its own provider
// and never uses this one.
package co.calrato.stubs.device

import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

@Suppress("DEPRECATION")
class AndroidKeyStoreStandIn : Provider(NAME, 1.0, "In-memory stand-in for the device key store") {

    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? =
            when (val entry = entries[alias]) {
                is KeyStore.SecretKeyEntry -> entry.secretKey
                is KeyStore.PrivateKeyEntry -> entry.privateKey
                else -> null
            }

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            (entries[alias] as? KeyStore.PrivateKeyEntry)?.certificateChain

        override fun engineGetCertificate(alias: String): Certificate? =
            when (val entry = entries[alias]) {
                is KeyStore.PrivateKeyEntry -> entry.certificate
                is KeyStore.TrustedCertificateEntry -> entry.trustedCertificate
                else -> null
            }

        /**
         * Gives the time of the call, not when the entry was made, which is what the device
         * provider reports.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in entries) Date() else null

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = if (key is SecretKey) KeyStore.SecretKeyEntry(key)
            else KeyStore.PrivateKeyEntry(key as PrivateKey, chain)
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not kept")

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            entries[alias] = KeyStore.TrustedCertificateEntry(cert)
        }

        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())

        override fun engineContainsAlias(alias: String): Boolean = alias in entries

        override fun engineSize(): Int = entries.size

        override fun engineIsKeyEntry(alias: String): Boolean =
            entries[alias].let { it is KeyStore.SecretKeyEntry || it is KeyStore.PrivateKeyEntry }

        override fun engineIsCertificateEntry(alias: String): Boolean =
            entries[alias] is KeyStore.TrustedCertificateEntry

        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.keys.firstOrNull { engineGetCertificate(it) == cert }

        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]

        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("the device key store is not exported")

        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    /** Makes an AES key of the spec's size (256 bits when unset) and keeps it under its alias. */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var bits = 256

        override fun engineInit(random: SecureRandom?) = Unit

        /**
         * Only the spec's alias and key size are read. Its purposes and user-authentication
         * requirements are ignored, so, unlike on the device provider, a cipher built on the key
         * never asks for the fingerprint.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = aliasOf(params)
            sizeOf(params).takeIf { it > 0 }?.let { bits = it }
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            bits = keysize
        }

        override fun engineGenerateKey(): SecretKey {
            // The key is a plain SecretKeySpec whose getEncoded returns its bytes, whereas device
            // key store keys cannot be exported and give null.
            val key = SecretKeySpec(ByteArray(bits / 8).also { SecureRandom().nextBytes(it) }, "AES")
            alias?.let { entries[it] = KeyStore.SecretKeyEntry(key) }
            return key
        }
    }

    /** Makes an RSA pair (2048 bits when unset) and keeps it with a self-signed certificate. */
    class RsaGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var bits = 2048

        override fun initialize(keysize: Int, random: SecureRandom?) {
            bits = keysize
        }

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = aliasOf(params)
            sizeOf(params).takeIf { it > 0 }?.let { bits = it }
        }

        override fun generateKeyPair(): KeyPair {
            val rsa = Security.getProviders().first {
                it.name != NAME && it.getService("KeyPairGenerator", "RSA") != null
            }
            val pair = java.security.KeyPairGenerator.getInstance("RSA", rsa)
                .apply { initialize(bits) }.generateKeyPair()
            // The subject, serial and ten-year validity are fixed here, and the spec's certificate
            // settings, which the device provider uses, are ignored.
            val name = X500Name("CN=${alias ?: "key"}")
            val now = Date()
            val holder = JcaX509v3CertificateBuilder(
                name, BigInteger.ONE, now, Date(now.time + TEN_YEARS_MILLIS), name, pair.public
            ).build(JcaContentSignerBuilder("SHA256withRSA").build(pair.private))
            val certificate = JcaX509CertificateConverter().getCertificate(holder)
            alias?.let { entries[it] = KeyStore.PrivateKeyEntry(pair.private, arrayOf(certificate)) }
            return pair
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private const val TEN_YEARS_MILLIS = 3650L * 24 * 60 * 60 * 1000
        private val entries: MutableMap<String, KeyStore.Entry> = Collections.synchronizedMap(LinkedHashMap())

        /**
         * Adds the stand-in unless a real AndroidKeyStore provider is present. A copy loaded by an
         * earlier Robolectric sandbox is replaced, so the classes match the current one.
         */
        fun install() {
            val existing = Security.getProvider(NAME)
            if (existing is AndroidKeyStoreStandIn) return
            if (existing != null && existing.javaClass.name != AndroidKeyStoreStandIn::class.java.name) return
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreStandIn())
        }

        // The spec is read through its getters by name, so a KeyGenParameterSpec from any class
        // loader works.
        private fun aliasOf(params: AlgorithmParameterSpec): String? =
            runCatching { params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String }.getOrNull()

        private fun sizeOf(params: AlgorithmParameterSpec): Int =
            runCatching { params.javaClass.getMethod("getKeySize").invoke(params) as Int }.getOrDefault(-1)
    }
}
