/*
 * Serializable navigation route carrying a kartablId; destinationOwner and expirationDate default
 * to empty strings when omitted.
 */
package co.calrato.moneytransfer

import kotlinx.serialization.Serializable

@Serializable
data class AssignableUsersRoute(
    val kartablId: String,
    val destinationOwner: String = "",
    val expirationDate: String = ""
)
