/*
 * Converts decoded transaction reasons into domain transaction reasons.
 */
@file:JvmName("TransactionReasonDtoKt")

package co.calrato.data.model.transfer

import co.calrato.domain.model.transfer.TransactionReason

/**
 * Null optional texts become empty strings.
 */
fun TransactionReasonDto.asDomain() = TransactionReason(
    active = active,
    code = code,
    description = description,
    latinDescription = latinDescription ?: "",
    documentations = documentations ?: ""
)
