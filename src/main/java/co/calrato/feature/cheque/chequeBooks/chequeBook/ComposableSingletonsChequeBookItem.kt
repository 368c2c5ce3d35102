package co.calrato.feature.cheque.chequeBooks.chequeBook

import androidx.compose.runtime.Composable

import co.calrato.domain.model.cheque.ChequeBookResponse

/**
 * Preview sample only; the detail-sheet and more-sheet previews use the same fixed values, so
 * update them together.
 */
internal val previewChequeBookItem_1600888773: @Composable () -> Unit = {
    ChequeBookItem(
        item = ChequeBookResponse(
            dateTime = "1404/05/12\u066c 14:58",
            ownerName = "",
            serial = 51464651,
            bankCode = 26,
            bankId = 5,
            branchId = 12,
            serialBegin = 5,
            serialEnd = 5,
            numberOfLeaf = 5,
            statusCode = 5,
        ),
    )
}
