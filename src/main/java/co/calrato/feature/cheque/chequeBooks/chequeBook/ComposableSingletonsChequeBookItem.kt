/*
 * Preview lambda that renders one ChequeBookItem with a sample cheque book of 25 pages, 5 passed
 * and 20 unused, stored as a top-level value so one instance is reused.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

import androidx.compose.runtime.Composable

import co.calrato.domain.model.cheque.ChequeBookResponse

internal val previewChequeBookItem_1600888773: @Composable () -> Unit = {
    ChequeBookItem(
        chequeBook = ChequeBookResponse(
            issueDate = "1404/05/12\u066c 14:58",
            media = "PAPER",
            number = 51464651,
            pageCount = 25,
            partialCashCount = 0,
            passedChequeCount = 5,
            permanentBlockedCount = 0,
            rejectedCount = 0,
            temporaryBlockedCount = 0,
            unusedCount = 20,
        ),
    )
}
