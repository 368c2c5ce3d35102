/*
 * Serializable singleton with no fields that names the loan graph destination.
 */
package co.calrato.feature.loan

import kotlinx.serialization.Serializable

@Serializable
data object LoanGraph
