package co.calrato.feature.bill.successScreen

import androidx.compose.runtime.Composable
import co.calrato.domain.model.bill.BillPayResponse

// Sample content: the success screen filled with fixed bill data
internal val successBillPayScreenSample: @Composable () -> Unit = {
    SuccessBillPayScreenStateLess(
        result = BillPayResponse(
            amount = "1000000",
            billId = "123456789",
            billType = "1",
            date = "1401/01/01 12:00:0",
            depositNumber = "123456789",
            payId = "123456789",
            referralNumber = "63546",
        )
    )
}
