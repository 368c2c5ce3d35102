package co.calrato.moneytransfer.kartabl

import androidx.compose.runtime.Composable

import co.calrato.moneytransfer.sheet.transfermethod.TransferType

// Success screen filled with sample data.
internal object `ComposableSingletons$KartablSuccessScreenKt` {
    /**
     * DIRECT transfer with shouldShowCallTransfer false; both click callbacks are empty.
     * totalAmount must be a Long (330_000_000L), and approvers are five names joined by "\n".
     */
    internal var `lambda$772259606`: @Composable () -> Unit = {
        val type: TransferType = TransferType.DIRECT
        KartablSuccessScreenStateLess(
            requestId = "4556346",
            transferType = type,
            onCloseClick = {},
            trackingCode = "0578963407986334",
            destinationAccountNumber = "310-110842142-3",
            recordNumber = "1402/03/25 - 14:30",
            totalAmount = 330_000_000L,
            requestApprover = "آرش فرهمند",
            approvers = "آرش فرهمند\nنگار طاهری\nبهرام نوری\nکاوه صادقی\nسینا کاظمی",
            payer = "آرش فرهمند",
            date = "1402/03/25 - 14:30",
            shouldShowCallTransfer = false,
            onCallTransferClick = {},
            onBackClick = {}
        )
    }
}
