/*
 * Maps the transfer inquiry DTO to the domain InquiryTransferResponse, copying most fields as they
 * are and filling in defaults for status, due date and receivers.
 */
@file:JvmName("InquiryTransferChequeResponseDtoKt")

package co.calrato.data.model.cheque.transfer

import co.calrato.core.persiandate.toJalaliDateTime
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.domain.model.cheque.addCheque.Receiver

fun InquiryTransferChequeResponseDto.toDomain(): InquiryTransferResponse {
    // An unrecognized status name becomes UNKNOWN, an unconvertible due date becomes "---", and
    // null receivers become an empty list.
    return InquiryTransferResponse(
        allowedTransferActionType = allowedTransferActionType,
        amount = amount,
        blockStatus = blockStatus,
        chequeMedia = chequeMedia,
        chequeStatus = ChequeStatus.fromApiName(chequeStatus) ?: ChequeStatus.UNKNOWN,
        description = description,
        dueDate = dueDate.toJalaliDateTime() ?: "---",
        receivers = receivers?.map {
            // Copies each receiver's three fields into the domain type.
            Receiver(
                name = it.name,
                nationalId = it.nationalId,
                personalityType = it.personalityType
            )
        } ?: emptyList(),
        sayadId = sayadId,
        serialNumber = serialNumber,
        seriesNumber = seriesNumber,
        sourceIban = sourceIban
    )
}
