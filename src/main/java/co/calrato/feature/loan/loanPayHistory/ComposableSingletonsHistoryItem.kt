package co.calrato.feature.loan.loanPayHistory

import androidx.compose.runtime.Composable
import co.calrato.domain.model.loan.LoanHistoryResponse
import co.calrato.domain.model.loan.PayStatus

// Sample content rendering a paid history item.
internal val historyItemSampleContent: @Composable () -> Unit = {
    HistoryItem(
        loanHistory = LoanHistoryResponse("10000", "5000", "78000", PayStatus.PAID, "1402/02/02"),
    )
}
