/*
 * Holds payment data plus, for the opt status and payment data loads, a loading flag and a
 * nullable error text each.
 */
package co.calrato.feature.ekyc2.model

import co.calrato.domain.model.ca.CertificateInit

data class InquiryPaymentState(
    val paymentData: CertificateInit = CertificateInit(0.0, 0.0, 0.0, 0.0, "", ""),
    val isLoadingOptStatus: Boolean = false,
    val optStatusErrorText: String? = null,
    val isLoadingPaymentData: Boolean = false,
    val paymentDataErrorText: String? = null
)
