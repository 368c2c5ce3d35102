/*
 * Declares the certificate steps as suspend calls, each returning a DataResponse. The types chain
 * together. generateCsr builds a CSR File from a Signature and an InitCsrRequest. issueCertificate
 * turns a CSR File into a certificate File, and inquiryCertificate reads such a File. The eKYC
 * request sends an ID card serial number with selfie and video files.
 */
package co.calrato.domain.digitalsignature.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.ca.CertificateInit
import co.calrato.domain.model.ca.CertificateInquiryResult
import co.calrato.domain.model.ca.CreateEkycResult
import co.calrato.domain.model.ca.InitCsrRequest
import co.calrato.domain.model.ca.OptStatus
import co.calrato.domain.model.general.RevokeCertificateResult
import java.io.File
import java.security.Signature

interface CertificateRepository {
    suspend fun initCertificate(): DataResponse<CertificateInit>
    suspend fun createEkycRequest(idCardSerialNumber: String, selfie: File, video: File): DataResponse<CreateEkycResult>
    suspend fun generateCsr(
        signature: Signature,
        initCsrRequest: InitCsrRequest
    ): DataResponse<File>
    suspend fun getOptStatus(): DataResponse<OptStatus>
    suspend fun issueCertificate(csrFile: File): DataResponse<File>
    suspend fun inquiryCertificate(certificateFile: File): DataResponse<CertificateInquiryResult>
    /**
     * Unlike inquiryCertificate, revocation takes the certificate as a ByteArray rather than a
     * File.
     */
    suspend fun revokeCertificate(certificate: ByteArray): DataResponse<RevokeCertificateResult>
}
