/*
 * Immutable state for the bill history screen: the loading flags, the fetched list, the selected
 * type filter and the bill detail sheet.
 */
package co.calrato.feature.bill.model

import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.BillTypeRequest
import co.calrato.domain.model.bill.PaymentMethod
import co.calrato.domain.model.bill.PaymentStatus

/**
 * selectedBill defaults to a bill with id 0, UNKNOWN enums and "---" text fields, so the state
 * always holds a non-null bill before one is chosen.
 */
data class BillHistoryUiState(
    val isLoadingHistory: Boolean = false,
    val historyList: List<BillListResponse> = listOf(),
    val selectedBillType: BillTypeRequest = BillTypeRequest.ALL,

    // BillDetailOptionSheet
    val isVisibleBillDetailOptionSheet: Boolean = false,
    val isLoadingBillDetail: Boolean = false,
    val selectedBill: BillListResponse = BillListResponse(
        id = 0,
        amount = "0.0",
        billType = BillType.UNKNOWN,
        payId = "---",
        paymentMethod = PaymentMethod.UNKNOWN,
        paymentStatus = PaymentStatus.UNKNOWN,
        creationTime = "---",
        referralNumber = "---",
        sourceNumber = "---",
    )

)
