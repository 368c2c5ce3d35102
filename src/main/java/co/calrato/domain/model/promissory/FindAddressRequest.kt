/*
 * Carries the postal code used as input for an address lookup.
 */
package co.calrato.domain.model.promissory

data class FindAddressRequest(
    val postalCode: String
)
