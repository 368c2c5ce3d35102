/*
 * Runs the client side of digital-signature certificate enrolment. It builds a CSR from the
 * Android keystore key and a server-supplied subject, uploads it to get an X.509 certificate
 * stored through the keystore helper, and also handles eKYC upload, status, inquiry and revocation
 * calls. The caller must run generateCsr first, because issueCertificate consumes the file it
 * returns. Every network call goes through safeApiCall and returns a DataResponse. Calls that
 * change server state turn off timeout retries, while reads keep them.
 */
package co.calrato.data.digitalsignature.repository

import android.content.Context

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.core.security.CryptoManager
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.data.digitalsignature.api.CertificateApi
import co.calrato.data.digitalsignature.buildCsr
import co.calrato.data.model.ca.asDto
import co.calrato.data.model.ca.toDomain
import co.calrato.domain.digitalsignature.repository.CertificateRepository
import co.calrato.domain.model.ca.CertificateInit
import co.calrato.domain.model.ca.CertificateInquiryResult
import co.calrato.domain.model.ca.CreateEkycResult
import co.calrato.domain.model.ca.InitCsrRequest
import co.calrato.domain.model.ca.OptStatus
import co.calrato.domain.model.general.RevokeCertificateResult

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.security.KeyStore
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.inject.Inject
import javax.security.auth.x500.X500Principal

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runs [apiCall] up to three times. Timeouts (unless a change that the server may already have
 * made is sent) and connection failures are retried after a growing delay; any other error, or a
 * failure on the last attempt, is turned into an error response.
 */
private suspend inline fun <T> safeApiCall(retryTimeouts: Boolean = true, apiCall: () -> T): DataResponse<T> {
    val maxAttempts = 3
    for (attempt in 0 until maxAttempts) {
        try {
            return DataResponse.Success(apiCall())
        } catch (e: Exception) {
            // With retryTimeouts false a SocketTimeoutException is not counted here, so it returns
            // an error at once instead of being retried.
            val isNetworkError = (retryTimeouts && e is SocketTimeoutException) || e is ConnectException
            val isLastAttempt = attempt == maxAttempts - 1
            if (!isNetworkError || isLastAttempt) {
                return handleSafeApiCallError(e)
            }
            delay((attempt + 1) * 1000L)
        }
    }
    // Each pass of the loop either returns or waits and retries, and the last attempt always
    // returns, so this line only gives the function a value after the loop.
    return handleSafeApiCallError(SocketTimeoutException())
}

@OptIn(ExperimentalEncodingApi::class)
class CsrRepositoryImpl @Inject constructor(
    private val certificateApi: CertificateApi,
    private val cryptoManager: CryptoManager,
    private val keystoreHelper: DigitalSignKeystoreHelper,
    @ApplicationContext private val appContext: Context
) : CertificateRepository {

    /**
     * Directory name under the app's private files dir that issueCertificate returns as the
     * certificate location.
     */
    private val certDir = "UserCert"

    override suspend fun generateCsr(
        signature: Signature,
        initCsrRequest: InitCsrRequest
    ): DataResponse<File> {
        // The key pair must exist before the lookup below. The cast throws if the alias holds no
        // private key entry.
        cryptoManager.createKeyPairForDigitalSignIfNeed()
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val privateKeyEntry =
            keyStore.getEntry("digital_sign_key", null) as KeyStore.PrivateKeyEntry
        // initCsr is not retried on timeout because the server may already have acted on the first
        // request.
        val result = safeApiCall(retryTimeouts = false) {
            certificateApi.initCsr(initCsrRequest.asDto())
        }
        val response = when (result) {
            is DataResponse.Success -> result.data
            is DataResponse.Error -> return result
        }
        // Rewrites the short attribute keywords in the server's subject string to long forms
        // before parsing. For example, "CN=x,GN=a,SN=b" becomes "CN=x,GIVENNAME=a,SURNAME=b". The
        // replacement is plain text and applies wherever the substring appears.
        val principal = X500Principal(
            response.subject
                .replace("GN=", "GIVENNAME=")
                .replace("SN=", "SURNAME=")
                .replace("serialNumber=", "SERIALNUMBER=")
        )
        // Only the public half is read from the keystore entry. The passed-in Signature is what
        // buildCsr uses to sign the request.
        val publicKey = privateKeyEntry.certificate.publicKey
        val csr = buildCsr(signature, principal, publicKey)
        // The DER-encoded CSR is stored as Base64 text, not as raw bytes.
        return DataResponse.Success(writeTempFile(Base64.encode(csr.encoded)))
    }

    override suspend fun issueCertificate(csrFile: File): DataResponse<File> {
        val result = safeApiCall(retryTimeouts = false) {
            val fileRequestBody = csrFile.asRequestBody()
            val csrPart =
                MultipartBody.Part.createFormData(
                    "csr",
                    "userCsr.csr",
                    fileRequestBody
                )
            certificateApi.issueCertificate(csrPart)
        }
        val response = when (result) {
            is DataResponse.Success -> result.data
            is DataResponse.Error -> return result
        }
        // Decoding, parsing and storing run outside safeApiCall, so a malformed certificate string
        // or a keystore failure throws to the caller instead of becoming a DataResponse.Error.
        val certFile = withContext(Dispatchers.IO) {
            val certFile = File(appContext.filesDir, certDir)
            val decoded = android.util.Base64.decode(response.certificate, android.util.Base64.DEFAULT)
            val certificate =
                CertificateFactory.getInstance("X.509").generateCertificate(decoded.inputStream())
                        as X509Certificate
            keystoreHelper.storeCertificate(certificate)
            certFile
        }
        return DataResponse.Success(certFile)
    }

    private suspend fun writeTempFile(data: String): File = withContext(Dispatchers.IO) {
        // createTempFile adds a unique part to the name, so each call makes a new file in the
        // cache dir.
        File.createTempFile("UserCsr", ".csr", appContext.cacheDir).also {
            it.writeText(data)
        }
    }

    override suspend fun getOptStatus(): DataResponse<OptStatus> {
        // This is a read-only query, so timeouts are retried.
        val result = safeApiCall {
            certificateApi.getOptStatus()
        }
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.toDomain())
            is DataResponse.Error -> result
        }
    }

    override suspend fun initCertificate(): DataResponse<CertificateInit> = safeApiCall {
        certificateApi.initCertificate().toDomain()
    }

    override suspend fun createEkycRequest(
        idCardSerialNumber: String,
        selfie: File,
        video: File
    ): DataResponse<CreateEkycResult> = safeApiCall(retryTimeouts = false) {
        val imageRequestBody = selfie.asRequestBody()
        val imagePart =
            MultipartBody.Part.createFormData("selfie", "selfieImage.jpg", imageRequestBody)
        val videoRequestBody = video.asRequestBody()
        val videoPart = MultipartBody.Part.createFormData("video", "videofile.mp4", videoRequestBody)
        certificateApi.createEkycRequest(idCardSerialNumber, imagePart, videoPart).toDomain()
    }

    override suspend fun revokeCertificate(certificate: ByteArray): DataResponse<RevokeCertificateResult> {
        val result = safeApiCall(retryTimeouts = false) {
            // The certificate is sent as Base64 text in a form part named "certificate".
            val encodedCert = Base64.encode(certificate)
            val certRequestBody = encodedCert.toRequestBody()
            val certPart = MultipartBody.Part.createFormData(
                "certificate",
                "certificate",
                certRequestBody
            )
            certificateApi.revokeCertificate(certPart).toDomain()
        }
        // The local key pair and certificate are deleted only after the server confirms
        // revocation. On an error both are kept, so the call can be repeated.
        if (result is DataResponse.Success) {
            keystoreHelper.deleteSignKeyPair()
            keystoreHelper.deleteCertificate()
        }
        return result
    }

    override suspend fun inquiryCertificate(certificateFile: File): DataResponse<CertificateInquiryResult> =
        safeApiCall {
            // Unlike the other uploads, this part states an explicit octet-stream media type and
            // keeps the file's own name.
            val fileRequestBody = certificateFile.asRequestBody(
                "application/octet-stream".toMediaType()
            )
            val certificatePart = MultipartBody
                .Part
                .createFormData("certificate", certificateFile.name, fileRequestBody)
            certificateApi.inquiryCaCertificate(certificatePart).toDomain()
        }
}
