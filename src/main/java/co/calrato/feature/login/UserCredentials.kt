/*
 * Holds a username and password pair that kotlinx.serialization can encode and decode.
 */
package co.calrato.feature.login

import kotlinx.serialization.Serializable

@Serializable
data class UserCredentials(
    val username:String,
    val password:String
)
