/*
 * Carries the single numeric code used to request a city list.
 */
package co.calrato.domain.model.branches

data class CitiesListRequest(
    val code: Int
)
