/*
 * Maps the holder-inquiry response DTO to its domain model, copying most fields unchanged and
 * normalising statuses, the due date, the reason code and both lists to default values where they
 * are missing.
 */
@file:JvmName("SayadInquiryHolderResponseDtoKt")

package co.calrato.data.model.cheque

import co.calrato.core.persiandate.toJalaliDateTime
import co.calrato.data.model.cheque.addCheque.toDomain
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderResponse
import co.calrato.domain.model.cheque.toAllowedAcceptActionType
import co.calrato.domain.model.cheque.toBlockedStatus

fun SayadInquiryHolderResponseDto.toDomain(): SayadInquiryHolderResponse = SayadInquiryHolderResponse(
    allowedAcceptActionType = allowedAcceptActionType.toAllowedAcceptActionType(),
    amount = amount,
    bankCode = bankCode,
    blockStatus = blockStatus.toBlockedStatus(),
    branchCode = branchCode,
    chequeMedia = chequeMedia,
    chequeStatus = ChequeStatus.fromApiName(chequeStatus) ?: ChequeStatus.UNKNOWN,
    chequeType = chequeType,
    currency = currency,
    description = description,
    dueDate = dueDate.toJalaliDateTime() ?: "---",
    reasonCode = reasonCode ?: "---",
    guaranteeStatus = guaranteeStatus,
    holders = holders?.map { it.toDomain() } ?: emptyList(),
    locked = locked,
    receivers = receivers?.map { it.toDomain() } ?: emptyList(),
    sayadId = sayadId,
    serialNumber = serialNumber,
    seriesNumber = seriesNumber,
    sourceIban = sourceIban,
)
