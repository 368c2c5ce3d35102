/*
 * Payment inquiry state: certificate payment data, zero-filled with empty strings by default, plus
 * a loading flag and nullable error text for each of two separate requests.
 */
package co.calrato.feature.digitalsignature.ekyc.model

import co.calrato.domain.model.ca.CertificateInit

data class InquiryPaymentState(
    val paymentData: CertificateInit = CertificateInit(0.0, 0.0, 0.0, 0.0, "", ""),
    val isLoadingOptStatus: Boolean = false,
    val optStatusErrorText: String? = null,
    val isLoadingPaymentData: Boolean = false,
    val paymentDataErrorText: String? = null
)
