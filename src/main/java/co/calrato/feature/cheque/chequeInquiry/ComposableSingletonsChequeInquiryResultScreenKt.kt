package co.calrato.feature.cheque.chequeInquiry

import androidx.compose.runtime.Composable
import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse

/**
 * Composable lambdas used by the Cheque Inquiry Result Screen.
 */
internal val resultScreenPreview: @Composable () -> Unit = {
    ChequeInquiryResultScreenStateLess(
        inquiryResponse = ChequeInquiryIssuerResponse.EMPTY,
    )
}
