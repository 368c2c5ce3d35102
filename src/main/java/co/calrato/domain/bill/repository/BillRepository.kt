/*
 * Declares the suspend operations for bills: listing them, fetching one bill's info, requesting a
 * payment OTP, and paying by card or by deposit, each result wrapped in DataResponse.
 */
package co.calrato.domain.bill.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.bill.BillInfoRequest
import co.calrato.domain.model.bill.BillInfoResponse
import co.calrato.domain.model.bill.BillListRequest
import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.BillPayByCardRequest
import co.calrato.domain.model.bill.BillPayByDepositRequest
import co.calrato.domain.model.bill.BillPayOtpRequest
import co.calrato.domain.model.bill.BillPayOtpResponse
import co.calrato.domain.model.bill.BillPayResponse

interface BillRepository {
    /**
     * Unlike the other operations, this one wraps a List, so a successful answer may still carry
     * an empty list of bills.
     */
    suspend fun getBills(
        billListRequest: BillListRequest
    ): DataResponse<List<BillListResponse>>

    suspend fun getBillInfo(
        billInfoRequest: BillInfoRequest
    ): DataResponse<BillInfoResponse>

    suspend fun requestPayBillOtp(
        billPayOtpRequest: BillPayOtpRequest
    ): DataResponse<BillPayOtpResponse>

    /**
     * Card and deposit payments differ only in their request type; both yield the same
     * BillPayResponse.
     */
    suspend fun billPayByCard(
        billPayByCardRequest: BillPayByCardRequest
    ): DataResponse<BillPayResponse>

    suspend fun billPayByDeposit(
        billPayByDepositRequest: BillPayByDepositRequest
    ): DataResponse<BillPayResponse>


}
