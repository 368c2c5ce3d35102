/*
 * Argument-free serializable singleton, usable as a type-safe navigation destination.
 */
package co.calrato.feature.cheque.chequeBooks

import kotlinx.serialization.Serializable

@Serializable
data object BlockChequeSuccessRoute
