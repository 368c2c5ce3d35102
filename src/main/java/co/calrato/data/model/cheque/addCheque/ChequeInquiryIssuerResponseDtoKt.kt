/*
 * Converts the issuer inquiry DTO into the domain response, copying most fields unchanged and
 * filling absent or unmatched values with fixed fallbacks.
 */
package co.calrato.data.model.cheque.addCheque

import co.calrato.core.persiandate.toJalaliDateTime
import co.calrato.domain.model.cheque.toBlockedStatus
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse
import co.calrato.domain.model.cheque.addCheque.Receiver

/**
 * Unmatched status names become UNKNOWN. A due date that toJalaliDateTime cannot convert, like a
 * null reason code, is shown as "---".
 */
fun ChequeInquiryIssuerResponseDto.toDomain(): ChequeInquiryIssuerResponse {
    return ChequeInquiryIssuerResponse(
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
        guaranteeStatus = guaranteeStatus,
        locked = locked,
        reasonCode = reasonCode ?: "---",
        receivers = receivers?.map {
            // Each receiver is rebuilt field by field, and a null receivers list becomes an empty
            // list.
            Receiver(
                name = it.name,
                nationalId = it.nationalId,
                personalityType = it.personalityType
            )
        } ?: emptyList(),
        sayadId = sayadId,
        serialNumber = serialNumber,
        seriesNumber = seriesNumber,
        sourceIban = sourceIban,
    )
}
