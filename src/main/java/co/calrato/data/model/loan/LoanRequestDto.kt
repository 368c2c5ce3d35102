/*
 * Serializable paged loan query holding a page, a page size and a list of status names.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class LoanRequestDto(
    val page :Int,
    val pageSize :Int,
    val loanStatuses :List<String>
)
