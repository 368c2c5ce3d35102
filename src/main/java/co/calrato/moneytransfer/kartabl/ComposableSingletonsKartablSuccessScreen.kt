/*
 * Shows the stateless success screen for a direct transfer. Every value is passed straight in, and
 * each callback is an empty lambda.
 */
package co.calrato.moneytransfer.kartabl

import androidx.compose.runtime.Composable

import co.calrato.moneytransfer.sheet.transfermethod.TransferType

// Success screen filled with sample data.
internal object `ComposableSingletons$KartablSuccessScreenKt` {
    /**
     * Approvers are one string with five names separated by "\n". The amount is a Long here, while
     * the confirmation screens pass an Int. showShareSheet is false, and neither callback does
     * anything.
     */
    internal var `lambda$772259606`: @Composable () -> Unit = {
        val type: TransferType = TransferType.DIRECT
        KartablSuccessScreenStateLess(
            kartablId = "4556346",
            transferType = type,
            onReturnToAllServices = {},
            sourceAccount = "0578963407986334",
            destinationAccount = "310-110842142-3",
            expirationDateAndTime = "1402/03/25 - 14:30",
            amount = 330_000_000L,
            creator = "آرش فرهمند",
            approvers = "آرش فرهمند\nنگار طاهری\nبهرام نوری\nکاوه صادقی\nسینا کاظمی",
            executor = "آرش فرهمند",
            dateAndTime = "1402/03/25 - 14:30",
            showShareSheet = false,
            onHideSHareSheet = {}
        )
    }
}
