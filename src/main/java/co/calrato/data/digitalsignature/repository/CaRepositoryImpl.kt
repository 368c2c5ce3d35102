/*
 * Talks to the certificate API and creates an RSA signing key pair in the Android keystore. The
 * network methods send a request through handleSafeApiCall, which wraps the outcome in
 * DataResponse. On success they map each DTO to its domain model; errors pass through unchanged.
 * The keystore method shares no state with the network methods and reads only the injected
 * context, to check for StrongBox support.
 */
package co.calrato.data.digitalsignature.repository

import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.core.security.CryptoManager
import co.calrato.data.digitalsignature.api.CertificateApi
import co.calrato.data.model.ca.asDomain
import co.calrato.data.model.ca.asDto
import co.calrato.domain.digitalsignature.repository.CaRepository
import co.calrato.domain.model.ca.CAItemRequest
import co.calrato.domain.model.ca.CAItemResponse
import co.calrato.domain.model.ca.CityResponse
import co.calrato.domain.model.ca.GEOResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.ProviderException
import javax.inject.Inject
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import android.content.Context

class CaRepositoryImpl @Inject constructor(
    private val certificateApi: CertificateApi,
    @ApplicationContext private val context: Context,
    private val cryptoManager: CryptoManager
) : CaRepository {
    /**
     * Sends the certificate text as a multipart part named "cert" with file name "cert.crt". A
     * successful response is only logged, and nothing is returned to the caller.
     */
    suspend fun inquiry(cert: String){
        val requestBody = cert.toRequestBody("application/x-x509-digitalsignature-cert".toMediaType())
        val multipartBody = MultipartBody.Part.createFormData(
            "cert",
            "cert.crt",
            requestBody
        )
        val result = handleSafeApiCall {
            certificateApi.inquiryCertificate(multipartBody)
        }
        if (result is DataResponse.Success){
            Log.e("hjhjhjhj", "inquiry: ${result.data}", )
        }
    }

    /**
     * Safe to call repeatedly: if the alias already exists, the key pair is kept as is. Every
     * exception is caught and printed, so the caller cannot tell whether a key was created.
     */
    fun generateKeyPairInKeyStore() {
        val strongBoxAvailable =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
        try {
            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            // An AndroidKeyStore instance must be loaded before aliases can be queried, and it
            // takes no input stream.
            keyStore.load(null)
            if (keyStore.containsAlias(FANNAR_KEY_ALIAS)) {
                return // Key already exists
            }

            val keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA,
                KEYSTORE_PROVIDER
            )
            val specBuilder = KeyGenParameterSpec.Builder(
                FANNAR_KEY_ALIAS,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            ).apply {
                setKeySize(2048)
                setDigests(KeyProperties.DIGEST_SHA256)
                setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                // StrongBox is only requested when the device runs API 28 or later and declares
                // the StrongBox feature.
                if (strongBoxAvailable) {
                    setIsStrongBoxBacked(true)
                }
                setUserAuthenticationRequired(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // This builder method exists only from API 30, so older devices skip it.
                    setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL)
                }
                setInvalidatedByBiometricEnrollment(false)
            }
            val parameterSpec = specBuilder.build()

            keyPairGenerator.initialize(parameterSpec)
            try {
                keyPairGenerator.generateKeyPair()
            } catch (e: ProviderException) {
                // StrongBox may be reported but still refuse this key, so the pair is then
                // generated in the regular keystore.
                if (!strongBoxAvailable) throw e
                // Reuses the same builder with StrongBox turned off, so every other key property
                // stays identical. When StrongBox was never requested, the ProviderException goes
                // to the outer catch instead.
                keyPairGenerator.initialize(specBuilder.setIsStrongBoxBacked(false).build())
                keyPairGenerator.generateKeyPair()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The response wraps its items in a list field, which is unwrapped before mapping.
     */
    override suspend fun getCAHistory(caItem: CAItemRequest): DataResponse<List<CAItemResponse>> {
        val result = handleSafeApiCall {
            certificateApi.getCaHistoryList(caItem.asDto())
        }
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.list.map { it.asDomain() })
            is DataResponse.Error -> result
        }
    }

    override suspend fun getGeoList(): DataResponse<List<GEOResponse>> {
        val result = handleSafeApiCall {
            certificateApi.getGeoList()
        }
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.map { it.asDomain() })
            is DataResponse.Error -> result
        }
    }

    /**
     * The state code is passed to the API without checks, so an empty code is sent as is.
     */
    override suspend fun getCityList(stateCode: String): DataResponse<List<CityResponse>> {
        val result = handleSafeApiCall {
            certificateApi.getCitiesByState(stateCode)
        }
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.map { it.asDomain() })
            is DataResponse.Error -> result
        }
    }



    companion object {
        const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        const val FANNAR_KEY_ALIAS = "co.calrato.fannar"
        /**
         * Matches the SHA-256 digest and PKCS#1 padding that the generated key is restricted to.
         */
        const val SIGNATURE_ALGORITHM = "SHA256withRSA"

    }
}

// Makes up to three attempts, retrying only on timeouts and connection failures,
// and waits one second longer before each further attempt.
private suspend inline fun <T> handleSafeApiCall(apiCall: suspend () -> T): DataResponse<T> {
    val maxAttempts = 3
    // Example: a timeout on attempt 0 waits 1 s and a connection failure on attempt 1 waits 2 s. A
    // failure on attempt 2 then goes to handleSafeApiCallError, after 3 s of waiting in total.
    for (attempt in 0 until maxAttempts) {
        try {
            return DataResponse.Success(apiCall())
        } catch (e: Exception) {
            // Other exceptions, such as HTTP or parsing errors, are not retried and fail on the
            // first attempt.
            val isRetryable = e is SocketTimeoutException || e is ConnectException
            val isLastAttempt = attempt == maxAttempts - 1
            if (!isRetryable || isLastAttempt) {
                return handleSafeApiCallError(e)
            }
            delay((attempt + 1) * 1000L)
        }
    }
    // The loop always returns on success or on its last attempt, so this line exists only because
    // Kotlin requires a return after the loop.
    return handleSafeApiCallError(SocketTimeoutException())
}
