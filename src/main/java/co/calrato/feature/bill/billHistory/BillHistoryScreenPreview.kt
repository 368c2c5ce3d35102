/*
 * Renders the stateless bill history screen in a Compose preview with fixed sample data. The list
 * has two bills that differ in type, payment method and status. The mobile phone filter is
 * selected and the detail sheet is passed as open for the first bill. Every callback is an empty
 * lambda, so interactions in the preview change nothing.
 */
package co.calrato.feature.bill.billHistory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.BillTypeRequest
import co.calrato.domain.model.bill.PaymentMethod
import co.calrato.domain.model.bill.PaymentStatus

/**
 * showSystemUi draws the device frame, including status and navigation bars, around the screen.
 */
@Preview(showSystemUi = true)
@Composable
private fun BillHistoryScreenPreview() {
    // The sheet is passed visible with loading false, and billForDetail repeats the first list
    // entry's values.
    BillHistoryScreenSateLess(
        modifier = Modifier.fillMaxSize(),
        billList = listOf(
            BillListResponse(
                1,
                "123456",
                "100000",
                BillType.MOBILE_PHONE,
                "1402/03/15 - 14:30",
                PaymentMethod.CARD,
                PaymentStatus.PAID,
                "1234567890",
                "09123456789"
            ),
            BillListResponse(
                2,
                "654321",
                "200000",
                BillType.ELECTRICITY,
                "1402/03/10 - 10:00",
                PaymentMethod.DEPOSIT,
                PaymentStatus.UNKNOWN,
                "0987654321",
                "02112345678"
            )
        ),
        selectedBillType = BillTypeRequest.MOBILE_PHONE,
        onSelectBillType = {},
        isVisibleBillDetailSheet = true,
        isLoadingBillDetail = false,
        billForDetail = BillListResponse(
            1,
            "123456",
            "100000",
            BillType.MOBILE_PHONE,
            "1402/03/15 - 14:30",
            PaymentMethod.CARD,
            PaymentStatus.PAID,
            "1234567890",
            "09123456789"
        ),
        onclickItem = {}
    )
}
