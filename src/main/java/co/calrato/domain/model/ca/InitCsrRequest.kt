/*
 * Bundles state and city codes, an email and Latin first and last names into one request value.
 */
package co.calrato.domain.model.ca

data class InitCsrRequest(
    val stateCode: Int,
    val cityCode: Int,
    val email: String,
    val latinFirstName: String,
    val latinLastName: String,
)
