/*
 * Shows a modal bottom sheet that lists every LoanPaymentType as a tappable outlined card, each
 * card showing the amount for that type taken from one LoanDetailResponse. PayLoanTypeSheet builds
 * the sheet and its list, hands each entry to LoanPayTypeItem, and reports a tap as
 * onSelectedType(type, response). The sheet keeps no selection of its own: the caller stores the
 * choice and passes it back as selectedType, which alone decides which card is highlighted. While
 * loading is true, one progress item takes the place of the whole list.
 */
package co.calrato.feature.loan.loanList.payLoanTypeSheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.feature.loan.R
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The sheet is in the composition only while isVisible is true, so the caller's onDismissed has to
 * turn isVisible false for a swipe or outside tap to close it. The default sheetState is
 * remembered in this composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PayLoanTypeSheet(
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onDismissed: () -> Unit = {},
    selectedType: LoanPaymentType?,
    onSelectedType: (LoanPaymentType, LoanDetailResponse) -> Unit = { _, _ -> },
    loanDetailResponse: LoanDetailResponse,
    loading: Boolean = false
) {

    if (isVisible)
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Aligned to the end, overriding the column's centering, so the title sits apart
                // from the centered list below it.
                Bold14(
                    text = stringResource(R.string.transfer_type),
                    modifier = Modifier.align(Alignment.End),
                    color = AppTheme.palette.tertiary4
                )
                HorizontalDivider(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp))
                // Bottom content padding keeps the last card clear of the sheet's lower edge.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // When loading, one progress item from PayLoanTypeSheetSingletons replaces all
                    // entries. Otherwise each LoanPaymentType entry gets one card, in declaration
                    // order. The active flag is true only for the entry equal to selectedType, so
                    // a null selectedType highlights no card.
                    if (loading)
                        item(content = PayLoanTypeSheetSingletons.progressLambda)
                    else
                        items(LoanPaymentType.entries) { type ->
                            LoanPayTypeItem(
                                model = loanDetailResponse,
                                onClick = { onSelectedType(type,loanDetailResponse) },
                                modifier = Modifier.fillMaxWidth(),
                                active = type == selectedType,
                                payType = type
                            )
                        }
                }

            }


        }
}

@Composable
fun LoanPayTypeItem(
    modifier: Modifier = Modifier,
    model: LoanDetailResponse,
    onClick: () -> Unit = {},
    active: Boolean,
    payType: LoanPaymentType,
) {
    // The primary color is read once and reused for the border and both texts of the active card.
    val primary = AppTheme.palette.primary
    // The container stays transparent in both states, so only the border and text colors show
    // which card is active: primary when active, tertiary shades otherwise.
    OutlinedCard(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent
        ),
        border = BorderStroke(1.dp, if (active) primary else AppTheme.palette.tertiary3),
        shape = RoundedCornerShape(10.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SETTLEMENT shows totalSettlementAmount and DEBT shows totalMaturedUnpaidAmount, both
            // formatted with toRialFormat. Any other entry gets empty text, so its card shows only
            // the name. With SpaceBetween, the amount sits at the row's start and the name at its
            // end.
            val amount =
                when(payType){
                    LoanPaymentType.SETTLEMENT -> model.totalSettlementAmount.toRialFormat()
                    LoanPaymentType.DEBT -> model.totalMaturedUnpaidAmount.toRialFormat()
                    else -> ""
                }
            Regular11(
                text = amount,
                color = if (active) primary else AppTheme.palette.tertiary5
            )
            Bold14(
                text = payType.persianName,
                color = if (active) primary else AppTheme.palette.tertiary4
            )

        }
    }
}

/**
 * Renders the sheet visible with DEBT marked as the selected type, using the default theme from
 * HamrahPlusTheme.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun TransferTypeSheetPreview() {
    HamrahPlusTheme {
        run {
            Column {
                // Built from a placeholder LoanDetailResponse, so no amounts are shown.
                PayLoanTypeSheet(
                    selectedType = LoanPaymentType.DEBT,
                    isVisible = true,
                    loanDetailResponse = LoanDetailResponse("---", "---", 0, "---", 0, "---", "---", "---", "---", "---", "---", "---", "---")
                )
            }
        }


    }
}
