package co.calrato.moneytransfer.kartabl

import androidx.compose.material3.SheetState

// Closes the date picker bottom sheet.
private suspend fun hideDateSheet(dateSheetState: SheetState) {
    // Suspends until the hide animation ends; it throws if the calling coroutine is cancelled
    // first.
    dateSheetState.hide()
}
