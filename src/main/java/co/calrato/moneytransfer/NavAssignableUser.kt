/*
 * Serializable user record with id and role; fullName may be omitted.
 */
package co.calrato.moneytransfer

import kotlinx.serialization.Serializable

@Serializable
data class NavAssignableUser(
    val userId: String,
    val role: String,
    val fullName: String = "",
)
