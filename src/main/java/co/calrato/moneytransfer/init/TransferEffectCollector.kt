/*
 * Turns transfer effects into navigation. A successful init opens the transfer-type sheet, built
 * from the response's possible methods. Choosing a type stores it on the view model, closes the
 * sheet and sends confirmation arguments read from the view model's field states to onCompleted. A
 * GoToConfirmation effect passes its ready-made arguments straight to onCompleted.
 */
package co.calrato.moneytransfer.init

import co.calrato.moneytransfer.ConfirmationArgs
import co.calrato.moneytransfer.MoneyTransferViewModel
import co.calrato.moneytransfer.TransferEffect
import co.calrato.moneytransfer.sheet.TransferTypeRoute
import co.calrato.moneytransfer.sheet.transfermethod.TransferType
import co.calrato.moneytransfer.sheet.transfermethod.TransferTypeModel
import co.calrato.sheet.api.SheetNavigator
import kotlinx.coroutines.flow.FlowCollector

internal class TransferEffectCollector(
    private val sheetNavigator: SheetNavigator,
    private val onCompleted: (ConfirmationArgs) -> Unit,
    private val moneyTransferViewModel: MoneyTransferViewModel
) : FlowCollector<TransferEffect> {

    override suspend fun emit(value: TransferEffect) {
        // Any other effect is ignored, so a new effect kind needs its own branch here before it
        // does anything.
        when (value) {
            is TransferEffect.InitTransferSuccessfully -> {

                // On selection, the type is stored before the sheet is dismissed and the args are
                // built. Hyphens are removed from the source only, so "1234-5678" becomes
                // "12345678". Amount and destination keep their typed text.
                sheetNavigator.show(
                    route = TransferTypeRoute(
                        transferModels = value.initResponse.possibleMethods.map {
                            // valueOf matches by constant name, so an unmatched method name throws
                            // IllegalArgumentException and the sheet is never shown.
                            TransferTypeModel(
                                type = TransferType.valueOf(it.transferMethod.name),
                                wage = it.wage,
                                description = it.description,
                                active = it.active,
                            )
                        },
                        onSelectedType = {
                            moneyTransferViewModel.setTransferType(it)

                            sheetNavigator.dismiss()

                            onCompleted(
                                ConfirmationArgs(
                                    source = moneyTransferViewModel.sourceTextFieldState.text.toString()
                                        .replace("-", ""),
                                    amount = moneyTransferViewModel.amountFieldState.text.toString(),
                                    destination = moneyTransferViewModel.transferDestinationFieldState.text.toString(),
                                    bank = value.initResponse.receiverBank,
                                )
                            )
                        },
                    )
                )

            }

            is TransferEffect.GoToConfirmation -> onCompleted.invoke(value.args)

            else -> Unit
        }
    }
}
