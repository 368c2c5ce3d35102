/*
 * Holds the outcome of an accept or reject: a done flag and a nullable id that defaults to 0.
 */
package co.calrato.domain.model.cheque

data class AcceptRejectChequeResponse(
    val done: Boolean,
    val id: Int? = 0
)
