/*
 * Maps the nullable transfer object to the domain ConvertNumberResponse, replacing each null text
 * field with "---" and a null account type with AccountType.Unknown.
 */
@file:JvmName("ConvertNumberResponseDtoKt")

package co.calrato.data.model.convertnumber

import co.calrato.domain.model.convertnumber.AccountType
import co.calrato.domain.model.convertnumber.ConvertNumberResponse
import co.calrato.domain.model.convertnumber.toAccountType

fun ConvertNumberResponseDto.toDomain(): ConvertNumberResponse {
    // Every argument passed here is non-null, whatever the DTO carried.
    return ConvertNumberResponse(
        depositNumber = depositNumber ?: "---",
        cardNumber = cardNumber ?: "---",
        ibanNumber = ibanNumber ?: "---",
        owners = owners ?: "---",
        accountType = accountType?.toAccountType() ?: AccountType.Unknown,
        bank = bank ?: "---"
    )
}
