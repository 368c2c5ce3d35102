/*
 * Argument-free serializable route object used as a type-safe navigation destination.
 */
package co.calrato.feature.cheque.addCheque

import kotlinx.serialization.Serializable

@Serializable
data object SuccessAddChequeRoute
