/*
 * Serializable search request for transferred cheques: depositNumber, page and pageSize are
 * required, and every other filter may be null.
 */
package co.calrato.data.model.cheque.transferred

import kotlinx.serialization.Serializable

@Serializable
data class TransferredChequeRequestDto(
    val dateSearchField: String?,
    val depositNumber: String,
    val form: String?,
    val fromAmount: Int?,
    val fromNumber: String?,
    val page: Int,
    val pageSize: Int,
    val status: String?,
    val to: String?,
    val toAmount: Int?,
    val toNumber: String?,
    val type: String?,
)
