/*
 * Holds search filters and paging for listing transferred cheques; only the deposit number and
 * status must be given.
 */
package co.calrato.domain.model.cheque

/**
 * Paging defaults to page 0 with a page size of 100.
 */
data class TransferredChequeRequest(
    val dateSearchField: String?=null,
    val depositNumber: String,
    val form: String?=null,
    val fromAmount: Int?=null,
    val fromNumber: String?=null,
    val page: Int=0,
    val pageSize: Int=100,
    val status: TransferredChequeStatusRequest,
    val to: String?=null,
    val toAmount: Int?=null,
    val toNumber: String?=null,
    val type: TransferredChequeType?=null
)
