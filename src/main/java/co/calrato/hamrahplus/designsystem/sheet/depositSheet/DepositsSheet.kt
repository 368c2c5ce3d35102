/*
 * Shows a modal bottom sheet that lists either card or account deposits, with filter chips and a
 * search box above the list. The caller owns the active filter and the visibility. A chip click
 * only fires onCardFilter or onAccountFilter, and the caller is expected to pass back a new
 * depositFilter, which switches the list and clears the search. The query lives inside this
 * composable and narrows the chosen list. Tapping a row passes that deposit to onSelectedSource.
 */
package co.calrato.hamrahplus.designsystem.sheet.depositSheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.bankAccount.BankAccount
import co.calrato.hamrahplus.designsystem.components.search.SearchBox
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The deposits pair is read positionally: first holds the card entries and second the account
 * entries, chosen by depositFilter below.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun DepositsSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    depositFilter: DepositFilter = DepositFilter.Account,
    availableFilters: List<DepositFilter> = listOf(DepositFilter.Account, DepositFilter.Card),
    onCardFilter: () -> Unit = {},
    onAccountFilter: () -> Unit = {},
    deposits: Pair<List<DepositSheetModel>, List<DepositSheetModel>> = Pair(listOf(), listOf()),
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
    onSelectedSource: (DepositSheetModel) -> Unit = {}
) {
    // Remembered outside the isVisible branch, so a typed query survives the sheet being hidden
    // and shown again while DepositsSheet stays in composition.
    val searchState = rememberTextFieldState()
    // Reading the text during composition recomposes on each keystroke, which gives the remember
    // block below a new key.
    val searchText = searchState.text.toString()
    // Runs on first composition and on every filter change, so a query typed for cards is not
    // applied to the account list.
    LaunchedEffect(depositFilter) {
        searchState.clearText()
    }
    // Recomputed only when the filter, the deposits pair or the query changes. A blank or
    // whitespace-only query returns the whole list. For example, a query "12" keeps a card whose
    // cardNumber contains "12" even when its depositNumber does not.
    val filteredDeposits = remember(depositFilter, deposits, searchText) {
        val filterDeposits = when (depositFilter) {
            DepositFilter.Card -> deposits.first
            DepositFilter.Account -> deposits.second
        }
        if (searchText.isBlank()) {
            filterDeposits
        } else {
            filterDeposits.filter {
                it.depositNumber.contains(
                    other = searchText,
                    ignoreCase = true
                ) || it.cardNumber.contains(other = searchText, ignoreCase = true)
            }
        }
    }
    // When false, no sheet content is composed, but the search state above is still kept.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The chips appear only when more than one filter is offered. A list such as
                // [Card, Card] passes this check yet draws a single chip.
                if (availableFilters.size > 1) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The card chip is always placed before the account chip, whatever order
                        // availableFilters has.
                        if (availableFilters.any { it == DepositFilter.Card }) {
                            FilterChip(selected = depositFilter == DepositFilter.Card, onClick = onCardFilter, label = { Text(text = "کارت بانکی") }, shape = RoundedCornerShape(8.dp), colors = depositFilterColors(), elevation = null, border = null)
                        }
                        if (availableFilters.any { it == DepositFilter.Account }) {
                            FilterChip(selected = depositFilter == DepositFilter.Account, onClick = onAccountFilter, label = { Text(text = "شماره حساب") }, shape = RoundedCornerShape(8.dp), colors = depositFilterColors(), elevation = null, border = null)
                        }
                    }
                }
                // Shares searchState with the filter above, so typing here drives
                // filteredDeposits.
                SearchBox(
                    modifier = Modifier.fillMaxWidth(),
                    state = searchState
                )
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Rows are keyed by id so animateItem can follow items as the filter changes.
                    // Ids must be unique within the shown list, because LazyColumn rejects
                    // duplicate keys.
                    items(
                        items = filteredDeposits,
                        key = { it.id }
                    ) { deposit ->
                        BankAccount(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateItem(),
                            depositNumber = deposit.cardNumber.ifEmpty { deposit.depositNumber },
                            secondaryText = null,
                            isFavorite = deposit.isFavorite,
                            onClick = {
                                onSelectedSource(deposit)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both chips use these colors. Since their border and elevation are set to null, the selected
 * state is shown only by the primary container and onPrimary label.
 */
@Composable
fun depositFilterColors() = FilterChipDefaults.filterChipColors(
    containerColor = AppTheme.palette.background1,
    labelColor = AppTheme.palette.tertiary5,
    selectedContainerColor = AppTheme.palette.primary,
    selectedLabelColor = AppTheme.palette.onPrimary
)

@Preview
@Composable
private fun DepositsSheetPreview() {
    HamrahPlusTheme {

    }
}
