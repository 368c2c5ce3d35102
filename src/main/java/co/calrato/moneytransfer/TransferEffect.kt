/*
 * One-off results of the transfer flow, each carrying the domain response or arguments that the
 * next step needs.
 */
package co.calrato.moneytransfer

import co.calrato.domain.model.transfer.DoTransferResponse
import co.calrato.domain.model.transfer.InitTransferResponse

sealed interface TransferEffect {
    data class InitTransferSuccessfully(val initResponse: InitTransferResponse) : TransferEffect
    data class GoToSuccess(val receipt: DoTransferResponse) : TransferEffect
    data class GoToConfirmation(val args: ConfirmationArgs) : TransferEffect
}
