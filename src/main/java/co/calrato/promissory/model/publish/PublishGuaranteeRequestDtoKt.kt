/*
 * Turns the domain PublishGuaranteeRequest into its serializable DTO by copying each field under
 * the same name; JvmName sets the name of the Java class that holds this function.
 */
@file:JvmName("PublishGuaranteeRequestDtoKt")

package co.calrato.promissory.model.publish

import co.calrato.domain.model.promissory.publish.PublishGuaranteeRequest

fun PublishGuaranteeRequest.asDto() = PublishGuaranteeRequestDto(
    guarantorIban = this.guarantorIban,
    issuerNationalCode = issuerNationalCode,
    promissoryId = promissoryId,
    description = description,
    guarantorAddress = guarantorAddress
)
