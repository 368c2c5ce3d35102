/*
 * Describes one paged kartabl search; each nullable field is an optional criterion, while page,
 * pageSize and statusFilter are always required.
 */
package co.calrato.domain.model.kartabl

data class KartablSearchRequest(
    val page: Int,
    val pageSize: Int,
    val kartablId: String?,
    val referenceId: String?,
    val from: String?,
    val to: String?,
    val description: String?,
    val statusFilter: KartablFilter,
    val dateFilterType: DateFilterType?,
    val serviceType: ServiceType?,
    val actions: List<KartablAction>?
)
