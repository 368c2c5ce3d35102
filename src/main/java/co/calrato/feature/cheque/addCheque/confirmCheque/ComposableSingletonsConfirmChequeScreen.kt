package co.calrato.feature.cheque.addCheque.confirmCheque

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preview sample for the stateless screen; the second argument is null and the amount is a fixed
 * sample value.
 */
internal val confirmChequeScreenPreviewContent: @Composable () -> Unit = {
    ConfirmChequeScreenStateLess(
        Modifier.fillMaxSize(),
        null,
        amount = "50000"
    )
}
