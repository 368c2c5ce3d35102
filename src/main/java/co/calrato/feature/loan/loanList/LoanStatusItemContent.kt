/*
 * Wraps a loan as a no-argument composable that draws LoanStatusItem from that loan's state alone.
 */
package co.calrato.feature.loan.loanList

import androidx.compose.runtime.Composable
import co.calrato.domain.model.loan.LoanResponse

internal class LoanStatusItemContent(
    private val item: LoanResponse
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoanStatusItem(state = item.state)
    }
}
