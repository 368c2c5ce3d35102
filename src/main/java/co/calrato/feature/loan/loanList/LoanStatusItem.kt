/*
 * Renders a loan status as a badge whose colours show whether the loan is active.
 */
package co.calrato.feature.loan.loanList

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.loan.LoanStatus
import co.calrato.hamrahplus.designsystem.components.chip.Badge
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun LoanStatusItem(state: LoanStatus) {
    // Only ACTIVE gets the success text colour; every other status shares tertiary3.
    val success = when (state) {
        LoanStatus.ACTIVE -> AppTheme.palette.success
        else -> AppTheme.palette.tertiary3
    }
    val backgroundColor = when (state) {
        // Active badges use the same success colour at 20% alpha, so the text stays readable
        // against the background.
        LoanStatus.ACTIVE -> AppTheme.palette.success.copy(alpha = .2f)
        else -> AppTheme.palette.tertiary5
    }
    // The badge label is the status's own value string.
    Badge(state.value, modifier = Modifier.padding(4.dp), color = backgroundColor, textColor = success)
}
