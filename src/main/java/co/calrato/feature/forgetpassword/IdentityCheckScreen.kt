/*
 * Argument-free serializable object that identifies the identity check step and carries no state.
 */
package co.calrato.feature.forgetpassword

import kotlinx.serialization.Serializable

@Serializable
object IdentityCheckScreen
