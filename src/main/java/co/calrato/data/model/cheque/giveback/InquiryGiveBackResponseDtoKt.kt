@file:JvmName("InquiryGiveBackResponseDtoKt")

package co.calrato.data.model.cheque.giveback

import co.calrato.core.persiandate.toJalaliDateTime
import co.calrato.data.model.cheque.HolderDto
import co.calrato.data.model.cheque.toDomain
import co.calrato.domain.model.cheque.ChequeStatus
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse
import co.calrato.domain.model.cheque.toBlockedStatus

/**
 * When fromApiName returns null, the status becomes ChequeStatus.UNKNOWN, and when
 * toJalaliDateTime returns null, the due date becomes "---"; receivers is always empty because the
 * DTO has no such field.
 */
fun InquiryGiveBackResponseDto.toDomain(): InquiryGiveBackResponse = InquiryGiveBackResponse(
    amount = amount,
    blockStatus = blockStatus.toBlockedStatus(),
    chequeMedia = chequeMedia,
    chequeStatus = ChequeStatus.fromApiName(chequeStatus) ?: ChequeStatus.UNKNOWN,
    description = description,
    dueDate = dueDate.toJalaliDateTime() ?: "---",
    receivers = emptyList(),
    sayadId = sayadId,
    serialNumber = serialNumber,
    seriesNumber = seriesNumber,
    sourceIban = sourceIban,
    allowedGiveBackActionType = allowedGiveBackActionType,
    holders = holders.map(HolderDto::toDomain),
)
