/*
 * Binds a loan to onclickItem, producing a no-argument action that passes that loan on.
 */
package co.calrato.feature.loan.loanList

import co.calrato.domain.model.loan.LoanResponse

internal class ItemClickAction(
    private val onclickItem: (LoanResponse) -> Unit,
    private val item: LoanResponse
) : () -> Unit {
    override fun invoke() {
        onclickItem(item)
    }
}
