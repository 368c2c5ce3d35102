/*
 * Carries the paging parameters for asking for a page of provinces.
 */
package co.calrato.domain.model.branches

/**
 * Nothing here checks the ranges of page or pageSize.
 */
data class ProvincesListRequest(
    val page: Int,
    val pageSize: Int
)
