/*
 * Exposes the view model's destination validation as a suspending function object that takes the
 * destination text.
 */
package co.calrato.moneytransfer.init

import co.calrato.moneytransfer.MoneyTransferViewModel

internal class DestinationInputValidator(private val moneyTransferViewModel: MoneyTransferViewModel) {
    suspend operator fun invoke(destination: String) {
        moneyTransferViewModel.validateDestinationInput()
    }
}
