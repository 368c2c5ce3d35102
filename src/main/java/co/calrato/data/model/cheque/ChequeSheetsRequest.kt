/*
 * Converts the domain cheque sheets request into its serializable DTO, copying both numbers
 * unchanged.
 */
package co.calrato.data.model.cheque

import co.calrato.domain.model.cheque.ChequeSheetsRequest

fun ChequeSheetsRequest.toDto(): ChequeSheetsRequestDto =
    ChequeSheetsRequestDto(
        chequeBookNumber = chequeBookNumber,
        depositNumber = depositNumber
    )
