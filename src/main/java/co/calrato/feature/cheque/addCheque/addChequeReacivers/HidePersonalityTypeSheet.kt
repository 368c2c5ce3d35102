/*
 * Hides the given sheet, suspending while it animates; private to this file.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hidePersonalityTypeSheet(state: SheetState) = state.hide()
