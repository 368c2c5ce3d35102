/*
 * Binds a loan to onclickMore, producing a no-argument action that passes that loan.
 */
package co.calrato.feature.loan.loanList

import co.calrato.domain.model.loan.LoanResponse

internal class MoreClickAction(
    private val onclickMore: (LoanResponse) -> Unit,
    private val item: LoanResponse
) : () -> Unit {
    override fun invoke() {
        onclickMore(item)
    }
}
