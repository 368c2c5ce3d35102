/*
 * Holds an address string together with its province, township and locality.
 */
package co.calrato.domain.model.promissory

data class FindAddressResponse(
    val address: String,
    val province: String,
    val township: String,
    val locality: String
)
