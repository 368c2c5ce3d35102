package co.calrato.feature.cheque.chequeBooks.chequeBook

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Same 50dp, tertiary3 handle as the detail sheet; change both together to keep the two sheets
 * alike.
 */
internal val dragHandleLambda__1702737345: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)
}

/**
 * The sheet takes an explicit context, so the preview supplies the one from LocalContext.
 */
internal val previewChequeBookMoreSheet_1163775724: @Composable () -> Unit = {
    val chequeBookResponse = ChequeBookResponse(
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
    )

    ChequeBookMoreSheet(
        item = chequeBookResponse,
        showSheet = true,
        context = LocalContext.current,
    )
}
