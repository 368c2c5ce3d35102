/*
 * Carries a serializable logout reply whose done flag and id may be null.
 */
package co.calrato.data.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class LogoutResponseDto (
    val done: Boolean?,
    val id: Int?,
)
