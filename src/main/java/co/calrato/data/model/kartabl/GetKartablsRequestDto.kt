/*
 * Serializable request body for one page of kartabl results: page and pageSize must always be set,
 * while every filter field, including the enum-typed ones, may be null.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class GetKartablsRequestDto(
    val page: Int,
    val pageSize: Int,
    val kartablId: String?,
    val referenceId: String?,
    val from: String?,
    val to: String?,
    val description: String?,
    val statuses: List<KartablStatusDto>?,
    val dateFilterType: DateFilterTypeDto?,
    val serviceType: ServiceTypeDto?,
    val actions: List<KartablActionDto>?
)
