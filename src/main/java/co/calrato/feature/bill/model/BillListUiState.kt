/*
 * Holds the state of the bill list screen as an immutable data class with a default for every
 * field.
 */
package co.calrato.feature.bill.model

import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.BillTypeRequest
import co.calrato.domain.model.bill.PaymentMethod
import co.calrato.domain.model.bill.PaymentStatus

/**
 * selectedBill is a non-null placeholder (amount "0.0", id 0, empty payId, null sourceNumber), so
 * readers need no null check before a bill is picked; selectedBillType starts at ALL, billList is
 * empty, and both error strings stay null until set.
 */
data class BillListUiState(
    val selectedBillType: BillTypeRequest = BillTypeRequest.ALL,
    val isVisibleDestinationFromContactSheet: Boolean = false,
    val isVisibleBillDetailOptionSheet: Boolean = false,
    val isLoadingBillDetail: Boolean = false,
    val loading: Boolean = false,
    val billList: List<BillListResponse> = emptyList(),
    val billIdError: String? = null,
    val payIdError: String? = null,
    val isVisibleBillDetail: Boolean = false,
    val selectedBill: BillListResponse = BillListResponse(
        amount = "0.0",
        billType = BillType.MOBILE_PHONE,
        creationTime = "",
        id = 0,
        payId = "",
        paymentMethod = PaymentMethod.CARD,
        paymentStatus = PaymentStatus.PAID,
        referralNumber = "",
        sourceNumber = null,
    )
)
