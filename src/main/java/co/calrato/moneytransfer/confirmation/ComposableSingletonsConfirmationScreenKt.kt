/*
 * Holds one composable lambda that renders ConfirmationScreen with a fixed direct transfer, built
 * once as a value of the object.
 */
package co.calrato.moneytransfer.confirmation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.bank.Bank
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsConfirmationScreenKt {
    /**
     * Sixteen-digit source and destination, amount 1000000 with the SEPAH bank, 16 dp padding on
     * every side, and a continue callback that does nothing.
     */
    val lambda_1555916854: @Composable () -> Unit =
        {
            ConfirmationScreen(
                confirmationInfo = ConfirmationInfo(
                    transferType = TransferType.DIRECT,
                    source = "1234567890123456",
                    destination = "6543210987654321",
                    destinationName = "\u0646\u0627\u0645 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u0646\u062f\u0647",
                    amount = 1000000,
                    bank = Bank.SEPAH,
                ),
                contentPaddingValues = PaddingValues(16.dp),
                onContinue = {},
            )
        }
}
