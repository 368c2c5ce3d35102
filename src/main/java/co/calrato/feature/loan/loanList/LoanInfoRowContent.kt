/*
 * Fills a row with two equal-width tappable cells separated by a 1dp divider. The pay cell hands
 * the whole loan to onclickPay, while the history cell hands only its loan number to
 * onClickHistory. The class is a composable function taking RowScope, so it can be passed wherever
 * row content is expected and can use row-only modifiers.
 */
package co.calrato.feature.loan.loanList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.feature.loan.R
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal class LoanInfoRowContent(
    private val onclickPay: (LoanResponse) -> Unit,
    private val item: LoanResponse,
    private val onClickHistory: (String) -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Making the scope the receiver lets Modifier.weight resolve, since weight exists only
        // inside RowScope.
        with(scope) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(onClick = remember(onclickPay, item) { { onclickPay(item) } })
            ) {
                Bold14(
                    text = stringResource(R.string.pay),
                    color = AppTheme.palette.primary
                )
            }
            // With fillMaxHeight, the divider runs the full height of the row, matching the two
            // cells beside it.
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight(),
                color = AppTheme.palette.tertiary2
            )
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(onClick = remember(onClickHistory, item) { { onClickHistory(item.loanNumber) } })
            ) {
                Regular14(
                    text = stringResource(R.string.history),
                    color = AppTheme.palette.tertiary4
                )
            }
        }
    }
}
