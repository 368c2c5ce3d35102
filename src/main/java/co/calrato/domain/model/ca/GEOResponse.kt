/*
 * Pairs a numeric state code with a state name, in the same shape as CityResponse.
 */
package co.calrato.domain.model.ca

data class GEOResponse(
    val stateCode: Int,
    val stateName: String
)
