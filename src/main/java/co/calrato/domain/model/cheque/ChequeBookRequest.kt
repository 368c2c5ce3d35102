/*
 * Request naming the deposit whose cheque books are asked for.
 */
package co.calrato.domain.model.cheque

data class ChequeBookRequest(
    val depositNumber: String
)
