/*
 * Converts the domain ChequeBookRequest into its serializable DTO, copying depositNumber as is.
 */
@file:JvmName("ChequeBookRequestDtoKt")

package co.calrato.data.model.cheque

import co.calrato.domain.model.cheque.ChequeBookRequest

fun ChequeBookRequest.toDto(): ChequeBookRequestDto {
    return ChequeBookRequestDto(depositNumber = depositNumber)
}
