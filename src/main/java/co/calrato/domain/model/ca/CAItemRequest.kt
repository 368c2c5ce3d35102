/*
 * Paging query for one user's items; defaults to the first page of 50.
 */
package co.calrato.domain.model.ca

data class CAItemRequest(
    val page: Int = 0,
    val pageSize: Int = 50,
    val userId: Long,
)
