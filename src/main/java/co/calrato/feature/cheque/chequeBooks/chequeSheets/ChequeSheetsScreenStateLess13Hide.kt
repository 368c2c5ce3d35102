package co.calrato.feature.cheque.chequeBooks.chequeSheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// Hides the "more" sheet, then notifies the caller once the animation is done.
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun chequeSheetsScreenStateLess13Hide(
    chequeSheetsMoreSheetState: SheetState,
    hideChequeSheetMoreSheet: () -> Unit,
) {
    // hide() suspends until the animation ends; if cancelled it throws, so the callback never
    // runs.
    chequeSheetsMoreSheetState.hide()
    hideChequeSheetMoreSheet()
}
