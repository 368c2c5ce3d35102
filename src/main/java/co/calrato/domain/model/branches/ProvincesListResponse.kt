/*
 * Wraps a page of provinces together with a total count.
 */
package co.calrato.domain.model.branches

/**
 * Total is stored apart from list, so nothing ties it to list's size.
 */
data class ProvincesListResponse(
    val total: Int,
    val list: List<ProvinceItem>
)
