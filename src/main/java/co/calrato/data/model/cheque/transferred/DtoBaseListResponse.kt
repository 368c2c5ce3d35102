/*
 * Generic serializable list response: a total count plus items of type T.
 */
package co.calrato.data.model.cheque.transferred

import kotlinx.serialization.Serializable

@Serializable
data class DtoBaseListResponse<T>(val totalRecord: Int, val transferChequesDtos: List<T>)
