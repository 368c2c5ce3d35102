/*
 * Serializable route object with no arguments for the loan list destination.
 */
package co.calrato.feature.loan

import kotlinx.serialization.Serializable

@Serializable
data object LoanListRoute
