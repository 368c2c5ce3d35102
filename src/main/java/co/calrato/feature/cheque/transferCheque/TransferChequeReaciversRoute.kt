/*
 * Serializable singleton with no fields, so it carries no arguments.
 */
package co.calrato.feature.cheque.transferCheque

import kotlinx.serialization.Serializable

@Serializable
data object TransferChequeReaciversRoute
