/*
 * Logout result reduced to one flag reporting whether it completed.
 */
package co.calrato.domain.model.auth

data class LogoutResponse(val done: Boolean)
