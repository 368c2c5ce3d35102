package co.calrato.feature.cheque.addCheque.confirmCheque

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse

/**
 * Preview sample for the stateless screen; the second argument is the empty inquiry and the
 * balance is a fixed sample value.
 */
internal val confirmChequeScreenPreviewContent: @Composable () -> Unit = {
    ConfirmChequeScreenStateLess(
        Modifier.fillMaxSize(),
        ChequeInquiryIssuerResponse.EMPTY,
        balance = "50000"
    )
}
