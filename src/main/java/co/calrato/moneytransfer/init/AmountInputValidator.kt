/*
 * Exposes the view model's amount validation as a suspending function object that takes the amount
 * text.
 */
package co.calrato.moneytransfer.init

import co.calrato.moneytransfer.MoneyTransferViewModel

internal class AmountInputValidator(private val moneyTransferViewModel: MoneyTransferViewModel) {

    suspend operator fun invoke(amount: String) {
        moneyTransferViewModel.validateAmountInput()
    }
}
