/*
 * Exposes the view model's source validation as a suspending function object that takes the source
 * text.
 */
package co.calrato.moneytransfer.init

import co.calrato.moneytransfer.MoneyTransferViewModel

internal class SourceInputValidator(private val moneyTransferViewModel: MoneyTransferViewModel) {
    suspend operator fun invoke(source: String) {
        moneyTransferViewModel.validateSourceInput()
    }
}
