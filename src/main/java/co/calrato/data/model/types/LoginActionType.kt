/*
 * Serializable login action values, encoded by constant name, so renaming a constant breaks
 * decoding of older payloads.
 */
package co.calrato.data.model.types

import kotlinx.serialization.Serializable

@Serializable
enum class LoginActionType {
    NONE,
    VERIFY_OTP,
    FORCE_CHANGE_USER_DETAILS,
}
