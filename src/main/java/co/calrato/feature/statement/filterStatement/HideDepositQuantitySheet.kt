/*
 * Closes the given bottom sheet through its suspending hide call, awaiting the animation's end.
 */
package co.calrato.feature.statement.filterStatement

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideDepositQuantitySheet(
    sheetState: SheetState
) {
    sheetState.hide()
}
