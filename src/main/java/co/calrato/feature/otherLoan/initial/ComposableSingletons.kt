/*
 * Holds three composable lambdas built once as object fields, so every use shares the same
 * instance: a down-arrow icon and a small text prompt, both tinted with the theme's tertiary3
 * color, and a full-size stateless screen fixed to one tab.
 */
package co.calrato.feature.otherLoan.initial

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            tint = AppTheme.palette.tertiary3
        )
    }
    val lambda2: @Composable () -> Unit = @Composable {
        // The prompt string comes from the loan feature's R class, not the design-system R
        // imported above.
        Regular12(
            text = stringResource(co.calrato.feature.loan.R.string.enter_deposit_or_card),
            color = AppTheme.palette.tertiary3
        )
    }

    /**
     * Shows the stateless screen on the LoanNumber tab; onTabSelected ignores taps, so the tab
     * never switches here.
     */
    val lambda3: @Composable () -> Unit = lambda@{
        PayOtherLoanInitialScreenStateless(
            modifier = Modifier.fillMaxSize(),
            selectedTab = Section.LoanNumber,
            onTabSelected = {})
    }
}
