/*
 * Maps a decoded card DTO to CardEntity, copying plain fields and parsing the enum strings by
 * exact constant name.
 */
package co.calrato.data.model.card

/**
 * A null string picks the default, so a null status becomes OK; an unmatched name such as "ok"
 * makes valueOf throw.
 */
fun CardResponseDto.asEntity(): CardEntity = CardEntity(
    cardNumber = cardNumber,
    depositNumber = depositNumber,
    customerFirstName = customerFirstName,
    customerLastName = customerLastName,
    expireDate = expireDate,
    issueDate = issueDate,
    type = CardTypeEntity.valueOf(type ?: "DEBIT"),
    status = CardStatusEntity.valueOf(status ?: "OK"),
    statusCause = StatusCauseEntity.valueOf(statusCause ?: "OK"),
    otpActivated = otpActivated,
    staticPinActivated = staticPinActivated,
    epaymentStatus = CardEpaymentStatusEntity.valueOf(epaymentStatus ?: "OK")
)
