/*
 * Immutable value pairing a credentials string with its iv string.
 */
package co.calrato.feature.login

data class EncryptedCredentials(
    val credentials: String,
    val iv: String
)
