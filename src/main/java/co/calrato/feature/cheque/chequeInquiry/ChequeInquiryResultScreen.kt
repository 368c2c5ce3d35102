package co.calrato.feature.cheque.chequeInquiry

import kotlinx.serialization.Serializable

/**
 * sayadId defaults to null, so this can be built without an id.
 */
@Serializable
data class ChequeInquiryResultScreen(val sayadId: String? = null)
