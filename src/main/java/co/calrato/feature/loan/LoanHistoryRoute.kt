/*
 * Serializable route carrying the loan number that the history destination needs.
 */
package co.calrato.feature.loan

import kotlinx.serialization.Serializable

@Serializable
data class LoanHistoryRoute(val loanNumber: String)
