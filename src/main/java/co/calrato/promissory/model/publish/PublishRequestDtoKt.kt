/*
 * Maps domain publish requests to their serializable DTO: PublishRequest.asDto copies every field
 * unchanged and converts only the recipient type through the enum mapping.
 */
@file:JvmName("PublishRequestDtoKt")

package co.calrato.promissory.model.publish

import co.calrato.domain.model.promissory.RecipientType
import co.calrato.domain.model.promissory.publish.PublishRequest

/**
 * This when is used as an expression, so it must cover every constant; adding a RecipientType
 * breaks compilation until it is mapped here.
 */
fun RecipientType.asDto() = when (this) {
    RecipientType.BANK -> RecipientTypeDto.BANK
    RecipientType.REAL -> RecipientTypeDto.REAL
    RecipientType.LEGAL -> RecipientTypeDto.LEGAL
}

/**
 * Named arguments let the fields be listed in a different order from the DTO constructor.
 */
fun PublishRequest.asDto() = PublishRequestDto(
    iban = this.iban,
    recipientNationalCode = this.recipientNationalCode,
    recipientType = this.recipientType.asDto(),
    recipientPhone = this.recipientPhone,
    recipientFullName = this.recipientFullName,
    paymentPlace = this.paymentPlace,
    amount = this.amount,
    dueDate = this.dueDate,
    description = this.description,
    transferable = this.transferable,
    issuerAddress = this.issuerAddress
)
