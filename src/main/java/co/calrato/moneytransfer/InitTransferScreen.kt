/*
 * Serializable singleton with no fields; being a data object gives it a readable toString.
 */
package co.calrato.moneytransfer

import kotlinx.serialization.Serializable

@Serializable
data object InitTransferScreen
