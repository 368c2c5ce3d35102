package co.calrato.hamrahplus.designsystem.components.depositSelection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.bankAccount.SourceAccount
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositsSheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import kotlinx.coroutines.launch

/**
 * It is a selection account component include source account component and bottom sheet to select deposit account.
 *
 * After select account, it will hide bottom sheet and return deposit sheet model with selected item.
 * @sample DepositSelectionPreview
 * @param modifier Modifier to apply to this layout node.
 * @param sourceFieldState Current state the text field.
 * @param balance Holds the current deposit balance & 0 as default.
 * @param deposits List of [DepositSheetModel] to show deposit item between cards & accounts filter.
 * @param depositFilter Holds the default selected deposit filter, by default selected Cards.
 * @param isVisibleDepositsSheet To visible or gone deposit sheet.
 * @param depositsSheetState To handle sheet state.
 * @param onShowDepositSheet To handle show of deposit sheet when the source account is clicked.
 * @param onHideDepositSheet Called when the deposit sheet is hidden.
 * @param onSelectedSource The callback to handle onClick of deposit sheet model item.
 * @param onSelectFilter The callback to handle onClick of deposit filter item.
 * @param placeholder Optional placeholder composable.
 * @param showTitle Optional visibility property for card title, 'default is true'.
 * @param useInnerCard Optional boolean to change shape of component to card shape.
 */
@Composable
fun DepositSelection(
    modifier: Modifier = Modifier,
    sourceFieldState: TextFieldState = rememberTextFieldState(),
    balance: Long = 0L,
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = listOf<DepositSheetModel>() to listOf(),
    depositFilter: DepositFilter = DepositFilter.Card,
    isVisibleDepositsSheet: Boolean = false,
    depositsSheetState: SheetState = rememberModalBottomSheetState(),
    onShowDepositSheet: () -> Unit = {},
    onHideDepositSheet: () -> Unit = {},
    onSelectedSource: (DepositSheetModel) -> Unit = {},
    onSelectFilter: (DepositFilter) -> Unit = {},
    placeholder: @Composable (() -> Unit)? = null,
    showTitle: Boolean = true,
    useInnerCard: Boolean = true,
) {
    // This scope is bound to this composition, so any pending hide is cancelled when
    // DepositSelection leaves it.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier) {
        if (useInnerCard) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(AppTheme.palette.background2, RoundedCornerShape(16.dp))
            ) {
                if (showTitle) Bold14(
                    text = "برداشت از مبدا",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 20.dp)
                )
                // Vertical padding is 16dp below a title and 8dp without one.
                SourceAccount(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = if (showTitle) 16.dp else 8.dp),
                    state = sourceFieldState,
                    balance = balance,
                    placeholder = placeholder ?: {},
                    onClickDropDown = onShowDepositSheet
                )
            }
        } else {
            // Without the inner card there is no background or title, so showTitle has no effect
            // here.
            SourceAccount(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                state = sourceFieldState,
                balance = balance,
                placeholder = placeholder ?: {},
                onClickDropDown = onShowDepositSheet
            )
        }
    }
    
    // Keyed on onSelectFilter, so the lambda keeps its identity across recompositions and is
    // rebuilt only when the callback changes.
    val onCardClick = remember(onSelectFilter){
        { onSelectFilter(DepositFilter.Card) }
    }
    val onAccountClick = remember(onSelectFilter){
        { onSelectFilter(DepositFilter.Account) }
    }
    // Selection is reported at once, while the sheet is still animating closed. Only the hide and
    // the hide callback wait on the coroutine, because SheetState.hide suspends.
    val onDepositSelected = remember(scope,depositsSheetState,onHideDepositSheet,onSelectedSource){
        {item:DepositSheetModel ->
            scope.launch {
                depositsSheetState.hide()
                // This runs only after hide() finishes. If the scope is cancelled first, hide()
                // throws CancellationException and this callback is skipped.
                onHideDepositSheet()
            }
            onSelectedSource(item)
        }
    }
    // The sheet is emitted outside the Column, so the modifier and the card padding never apply to
    // it.
    DepositsSheet(
        sheetState = depositsSheetState,
        onCardFilter = onCardClick,
        onAccountFilter = onAccountClick,
        depositFilter = depositFilter,
        onSelectedSource = onDepositSelected,
        deposits = deposits,
        isVisible = isVisibleDepositsSheet,
        onDismissed = onHideDepositSheet
    )
}

/**
 * Uses all defaults: empty card and account lists, a zero balance and a hidden sheet.
 */
@Composable
private fun DepositSelectionPreview(){
    HamrahPlusTheme {
        DepositSelection()
    }
}
