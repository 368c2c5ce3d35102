package co.calrato.feature.billInfoScreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.feature.bill.model.BillInfo
import co.calrato.feature.bill.model.BillTypeWithResource

// Sample bill info screen content with placeholder data
internal val lambda1259276951: @Composable () -> Unit = {
    BillInfoScreenStateLess(
        modifier = Modifier.fillMaxSize(),
        billInfo = BillInfo(
            amount = "150000",
            paid = false,
            payDate = "1402/12/30",
            billId = "1234567890123456",
            title = "قبض موبایل",
            type = BillTypeWithResource.ELECTRICITY,
            payId = "123456789",
            referenceNumber = "987654321"
        )
    )
}
