/*
 * Shows a loan payment history screen with status filter chips above a card of history records.
 * The stateful entry collects the view model's UI state with lifecycle awareness and hands the
 * history list, the selected pay status and the view model's updateStatus callback to the
 * stateless composable. Tapping a chip only reports the chosen status upward, and the list shown
 * changes only when new state comes back through uiState.
 */
package co.calrato.feature.loan.loanPayHistory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.loan.LoanHistoryResponse
import co.calrato.domain.model.loan.PayStatus
import co.calrato.hamrahplus.designsystem.components.chip.StrokeChip
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun LoanPayHistoryScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    loanPayHistoryViewModel: LoanPayHistoryViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // is not gathered while the screen is in the background.
    val state = loanPayHistoryViewModel.uiState.collectAsStateWithLifecycle()

    Box(
        modifier = modifier.padding(contentPaddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        LoanPayHistoryScreenStateLess(
            loanHistory = state.value.loanPayHistoryList,
            payStatus = state.value.payStatus,
            onclickPayStatus = loanPayHistoryViewModel::updateStatus
        )
    }
}

/**
 * Holds no state of its own and draws everything from its parameters, so with the defaults it
 * renders just the chip row. The modifier parameter is applied only to the card, not to the
 * column.
 */
@Composable
fun LoanPayHistoryScreenStateLess(
    modifier: Modifier = Modifier,
    loanHistory: List<LoanHistoryResponse> = listOf(),
    payStatus: PayStatus,
    onclickPayStatus: (PayStatus) -> Unit = {},
){
    // region Ui
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp)
    ){
        item {
            // Forcing right-to-left lays the chips out from the right edge whatever the device
            // locale, and Alignment.End is resolved against that direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    Arrangement.spacedBy(8.dp, Alignment.End),
                    Alignment.CenterVertically,
                ) {
                    // One chip per enum constant, in declaration order. A chip is marked selected
                    // when its constant equals payStatus, and its label is the constant's value.
                    PayStatus.entries.forEach {
                        StrokeChip(
                            selected = payStatus == it,
                            onClick = { onclickPayStatus(it) },
                            label = {
                                Regular14(
                                    it.value,
                                    color = Color.Unspecified
                                )
                            },
                        )
                    }
                }
            }
        }
        item {
            // With an empty list this item still exists but draws nothing, so only the chips show.
            if(loanHistory.isNotEmpty()){
                Card(
                    modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = AppTheme.palette.background2,
                    ),
                    border = BorderStroke(0.5.dp, AppTheme.palette.background2),
                ){
                    // Padding on an otherwise empty Spacer gives it 16 dp of height, which adds a
                    // gap above the first record because the card stacks its children vertically.
                    Spacer(Modifier.padding(bottom = 16.dp))
                    // Every record is composed inside this single lazy item, so the whole list is
                    // built at once rather than on demand.
                    loanHistory.forEach {
                        HistoryItem(
                            modifier = Modifier.fillMaxWidth(),
                            loanHistory = it
                        )
                    }
                    Spacer(Modifier.padding(top = 16.dp))
                }
            }
        }
    }
    // endregion
}
