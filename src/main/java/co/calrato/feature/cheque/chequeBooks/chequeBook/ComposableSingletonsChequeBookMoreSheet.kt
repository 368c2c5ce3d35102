/*
 * Top-level drag handle and preview lambdas for ChequeBookMoreSheet, each created once and reused.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Same handle as the detail sheet: 50 dp wide in tertiary3.
 */
internal val dragHandleLambda__1702737345: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)
}

/**
 * LocalContext.current can only be read inside a composable, so it is read here and passed to the
 * sheet's context parameter. The sample response matches the other previews.
 */
internal val previewChequeBookMoreSheet_1163775724: @Composable () -> Unit = {
    val chequeBookResponse = ChequeBookResponse(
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
        )

    ChequeBookMoreSheet(
        chequeBook = chequeBookResponse,
        isVisible = true,
        context = LocalContext.current,
    )
}
