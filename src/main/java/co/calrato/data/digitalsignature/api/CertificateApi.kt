/*
 * Declares the Retrofit endpoints for the certificate-authority backend: state and city lookups,
 * CSR initialisation, certificate issue, revoke and inquiry, history paging and eKYC request
 * creation. Retrofit generates the implementation at runtime (see ServiceModule) and resolves each
 * relative path against its base URL. Every call is a suspend function that returns once the reply
 * has been parsed into the named DTO. Uploads are passed as MultipartBody.Part values that the
 * caller builds, including part name and content type.
 */
package co.calrato.data.digitalsignature.api

import co.calrato.data.core.BaseListResponse
import co.calrato.data.model.ca.CAItemResponseDto
import co.calrato.data.model.ca.CertInquiryResponse
import co.calrato.data.model.ca.CertificateInitResponseDto
import co.calrato.data.model.ca.CertificateInquiryResponseDto
import co.calrato.data.model.ca.CityResponseDto
import co.calrato.data.model.ca.CreateEkycResponseDto
import co.calrato.data.model.ca.GEOResponseDto
import co.calrato.data.model.ca.InitCsrRequestDto
import co.calrato.data.model.ca.IssueCertificateResponseDto
import co.calrato.data.model.ca.OptStatusResponseDto
import co.calrato.data.model.ca.RevokeCertificateResponseDto

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CertificateApi {

    @GET(value = "ca/geo/states")
    suspend fun getGeoList(
    ): List<GEOResponseDto>


    /**
     * The stateCode value is substituted into the {stateCode} path segment, and Retrofit
     * URL-encodes it by default.
     */
    @GET(value = "ca/geo/cities/{stateCode}")
    suspend fun getCitiesByState(
        @Path(value = "stateCode") stateCode: String
    ): List<CityResponseDto>

    @POST(value = "ca/csr/init")
    suspend fun initCsr(
        @Body initCsrRequest: InitCsrRequestDto
    ): co.calrato.data.model.ca.InitCsrResponseDto

    /**
     * Posts to the same "ca/inquiry" path as inquiryCertificate, but with no request body. The two
     * calls differ only in body and in the DTO the reply is parsed into.
     */
    @POST(value = "ca/inquiry")
    suspend fun getOptStatus(
    ): OptStatusResponseDto

    @Multipart
    @POST(value = "ca/inquiry")
    suspend fun inquiryCertificate(
        @Part cert: MultipartBody.Part
    ): CertInquiryResponse

    @Multipart
    @POST(value = "ca/cert/issue")
    suspend fun issueCertificate(
        @Part csr: MultipartBody.Part
    ): IssueCertificateResponseDto

    @Multipart
    @POST(value = "ca/cert/revoke")
    suspend fun revokeCertificate(
        @Part certificate: MultipartBody.Part
    ): RevokeCertificateResponseDto

    @Multipart
    @POST(value = "ca/cert/inquiry")
    suspend fun inquiryCaCertificate(
        @Part certificate: MultipartBody.Part
    ): CertificateInquiryResponseDto

    /**
     * The request DTO is serialised as the body by the Retrofit converter, and the reply comes
     * back wrapped in BaseListResponse.
     */
    @POST(value = "ca/cert/history")
    suspend fun getCaHistoryList(
        @Body caItemRequestDto: co.calrato.data.model.ca.CAItemRequestDto
    ): BaseListResponse<CAItemResponseDto>


    @POST(value = "ca/init")
    suspend fun initCertificate(): CertificateInitResponseDto


    /**
     * idCardSerialNumber travels in the query string, while selfie and video are sent as two
     * separate parts of one multipart request.
     */
    @Multipart
    @POST(value = "ca/createEkycRequest")
    suspend fun createEkycRequest(
        @Query(value = "idCardSerialNumber") idCardSerialNumber: String,
        @Part selfie: MultipartBody.Part,
        @Part video: MultipartBody.Part,
    ): CreateEkycResponseDto
}
