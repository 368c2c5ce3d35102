/*
 * Renders one loan payment history entry as a full-width rounded card split into two equal halves.
 * The start half shows a single amount, chosen by payment status. The end half stacks the status
 * label above the pay date, both pushed to the end edge. The amount text and the status colour
 * both depend on whether `payStatus` is `PAID`, and the preview renders a paid entry inside the
 * app theme.
 */
package co.calrato.feature.loan.loanPayHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.loan.LoanHistoryResponse
import co.calrato.domain.model.loan.PayStatus
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.or

@Composable
fun HistoryItem(modifier: Modifier = Modifier, loanHistory: LoanHistoryResponse) {
    // The caller's modifier comes first, then 4dp vertical and 16dp horizontal padding. Stacked
    // items therefore sit 8dp apart, and each card is inset 16dp from both sides.
    Card(
        modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(horizontal = 16.dp),
        RoundedCornerShape(16.dp),
        CardDefaults.cardColors(containerColor = AppTheme.palette.secondary1.or(AppTheme.palette.background1))
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both inner rows use `weight(1f)`, so each takes half of the card's width. The
            // padding is applied after the weight, so it insets the content inside that half
            // rather than changing the split.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only `PAID` shows `payedAmount`; every other status shows `unpaidAmount`. The
                // amount text is shown unformatted.
                Bold12(
                    text = if (loanHistory.payStatus==PayStatus.PAID) loanHistory.payedAmount else loanHistory.unpaidAmount,
                    modifier = Modifier.padding(
                        horizontal = 4.dp
                    )
                )
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp)
                    .padding(
                        horizontal = 9.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The column fills its half and aligns its children to `End`. This pushes the
                // label and date to the card's end edge even though the enclosing row arranges
                // from `Start`.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The label text is the status enum's own `value`, so the wording comes from
                    // the model rather than this screen.
                    Bold12(
                        text = loanHistory.payStatus.value,
                        modifier = Modifier.padding(
                            horizontal = 4.dp,
                            vertical = 3.dp
                        ),
                        color = when (loanHistory.payStatus) {
                            PayStatus.PAID -> AppTheme.palette.success
                            else -> AppTheme.palette.error
                        }
                    )
                    Regular11(
                        text = loanHistory.payDate,
                        modifier = Modifier.padding(
                            horizontal = 4.dp,
                            vertical = 3.dp
                        ),
                        color = AppTheme.palette.tertiary3
                    )
                }

            }
        }

    }
}

@Preview
@Composable
fun HistoryItemPreview() {
    HamrahPlusTheme {
        // The preview status is `PAID`, so it exercises the `payedAmount` and success-colour
        // branches only.
        HistoryItem(loanHistory = LoanHistoryResponse("10000", "5000", "78000", PayStatus.PAID, "1402/02/02"))
    }
}
