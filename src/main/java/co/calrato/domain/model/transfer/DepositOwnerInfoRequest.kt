/*
 * Carries the deposit number to look up, plus an optional payId that defaults to null.
 */
package co.calrato.domain.model.transfer

data class DepositOwnerInfoRequest(
    val depositNumber: String,
    val payId: String? = null
)
